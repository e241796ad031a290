package com.dorrarex.platform.components.myk.auth.dialog.auth.model

import kotlinx.serialization.internal.ObjectSerializer
import app.core.TypeSerializer

// Creates the serializer of the EmailAlreadyExists object on first use
internal object EmailAlreadyExistsSerializerLazy : Function0<TypeSerializer<*>>
{
	override fun invoke(): TypeSerializer<*> {
		// The serial name is the nested MykAuthErrorDialogType path; encoded data stops matching
		// if it changes.
		return ObjectSerializer("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogType.EmailAlreadyExists", EmailAlreadyExists, arrayOf<Annotation>())
	}
}
