/*
 * Inflates a layout holding a recycler view and fills it through a CategoriesAdapter that reports
 * story clicks back to this view, which passes them on to a listener set from outside. Each call
 * to updateCategories builds a new adapter before handing it the category items, the loading flag
 * and the selected id, so no adapter state carries over between updates. onReady hands this view
 * to StoryGridActions.onReady.
 */
package com.jalromex.sleepstories.ui.storygrid.categories;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.data.model.storygrid.GridStory;
import com.jalromex.sleepstories.databinding.CategoriesViewBinding;
import com.jalromex.sleepstories.ui.storygrid.StoryGridActions;
import com.jalromex.sleepstories.ui.storygrid.StoryGridListener;

import java.util.List;

public class CategoriesView extends ConstraintLayout implements StoryGridListener {

    CategoriesViewBinding binding;
    CategoriesAdapter adapter;
    StoryGridListener listener;


    public CategoriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void setupAdapter() {
        adapter = new CategoriesAdapter();
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStoryClick(GridStory gridStory) {
        // Until setListener has been called, story clicks are dropped here.
        if(listener != null) {
            listener.onStoryClick(gridStory);
        }
    }

    public void setListener(StoryGridListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReady() {
        StoryGridActions.onReady(this);
    }

    public void initViews(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this view makes the inflated layout's views its children, so this
        // ConstraintLayout is the container on screen.
        binding = DataBindingUtil.inflate(inflater, R.layout.categories_view, this, true);
        setupAdapter();
    }

    public void updateCategories(boolean showLoading, List<CategoryItem> categorieItems, String selectedCategoryId) {
        // A new adapter is created and attached on every update, replacing the one from the
        // previous call or from initViews.
        setupAdapter();
        adapter.setData(categorieItems, showLoading, selectedCategoryId);
        adapter.notifyDataSetChanged();
    }
}
