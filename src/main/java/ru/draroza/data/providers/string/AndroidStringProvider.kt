package ru.draroza.data.providers.string

import android.content.Context

/**
 * Reads string resources through the given Context.
 */
class AndroidStringProvider(private val context: Context) : StringProvider {

    override fun getString(id: Int): String = context.getString(id)

    override fun getString(id: Int, vararg args: Any): String = context.getString(id, *args)
}
