/*
 * Reports whether the device has an active network that says it is connected.
 */
package ru.draroza.data.extensions

import android.net.ConnectivityManager

val ConnectivityManager.isNetworkConnected: Boolean
    get() = activeNetworkInfo != null && activeNetworkInfo?.isConnected == true
