package com.dorrarex.platform.components.myk.auth.dialog.auth.model

import kotlinx.serialization.internal.ObjectSerializer
import app.core.TypeSerializer

// Creates the serializer of the CheckingLicenses object on first use
internal object CheckingLicensesSerializerLazy : Function0<TypeSerializer<*>>
{
	override fun invoke(): TypeSerializer<*> {
		// The serial name follows the nested MykAuthDialogType path; renaming it stops earlier
		// encodings from decoding.
		return ObjectSerializer("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthDialogType.CheckingLicenses", CheckingLicenses, arrayOf<Annotation>())
	}
}
