/*
 * Immutable pair of a product SKU and its SKU type string.
 */
package com.jalromex.sleepstories.data.billing;

public class ProductSkuWithType {

    public final String SKU;
    public final String type;

    public ProductSkuWithType(String sku, String skuType) {
        this.SKU = sku;
        this.type = skuType;
    }
}
