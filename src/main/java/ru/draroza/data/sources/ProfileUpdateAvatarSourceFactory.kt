/*
 * Gives Koin a ProfileUpdateAvatarSourceImpl built from the scope's MainApi and AppErrorHandler.
 */
package ru.draroza.data.sources

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler
import ru.draroza.data.sources.profile.profileUpdateAvatar.ProfileUpdateAvatarSourceImpl

class ProfileUpdateAvatarSourceFactory: Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    // Constructs a fresh object on every invoke, with no caching in this class.
    return ProfileUpdateAvatarSourceImpl(scope.get<MainApi>(), scope.get<AppErrorHandler>())
  }
}
