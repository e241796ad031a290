/*
 * Singleton TagConnectingErrorType whose text getters return four Function2 values copied from
 * TagConnectingErrorTexts at class initialization, and whose resource-id getters return null.
 * equals looks only at the type and hashCode returns a constant, so all instances act as one
 * value.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error;

import kotlin.jvm.functions.Function2;

import app.core.TagConnectingErrorType;

public final class NotFoundError implements TagConnectingErrorType {
    public static final NotFoundError INSTANCE = new NotFoundError();
    /**
     * This reference is taken from notFoundTitle once, when NotFoundError is initialized.
     */
    public static final Function2 titleFunction = TagConnectingErrorTexts.notFoundTitle;
    public static final Function2 textFunction = TagConnectingErrorTexts.notFoundText;
    public static final Function2 buttonTextFunction = TagConnectingErrorTexts.notFoundButtonText;
    public static final Function2 secondaryButtonTextFunction = TagConnectingErrorTexts.notFoundSecondaryButtonText;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NotFoundError) && true;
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

    @Override
    public final Integer getIconResId() {
        // Null, so no icon resource id is given for this error.
        return null;
    }

    public final int hashCode() {
        return 1278648366;
    }

    public final String toString() {
        // The returned name drops the Error suffix of the class name.
        return "NotFound";
    }
}
