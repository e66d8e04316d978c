package ui.components

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.AccountManager
import org.koin.core.context.GlobalContext
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Small helpers shared by view models and screens: keeping subscriptions in a CompositeDisposable,
 * hiding the keyboard, and the screen-size checks that layouts choose by.
 */
object DisposableUtils {

    @JvmStatic
    fun add(disposables: CompositeDisposable, disposable: Disposable): Boolean = disposables.add(disposable)

    @JvmStatic
    fun addTo(disposables: CompositeDisposable, disposable: Disposable): Boolean = disposables.add(disposable)

    @JvmStatic
    fun addDisposable(disposables: CompositeDisposable, disposable: Disposable): Boolean = disposables.add(disposable)

    @JvmStatic
    fun addToComposite(disposables: CompositeDisposable, disposable: Disposable): Boolean = disposables.add(disposable)

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Tablet layout: the smallest screen width is at least 600 dp, as in isTablet(). */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun isTablet(composer: Composer): Boolean = composer.consume(LocalConfiguration).smallestScreenWidthDp >= 600

    /** Compact width: narrower than 600 dp. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun isCompact(composer: Composer): Boolean = composer.consume(LocalConfiguration).screenWidthDp < 600

    /** The plan list scrolls only where the multiple_plans_scroll resource says so. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun isScrollDisabled(composer: Composer): Boolean =
        !composer.consume(LocalContext).resources.getBoolean(R.bool.multiple_plans_scroll)

    /** Whether an account, full or temporary, is signed in (AccountManager.isLoggedIn). */
    @JvmStatic
    fun isLoggedIn(): Boolean = GlobalContext.get().get<AccountManager>().isLoggedIn

    @Composable
    @JvmStatic
    fun isTabletScreen(): Boolean = ui.components.isTablet()

    /** Picks by window width: compact below 600 dp, medium below 840 dp, expanded above. */
    @Composable
    @JvmStatic
    fun <T> selectForWindowSize(compact: T, medium: T, expanded: T): T {
        val width = LocalConfiguration.current.screenWidthDp
        return when {
            width < 600 -> compact
            width < 840 -> medium
            else -> expanded
        }
    }

    @Composable
    @JvmStatic
    fun <T> consumeSettings(phone: T, tablet: T): T = if (isTabletScreen()) tablet else phone

    @Composable
    @JvmStatic
    fun modifyIf(modifier: Modifier, condition: Boolean, block: @Composable Modifier.() -> Modifier): Modifier =
        if (condition) modifier.block() else modifier
}
