/*
 * Lists the two billing periods a subscription can have: monthly or annual.
 */
package com.jalromex.sleepstories.data.billing

enum class BillingCycle { MONTHLY, ANNUAL }
