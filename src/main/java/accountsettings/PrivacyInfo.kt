package accountsettings

/**
 * Holds the user's privacy opt-in preferences.
 */
data class PrivacyInfo(
    val twilightUpdateOptIn: Boolean?,
    val analyticsOptIn: Boolean?,
    val partnerUpdateOptIn: Boolean?,
    val optOutOfSale: Boolean?,
)
