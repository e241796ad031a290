/*
 * Shared holder singleton whose testPetkaComponent is built lazily by the referenced initializer
 * on first getValue, not when the class loads.
 */
package com.dorrarex.petka.di;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.core.ComponentHolder;

public final class PetkaComponentHolder extends ComponentHolder {
    public static final PetkaComponentHolder INSTANCE = new PetkaComponentHolder();
    public static final Lazy testPetkaComponent = LazyKt.lazy(PetkaComponentHolder$testPetkaComponent$2.INSTANCE);
}
