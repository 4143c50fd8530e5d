/*
 * Wraps the list of user profiles found under the response's data key.
 */
package app.data.model.twitch

import app.data.common.UserProfile
import com.google.gson.annotations.SerializedName

class UsersResponse(@SerializedName("data") val data: List<UserProfile>)
