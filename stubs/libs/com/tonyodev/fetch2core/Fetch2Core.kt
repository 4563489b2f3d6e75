// Stand-in for Fetch2's core types (not served here): the members the app calls.
package com.tonyodev.fetch2core

class Extras(private val map: Map<String, String>) {
    fun getString(key: String, defaultValue: String): String = map[key] ?: defaultValue
}

interface DownloadBlock

fun interface Func<R> {
    fun call(result: R)
}
