/*
 * Holds one shared CompositionLocalKey for the camera access observer. It is created once at class
 * initialization from a singleton lambda, so every reader uses the same key object.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form;

import app.core.CompositionLocalKey;

/** @noinspection unused*/
public abstract class CameraAccessObserverLocal {
    public static final CompositionLocalKey localCameraAccessObserver;

    static {
        CameraAccessObserverKt$LocalCameraAccessObserver$1 lambda = CameraAccessObserverKt$LocalCameraAccessObserver$1.INSTANCE;
        localCameraAccessObserver = new CompositionLocalKey<>(lambda);
    }
}
