/*
 * Singleton factory that returns the MutableValue<String?> produced by r0.g(null).
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.r0
import app.core.MutableValue

internal object HtmlTextSourceTextInitializer : () -> MutableValue<String?> {
	override fun invoke(): MutableValue<String?> {
		return r0.g(null)
	}
}
