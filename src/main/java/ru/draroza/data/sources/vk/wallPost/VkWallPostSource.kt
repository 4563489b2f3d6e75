/*
 * Declares the abstract reactive source keyed by VkWallPostRequest and returning a VkResponse that
 * wraps PostIdData.
 */
package ru.draroza.data.sources.vk.wallPost

import ru.draroza.data.models.vk.PostIdData
import ru.draroza.data.models.vk.VkResponse
import ru.draroza.data.models.vk.VkWallPostRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class VkWallPostSource : ReactiveSource<
        VkResponse<PostIdData>,
        VkWallPostRequest
        >()
