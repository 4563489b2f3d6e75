/*
 * Declares the abstract reactive source keyed by TestContentCreateRequest whose result is a
 * Retrofit Response with a Void body.
 */
package ru.draroza.data.sources.testContent.create

import retrofit2.Response
import ru.draroza.data.models.testContent.TestContentCreateRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class TestContentCreateSource : ReactiveSource<
        Response<Void>,
        TestContentCreateRequest
        >()
