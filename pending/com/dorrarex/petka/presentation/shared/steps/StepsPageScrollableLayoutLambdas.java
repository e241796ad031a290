/*
 * Holds one static object of type a, built once at class initialization from a lambda INSTANCE.
 */
package com.dorrarex.petka.presentation.shared.steps;

import androidx.compose.runtime.internal.a;

public abstract class StepsPageScrollableLayoutLambdas {
    public static final a composableLambda1 = new a(1022385684, ComposableSingletons$StepsPageScrollableLayoutKt$lambda_1$1.INSTANCE, false);
}
