/*
 * Initializes two static finals once, at class load, from the FullScreenErrorDialog lambda_1 and
 * lambda_2 INSTANCE objects, each paired with a fixed int and false, so all callers share them.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog;

import app.core.ComposableUtils;

public abstract class FullScreenErrorDialogSingletons {
  public static final androidx.compose.runtime.internal.a lambda1;

  static {
    ComposableSingletons$FullScreenErrorDialogKt$lambda_1$1 lambda1Instance = ComposableSingletons$FullScreenErrorDialogKt$lambda_1$1.INSTANCE;
    Object composableMarker = ComposableUtils.composableMarker;
    lambda1 = new androidx.compose.runtime.internal.a(-305231038, lambda1Instance, false);

    ComposableSingletons$FullScreenErrorDialogKt$lambda_2$1 lambda2Instance = ComposableSingletons$FullScreenErrorDialogKt$lambda_2$1.INSTANCE;
    // This is the single assignment lambda2 receives, even though its declaration appears after
    // the block.
    lambda2 = new androidx.compose.runtime.internal.a(1724475394, lambda2Instance, false);
  }
  public static final androidx.compose.runtime.internal.a lambda2;
}
