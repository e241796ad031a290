/*
 * Serializable photo item wrapping a URI string plus a temporary flag that never affects its
 * identity.
 */
package app.core

import android.net.Uri
import kotlinx.serialization.Serializable

@Serializable
class TemporaryUri(
  val uriString: String,
  private var temporary: Boolean = false
) : PhotoItem {
  /**
   * Parses the string on every call rather than caching the Uri.
   */
  fun getUri(): Uri = Uri.parse(uriString)

  fun isEnabled(): Boolean = temporary

  /**
   * Only uriString is compared, so two instances that differ only in the temporary flag are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TemporaryUri) return false

    return uriString == other.uriString
  }

  /**
   * Hashes uriString alone to stay consistent with equals.
   */
  override fun hashCode(): Int {
    return uriString.hashCode()
  }

  override fun toString(): String {
    return "Temporary(uriString=$uriString)"
  }
}
