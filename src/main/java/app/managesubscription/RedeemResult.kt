/*
 * Three constants; declaration order fixes ordinals VALID 0, INVALID 1, ALREADY_REDEEM 2.
 */
package app.managesubscription

enum class RedeemResult {
    VALID, INVALID, ALREADY_REDEEM
}
