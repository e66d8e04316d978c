/*
 * Adapts GoogleBillingManager$queryAvailableProducts$1.describeOffers to a one-argument Kotlin
 * function; invoke throws ClassCastException unless its argument is a j_2.
 */
package com.jalromex.sleepstories.data.billing;

import billing.j_2;
import kotlin.jvm.functions.Function1;

public final class AvailableProductsMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return GoogleBillingManager$queryAvailableProducts$1.describeOffers((j_2) obj);
    }
}
