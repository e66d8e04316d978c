package yf

/**
 * The screen ReferralsActivity opens on (written from it, found nowhere): the referrals page or
 * the redeem page. Passed in the intent as a Serializable, which an enum is.
 */
enum class ReferralScreen {
    REFERRALS,
    REDEEM,
}
