/*
 * Declares the abstract reactive source that needs no input, keyed by Unit, and returns
 * VpshTokenData.
 */
package ru.draroza.data.sources.vpsh

import kotlin.Unit
import ru.draroza.data.models.vpsh.VpshTokenData
import ru.draroza.data.network.core.ReactiveSource

abstract class VpshTokenSource : ReactiveSource<
        VpshTokenData,
        Unit
        >()
