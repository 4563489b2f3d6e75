// Stand-in for the esafirm image picker (not served here): a picked image or video.
package com.esafirm.imagepicker.model

import android.net.Uri

data class Image(val uri: Uri)
