/*
 * Builds an AvatarViewModel from the single AvatarRepository taken from the Koin scope; resolution
 * throws if the scope has no AvatarRepository binding.
 */
package app.di2

import app.ui.components.AvatarViewModel
import com.jalromex.sleepstories.data.account.AvatarRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AvatarViewModelDefinition : Function2<Scope, ParametersHolder, AvatarViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AvatarViewModel {
        val avatarRepository = scope.get<AvatarRepository>()
        return AvatarViewModel(avatarRepository)
    }
}
