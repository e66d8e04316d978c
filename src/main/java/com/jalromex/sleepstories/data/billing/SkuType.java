/*
 * String constants for the two SKU types, in-app and subscription; the annotation is retained only
 * in source.
 */
package com.jalromex.sleepstories.data.billing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SkuType {
    String INAPP = "inapp";
    String SUBS = "subs";
}
