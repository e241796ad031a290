package com.dorrarex.platform.components.myk.auth.dialog.auth.model

import kotlinx.serialization.internal.ObjectSerializer
import app.core.TypeSerializer

// Creates the serializer of the PasswordBlackListed object on first use
internal object PasswordBlackListedSerializerLazy : Function0<TypeSerializer<*>>
{
	override fun invoke(): TypeSerializer<*> {
		// The serial name is the nested MykAuthErrorDialogType path; changing it breaks decoding
		// of previously encoded values.
		return ObjectSerializer("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogType.PasswordBlackListed", PasswordBlackListed, arrayOf<Annotation>())
	}
}
