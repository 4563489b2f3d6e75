/*
 * Builds a profile repository for Koin by resolving eight profile data sources and a schedulers
 * provider from the current scope, then handing them to ProfileRepositoryImpl. The class itself is
 * the definition function, so Koin can call it with a scope and parameters wherever a definition
 * lambda is expected.
 */
package ru.draroza.data.repositories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.profile.ProfileRepositoryImpl
import ru.draroza.data.sources.profile.accountDelete.ProfileAccountDeleteSource
import ru.draroza.data.sources.profile.accountRestore.ProfileAccountRestoreSource
import ru.draroza.data.sources.profile.addressEdit.ProfileAddressEditSource
import ru.draroza.data.sources.profile.nameCase.ProfileNameCaseSource
import ru.draroza.data.sources.profile.profile.ProfileSource
import ru.draroza.data.sources.profile.profileEdit.ProfileEditSource
import ru.draroza.data.sources.profile.profilePublic.ProfilePublicSource
import ru.draroza.data.sources.profile.profileUpdateAvatar.ProfileUpdateAvatarSource
import ru.draroza.mvi.SchedulersProvider

class ProfileRepositoryFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Each call constructs a new implementation, and the inferred return type narrows Any. The
     * arguments follow the constructor's positional order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ProfileRepositoryImpl(
        scope.get<ProfileSource>(),
        scope.get<ProfileEditSource>(),
        scope.get<ProfilePublicSource>(),
        scope.get<ProfileNameCaseSource>(),
        scope.get<ProfileAddressEditSource>(),
        scope.get<ProfileUpdateAvatarSource>(),
        scope.get<ProfileAccountDeleteSource>(),
        scope.get<ProfileAccountRestoreSource>(),
        scope.get<SchedulersProvider>()
    )
}
