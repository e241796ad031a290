/*
 * A key pairing a resource id with a theme: two keys are equal only when both match, and the hash
 * mixes them as theme hash times 31 plus the id.
 */
package app.core

import android.content.res.Resources

class ThemedResourceKey(
    val resourceId: Int,
    val theme: Resources.Theme
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemedResourceKey) return false

        if (theme != other.theme) return false
        return resourceId == other.resourceId
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + resourceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(theme=$theme, id=$resourceId)"
    }
}
