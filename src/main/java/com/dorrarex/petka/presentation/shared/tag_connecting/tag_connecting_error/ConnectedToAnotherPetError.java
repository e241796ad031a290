/*
 * Error type for tag connecting, kept as one shared INSTANCE. It returns four fixed Function2
 * texts (title, text, button, secondary button) taken from the matching TagConnectingErrorTexts
 * fields when the class is initialized. No badge or icon id is given, since both getters return
 * null. equals accepts any object of this class, and hashCode is a constant so equal objects
 * agree.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error;

import kotlin.jvm.functions.Function2;

import app.core.TagConnectingErrorType;

public final class ConnectedToAnotherPetError implements TagConnectingErrorType {
    public static final ConnectedToAnotherPetError INSTANCE = new ConnectedToAnotherPetError();
    /**
     * Same reference as connectedToAnotherPetTitle at class initialization; getTitle() returns it
     * unchanged.
     */
    public static final Function2 titleFunction = TagConnectingErrorTexts.connectedToAnotherPetTitle;
    public static final Function2 textFunction = TagConnectingErrorTexts.connectedToAnotherPetText;
    public static final Function2 buttonTextFunction = TagConnectingErrorTexts.connectedToAnotherPetButtonText;
    public static final Function2 secondaryButtonTextFunction = TagConnectingErrorTexts.connectedToAnotherPetSecondaryButtonText;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ConnectedToAnotherPetError) && true;
    }

    @Override
    public final Function2 getButtonText() {
        return buttonTextFunction;
    }

    @Override
    public final Function2 getSecondaryButtonText() {
        return secondaryButtonTextFunction;
    }

    @Override
    public final Function2 getText() {
        return textFunction;
    }

    @Override
    public final Function2 getTitle() {
        return titleFunction;
    }

    @Override
    public final Integer getBadgeResId() {
        // Null marks the absence of a badge id.
        return null;
    }

    @Override
    public final Integer getIconResId() {
        return null;
    }

    public final int hashCode() {
        return -90082239;
    }

    public final String toString() {
        return "ConnectedToAnotherPet";
    }
}
