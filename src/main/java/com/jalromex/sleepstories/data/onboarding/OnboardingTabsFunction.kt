/*
 * Acts as a one-argument function whose kind chooses the work: 0 updates onboarding user info with
 * the captured string, 1 rebuilds a ContentFragment's filter tabs from a Resource of filters, and
 * any other kind wraps the throwable in a failure Result for playlistState. The rebuild detaches
 * the old mediator before the pager adapter and the new mediator are swapped in.
 */
package com.jalromex.sleepstories.data.onboarding

import app.content.FilterFragmentAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jalromex.sleepstories.domain.onboarding.OnboardingUserInfo
import com.jalromex.sleepstories.ui.content.ContentFragment
import common.Result
import androidx.lifecycle.i
import com.jalromex.sleepstories.networking.restapi.content.QuickAccessFilter
import ui.components.Resource
import timber.log.Timber
import app.events.DispatchRunnable
import app.interactive.SwitchConsumer
import app.playlist.rename.CustomPlaylistsViewModel
import com.google.android.material.tabs.a

class OnboardingTabsFunction(
	val kind: Int,
	val target: Any
) : Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any = when (kind) {
		0 -> OnboardingUserInfoSharedPrefsDataSource.updateWithString(target as String, p1 as OnboardingUserInfo)
		1 -> {
			val fragment = target as ContentFragment
			val result = p1 as Resource<List<QuickAccessFilter>>
			// Only Success rebuilds the tabs, and a Success whose value is null leaves the current
			// tabs untouched.
			when (result) {
					is Resource.Success -> {
					run {
						val filters = result.value

					filters?.let {
                        val tabSelectedListener = fragment.tabSelectedListener

                        // Detaching a mediator that is not attached does nothing, so a second pass
                        // over the same mediator does nothing.
                        fragment.tabLayoutMediator?.detach()

                        // Removing the listener here keeps the tab selection made when the new
                        // mediator attaches from reaching it.
                        fragment.binding.tabs.removeOnTabSelectedListener(tabSelectedListener)

                        val screenType = fragment.screenType

                        fragment.binding.pager.adapter = FilterFragmentAdapter(
                            fragment,
                            screenType,
                            filters
                        )

                        // Swiping is off, so pages change only through the tabs.
                        fragment.binding.pager.isUserInputEnabled = false


                        // Titles come from the same filters list the adapter uses, so tab i shows
                        // filters[i].name.
                        val mediator = TabLayoutMediator(
                            fragment.binding.tabs,
                            fragment.binding.pager,
                            { tab, position -> tab.text = filters[position].name }
                        )
                        fragment.tabLayoutMediator = mediator
                        mediator.attach()

                        fragment.handler.post(
                            DispatchRunnable(1, fragment)
                        )

                        fragment.binding.tabs.a(tabSelectedListener)


                        filters.size
                    }
				}
			}
			else -> {
				// Every non-Success Resource lands here, and Timber.tag sets the tag for the next
				// log call only.
				Timber.tag("ContentFragment")
				Timber.d("Filter error")

			}
			}
			Unit
		}
		else -> {
			val viewModel = target as CustomPlaylistsViewModel
			val e = p1 as Throwable
			viewModel.playlistState.i(Result.failure(e))
			Unit
		}
	}
}
