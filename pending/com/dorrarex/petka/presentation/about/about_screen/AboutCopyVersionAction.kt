package com.dorrarex.petka.presentation.about.about_screen

import app.core.ClipDataBuilder
import app.core.LostPetsState
import app.core.StateKeeper

internal class AboutCopyVersionAction(
    private val clipboardManager: StateKeeper,
    private val viewModel: LostPetsState
) : () -> Unit {

    /**
     * If appVersion is absent, getProperty returns null and that null goes to the builder.
     */
    override fun invoke() {
        val builder = ClipDataBuilder()
        builder.append(viewModel.buildProperties.properties.value.getProperty("appVersion"))
        clipboardManager.setClipData(builder.build())
    }
}
