/*
 * Declares the abstract reactive source keyed by VkUsersRequest and returning a VkResponse that
 * wraps a list of VkUser.
 */
package ru.draroza.data.sources.vk.users

import ru.draroza.data.models.vk.VkResponse
import ru.draroza.data.models.vk.VkUser
import ru.draroza.data.models.vk.VkUsersRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class VkUsersSource : ReactiveSource<
        VkResponse<List<VkUser>>,
        VkUsersRequest
        >()
