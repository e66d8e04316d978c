/*
 * Turns a content list into a Resource and hands it to the view model's contentResource.i.
 */
package app.categories;

import com.jalromex.sleepstories.ui.content.categories.CategoriesViewModel;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

import ui.components.Resource;

public final class ContentListObserver implements Function1 {
    public final CategoriesViewModel viewModel;

    public ContentListObserver(CategoriesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List contentList = (List) obj;
        // A null or empty list yields ContentError with the message "No Content found". A list
        // with at least one item is passed on unchanged inside Success.
        if (contentList == null || contentList.isEmpty()) {
            viewModel.contentResource.i(new Resource.ContentError<>("No Content found", null, null));
        } else {
            viewModel.contentResource.i(new Resource.Success<>(contentList, null, null));
        }
        return Unit.INSTANCE;
    }
}
