/*
 * An ErrorState holding possibly absent contact info, printed as Success.
 */
package app.core

data class OwnerContactInfoSuccess(
    val ownerContactInfo: OwnerContactInfo?
) : ErrorState {
    override fun toString(): String {
        return "Success(ownerContactInfo=$ownerContactInfo)"
    }
}
