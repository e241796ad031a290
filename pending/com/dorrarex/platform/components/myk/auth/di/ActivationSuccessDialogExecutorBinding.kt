/*
 * Builds an ActivationSuccessDialogExecutor from a LicenseRepository and a MykWizardConfiguration
 * taken from the binding context. The repository is fetched with resolve under
 * ActivationRepositoryTypeToken. The configuration is fetched with instance and a null second
 * argument under ActivationSettingsTypeToken.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.LicenseRepository
import app.core.MykWizardConfiguration
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success.store.ActivationSuccessDialogExecutor
import app.core.direct
import app.core.instance
import app.core.resolve

object ActivationSuccessDialogExecutorBinding : (BindingContext) -> ActivationSuccessDialogExecutor {
    override fun invoke(context: BindingContext): ActivationSuccessDialogExecutor {
        // Argument order is repository first, then configuration, matching the executor's
        // constructor.
        return ActivationSuccessDialogExecutor(
            context.direct().resolve(ClassTypeKey(TypeTokens.fromType(ActivationRepositoryTypeToken().type),
                LicenseRepository::class.java)),
            context.direct().instance(ClassTypeKey(TypeTokens.fromType(ActivationSettingsTypeToken().type),
                MykWizardConfiguration::class.java), null),
        )
    }
}
