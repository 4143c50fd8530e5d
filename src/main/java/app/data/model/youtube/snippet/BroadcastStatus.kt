/*
 * Carries a broadcast's privacyStatus as a plain string with no checks.
 */
package app.data.model.youtube.snippet

import com.google.gson.annotations.SerializedName

class BroadcastStatus(@SerializedName("privacyStatus") val privacyStatus: String)
