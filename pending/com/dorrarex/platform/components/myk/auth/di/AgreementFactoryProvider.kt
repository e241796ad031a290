/*
 * Turns a BindingContext into an AgreementFactory by reading three untagged entries and handing
 * them to AgreementComponentFactory. The store entry is read with factory called on the context
 * itself, using an argument key and a result key, while the wizard configuration and link warning
 * dialog factory are read through direct().instance. Every key is a ClassTypeKey that pairs a
 * token's generic type with its raw class. All lookups happen inside invoke, so the bindings must
 * exist only by the time invoke is called.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AgreementComponentFactory
import app.core.AgreementFactory
import app.core.AgreementPurpose
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.JavaTypeToken
import app.core.LinkWarningDialogComponentFactory
import app.core.MykWizardConfiguration
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.agreement.ui.store.AgreementStore
import app.core.direct
import app.core.instance
import app.core.factory

/**
 * Builds the agreement component factory. Its store factory takes an AgreementPurpose and yields
 * an AgreementStore, matching AgreementStoreProvider's signature.
 */
object AgreementFactoryProvider : (BindingContext) -> AgreementFactory {
    /**
     * Returns a new AgreementComponentFactory on every call. Arguments are evaluated in the order
     * written, so the store factory lookup runs before the two instance lookups. Callers see the
     * result only as the AgreementFactory interface.
     */
    override fun invoke(bindProvider: BindingContext): AgreementFactory {
        // Wizard configuration and the link warning dialog factory come from untagged bindings.
        // Each cast is unchecked, so token and clazz must name one type.
        return AgreementComponentFactory(
            agreementStoreFactory = bindProvider.factory(
                keyF = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(MykAgreementPurposeTypeToken(0).type) as JavaTypeToken<AgreementPurpose>,
                    clazz = AgreementPurpose::class.java
                ),
                keyT = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(MykAgreementStoreTypeToken(0).type) as JavaTypeToken<AgreementStore>,
                    clazz = AgreementStore::class.java
                ),
                tag = null,
            ),
            wizardConfigurationProvider = bindProvider.direct().instance(
                type = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(MykAgreementWizardConfigurationTypeToken(0).type) as JavaTypeToken<MykWizardConfiguration>,
                    clazz = MykWizardConfiguration::class.java,
                ),
                tag = null,
            ),
            linkWarningDialogFactory = bindProvider.direct().instance(
                type = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(MykAgreementLinkWarningDialogTypeToken(0).type) as JavaTypeToken<LinkWarningDialogComponentFactory>,
                    clazz = LinkWarningDialogComponentFactory::class.java,
                ),
                tag = null
            )
        )
    }
}
