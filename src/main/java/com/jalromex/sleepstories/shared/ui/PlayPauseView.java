/*
 * A square view that draws a play or pause bitmap scaled to its width and, over it, a progress
 * arc. While playing it shows the pause bitmap, and the arc grows from the time elapsed since the
 * startTime given to setTiming, measured against duration. When not playing it shows the play
 * bitmap, and it draws an arc from position only when showProgress is set. No arc is drawn unless
 * duration is above zero. onMeasure keeps the view square, which the drawing code relies on
 * because it sizes everything from the canvas width alone.
 */
package com.jalromex.sleepstories.shared.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.jalromex.sleepstories.R;

public class PlayPauseView extends View {

    private Bitmap playBitmap;
    private Rect sourceRect = new Rect();

    private Paint paint;
    private Rect destRect = new Rect();
    private RectF progressBounds = new RectF();

    private Bitmap pauseBitmap;

    private boolean playing;

    private boolean showProgress;

    private long position;
    private long duration;
    private long startTime;


    public PlayPauseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Turns the time elapsed on the elapsedRealtime clock into radians of a full turn, so
     * startTime must use that clock; for example, 15000 ms elapsed with a duration of 60000 gives
     * π/2. The result has no cap, so once the duration has passed it goes above 2π.
     */
    private double elapsedAngle(long startTime, long duration){
        return ((SystemClock.elapsedRealtime() - startTime)) * 2.0*Math.PI/duration;
    }

    /**
     * Turns position into radians of a full turn; for example, 30000 of 60000 gives π.
     */
    private double progressAngle(long position, long duration){
        return ((double) position)*2.0*Math.PI / duration;
    }

    public PlayPauseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadResources();
    }

    /**
     * Stroke width and padding scale with the width: w=280 gives a stroke of 7 and a pad of 4, so
     * the arc bounds run from 4 to 276. The arc starts at 270°, the top, and sweeps clockwise by
     * the angle in degrees.
     */
    private void drawProgress(Canvas canvas, double angle) {
        int w = canvas.getWidth();
        paint.setStrokeWidth(((float) w)/40*1.0f);
        float pad = ((float) w)/70;
        progressBounds.set(pad,pad,w - pad,w-pad);

        canvas.drawArc(progressBounds, 270, (float) Math.toDegrees(angle), false, paint);
    }

    /**
     * One Paint serves both the bitmaps and the arc, so its stroke settings also apply when a
     * bitmap is drawn.
     */
    private void loadResources() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setColor(Color.rgb(0,172,221));

        Resources res = getResources();

        playBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_play_bright_blue);
        pauseBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_pause_bright_blue);
        // The source rectangle comes only from the play bitmap, yet onDraw also uses it as the
        // source for the pause bitmap.
        sourceRect.set(0, 0, playBitmap.getWidth(), playBitmap.getHeight());
    }

    /**
     * Only stores the values and does not call invalidate, so the new timing appears on the next
     * redraw.
     */
    public void setTiming(long startTime, long duration){
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = canvas.getWidth();

        // A width-by-width target works because onMeasure has already made the view square.
        destRect.set(0, 0, w, w);

        if (playing){
            canvas.drawBitmap(pauseBitmap, sourceRect, destRect, paint);
            // The check keeps the angle from dividing by zero; with no duration, only the bitmap
            // is drawn.
            if (duration > 0) {
                drawProgress(canvas, elapsedAngle(startTime, duration));
            }
        } else {
            canvas.drawBitmap(playBitmap, sourceRect, destRect, paint);
            if (showProgress) {
                if (duration > 0) {
                    drawProgress(canvas, progressAngle(position, duration));
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Keeps the smaller of the two measured sizes, so a 300×200 measure becomes 200×200.
        if (w > h){
            w = h;
        }
        setMeasuredDimension(w,w);
    }

    /**
     * Invalidates so onDraw swaps between the play and pause bitmaps.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }
}
