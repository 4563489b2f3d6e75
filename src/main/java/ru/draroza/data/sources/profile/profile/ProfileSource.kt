/*
 * Declares a reactive source that yields a User for a String key.
 */
package ru.draroza.data.sources.profile.profile

import ru.draroza.data.models.user.User
import ru.draroza.data.network.core.ReactiveSource

abstract class ProfileSource : ReactiveSource<User, String>()
