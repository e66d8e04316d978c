/*
 * Holds the profile values passed to ProfileDataSource.updateProfile, filled either by assigning
 * the public fields or through the nested Builder. Builder setters each return the same Builder
 * for chaining, and userData bulk-copies account flags from a UserData. build() copies every
 * collected value into a new ProfileInfo, so later Builder changes leave already built instances
 * untouched.
 */
package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.data.model.network.UserData

class ProfileInfo() {

    @JvmField
    var name: String? = null
    @JvmField
    var lastName: String? = null
    @JvmField
    var platform: String? = null
    @JvmField
    var appVersion: String? = null
    @JvmField
    var twilightUpdateOptIn: Boolean? = null
    @JvmField
    var analyticsOptIn: Boolean? = null
    @JvmField
    var partnerUpdateOptIn: Boolean? = null
    @JvmField
    var optOutOfSale: Boolean? = null
    @JvmField
    var email: String? = null
    @JvmField
    var iterableEmailId: String? = null
    @JvmField
    var isQuestionnaireCompleted: Boolean? = null

    constructor(builder: Builder) : this() {
        this.name = builder.name
        this.lastName = builder.lastName
        this.platform = builder.platform
        this.appVersion = builder.appVersion
        this.twilightUpdateOptIn = builder.twilightUpdateOptIn
        this.analyticsOptIn = builder.analyticsOptIn
        this.partnerUpdateOptIn = builder.partnerUpdateOptIn
        this.optOutOfSale = builder.optOutOfSale
        this.email = builder.email
        this.iterableEmailId = builder.iterableEmailId
        this.isQuestionnaireCompleted = builder.isQuestionnaireCompleted
    }

    companion object {
        class Builder {
            var name: String? = null
            var lastName: String? = null
            var platform: String? = null
            /**
             * This is the only non-null default, and it reaches build() unless appVersion(...)
             * replaces it or userData copies user.appVersion over it.
             */
            var appVersion: String? = "7.0.0"
            var twilightUpdateOptIn: Boolean? = null
            var analyticsOptIn: Boolean? = null
            var partnerUpdateOptIn: Boolean? = null
            var optOutOfSale: Boolean? = null
            var email: String? = null
            var iterableEmailId: String? = null
            var isQuestionnaireCompleted: Boolean? = null

            fun name(name: String?) = apply { this.name = name }
            fun lastName(lastName: String?) = apply { this.lastName = lastName }
            fun platform(platform: String?) = apply { this.platform = platform }
            /**
             * This setter and those for the opt-ins, optOutOfSale, email and questionnaire take
             * non-null values, unlike name, lastName, platform and iterableEmailId; resetting them
             * to null needs direct assignment to the var.
             */
            fun appVersion(appVersion: String) = apply { this.appVersion = appVersion }
            fun twilightUpdateOptIn(twilightUpdateOptIn: Boolean) =
                apply { this.twilightUpdateOptIn = twilightUpdateOptIn }

            fun analyticsOptIn(analyticsOptIn: Boolean) =
                apply { this.analyticsOptIn = analyticsOptIn }

            fun partnerUpdateOptIn(partnerUpdateOptIn: Boolean) =
                apply { this.partnerUpdateOptIn = partnerUpdateOptIn }

            fun optOutOfSale(optOutOfSale: Boolean) =
                apply { this.optOutOfSale = optOutOfSale }

            fun email(email: String) = apply { this.email = email }
            fun iterableEmailId(iterableId: String?) = apply { this.iterableEmailId = iterableId }
            fun setQuestionnaireCompleted(isCompleted: Boolean) =
                apply { this.isQuestionnaireCompleted = isCompleted }

            fun build() = ProfileInfo(this)

            /**
             * Copies only the account flags, appVersion and iterableEmailId, while name, lastName,
             * platform and email stay as set. The last call wins, so calling userData after
             * appVersion(x) replaces x with user.appVersion, even when that is null.
             */
            fun userData(user: UserData) = apply {
                appVersion = user.appVersion
                twilightUpdateOptIn = user.twilightUpdateOptIn
                analyticsOptIn = user.analyticsOptIn
                partnerUpdateOptIn = user.partnerUpdateOptIn
                optOutOfSale = user.optOutOfSale
                iterableEmailId = user.iterableEmailId
                isQuestionnaireCompleted = user.isQuestionnaireCompleted
            }
        }
    }
}
