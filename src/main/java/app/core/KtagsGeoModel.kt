/*
 * Gson model whose list of detection groups maps to the JSON key tags.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class KtagsGeoModel(
  @SerializedName(value = "tags") val tags: List<DetectionGroup>
)
