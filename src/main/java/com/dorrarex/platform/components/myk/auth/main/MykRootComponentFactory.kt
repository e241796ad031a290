package com.dorrarex.platform.components.myk.auth.main

import app.core.AutoLoginAction2
import app.core.MykAutoLoginComponentFactory
import app.core.MykConnectionInteractor
import app.core.MykLicensesComponentFactory
import app.core.MykRootArgs
import app.core.MykSignInComponentFactory
import app.core.MykSsoSignInComponentFactory
import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.main.root.component.DefaultMykRootComponent
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult

/** Builds the sign-in wizard's root with the app's wizard options ([args]) and the steps' factories. */
class MykRootComponentFactory(
    private val args: MykRootArgs,
    private val mykSignInComponentFactory: MykSignInComponentFactory,
    private val mykSsoSignInComponentFactory: MykSsoSignInComponentFactory,
    private val mykLicensesComponentFactory: MykLicensesComponentFactory,
    private val autoLoginComponentFactory: MykAutoLoginComponentFactory,
    private val mykConnectionInteractor: MykConnectionInteractor,
) {
    /** The wizard's root; [onFinishWizard] gets how it ended; [autoLoginType] (a linked app's account) opens it on the auto-login step. */
    fun create(componentContext: ComponentContext, onFinishWizard: (MykNavWizardResult) -> Unit, autoLoginType: AutoLoginAction2? = null): ComposeComponent =
        DefaultMykRootComponent(
            componentContext,
            onFinishWizard,
            mykSignInComponentFactory,
            mykSsoSignInComponentFactory,
            mykLicensesComponentFactory,
            autoLoginComponentFactory,
            if (autoLoginType != null) args.copy(autoLoginType = autoLoginType) else args,
            mykConnectionInteractor,
        )
}
