/*
 * Groups an email, platform, subscription SKU and purchase ID into one value.
 */
package app.account

data class DeleteEmailInfo(
    val email: String,
    val platform: String,
    val subscriptionSku: String,
    val purchaseId: String
)
