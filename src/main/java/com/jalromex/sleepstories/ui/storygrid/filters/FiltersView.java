/*
 * Shows a scrollable row of filters through a FilterAdapter, with side padding and spacer
 * decorations. Clicks come back through onFilterClick and reach the FilterSelectionListener as the
 * filter id. setItems can either jump straight to the selected filter or, when asked to scroll,
 * first jump to the far end of the list and then, one second later, run scrollRunnable to glide
 * back toward the selection. Both paths, and updateItems, read the selected position that
 * adapter.setItems has just stored.
 */
package com.jalromex.sleepstories.ui.storygrid.filters;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.databinding.FiltersViewBinding;
import com.jalromex.sleepstories.util.DimensionUtils;

import java.util.ArrayList;

public class FiltersView extends ConstraintLayout implements FilterListener {
    FiltersViewBinding binding;
    FilterAdapter adapter;
    FilterSelectionListener listener;

    Handler handler = new Handler();

    // Smoothly scrolls one step further from the far end towards the selected filter
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            int dest;
            // The same half-way test as setItems, so the target is one past the selection on the
            // side the list is coming from. With 10 items and selection 2, the list sits at 9 and
            // scrolls to 1. With selection 8, it sits at 0 and scrolls to 9.
            if(adapter.getSelectedPosition() <= adapter.getItemCount()/2) {
                dest = adapter.getSelectedPosition() -1;
            } else {
                dest = adapter.getSelectedPosition()+1;
            }
            // The clamp keeps a selection at either end inside the list: selection 0 gives -1,
            // which becomes 0.
            if(dest < 0) {
                dest = 0;
            } else if(dest > adapter.getItemCount()-1) {
                dest = adapter.getItemCount()-1;
            }
            binding.recyclerView.smoothScrollToPosition(dest);

        }
    };

    public FiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void onFilterClick(Filter2 filter) {
        if(listener != null) {
            listener.onFilterSelected(filter.id);
        }
    }

    public void setListener(FilterSelectionListener listener) {
        this.listener = listener;
    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        binding = DataBindingUtil.inflate(inflater, R.layout.filters_view, this, true);
        adapter = new FilterAdapter();
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        // 14dp of horizontal padding is converted to pixels for this screen, with no vertical
        // padding.
        int padding = (int) DimensionUtils.dpToPx(14, getContext());
        binding.recyclerView.setPadding(padding,0,padding,0);

        FilterSpacingDecoration filterSpacingDecoration = new FilterSpacingDecoration(getContext(),
                R.drawable.filter_spacer,
                R.drawable.filter_spacer_double);
        binding.recyclerView.addItemDecoration(filterSpacingDecoration);
    }

    public void setItems(ArrayList<Filter2> filter2s, String chosenfilterId, boolean scrollToPosition) {
        adapter.setItems(filter2s, chosenfilterId);
        if(scrollToPosition) {
            // Jumps to the end opposite the selection so that the delayed runnable has a visible
            // distance to scroll back.
            if(adapter.getSelectedPosition() <= adapter.getItemCount()/2) {
                binding.recyclerView.scrollToPosition(adapter.getItemCount()-1);
            } else {
                binding.recyclerView.scrollToPosition(0);
            }
            // The handler was created without a looper argument, so the runnable runs one second
            // later on the thread that built this view.
            handler.postDelayed(scrollRunnable, 1000);
        } else {
            // Without the animation, the list jumps straight to the selected filter.
            binding.recyclerView.scrollToPosition(adapter.getSelectedPosition());
        }
    }

    public void updateItems(ArrayList<Filter2> filter2s, String chosenfilterId) {
        adapter.setItems(filter2s, chosenfilterId);
        binding.recyclerView.smoothScrollToPosition(adapter.getSelectedPosition());
    }
}
