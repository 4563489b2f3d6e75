/*
 * Contract for requesting one runtime permission and reporting its outcome.
 */
package ru.draroza.screens.base

interface UserPermissions {
    var needPermission: String?
    fun checkPermissions(permission: String?)
    fun onAllowed(permission: String)
    fun onForbidden(permission: String)
}
