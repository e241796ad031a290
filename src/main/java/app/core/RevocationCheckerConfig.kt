package app.core

/**
 * Instrumental network configuration; the revocation checker file name is fixed.
 */
class RevocationCheckerConfig {
    val revocationCheckerFileName: String = "revocation_checker"

    /**
     * All instances are equal and share one constant hash, because the class holds no state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RevocationCheckerConfig
    }

    override fun hashCode(): Int = 193539629

    override fun toString(): String =
        "InstrumentalNetworkConfiguration(revocationCheckerFileName=%Data%/revocation_checker)"
}
