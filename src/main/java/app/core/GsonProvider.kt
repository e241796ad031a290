package app.core

import com.google.gson.GsonBuilder

/**
 * The Gson setup of the app's JSON payloads; their field names come from @SerializedName.
 */
class GsonProvider {
    fun configure(): GsonBuilder = GsonBuilder()
}
