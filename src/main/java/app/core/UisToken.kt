package app.core

/** A UIS token: what signing in with a provider (or on the UIS web page) ends with. */
data class UisToken(val value: String) {
    override fun toString(): String = "UisToken(***)"
}
