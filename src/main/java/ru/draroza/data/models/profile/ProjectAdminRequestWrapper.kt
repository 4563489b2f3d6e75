/*
 * Holds the object under the "project_admin_request" JSON key; that object may be null.
 */
package ru.draroza.data.models.profile

import com.google.gson.annotations.SerializedName

data class ProjectAdminRequestWrapper(
    @SerializedName("project_admin_request")
    val projectAdminRequest: ProjectAdminRequest?
)
