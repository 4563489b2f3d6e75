/*
 * Registers Koin factories for the profile-edit screen's middlewares and its store. Each request
 * for a ProfileEditStore builds new middleware instances and starts from a fresh default
 * ProfileEditState. ProfileRepository, ProfileReceiver, FileConverter, ErrorMapper, Context and
 * SchedulersProvider are resolved from other modules, so Koin throws at resolution time if those
 * are not loaded alongside this one.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store

import android.content.Context
import org.koin.dsl.module
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.data.utils.errorMapper.ErrorMapper
import ru.draroza.data.utils.fileConverter.FileConverter
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditAddressMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditAvatarUpdateMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditCurrentUserMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditDialogsMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditImageCreateMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware.ProfileEditNavMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState

object ProfileEditStoreModule {
    /**
     * Definitions are only recorded here; no object is created until something asks Koin for one
     * of these types.
     */
    val module = module {
        // factory creates a new instance on every get, so middlewares are never shared between two
        // stores.
        factory { ProfileEditImageCreateMiddleware(get<FileConverter>(), get<Context>()) }
        factory { ProfileEditAvatarUpdateMiddleware (get<ProfileRepository>()) }
        factory { ProfileEditCurrentUserMiddleware (get<ProfileRepository>()) }
        factory { ProfileEditMiddleware (get<ProfileRepository>(), get<ProfileReceiver>()) }
        factory { ProfileEditDialogsMiddleware() }
        factory { ProfileEditNavMiddleware() }
        factory { ProfileEditAddressMiddleware(get<ProfileRepository>(), get<ErrorMapper>()) }
        factory {
            // Arguments are positional, so their order must follow the ProfileEditStore
            // constructor; the state is built inline rather than resolved from Koin.
            ProfileEditStore(
                get<ProfileEditAvatarUpdateMiddleware>(),
                get<ProfileEditCurrentUserMiddleware>(),
                get<ProfileEditImageCreateMiddleware>(),
                get<ProfileEditAddressMiddleware>(),
                get<ProfileEditDialogsMiddleware>(),
                get<ProfileEditNavMiddleware>(),
                get<ProfileEditMiddleware>(),
                get<SchedulersProvider>(),
                ProfileEditState()
            )
        }
    }
}
