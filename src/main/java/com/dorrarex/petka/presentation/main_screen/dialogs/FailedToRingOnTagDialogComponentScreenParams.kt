package com.dorrarex.petka.presentation.main_screen.dialogs

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Диалог сообщающий, что не удалось вызвать метку.
 *
 */
@Serializable
internal object FailedToRingOnTagDialogComponentScreenParams : ScreenParams
