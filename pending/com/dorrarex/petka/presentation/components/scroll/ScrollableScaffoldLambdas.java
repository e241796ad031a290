/*
 * Builds twenty-eight shared static instances once, when the class is first initialised. Each
 * field lambdaN is constructed from a distinct integer, the INSTANCE of the block class whose name
 * carries the same number N, and false. The fields are public, static and final, so every reader
 * gets the object made here. The class holds no other state and no methods, and the assignments
 * run in order from 1 to 28.
 */
package com.dorrarex.petka.presentation.components.scroll;

import app.core.ComposableUtils;

/**
 * Abstract and without instance members, so it exists only as a holder for the static fields;
 * nothing ever constructs it.
 */
public abstract class ScrollableScaffoldLambdas {
    /**
     * Each of these twenty-eight fields is final and must be assigned exactly once in the static
     * block; a declaration with no matching assignment there fails to compile.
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
    public static final androidx.compose.runtime.internal.a lambda10;
    public static final androidx.compose.runtime.internal.a lambda11;
    public static final androidx.compose.runtime.internal.a lambda12;
    public static final androidx.compose.runtime.internal.a lambda13;
    public static final androidx.compose.runtime.internal.a lambda14;
    public static final androidx.compose.runtime.internal.a lambda15;
    public static final androidx.compose.runtime.internal.a lambda16;
    public static final androidx.compose.runtime.internal.a lambda17;
    public static final androidx.compose.runtime.internal.a lambda18;
    public static final androidx.compose.runtime.internal.a lambda19;
    public static final androidx.compose.runtime.internal.a lambda20;
    public static final androidx.compose.runtime.internal.a lambda21;
    public static final androidx.compose.runtime.internal.a lambda22;
    public static final androidx.compose.runtime.internal.a lambda23;
    public static final androidx.compose.runtime.internal.a lambda24;
    public static final androidx.compose.runtime.internal.a lambda25;
    public static final androidx.compose.runtime.internal.a lambda26;
    public static final androidx.compose.runtime.internal.a lambda27;
    public static final androidx.compose.runtime.internal.a lambda28;

    static {
        // The first read of a block class's INSTANCE causes that class to be loaded and
        // initialised, if it isn't already, while this class's own initialiser is still running.
        ComposableSingletons$ScrollableScaffoldKt$lambda_1$1 lambda1Block = ComposableSingletons$ScrollableScaffoldKt$lambda_1$1.INSTANCE;
        Object defaultValue = ComposableUtils.DEFAULT;
        // The JVM lets only one thread run this static block; other threads that touch the class
        // wait until it finishes, so no reader sees a half-built field.
        lambda1 = new androidx.compose.runtime.internal.a(-568926605, lambda1Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_2$1 lambda2Block = ComposableSingletons$ScrollableScaffoldKt$lambda_2$1.INSTANCE;
        lambda2 = new androidx.compose.runtime.internal.a(1860395921, lambda2Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_3$1 lambda3Block = ComposableSingletons$ScrollableScaffoldKt$lambda_3$1.INSTANCE;
        // Each local such as lambda3Block is read once, right before its field is built, and does
        // not exist outside the static block.
        lambda3 = new androidx.compose.runtime.internal.a(1628440606, lambda3Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_4$1 lambda4Block = ComposableSingletons$ScrollableScaffoldKt$lambda_4$1.INSTANCE;
        lambda4 = new androidx.compose.runtime.internal.a(-1946672293, lambda4Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_5$1 lambda5Block = ComposableSingletons$ScrollableScaffoldKt$lambda_5$1.INSTANCE;
        lambda5 = new androidx.compose.runtime.internal.a(1292772331, lambda5Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_6$1 lambda6Block = ComposableSingletons$ScrollableScaffoldKt$lambda_6$1.INSTANCE;
        // The integers mix negative and positive values and are passed through as plain int
        // literals; each field's integer differs from every other field's in this class.
        lambda6 = new androidx.compose.runtime.internal.a(-608550020, lambda6Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_7$1 lambda7Block = ComposableSingletons$ScrollableScaffoldKt$lambda_7$1.INSTANCE;
        lambda7 = new androidx.compose.runtime.internal.a(1087676413, lambda7Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_8$1 lambda8Block = ComposableSingletons$ScrollableScaffoldKt$lambda_8$1.INSTANCE;
        lambda8 = new androidx.compose.runtime.internal.a(1681005193, lambda8Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_9$1 lambda9Block = ComposableSingletons$ScrollableScaffoldKt$lambda_9$1.INSTANCE;
        lambda9 = new androidx.compose.runtime.internal.a(-1700653013, lambda9Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_10$1 lambda10Block = ComposableSingletons$ScrollableScaffoldKt$lambda_10$1.INSTANCE;
        // From lambda10 on, the pattern is unchanged: the field number, the number in the block
        // class name and the local's number all match.
        lambda10 = new androidx.compose.runtime.internal.a(-279493698, lambda10Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_11$1 lambda11Block = ComposableSingletons$ScrollableScaffoldKt$lambda_11$1.INSTANCE;
        lambda11 = new androidx.compose.runtime.internal.a(-799037791, lambda11Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_12$1 lambda12Block = ComposableSingletons$ScrollableScaffoldKt$lambda_12$1.INSTANCE;
        lambda12 = new androidx.compose.runtime.internal.a(1120108561, lambda12Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_13$1 lambda13Block = ComposableSingletons$ScrollableScaffoldKt$lambda_13$1.INSTANCE;
        lambda13 = new androidx.compose.runtime.internal.a(-582913248, lambda13Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_14$1 lambda14Block = ComposableSingletons$ScrollableScaffoldKt$lambda_14$1.INSTANCE;
        // Keep each field paired with its own block class and integer; exchanging two lines
        // changes which block and integer a given field ends up with.
        lambda14 = new androidx.compose.runtime.internal.a(1919008575, lambda14Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_15$1 lambda15Block = ComposableSingletons$ScrollableScaffoldKt$lambda_15$1.INSTANCE;
        lambda15 = new androidx.compose.runtime.internal.a(786254852, lambda15Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_16$1 lambda16Block = ComposableSingletons$ScrollableScaffoldKt$lambda_16$1.INSTANCE;
        lambda16 = new androidx.compose.runtime.internal.a(334291598, lambda16Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_17$1 lambda17Block = ComposableSingletons$ScrollableScaffoldKt$lambda_17$1.INSTANCE;
        lambda17 = new androidx.compose.runtime.internal.a(55964110, lambda17Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_18$1 lambda18Block = ComposableSingletons$ScrollableScaffoldKt$lambda_18$1.INSTANCE;
        lambda18 = new androidx.compose.runtime.internal.a(2025251422, lambda18Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_19$1 lambda19Block = ComposableSingletons$ScrollableScaffoldKt$lambda_19$1.INSTANCE;
        // If any block class's initialiser throws, this whole static block fails with
        // ExceptionInInitializerError, and later uses of this class then fail as well.
        lambda19 = new androidx.compose.runtime.internal.a(-340327982, lambda19Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_20$1 lambda20Block = ComposableSingletons$ScrollableScaffoldKt$lambda_20$1.INSTANCE;
        lambda20 = new androidx.compose.runtime.internal.a(1597868930, lambda20Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_21$1 lambda21Block = ComposableSingletons$ScrollableScaffoldKt$lambda_21$1.INSTANCE;
        lambda21 = new androidx.compose.runtime.internal.a(-1216576511, lambda21Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_22$1 lambda22Block = ComposableSingletons$ScrollableScaffoldKt$lambda_22$1.INSTANCE;
        lambda22 = new androidx.compose.runtime.internal.a(-278962920, lambda22Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_23$1 lambda23Block = ComposableSingletons$ScrollableScaffoldKt$lambda_23$1.INSTANCE;
        // All twenty-eight constructions pass false as the third argument; only the integer and
        // the block differ between them.
        lambda23 = new androidx.compose.runtime.internal.a(-1939316516, lambda23Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_24$1 lambda24Block = ComposableSingletons$ScrollableScaffoldKt$lambda_24$1.INSTANCE;
        lambda24 = new androidx.compose.runtime.internal.a(1734882458, lambda24Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_25$1 lambda25Block = ComposableSingletons$ScrollableScaffoldKt$lambda_25$1.INSTANCE;
        lambda25 = new androidx.compose.runtime.internal.a(-760372313, lambda25Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_26$1 lambda26Block = ComposableSingletons$ScrollableScaffoldKt$lambda_26$1.INSTANCE;
        // Adding a lambda29 needs three things together: a field declaration, its block class and
        // an assignment here in the same shape.
        lambda26 = new androidx.compose.runtime.internal.a(845466409, lambda26Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_27$1 lambda27Block = ComposableSingletons$ScrollableScaffoldKt$lambda_27$1.INSTANCE;
        lambda27 = new androidx.compose.runtime.internal.a(340981835, lambda27Block, false);
        ComposableSingletons$ScrollableScaffoldKt$lambda_28$1 lambda28Block = ComposableSingletons$ScrollableScaffoldKt$lambda_28$1.INSTANCE;
        // Once this last assignment runs, every field is set and the class finishes initialising;
        // only then can other threads read the fields.
        lambda28 = new androidx.compose.runtime.internal.a(-1319613559, lambda28Block, false);
    }
}
