/*
 * Assembles a RegistrationScreenConfigRepository from seven scope lookups. These are the remote
 * content source, a registration trigger source, the static content repository and its storage
 * source, onboarding user info, profile caching and avatar repositories. Both
 * ContentStaticRepository and its storage source are requested directly, and AvatarRepository may
 * itself depend on the same onboarding and profile repositories, so one resolution can reach those
 * types through more than one path.
 */
package app.di2

import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.account.signup.RegistrationScreenConfigRepository
import com.jalromex.sleepstories.data.account.signup.RegistrationScreenTriggerDataSource
import com.jalromex.sleepstories.data.content.ContentStaticRepository
import com.jalromex.sleepstories.data.content.ContentStaticStorageDataSource
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RegistrationScreenConfigRepositoryFactory :
    Function2<Scope, ParametersHolder, RegistrationScreenConfigRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RegistrationScreenConfigRepository {
        // The remote content source is requested by its interface type ContentDataSource.
        val contentRemoteDataSource = scope.get<ContentDataSource>()
        val registrationScreenTriggerDataSource = scope.get<RegistrationScreenTriggerDataSource>()
        // If this repository comes from ContentStaticRepositoryFactory, resolving it pulls in
        // another seven dependencies, including the same ContentDataSource and
        // ContentStaticStorageDataSource requested here.
        val contentStaticRepository = scope.get<ContentStaticRepository>()
        val contentStaticStorageDataSource = scope.get<ContentStaticStorageDataSource>()
        val onboardingUserInfoRepository = scope.get<OnboardingUserInfoRepository>()
        val profilesCachingRepository = scope.get<ProfilesCachingRepository>()
        val avatarRepository = scope.get<AvatarRepository>()
        // The seven arguments are positional and must follow the constructor's parameter order
        // exactly.
        return RegistrationScreenConfigRepository(
            contentRemoteDataSource,
            registrationScreenTriggerDataSource,
            contentStaticRepository,
            contentStaticStorageDataSource,
            onboardingUserInfoRepository,
            profilesCachingRepository,
            avatarRepository
        )
    }
}
