/*
 * Builds an editable copy of a user's name, birthday and address, serialized with snake_case keys.
 * fromUser fills it from a loaded User.
 */
package ru.draroza.data.models.user

import com.google.gson.annotations.SerializedName
import ru.draroza.data.extensions.presentableBirthday

data class UserEditRequest(
    @SerializedName("first_name") var firstName: String = "",
    @SerializedName("middle_name") var middleName: String = "",
    @SerializedName("last_name") var lastName: String = "",
    @SerializedName("birthday") var birthday: String = "",
    @SerializedName("address") var address: String = ""
) {
    companion object {
        fun fromUser(data: User): UserEditRequest {
            // Null profile parts become empty strings, so no field is ever null. Birthday comes
            // from the presentableBirthday extension on User, not from profile.
            return UserEditRequest(
                data.profile.firstName,
                data.profile.middleName ?: "",
                data.profile.lastName ?: "",
                data.presentableBirthday(),
                data.profile.address ?: ""
            )
        }
    }
}
