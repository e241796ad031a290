/*
 * Holds one shared static object of type a, created once at class initialization from a lambda
 * INSTANCE.
 */
package com.dorrarex.petka.presentation.shared.steps;

import androidx.compose.runtime.internal.a;

public abstract class StepsBaseDoneScreenLambdas {
    public static final a composableLambda1 = new a(799185524, ComposableSingletons$StepsBaseDoneScreenKt$lambda_1$1.INSTANCE, false);
}
