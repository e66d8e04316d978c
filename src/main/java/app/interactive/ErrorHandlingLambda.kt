/*
 * Single-argument callback that dispatches on type. Type 0 logs a load failure for a HomeViewModel
 * and shows its generic error, and type 1 calls a no-argument function and ignores its input. Type
 * 2 forwards text of at most 16 characters. Any other type navigates a ContentFragment to a
 * category. Every branch returns Unit, whatever the wrapped function returns.
 */
package app.interactive

import a9.c

import a9.c_2
import app.analytics2.logGameError
import app.content.ContentToCategoriesAction
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.ErrorResourceType
import com.jalromex.sleepstories.analytics.ErrorType
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.ui.content.ContentFragment
import timber.log.Timber

class ErrorHandlingLambda(
    val type: Int,
    val target: Any
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val viewModel = target as HomeViewModel
                // The throwable may be null, and the analytics event then carries a null
                // errorMessage.
                val throwable = p1 as Throwable?
                val logger = Timber.Forest
                logger.tag(viewModel.logTag)
                logger.e(throwable)
                viewModel.analyticsProvider.appAnalytics()
                    .logGameError(
                        OriginAnalyticsParams(
                            Action.ACTIVITY_TAPPED,
                            origin = Origin.InteractiveMenu
                        ),
                        ErrorType.PAGE_LOAD_FAILED,
                        ErrorResourceType.ACTIVITY,
                        resourceName = "Oops, something went wrong. Please try again.",
                        errorMessage = throwable?.message
                    )
                throwable?.message
                // showGenericError is set on every type 0 call, whether or not a throwable was
                // given.
                viewModel.showGenericError.value = true
                Unit
            }
            1 -> {
                val function = target as () -> Any?
                function.invoke()
                Unit
            }
            2 -> {
                val function = target as (String) -> Any?
                val text = p1 as String
                // The limit is inclusive: a 16-character string is forwarded, while a 17-character
                // one is dropped without any notice.
                if (text.length <= 16) {
                    function.invoke(text)
                }
                Unit
            }
            else -> {
                val fragment = target as ContentFragment
                val category = p1 as String?
                if (category != null) {
                    val action = ContentToCategoriesAction(fragment.screenType, category, fragment.filterName)
                    c_2.a(fragment).c(action)
                }
                Unit
            }
        }
    }
}
