package ru.draroza.data.models.report

import com.google.gson.annotations.SerializedName

data class ApplicantFormData(
    var birthday: String = "",
    var address: String = "",
    var theme: String = "",
    var email: String = "",
    var uik: String = "",
    @SerializedName("first_name")
    var firstName: String = "",
    @SerializedName("middle_name")
    var middleName: String = "",
    @SerializedName("last_name")
    var lastName: String = "",
    @SerializedName("phone_number")
    var phoneNumber: String = "",
    @SerializedName("social_links")
    var socialLinks: List<String> = listOf(),
    @SerializedName("social_status")
    var status: String = ""
) {
    /**
     * Writes the same keys Gson uses, sorted alphabetically; each value is inserted exactly as
     * held, with no escaping.
     */
    override fun toString(): String {
        return """{
            "address":"${address}",
            "birthday":"${birthday}",
            "email":"${email}",
            "first_name":"${firstName}",
            "last_name":"${lastName}",
            "middle_name":"${middleName}",
            "phone_number":"${phoneNumber}",
            "social_links":${socialLinks},
            "social_status":"${status}",
            "theme":"${theme}",
            "uik":"${uik}"
        }""".trimIndent()
    }
}
