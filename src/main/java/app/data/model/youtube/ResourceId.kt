/*
 * Reads only the id field from a response; Gson skips every other field.
 */
package app.data.model.youtube

import com.google.gson.annotations.SerializedName

class ResourceId(@SerializedName("id") val id: String)
