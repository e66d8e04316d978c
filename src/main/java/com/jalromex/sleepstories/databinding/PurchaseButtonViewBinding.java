/*
 * Holds the purchase button view's parts: content and loading layouts, two price labels, and a
 * PurchaseButton wrapper over the button's background and text. The product and the
 * most-recently-used flag are plain fields that callers set and read back; their setters request
 * no rebind and executeBindings is empty, so setting them alters no view by itself.
 */
package com.jalromex.sleepstories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.ui.subscribe.Product;

/**
 * Binding of layout/purchase_button_view (written: the generated class is found nowhere): holds the
 * product and whether it was the one most recently used; the button's click listener goes to the
 * purchase button.
 */
public class PurchaseButtonViewBinding extends ViewDataBinding {
    public final View contentLayout;
    public final View loadingLayout;
    public final PurchaseButton purchaseButton;
    public final TextView discountPriceLabel;
    public final TextView dealPriceLabel;
    private Product product;
    /**
     * Starts false, as a Java boolean field does, until the setter is called; product starts null.
     */
    private boolean hasBeenMostRecentlyUsed;

    public PurchaseButtonViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        contentLayout = root.findViewById(R.id.content_layout);
        loadingLayout = root.findViewById(R.id.loading_layout);
        // button_background and button_text are searched under the purchase button's view, so they
        // must be its descendants.
        purchaseButton = new PurchaseButton(root.findViewById(R.id.purchase_button));
        discountPriceLabel = root.findViewById(R.id.discount_price_label);
        dealPriceLabel = root.findViewById(R.id.deal_price_label);
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Only stores the product; no view shows it until a caller copies its values onto the labels.
     */
    public void setProduct(Product product) {
        this.product = product;
    }

    public boolean getHasBeenMostRecentlyUsed() {
        return hasBeenMostRecentlyUsed;
    }

    public void setHasBeenMostRecentlyUsed(boolean hasBeenMostRecentlyUsed) {
        this.hasBeenMostRecentlyUsed = hasBeenMostRecentlyUsed;
    }

    /** The purchase button: its background and text. */
    public static class PurchaseButton {
        public final View buttonBackground;
        public final TextView buttonText;
        private final View view;

        PurchaseButton(View view) {
            this.view = view;
            buttonBackground = view.findViewById(R.id.button_background);
            buttonText = view.findViewById(R.id.button_text);
        }

        /**
         * The listener goes on the whole button view, so a tap on its background or text area
         * reaches it.
         */
        public void setClickListener(View.OnClickListener listener) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no bound variables there is no pending work to report.
        return false;
    }
}
