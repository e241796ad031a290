package com.dorrarex.platform.components.myk.auth.dialog.auth.model

import kotlinx.serialization.internal.ObjectSerializer
import app.core.TypeSerializer

// Creates the serializer of the NoConnection object on first use
internal object NoConnectionSerializerLazy : Function0<TypeSerializer<*>>
{
	override fun invoke(): TypeSerializer<*> {
		// The serial name follows the nested MykAuthErrorDialogType path; keep it fixed so stored
		// encodings still decode.
		return ObjectSerializer("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogType.NoConnection", NoConnection, arrayOf<Annotation>())
	}
}
