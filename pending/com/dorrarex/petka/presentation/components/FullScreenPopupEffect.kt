/*
 * Effect body that adds the FullScreenLayout view to its own windowManager using its own
 * layoutParams, then returns a DisposeAction bound to that same layout.
 */
package com.dorrarex.petka.presentation.components

import app.core.DisposeAction
import app.core.DisposeResult
import app.core.EmptyPlaceholder

internal class FullScreenPopupEffect(private val fullScreenLayout: FullScreenLayout) : (EmptyPlaceholder) -> DisposeResult {
	override fun invoke(disposableEffect: EmptyPlaceholder): DisposeResult {
		fullScreenLayout.windowManager.addView(fullScreenLayout, fullScreenLayout.layoutParams)
		return DisposeAction(fullScreenLayout, 22)
	}
}
