/*
 * Builds a MykXmppInteractorImpl from a single Reportable resolved out of the BindingContext,
 * keyed by the XmppReportableTypeRef token and the Reportable class.
 */
package com.dorrarex.platform.components.myk.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MykXmppInteractor
import app.core.MykXmppInteractorImpl
import app.core.Reportable
import app.core.TypeTokens
import app.core.instance

// Resolves the bound dependencies and builds the XMPP interactor singleton.
internal object MykXmppInteractorFactory : (BindingContext) -> MykXmppInteractor {
    override fun invoke(bindings: BindingContext): MykXmppInteractor {
        val b = bindings.resolver()
        val typeRef = XmppReportableTypeRef()
        // The cast throws if the binding yields anything other than a Reportable, in which case no
        // interactor is built.
        val cl = b.instance(
            ClassTypeKey(
                type = TypeTokens.typeToken(typeRef.type),
                factoryClass = Reportable::class.java
            ), null
        ) as Reportable
        val r = cl
        val mykXmppInteractorImpl = MykXmppInteractorImpl(r)
        return mykXmppInteractorImpl
    }
}
