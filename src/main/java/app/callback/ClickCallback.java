/*
 * Each listener holds exactly one of two callback interfaces plus a source id. onClick forwards
 * the clicked view and that id to whichever callback was given.
 */
package app.callback;

import android.view.View;

/**
 * Data-binding click listener: hands a click on to its binding together with the id of the
 * expression that set it.
 */
public final class ClickCallback implements View.OnClickListener {

    public interface Listener {
        void _internalCallbackOnClick(View view, int sourceId);
    }

    public interface ClickCallbackListener {
        void onCallbackClick(View view, int sourceId);
    }

    final Listener mListener;
    final ClickCallbackListener mCallbackListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mCallbackListener = null;
        mSourceId = sourceId;
    }

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        mListener = null;
        mCallbackListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The Listener constructor sets mListener. The ClickCallbackListener constructor leaves it
        // null, so the else branch reaches mCallbackListener.
        if (mListener != null) {
            mListener._internalCallbackOnClick(view, mSourceId);
        } else {
            mCallbackListener.onCallbackClick(view, mSourceId);
        }
    }
}
