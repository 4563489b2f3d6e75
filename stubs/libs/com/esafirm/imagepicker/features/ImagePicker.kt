// Stand-in for the esafirm image picker (not served here): the members the app calls, over the
// system pickers of the ActivityResult API.
package com.esafirm.imagepicker.features

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.model.Image

enum class ImagePickerMode { SINGLE, MULTIPLE }

class ImagePickerConfig(block: ImagePickerConfig.() -> Unit = {}) {
    var mode = ImagePickerMode.MULTIPLE
    var doneButtonText: String? = null
    var folderTitle: String? = null
    var theme = 0
    var language: String? = null
    var onlyVideo = false
    var includeVideo = false
    var showCamera = true
    var folderMode = false
    var saveImage = true

    init {
        block()
    }

    /** The MIME type the system picker offers: videos only, images and videos, or images. */
    internal val mimeType: String
        get() = when {
            onlyVideo -> "video/*"
            includeVideo -> "*/*"
            else -> "image/*"
        }
}

class ImagePickerLauncher(
    private val single: ActivityResultLauncher<String>,
    private val multiple: ActivityResultLauncher<String>
) {
    fun launch(config: ImagePickerConfig = ImagePickerConfig()) {
        if (config.mode == ImagePickerMode.SINGLE) single.launch(config.mimeType) else multiple.launch(config.mimeType)
    }
}

fun Fragment.registerImagePicker(callback: (List<Image>) -> Unit): ImagePickerLauncher = ImagePickerLauncher(
    registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        callback(listOfNotNull(uri).map { Image(it) })
    },
    registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
        callback(uris.map { Image(it) })
    }
)
