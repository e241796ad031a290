/*
 * Creates the sign-in store by calling the component's storeFactory with its args and casting the
 * result to SsoSignInStore.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import app.core.SsoSignInStore

internal class SsoSignInStoreFactory(val component: DefaultMykSsoSignInComponent) : Function0<SsoSignInStore> {
    override fun invoke(): SsoSignInStore {
        return component.storeFactory.invoke(component.args) as SsoSignInStore
    }
}
