package app.core

/**
 * This class is used for successful getting DIS token.
 *
 * @param disToken DIS token.
 */
public data class TokenSuccess(
    val disToken: String
) : DisTokenResult {
    /**
     * The printed type name is Success, not TokenSuccess.
     */
    override fun toString(): String = "Success(disToken=$disToken)"
}
