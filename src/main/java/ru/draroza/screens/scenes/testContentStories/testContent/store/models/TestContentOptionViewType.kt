/*
 * Gives the two modes an option view can be in; options start in CREATION.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.store.models

enum class TestContentOptionViewType {
    TESTING, CREATION
}
