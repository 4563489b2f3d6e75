/*
 * Bitmap helpers that pick a decode subsampling factor, rotate a bitmap through a Matrix, and
 * scale a bitmap so its shorter side reaches a target length.
 */
package ru.draroza.screens.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import kotlin.math.roundToInt

/**
 * Needs outWidth and outHeight already filled. Takes the smaller rounded side ratio, then
 * increments it while the decoded pixel count exceeds twice the requested area. For example,
 * 4000x3000 requested at 1000x1000 gives ratios 4 and 3 and picks 3, and 12e6/9 stays under 2e6,
 * so 3 is returned.
 */
fun BitmapFactory.Options.calculateInSampleSize(reqWidth: Int, reqHeight: Int): Int {
    val height = this.outHeight
    val width = this.outWidth

    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth)
    {
        inSampleSize = (height.toFloat() / reqHeight.toFloat()).roundToInt()

        val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()

        inSampleSize = if (inSampleSize < widthRatio) inSampleSize else widthRatio
        val totalPixels = (width * height).toFloat()
        val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap)
        {
            inSampleSize++
        }
    }
    return inSampleSize
}

fun Bitmap.rotate(angle: Float): Bitmap {

    val matrix = Matrix()
    matrix.postRotate(angle)
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
}

/**
 * The shorter side becomes multiplier pixels and the longer side keeps the aspect ratio,
 * truncated: 800x400 with 140 gives 280x140.
 */
fun Bitmap.getBmpImage(multiplier: Int = BtmMultiplierType.SMALL.value): Bitmap {
    val ratio: Double = this.height.toDouble() / this.width.toDouble()
    val bmp = if (this.width >= this.height) {
        Bitmap.createScaledBitmap(
            this,
            (multiplier.toDouble() * (this.width.toDouble() / this.height.toDouble())).toInt(),
            multiplier,
            true
        )
    } else {
        Bitmap.createScaledBitmap(
            this,
            multiplier,
            (multiplier.toDouble() * ratio).toInt(),
            true
        )
    }

    return bmp
}
