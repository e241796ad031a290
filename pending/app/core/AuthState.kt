/*
 * Immutable auth screen state: loading, back-arrow, agreement and email flags, a region flag, the
 * offered auth methods and an optional provider type.
 */
package app.core

public data class AuthState(
    val showBackArrow: Boolean,
    val showLoading: Boolean,
    val showAgreement: Boolean,
    val isRuRegion: Boolean,
    val authProviders: List<AuthMethod>,
    val openEmail: Boolean,
    val providerType: ProviderType?,
) {
    /**
     * Labels the output State rather than AuthState; data-class equality and hashing are
     * unaffected.
     */
    override fun toString(): String =
        "State(showBackArrow=$showBackArrow, showLoading=$showLoading, showAgreement=$showAgreement, isRuRegion=$isRuRegion" +
            ", authProviders=$authProviders, openEmail=$openEmail, providerType=$providerType)"
}
