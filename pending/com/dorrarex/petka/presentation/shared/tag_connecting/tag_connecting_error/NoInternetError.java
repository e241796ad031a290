package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error;

import kotlin.jvm.functions.Function2;

import app.core.TagConnectingErrorType;

/**
 * Stateless error kind. Every instance is equal, and its four text functions are shared statics.
 */
public final class NoInternetError implements TagConnectingErrorType {
    public static final NoInternetError INSTANCE = new NoInternetError();
    public static final Function2 titleFunction = TagConnectingErrorType$NoInternet$title$1.INSTANCE;
    public static final Function2 textFunction = TagConnectingErrorType$NoInternet$text$1.INSTANCE;
    public static final Function2 buttonTextFunction = TagConnectingErrorType$NoInternet$buttonText$1.INSTANCE;
    public static final Function2 secondaryButtonTextFunction = TagConnectingErrorType$NoInternet$secondaryButtonText$1.INSTANCE;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NoInternetError) && true;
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

    /**
     * This error has no badge. Null is returned, so callers must handle an absent resource id.
     */
    @Override
    public final Integer getBadgeResId() {
        return null;
    }

    /**
     * No icon either; null here too.
     */
    @Override
    public final Integer getIconResId() {
        return null;
    }

    public final int hashCode() {
        return -237056991;
    }

    /**
     * Gives "NoInternet", without the class-name suffix.
     */
    public final String toString() {
        return "NoInternet";
    }
}
