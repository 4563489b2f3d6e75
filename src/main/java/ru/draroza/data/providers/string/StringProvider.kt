/*
 * Declares lookup of strings by integer id, including a variant with arguments.
 */
package ru.draroza.data.providers.string

interface StringProvider {

    fun getString(id: Int): String

    fun getString(id: Int, vararg args: Any): String
}
