/*
 * Holds an applicant's form fields as mutable properties defaulting to empty strings or an empty
 * list, with Gson key names. toString builds a JSON object by hand from the same fields, letting
 * Gson encode each value.
 */
package ru.draroza.data.models.report

import com.google.gson.Gson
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
     * Writes the same keys Gson uses, sorted alphabetically; each value is written as an
     * escaped JSON value.
     */
    override fun toString(): String {
        // Fields are listed by hand, so a new property shows up here only if it is also added to
        // this template.
        return """{
            "address":${json(address)},
            "birthday":${json(birthday)},
            "email":${json(email)},
            "first_name":${json(firstName)},
            "last_name":${json(lastName)},
            "middle_name":${json(middleName)},
            "phone_number":${json(phoneNumber)},
            "social_links":${json(socialLinks)},
            "social_status":${json(status)},
            "theme":${json(theme)},
            "uik":${json(uik)}
        }""".trimIndent()
    }

    /**
     * A new Gson instance encodes each value; listOf("a", "b") becomes ["a","b"] and a String
     * becomes a quoted literal.
     */
    private fun json(value: Any): String = Gson().toJson(value)
}
