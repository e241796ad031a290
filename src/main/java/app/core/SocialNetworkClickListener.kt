package app.core

/** Told which of a `SocialNetworksView`'s entities was tapped. */
fun interface SocialNetworkClickListener {
    fun onSocialNetworkClicked(socialNetwork: Any)
}
