/*
 * Declares a reactive source that yields a UserWrapper for an Int id.
 */
package ru.draroza.data.sources.profile.profilePublic

import ru.draroza.data.models.user.UserWrapper
import ru.draroza.data.network.core.ReactiveSource

abstract class ProfilePublicSource : ReactiveSource<UserWrapper, Int>()
