package com.dorrarex.platform.components.myk.auth.dialog.auth.model

import kotlinx.serialization.internal.ObjectSerializer
import app.core.TypeSerializer

// Creates the serializer of the BadCertificate object on first use
internal object BadCertificateSerializerLazy : Function0<TypeSerializer<*>>
{
	override fun invoke(): TypeSerializer<*> {
		// The serial name follows the nested MykAuthErrorDialogType path; renaming it stops
		// earlier encodings from decoding.
		return ObjectSerializer("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogType.BadCertificate", BadCertificate, arrayOf<Annotation>())
	}
}
