/*
 * A constraint layout that inflates the daily diary layout through data binding and fades itself
 * in or out with a one-second alpha animation. show and hide flip the expanded flag, so a repeated
 * call in the same state does nothing. show makes the given SceneView the binding's listener and
 * enables the view; hide clears the listener and disables it. setData pushes the diary data into
 * the binding, then fills the progress bar, the remaining-time label and the numbered title from
 * it.
 */
package com.jalromex.sleepstories.ui.soundscene;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.databinding.DailyDiaryViewBinding;
import com.jalromex.sleepstories.data.model.DailyDiaryViewData;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.util.DateUtils;

public class DailyDiaryView extends ConstraintLayout {

    private DailyDiaryViewBinding binding;
    /**
     * Tracks whether show has run without a later hide; it guards both methods so the fade and
     * listener changes happen once per transition.
     */
    private boolean expanded = false;


    public DailyDiaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = (DailyDiaryViewBinding) DataBindingUtil.inflate(inflater, R.layout.view_daily_diary, this, true);
        // Starts disabled to match expanded being false; show is what enables it.
        setEnabled(false);
    }

    private void setListener(final SceneView sceneView){
        binding.setListener(sceneView);
    }

    public void show(final SceneView sceneView){
        if(!expanded){
            animateAlpha(this,1f);
            setListener(sceneView);
            setEnabled(true);
            expanded = !expanded;
        }
    }

    public DailyDiaryViewData getData(){
        return binding.getData();
    }

    public void setData(DailyDiaryViewData dailyDiaryViewData){
        Story story = dailyDiaryViewData.getCurrentDailyStory();
        binding.setData(dailyDiaryViewData);
        updateProgress(dailyDiaryViewData.getDiaryProgress().getProgressMillis(),dailyDiaryViewData.getCurrentDailyStory().getLength());
        // The story's order number is formatted into the title string resource.
        binding.title.setText(getResources().getString(R.string.daily_diary_title,story.order));
    }

    public void setExpired(boolean expired){
        binding.setExpired(expired);
    }

    public void hide() {
        if(expanded) {
            animateAlpha(this, 0f);
            binding.setListener(null);
            setEnabled(false);
            expanded = !expanded;
        }
    }

    private void animateAlpha(View view, float alpha) {
        // Animates from the current alpha rather than a fixed start, so a hide during a running
        // fade-in continues from wherever the fade has reached.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(),alpha);
        animator.setDuration(1000L);
        animator.start();
    }

    // Updates the progress bar and the remaining time label
    private void updateProgress(long progressMillis, long lengthMillis) {
        binding.progressView.setProgress(progressMillis,lengthMillis);
        // Remaining time is length minus progress, e.g. a 600000 ms story at 150000 ms formats a
        // duration of 450000 ms.
        String remainingTime = DateUtils.formatDuration(lengthMillis - progressMillis);
        binding.remainingTime.setText(remainingTime);
    }
}
