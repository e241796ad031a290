/*
 * Produces two static finals once, when the class loads, from the SearchTagButton lambda_1 and
 * lambda_2 INSTANCE objects, each with a fixed int and false, so all readers share them.
 */
package com.dorrarex.petka.presentation.main_screen.atoms;

import app.core.ComposableUtils;

public abstract class SearchTagButtonSingletons {
  public static final androidx.compose.runtime.internal.a lambda1;

  static {
    ComposableSingletons$SearchTagButtonKt$lambda_1$1 lambda1Instance = ComposableSingletons$SearchTagButtonKt$lambda_1$1.INSTANCE;
    Object composableMarker = ComposableUtils.composableMarker;
    lambda1 = new androidx.compose.runtime.internal.a(-531287762, lambda1Instance, false);

    ComposableSingletons$SearchTagButtonKt$lambda_2$1 lambda2Instance = ComposableSingletons$SearchTagButtonKt$lambda_2$1.INSTANCE;
    // lambda2 is declared after this block but only written here, which Java permits before the
    // declaration.
    lambda2 = new androidx.compose.runtime.internal.a(1938262154, lambda2Instance, false);
  }
  public static final androidx.compose.runtime.internal.a lambda2;
}
