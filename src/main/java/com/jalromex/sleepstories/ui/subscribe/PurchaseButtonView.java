/*
 * Displays one purchase option. bind stores the product and a recency flag in the data binding,
 * fills the button text and two optional price labels, then swaps the loading layout for the
 * content. The price label texts are templates: their placeholder tags are replaced with the full
 * price, the discounted price, or the full price divided by 12, and the result is rendered as
 * HTML. Clicks report whichever product the binding holds at that moment. applyColors tints the
 * button from color strings.
 */
package com.jalromex.sleepstories.ui.subscribe;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.databinding.PurchaseButtonViewBinding;

import java.text.NumberFormat;
import java.util.Locale;

public class PurchaseButtonView extends ConstraintLayout {
    private PurchaseButtonViewBinding binding;

    public PurchaseButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private Product getData(){
        return binding.getProduct();
    }

    private String discountedPrice(Product p) {
        return p.getDiscountedPrice();
    }

    private String fullPrice(Product p) {
        return p.getFullPrice();
    }

    /**
     * Formats in the device's default locale but with the product's currency. For example, 59.99 /
     * 12 = 4.99916… which a two-decimal currency shows as 5.00.
     */
    private String monthlyPrice(Product p) {
        Locale locale = Locale.getDefault();
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        format.setCurrency(p.getCurrency());
        return format.format(p.getPriceValue().doubleValue() / 12.0);
    }

    void bind(Product product, boolean hasBeenMostRecentlyUsed){
        binding.setProduct(product);
        binding.setHasBeenMostRecentlyUsed(hasBeenMostRecentlyUsed);
        // The product is set first because applyPriceTexts does nothing while the binding has no
        // product.
        applyPriceTexts(product.getButtonTextWithPrice(),product.getDiscountPriceText(),product.getDealPriceText());
        binding.contentLayout.setVisibility(VISIBLE);
        binding.loadingLayout.setVisibility(GONE);
    }

    public void setListener(PurchaseClickListener listener) {
        // The product is read when the click happens, not when the listener is set, so a later
        // bind changes what gets reported.
        binding.purchaseButton.setClickListener(v-> {
            if(listener != null) {
                listener.onPurchaseClick(binding.getProduct());
            }
        });
    }

    void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        binding = DataBindingUtil.inflate(inflater, R.layout.purchase_button_view, this, true);


    }

    public void applyPriceTexts(String buttonTextWithPrice, String discountPriceText, String dealPriceText) {
        // With no product bound, all three texts and both labels' visibility stay as they were.
        if(binding.getProduct() != null) {
            binding.purchaseButton.buttonText.setText(buttonTextWithPrice);
            if (!TextUtils.isEmpty(discountPriceText)) {
                // String.replace swaps every occurrence of each tag. For example, "Was
                // <fullprice/>, now <discountedprice/>" becomes "Was " plus the full price, then
                // ", now " plus the discounted price. Tags not listed here stay in the text.
                String text = discountPriceText.replace("<fullprice/>", fullPrice(getData()));
                text = text.replace("<fullpricedividedby12/>", monthlyPrice(getData()));
                text = text.replace("<discountedprice/>", discountedPrice(getData()));

                binding.discountPriceLabel.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
                binding.discountPriceLabel.setVisibility(VISIBLE);
            } else {
                binding.discountPriceLabel.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(dealPriceText)) {
                String text = dealPriceText.replace("<fullprice/>", fullPrice(getData()));
                text = text.replace("<fullpricedividedby12/>", monthlyPrice(getData()));
                text = text.replace("<discountedprice/>", discountedPrice(getData()));
                binding.dealPriceLabel.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
                binding.dealPriceLabel.setVisibility(VISIBLE);
            } else {
                binding.dealPriceLabel.setVisibility(GONE);
            }
        }
    }

    void applyColors(String buttonBackgroundColor, String buttonTextColor) {
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        binding.purchaseButton.buttonBackground.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(buttonBackgroundColor)));
        binding.purchaseButton.buttonText.setTextColor(Color.parseColor(buttonTextColor));
    }
}
