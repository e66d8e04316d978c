// Stands for com.android.billingclient.api.ProductDetails (Play Billing) under the invented name
// billing.SubscribeUiState.
package billing

typealias SubscribeUiState = com.android.billingclient.api.ProductDetails
