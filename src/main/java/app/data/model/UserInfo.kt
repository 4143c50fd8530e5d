/*
 * Gson model of the profile fields read from the user info response. Every field is nullable and
 * defaults to an empty string.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

class UserInfo(
    @SerializedName("name") val name: String? = "",
    @SerializedName("given_name") val givenName: String? = "",
    @SerializedName("family_name") val familyName: String? = "",
    @SerializedName("picture") val picture: String? = "",
    @SerializedName("email") val email: String? = ""
)
