/*
 * Lists the known flags, each with its stored key, its title and its default value.
 */
package com.jalromex.sleepstories.data.feature

enum class FeatureFlag(
    override val key: String,
    override val title: String,
    override val defaultValue: Boolean = false
) : Feature {
    /**
     * These two test entries have opposite defaults so that both fallback cases can be tested.
     */
    TEST_DEFAULT_TRUE("test_defaults_true", "Test Feature for testing, do not remove or use", true),
    TEST_DEFAULT_FALSE("test_defaults_false", "Test Feature for testing, do not remove or use", false),
    COLORING_V2("coloring_v2", "Coloring V2", true),
    DEMO_PERIOD("three_day_demo", "3 Day Demo Period logic, popups", true),
    ONBOARDING_V4("onboarding_v4", "Onboarding redesign", false)
}
