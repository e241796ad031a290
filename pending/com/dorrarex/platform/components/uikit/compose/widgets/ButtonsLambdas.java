/*
 * Creates fourteen wrapper objects and publishes them as the final static fields lambda1 to
 * lambda14. Each wrapper holds the INSTANCE singleton of one ComposableSingletons$ButtonsKt lambda
 * class. The static initializer, which the JVM runs the first time the class is initialized,
 * builds all of them once and in field order. Every caller then shares the same fourteen objects.
 */
package com.dorrarex.platform.components.uikit.compose.widgets;

import app.core.ComposableUtils;

/**
 * Abstract with no instance members, so it cannot be instantiated directly and serves only as a
 * holder for the static fields.
 */
public abstract class ButtonsLambdas {

    /**
     * Final, so each field is set exactly once, in the static block, and code outside the class
     * can only read these values.
     */
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;
    public static final androidx.compose.runtime.internal.a lambda3;
    public static final androidx.compose.runtime.internal.a lambda4;
    public static final androidx.compose.runtime.internal.a lambda5;
    public static final androidx.compose.runtime.internal.a lambda6;
    public static final androidx.compose.runtime.internal.a lambda7;
    public static final androidx.compose.runtime.internal.a lambda8;
    public static final androidx.compose.runtime.internal.a lambda9;
    /**
     * Field numbers match the numbers of the lambda classes they wrap: lambda10 wraps
     * ComposableSingletons$ButtonsKt$lambda_10$1, and so on up to 14.
     */
    public static final androidx.compose.runtime.internal.a lambda10;
    public static final androidx.compose.runtime.internal.a lambda11;
    public static final androidx.compose.runtime.internal.a lambda12;
    public static final androidx.compose.runtime.internal.a lambda13;
    public static final androidx.compose.runtime.internal.a lambda14;

    static {
        // If reading an INSTANCE or building a wrapper throws here, class initialization fails:
        // the first access gets ExceptionInInitializerError and later ones get
        // NoClassDefFoundError.
        ComposableSingletons$ButtonsKt$lambda_1$1 composableSingletons$ButtonsKt$lambda_1$1 = ComposableSingletons$ButtonsKt$lambda_1$1.INSTANCE;
        Object marker = ComposableUtils.composableMarker;
        // Every wrapper takes a field-specific integer literal, the shared lambda singleton and
        // false; the literals may be negative, as with lambda2 and lambda3.
        lambda1 = new androidx.compose.runtime.internal.a(300583828, composableSingletons$ButtonsKt$lambda_1$1, false);
        ComposableSingletons$ButtonsKt$lambda_2$1 composableSingletons$ButtonsKt$lambda_2$1 = ComposableSingletons$ButtonsKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(-734315230, composableSingletons$ButtonsKt$lambda_2$1, false);
        ComposableSingletons$ButtonsKt$lambda_3$1 composableSingletons$ButtonsKt$lambda_3$1 = ComposableSingletons$ButtonsKt$lambda_3$1.INSTANCE;
        lambda3 = new androidx.compose.runtime.internal.a(-514489817, composableSingletons$ButtonsKt$lambda_3$1, false);
        ComposableSingletons$ButtonsKt$lambda_4$1 composableSingletons$ButtonsKt$lambda_4$1 = ComposableSingletons$ButtonsKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(-347110914, composableSingletons$ButtonsKt$lambda_4$1, false);
        ComposableSingletons$ButtonsKt$lambda_5$1 composableSingletons$ButtonsKt$lambda_5$1 = ComposableSingletons$ButtonsKt$lambda_5$1.INSTANCE;
        lambda5 = new androidx.compose.runtime.internal.a(-398704372, composableSingletons$ButtonsKt$lambda_5$1, false);
        ComposableSingletons$ButtonsKt$lambda_6$1 composableSingletons$ButtonsKt$lambda_6$1 = ComposableSingletons$ButtonsKt$lambda_6$1.INSTANCE;
        // From lambda6 onward the same read-then-wrap pair repeats; a new button lambda would need
        // its own field declaration above and its own pair here.
        lambda6 = new androidx.compose.runtime.internal.a(897125137, composableSingletons$ButtonsKt$lambda_6$1, false);
        ComposableSingletons$ButtonsKt$lambda_7$1 composableSingletons$ButtonsKt$lambda_7$1 = ComposableSingletons$ButtonsKt$lambda_7$1.INSTANCE;
        lambda7 = new androidx.compose.runtime.internal.a(-1297704208, composableSingletons$ButtonsKt$lambda_7$1, false);
        ComposableSingletons$ButtonsKt$lambda_8$1 composableSingletons$ButtonsKt$lambda_8$1 = ComposableSingletons$ButtonsKt$lambda_8$1.INSTANCE;
        lambda8 = new androidx.compose.runtime.internal.a(909174142, composableSingletons$ButtonsKt$lambda_8$1, false);
        ComposableSingletons$ButtonsKt$lambda_9$1 composableSingletons$ButtonsKt$lambda_9$1 = ComposableSingletons$ButtonsKt$lambda_9$1.INSTANCE;
        lambda9 = new androidx.compose.runtime.internal.a(199349474, composableSingletons$ButtonsKt$lambda_9$1, false);
        ComposableSingletons$ButtonsKt$lambda_10$1 composableSingletons$ButtonsKt$lambda_10$1 = ComposableSingletons$ButtonsKt$lambda_10$1.INSTANCE;
        // The two-digit fields keep the same form, with a distinct literal and false as the last
        // argument.
        lambda10 = new androidx.compose.runtime.internal.a(763718384, composableSingletons$ButtonsKt$lambda_10$1, false);
        ComposableSingletons$ButtonsKt$lambda_11$1 composableSingletons$ButtonsKt$lambda_11$1 = ComposableSingletons$ButtonsKt$lambda_11$1.INSTANCE;
        lambda11 = new androidx.compose.runtime.internal.a(911890488, composableSingletons$ButtonsKt$lambda_11$1, false);
        ComposableSingletons$ButtonsKt$lambda_12$1 composableSingletons$ButtonsKt$lambda_12$1 = ComposableSingletons$ButtonsKt$lambda_12$1.INSTANCE;
        lambda12 = new androidx.compose.runtime.internal.a(-1679134522, composableSingletons$ButtonsKt$lambda_12$1, false);
        ComposableSingletons$ButtonsKt$lambda_13$1 composableSingletons$ButtonsKt$lambda_13$1 = ComposableSingletons$ButtonsKt$lambda_13$1.INSTANCE;
        lambda13 = new androidx.compose.runtime.internal.a(-258882195, composableSingletons$ButtonsKt$lambda_13$1, false);
        ComposableSingletons$ButtonsKt$lambda_14$1 composableSingletons$ButtonsKt$lambda_14$1 = ComposableSingletons$ButtonsKt$lambda_14$1.INSTANCE;
        // This is the last assignment; once it completes, all fourteen final fields are set and
        // the class counts as initialized for every later reader.
        lambda14 = new androidx.compose.runtime.internal.a(1878950323, composableSingletons$ButtonsKt$lambda_14$1, false);
    }
}
