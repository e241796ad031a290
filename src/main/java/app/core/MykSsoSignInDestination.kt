/*
 * A GenericBase slot typed to MykSsoSignInExecutor; neither constructor adds any state.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInExecutor

internal class MykSsoSignInDestination : GenericBase<MykSsoSignInExecutor> {
    constructor()

    constructor(marker: Int)
}
