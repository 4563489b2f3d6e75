/*
 * Holds an optional image and optional text, and either may be null.
 */
package ru.draroza.data.models.events

import ru.draroza.data.models.media.ImageData

data class PollResult(val image: ImageData?,
                      val text: String?)
