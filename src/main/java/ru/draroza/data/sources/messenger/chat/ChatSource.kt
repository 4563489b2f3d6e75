/*
 * Fixes the reactive source base to Int keys and IdData values.
 */
package ru.draroza.data.sources.messenger.chat

import ru.draroza.data.models.media.IdData
import ru.draroza.data.network.core.ReactiveSource

abstract class ChatSource : ReactiveSource<IdData, Int>()
