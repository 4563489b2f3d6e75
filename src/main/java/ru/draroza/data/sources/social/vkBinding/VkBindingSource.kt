/*
 * Types a reactive source that takes a VkBindingRequest and yields a Retrofit Response with no
 * body.
 */
package ru.draroza.data.sources.social.vkBinding

import retrofit2.Response

import ru.draroza.data.models.social.VkBindingRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class VkBindingSource :
    ReactiveSource<Response<Void>, VkBindingRequest>()
