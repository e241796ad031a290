package com.dorrarex.platform.components.myk.auth.main.signup.component

import app.core.DialogConfig
import app.core.MykSignUpStore
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.dorrarex.platform.components.common.ui.ComposeComponent

/** The sign-up step as its screen sees it: the store, and the dialog over the form (an error, the hCaptcha challenge). */
interface MykSignUpComponent : ComposeComponent {
    val store: MykSignUpStore

    val dialogSlot: Value<ChildSlot<DialogConfig, ComposeComponent>>
}
