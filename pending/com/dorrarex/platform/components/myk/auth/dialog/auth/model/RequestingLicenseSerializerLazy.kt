package com.dorrarex.platform.components.myk.auth.dialog.auth.model

import kotlinx.serialization.internal.ObjectSerializer
import app.core.TypeSerializer

// Creates the serializer of the RequestingLicense object on first use
internal object RequestingLicenseSerializerLazy : Function0<TypeSerializer<*>>
{
	override fun invoke(): TypeSerializer<*> {
		// The serial name is the nested MykAuthDialogType path; changing it breaks decoding of
		// earlier encoded values.
		return ObjectSerializer("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthDialogType.RequestingLicense", RequestingLicense, arrayOf<Annotation>())
	}
}
