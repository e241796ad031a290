/*
 * Shared error-type object with no state that gives fixed answers for every TagConnectingErrorType
 * getter: four Function2 text producers from TagConnectingErrorTexts, and null resource ids for
 * badge and icon. The producer references are read into static fields when the class initializes,
 * and the getters return them as they are.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error;

import kotlin.jvm.functions.Function2;

import app.core.TagConnectingErrorType;

public final class NoInternetError implements TagConnectingErrorType {
    public static final NoInternetError INSTANCE = new NoInternetError();
    public static final Function2 titleFunction = TagConnectingErrorTexts.noInternetTitle;
    public static final Function2 textFunction = TagConnectingErrorTexts.noInternetText;
    public static final Function2 buttonTextFunction = TagConnectingErrorTexts.noInternetButtonText;
    public static final Function2 secondaryButtonTextFunction = TagConnectingErrorTexts.noInternetSecondaryButtonText;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any NoInternetError counts as equal, not only INSTANCE, since there is nothing else to
        // compare.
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

    @Override
    public final Integer getBadgeResId() {
        // Null, so there is no badge resource id for this error.
        return null;
    }

    @Override
    public final Integer getIconResId() {
        return null;
    }

    public final int hashCode() {
        return -237056991;
    }

    public final String toString() {
        return "NoInternet";
    }
}
