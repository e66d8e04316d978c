package ke

/**
 * The older screens' activity base under the name ReferralsActivity imports (found nowhere under
 * it): the written com.jalromex.sleepstories.shared.ui.base.BaseActivity.
 */
typealias BaseActivity<B> = com.jalromex.sleepstories.shared.ui.base.BaseActivity<B>
