/*
 * Describes how one answer option is shown; by default it is unselected, in creation mode, has no
 * image and has number 1.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.store.models

import android.graphics.Bitmap

data class TestContentOptionViewState(
    val type: TestContentOptionViewType = TestContentOptionViewType.CREATION,
    val isSelected: Boolean = false,
    val imageBitmap: Bitmap? = null,
    val imageUrl: String? = null,
    val imageId: Int = 0,
    val number: Int = 1
)
