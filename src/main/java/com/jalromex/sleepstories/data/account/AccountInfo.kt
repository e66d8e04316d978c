/*
 * Holds one account's profile, consent flags, demo state and sleep timer settings as mutable
 * nullable fields. Instances come either from the no-arg constructor, which leaves most fields
 * null and the seen/demo flags false, or from the nested Builder, whose secondary constructor
 * copies every builder field across. The Builder is filled by chained setters or in bulk from a
 * server UserResponse through userData, then build creates the account.
 */
package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.data.model.network.UserResponse
import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate
import com.jalromex.sleepstories.domain.playtimer.toPlaySleepTimerUpdate

class AccountInfo() {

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
    @JvmField
    var playSleepTimer: PlaySleepTimerUpdate? = null
    /**
     * These defaults of false apply only to the no-arg constructor; Builder defaults these three
     * to null, so a built AccountInfo carries null unless the builder set them.
     */
    var hasSeenGalneZa: Boolean? = false
    var hasSeenEndOfDemoPopUp: Boolean? = false
    var demoActive: Boolean? = false
    var demoEndTimeMillis: Long? = null
    var clientIpAddress: String? = null
    /**
     * Non-null, unlike the other flags, so it is always true or false.
     */
    var registrationCompleted: Boolean = false

    /**
     * Copies each builder field one to one; any field the builder never set keeps the builder's
     * default rather than this class's default.
     */
    constructor(builder: Builder) : this() {
        name = builder.name
        lastName = builder.lastName
        platform = builder.platform
        appVersion = builder.appVersion
        twilightUpdateOptIn = builder.twilightUpdateOptIn
        analyticsOptIn = builder.analyticsOptIn
        partnerUpdateOptIn = builder.partnerUpdateOptIn
        optOutOfSale = builder.optOutOfSale
        email = builder.email
        iterableEmailId = builder.iterableEmailId
        isQuestionnaireCompleted = builder.isQuestionnaireCompleted
        playSleepTimer = builder.playSleepTimer
        hasSeenGalneZa = builder.hasSeenGalneZa
        hasSeenEndOfDemoPopUp = builder.hasSeenEndOfDemoPopUp
        demoEndTimeMillis = builder.demoEndTimeMillis
        demoActive = builder.demoActive
        clientIpAddress = builder.clientIpAddress
        registrationCompleted = builder.registrationCompleted
    }

    companion object {

        /**
         * Each setter uses apply and returns the same Builder so calls can be chained ending in
         * build.
         */
        class Builder {
            var name: String? = null
            var lastName: String? = null
            var platform: String? = null
            /**
             * Default used when neither appVersion nor userData replaces it.
             */
            var appVersion: String? = "10.14.0"
            var twilightUpdateOptIn: Boolean? = null
            var analyticsOptIn: Boolean? = null
            var partnerUpdateOptIn: Boolean? = null
            var optOutOfSale: Boolean? = null
            var email: String? = null
            var iterableEmailId: String? = null
            var isQuestionnaireCompleted: Boolean? = null
            var playSleepTimer: PlaySleepTimerUpdate? = null
            var hasSeenGalneZa: Boolean? = null
            var hasSeenEndOfDemoPopUp: Boolean? = null
            var demoEndTimeMillis: Long? = null
            var demoActive: Boolean? = null
            var clientIpAddress: String? = null
            var registrationCompleted: Boolean = false

            fun setClientIpAddress(ipAddress: String) = apply { clientIpAddress = ipAddress }

            fun setQuestionnaireCompleted(isCompleted: Boolean) =
                apply { isQuestionnaireCompleted = isCompleted }

            fun analyticsOptIn(analyticsOptIn: Boolean) = apply { this.analyticsOptIn = analyticsOptIn }

            fun appVersion(appVersion: String) = apply { this.appVersion = appVersion }

            fun build() = AccountInfo(this)

            fun demoEndTimeMillis(demoEndTimeMillis: Long) = apply {
                this.demoEndTimeMillis = demoEndTimeMillis
            }

            fun email(email: String) = apply { this.email = email }

            fun hasSeenEndOfDemoPopUp(hasSeen: Boolean) = apply {
                hasSeenEndOfDemoPopUp = hasSeen
            }

            /**
             * Accepts null, unlike email, so a cleared id can be passed straight through.
             */
            fun iterableEmailId(iterableId: String?) = apply {
                iterableEmailId = iterableId
            }

            fun lastName(lastName: String?) = apply { this.lastName = lastName }

            fun name(name: String?) = apply { this.name = name }

            fun optOutOfSale(optOutOfSale: Boolean) = apply { this.optOutOfSale = optOutOfSale }

            fun partnerUpdateOptIn(partnerUpdateOptIn: Boolean) =
                apply { this.partnerUpdateOptIn = partnerUpdateOptIn }

            fun platform(platform: String?) = apply { this.platform = platform }

            fun twilightUpdateOptIn(twilightUpdateOptIn: Boolean) =
                apply { this.twilightUpdateOptIn = twilightUpdateOptIn }

            /**
             * Overwrites every server-backed field, including appVersion even when the response
             * holds null, but leaves name, lastName, platform and email untouched. So
             * Builder().name("A").userData(user).build() keeps "A", whereas appVersion("x") called
             * before userData is replaced by user.appVersion.
             */
            fun userData(user: UserResponse) = apply {
                this.appVersion = user.appVersion
                this.twilightUpdateOptIn = user.twilightUpdateOptIn
                this.analyticsOptIn = user.analyticsOptIn
                this.partnerUpdateOptIn = user.partnerUpdateOptIn
                this.optOutOfSale = user.optOutOfSale
                this.iterableEmailId = user.iterableEmailId
                this.isQuestionnaireCompleted = user.isQuestionnaireCompleted
                // A null timer in the response stays null; otherwise it is converted to
                // PlaySleepTimerUpdate.
                this.playSleepTimer = user.playSleepTimer?.toPlaySleepTimerUpdate()
                this.hasSeenGalneZa = user.hasSeenGalneZa
                this.demoActive = user.demoActive
                this.demoEndTimeMillis = user.demoEndTimeMillis
                this.clientIpAddress = user.latestClientIpAddress
                this.hasSeenEndOfDemoPopUp = user.hasSeenEndOfDemoPopUp
                // A missing value from the server maps to false to fit the non-null field.
                this.registrationCompleted = user.registrationCompleted ?: false
            }
        }
    }
}
