/*
 * Builds one shared static value at class initialization from the DirectionsButton lambda_1
 * INSTANCE, a fixed int and false, so every read of lambda1 returns the same object.
 */
package com.dorrarex.petka.presentation.main_screen.atoms;

import app.core.ComposableUtils;

public abstract class DirectionsButtonSingletons {
  public static final androidx.compose.runtime.internal.a lambda1;

  static {
    ComposableSingletons$DirectionsButtonKt$lambda_1$1 lambda1Instance = ComposableSingletons$DirectionsButtonKt$lambda_1$1.INSTANCE;
    Object composableMarker = ComposableUtils.composableMarker;
    lambda1 = new androidx.compose.runtime.internal.a(1587260586, lambda1Instance, false);
  }
}
