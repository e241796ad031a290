/*
 * Supplies the fixed texts and icons of the full-screen error popup through the
 * FullScreenPopupContent interface. Each text is a shared singleton Function2, and both buttons
 * use the same external-link drawable. Every getter just returns its final field, so an instance
 * never changes after construction.
 */
package com.dorrarex.petka.presentation.shared.errors;

import com.dorrarex.petka.R;

import kotlin.jvm.functions.Function2;

import app.core.FullScreenPopupContent;

public final class ErrorPopupContent implements FullScreenPopupContent {
    public final Function2 title = ComposableSingletons$FullScreenErrorPopupKt$lambda_1$1$1$title$1.INSTANCE;
    public final Function2 text = ComposableSingletons$FullScreenErrorPopupKt$lambda_1$1$1$text$1.INSTANCE;
    public final Function2 buttonText = ComposableSingletons$FullScreenErrorPopupKt$lambda_1$1$1$buttonText$1.INSTANCE;
    /**
     * Stored as a primitive int resource id, so getButtonIcon autoboxes it and never returns null
     * even though the return type is Integer.
     */
    public final int buttonIcon = R.drawable.ic_link_external;
    public final Function2 secondaryButtonText = ComposableSingletons$FullScreenErrorPopupKt$lambda_1$1$1$secondaryButtonText$1.INSTANCE;
    public final int secondaryButtonIcon = R.drawable.ic_link_external;

    @Override
    public final Function2 getText() {
        return this.text;
    }

    @Override
    public final Integer getSecondaryButtonIcon() {
        return this.secondaryButtonIcon;
    }

    @Override
    public final Integer getButtonIcon() {
        return this.buttonIcon;
    }

    @Override
    public final Function2 getButtonText() {
        return this.buttonText;
    }

    @Override
    public final Function2 getSecondaryButtonText() {
        return this.secondaryButtonText;
    }

    @Override
    public final Function2 getTitle() {
        return this.title;
    }
}
