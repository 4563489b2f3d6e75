/*
 * Assembles a VkRepositoryImpl from the VkUsersSource, the VkWallPostSource and the
 * SchedulersProvider, each resolved by type from the Koin Scope handed to invoke.
 */
package ru.draroza.data.repositories

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.vk.VkRepositoryImpl
import ru.draroza.data.sources.vk.users.VkUsersSource
import ru.draroza.data.sources.vk.wallPost.VkWallPostSource
import ru.draroza.mvi.SchedulersProvider

class VkRepositoryFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val vkUsersSource: VkUsersSource = scope.get()
        val vkWallPostSource: VkWallPostSource = scope.get()
        val schedulersProvider: SchedulersProvider = scope.get()
        // The repository is returned as Any, as the Function2 signature requires; the registering
        // code decides which type it is bound to.
        return VkRepositoryImpl(
            vkUsersSource,
            vkWallPostSource,
            schedulersProvider
        )
    }
}
