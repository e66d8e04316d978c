/*
 * Onboarding steps in declared order; MenuRowData uses one as its rowType.
 */
package app.navroutes

enum class OnboardingStep2 {
    NAME_AND_AGE,
    MOSHI_LOCATION,
    GOALS,
    SETTINGS
}
