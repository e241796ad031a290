package app.core

import com.dorrarex.uikit2.components.about.socialnetwork.SocialNetworksView

/** The click listener a `SocialNetworksView` gives its adapter: hands the tapped entity to the view's listener. */
class SocialNetworkClickWrapper(
    view: SocialNetworksView,
    private val listener: SocialNetworkClickListener,
    kind: Int,
) {
    fun onItemClicked(item: Any) {
        listener.onSocialNetworkClicked(item)
    }
}
