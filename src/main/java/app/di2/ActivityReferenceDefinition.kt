package app.di2

import app.subscribe.ActivityReference

///region ActivityReference
class ActivityReferenceDefinition : (xt.a_2, tt.a_2) -> ActivityReference {
    /**
     * Returns a new ActivityReference on every call, built with no arguments.
     */
    override fun invoke(scope: xt.a_2, parameters: tt.a_2): ActivityReference = ActivityReference()
}
///endregion
