/*
 * Stateless singleton error type that answers each TagConnectingErrorType query with a fixed
 * value: four Function2 text producers taken from TagConnectingErrorTexts, and null for the badge
 * and icon ids. The producers are read once at class initialization, and the getters return the
 * same references on every call. Any instance equals any other and hashes to one constant.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error;

import kotlin.jvm.functions.Function2;

import app.core.TagConnectingErrorType;

public final class AlienTagError implements TagConnectingErrorType {
    public static final AlienTagError INSTANCE = new AlienTagError();
    /**
     * Holds the reference alienTagTitle had when this class was initialized.
     */
    public static final Function2 titleFunction = TagConnectingErrorTexts.alienTagTitle;
    public static final Function2 textFunction = TagConnectingErrorTexts.alienTagText;
    public static final Function2 buttonTextFunction = TagConnectingErrorTexts.alienTagButtonText;
    public static final Function2 secondaryButtonTextFunction = TagConnectingErrorTexts.alienTagSecondaryButtonText;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AlienTagError) && true;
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
        // Null means this error has no badge resource id.
        return null;
    }

    @Override
    public final Integer getIconResId() {
        return null;
    }

    public final int hashCode() {
        return 1443053330;
    }

    public final String toString() {
        return "AlienTag";
    }
}
