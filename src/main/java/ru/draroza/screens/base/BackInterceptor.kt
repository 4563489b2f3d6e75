/*
 * Contract for back-press handling, where returning true stops any further handling.
 */
package ru.draroza.screens.base

interface BackInterceptor {

    fun onBackPressed(): Boolean
}
