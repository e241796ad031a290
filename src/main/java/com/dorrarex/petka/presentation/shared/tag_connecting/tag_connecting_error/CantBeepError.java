/*
 * Singleton TagConnectingErrorType whose title, text, button text and secondary button text are
 * Function2 values from TagConnectingErrorTexts, copied by reference into static fields at class
 * initialization. Getters just return those fields, and both resource-id getters return null.
 * Equality checks only the type, which matches the constant hash.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error;

import kotlin.jvm.functions.Function2;

import app.core.TagConnectingErrorType;

public final class CantBeepError implements TagConnectingErrorType {
    public static final CantBeepError INSTANCE = new CantBeepError();
    public static final Function2 titleFunction = TagConnectingErrorTexts.cantBeepTitle;
    public static final Function2 textFunction = TagConnectingErrorTexts.cantBeepText;
    public static final Function2 buttonTextFunction = TagConnectingErrorTexts.cantBeepButtonText;
    public static final Function2 secondaryButtonTextFunction = TagConnectingErrorTexts.cantBeepSecondaryButtonText;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no fields, type alone decides equality, so any CantBeepError equals INSTANCE.
        return (obj instanceof CantBeepError) && true;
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
        return null;
    }

    /**
     * Returns null, so no icon resource id is given for this error.
     */
    @Override
    public final Integer getIconResId() {
        return null;
    }

    public final int hashCode() {
        return -383194959;
    }

    public final String toString() {
        return "CantBeep";
    }
}
