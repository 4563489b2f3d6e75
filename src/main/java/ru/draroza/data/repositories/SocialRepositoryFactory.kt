/*
 * Builds SocialRepositoryImpl for Koin from the reposting permission and VK binding sources plus
 * the schedulers provider, resolved fresh from the scope on each call.
 */
package ru.draroza.data.repositories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.social.SocialRepositoryImpl
import ru.draroza.data.sources.social.repostingPermission.RepostingPermissionSource
import ru.draroza.data.sources.social.vkBinding.VkBindingSource
import ru.draroza.mvi.SchedulersProvider

class SocialRepositoryFactory : (Scope, ParametersHolder) -> SocialRepositoryImpl {
    /**
     * As in the other factories, SchedulersProvider is passed last. A missing definition for any
     * of the three types makes get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SocialRepositoryImpl =
        SocialRepositoryImpl(
            scope.get<RepostingPermissionSource>(),
            scope.get<VkBindingSource>(),
            scope.get<SchedulersProvider>(),
        )
}
