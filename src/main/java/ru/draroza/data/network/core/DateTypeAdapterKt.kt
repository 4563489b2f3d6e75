/*
 * Declares the Russian locale that the date formats in DateTypeAdapter use.
 */
@file:JvmName("DateTypeAdapterKt")

package ru.draroza.data.network.core

import java.util.Locale

val LOCALE_RU = Locale("ru", "RU")
