/*
 * Shows one category as a title above a recycler view of its items. The CategoryItemAdapter and
 * the spacing decoration are created once, when the view is built. Each call to bind reuses that
 * same adapter: it passes on the listener, the category's items, the loading flag and the selected
 * item id, then asks for a full refresh. Because nothing is recreated, the view can be bound again
 * with another category.
 */
package com.jalromex.sleepstories.ui.storygrid.categories;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.databinding.CategoryItemViewBinding;
import com.jalromex.sleepstories.ui.playback.playlistpicker.PlaylistItemDecoration;
import com.jalromex.sleepstories.ui.storygrid.StoryGridListener;
import com.jalromex.sleepstories.ui.storygrid.categories.items.CategoryItemAdapter;

public class CategoryItemView extends ConstraintLayout {
    private CategoryItemViewBinding binding;
    private CategoryItemAdapter adapter;

    public CategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        adapter = new CategoryItemAdapter();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        binding = DataBindingUtil.inflate(inflater, R.layout.category_item_view, this, true);

        // The decoration is added once, here. Adding it in bind would stack another copy on every
        // rebind and multiply the spacing.
        PlaylistItemDecoration categoryItemDecoration = new PlaylistItemDecoration(getContext(),
                R.drawable.category_item_spacing_small,
                R.drawable.category_item_right_decoration,
                R.drawable.category_item_spacing_small,
                R.drawable.category_item_spacing_small);

        binding.recyclerView.addItemDecoration(categoryItemDecoration);
    }

    void bind(boolean showLoading, CategoryItem categoryItem, StoryGridListener listener, String selectedGridItemId ){
        adapter.setListener(listener);
        // The adapter is attached to the recycler view only here, so the list shows nothing until
        // bind has run at least once.
        binding.recyclerView.setAdapter(adapter);
        binding.titleText.setText(categoryItem.title);
        adapter.setData(categoryItem.items, showLoading, getContext(), selectedGridItemId);
        // The adapter is not told which items changed, so the whole list is redrawn.
        adapter.notifyDataSetChanged();


    }
}
