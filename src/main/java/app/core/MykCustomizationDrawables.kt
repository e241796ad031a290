/*
 * Drawable ids for customization, compared, hashed and printed by both fields.
 */
package app.core

class MykCustomizationDrawables(
    val brandLogo: Int?,
) {
    /**
     * Always null, so two instances are equal exactly when their brandLogo values match.
     */
    val deleteAccountLogo: Int? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MykCustomizationDrawables) return false

        if (brandLogo != other.brandLogo) return false
        if (deleteAccountLogo != other.deleteAccountLogo) return false

        return true
    }

    override fun hashCode(): Int {
        // Null counts as 0, so brandLogo 7 hashes to 7 * 31 + 0 = 217.
        var result = (brandLogo ?: 0)
        result = 31 * result + (deleteAccountLogo ?: 0)
        return result
    }

    override fun toString(): String {
        return "MykCustomizationDrawables(" +
             "brandLogo=$brandLogo, deleteAccountLogo=$deleteAccountLogo)"
    }
}
