/*
 * Function object that encodes the dialog type held in the state to a string with the
 * AuthErrorDialogType serializer, for AuthErrorDialogRestoreLambda to decode.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import app.core.DtoSerializer
import app.core.MutableState
import app.core.SaverScope

internal class AuthErrorDialogSaveLambda :
    (SaverScope, MutableState<AuthErrorDialogType?>) -> String? {
    override fun invoke(
        scope: SaverScope,
        state: MutableState<AuthErrorDialogType?>,
    ): String? {
        val errorType = state.value
        // A null value yields null rather than an encoded string, so only a present dialog type is
        // written.
        return if (errorType != null) {
            DtoSerializer.instance.encode(obj = errorType, serializer = AuthErrorDialogType.serializer())
        } else null
    }
}
