package callback;

import android.view.View;

/**
 * Data-binding click listener: hands a click on to its binding together with the id of the
 * expression that set it.
 */
public final class ClickCallback implements View.OnClickListener {

    public interface Listener {
        void onClick(View view, int sourceId);
    }

    public interface ClickCallbackListener extends Listener {
    }

    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(view, mSourceId);
    }
}
