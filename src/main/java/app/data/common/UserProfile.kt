/*
 * Holds a user's account identity; SerializedName maps JSON keys such as display_name and
 * profile_image_url for Gson.
 */
package app.data.common

import com.google.gson.annotations.SerializedName

class UserProfile(
        @SerializedName("id") val id: String,
        @SerializedName("login") val login: String,
        @SerializedName("display_name") val displayName: String,
        @SerializedName("profile_image_url") val imageUrl: String,
        @SerializedName("email") val email: String
)
