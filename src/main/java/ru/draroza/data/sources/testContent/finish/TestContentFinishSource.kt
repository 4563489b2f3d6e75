/*
 * Declares the abstract reactive source keyed by a plain Int and returning a Void-body Response.
 */
package ru.draroza.data.sources.testContent.finish

import retrofit2.Response
import ru.draroza.data.network.core.ReactiveSource

abstract class TestContentFinishSource : ReactiveSource<
        Response<Void>,
        Int
        >()
