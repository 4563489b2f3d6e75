/*
 * Appends a query that requests a fill-cropped image of the given width and height.
 */
package ru.draroza.screens.extensions

fun String.transform(width: Int, height: Int) = "$this?transform=c_fill,h_$height,w_$width"
