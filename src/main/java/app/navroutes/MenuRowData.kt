/*
 * Menu row model: a title, an icon Int and its onboarding step.
 */
package app.navroutes

data class MenuRowData(val title: String, val icon: Int, val rowType: OnboardingStep2)
