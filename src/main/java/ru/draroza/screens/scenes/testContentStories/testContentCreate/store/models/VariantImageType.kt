/*
 * Distinguishes the two variant image slots; TestContentCreateState keeps one as
 * selectedImageType, defaulting to FIRST.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.store.models

enum class VariantImageType {
    FIRST,
    SECOND
}
