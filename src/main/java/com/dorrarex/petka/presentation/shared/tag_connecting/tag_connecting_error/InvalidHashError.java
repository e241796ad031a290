/*
 * Singleton TagConnectingErrorType whose four text getters return Function2 references stored once
 * from TagConnectingErrorTexts at class initialization, and whose badge and icon getters return
 * null. It has no instance state, so equality is by type and the hash is constant.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error;

import kotlin.jvm.functions.Function2;

import app.core.TagConnectingErrorType;

public final class InvalidHashError implements TagConnectingErrorType {
    public static final InvalidHashError INSTANCE = new InvalidHashError();
    /**
     * Each of these four fields is set from the invalidHash entries in TagConnectingErrorTexts and
     * is then only read by the getters below.
     */
    public static final Function2 titleFunction = TagConnectingErrorTexts.invalidHashTitle;
    public static final Function2 textFunction = TagConnectingErrorTexts.invalidHashText;
    public static final Function2 buttonTextFunction = TagConnectingErrorTexts.invalidHashButtonText;
    public static final Function2 secondaryButtonTextFunction = TagConnectingErrorTexts.invalidHashSecondaryButtonText;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InvalidHashError) && true;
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
        return null;
    }

    public final int hashCode() {
        // The constant hash is consistent with equals, which treats every instance as equal.
        return -1784877178;
    }

    public final String toString() {
        return "InvalidHash";
    }
}
