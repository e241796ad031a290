/*
 * Abstract holder of three static objects of type a, each built once at class initialization from
 * a fixed integer, one ComposableSingletons lambda INSTANCE and false, and read without any
 * instance.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on;

import androidx.compose.runtime.internal.a;

public abstract class ServicesTurningOnScreenLambdas {
    public static final a composableLambda1 = new a(-80603740, ComposableSingletons$ServicesTurningOnScreenKt$lambda_1$1.INSTANCE, false);
    public static final a composableLambda2 = new a(525610896, ComposableSingletons$ServicesTurningOnScreenKt$lambda_2$1.INSTANCE, false);
    public static final a composableLambda3 = new a(1587393167, ComposableSingletons$ServicesTurningOnScreenKt$lambda_3$1.INSTANCE, false);
}
