/*
 * Holds the Yandex map composable lambda as one shared androidx.compose.runtime.internal.a, built
 * once when the class loads with a fixed key.
 */
package com.dorrarex.platform.components.location.map.yandex;

import app.core.ComposableUtils;

public abstract class YandexMapComposables {
    public static final androidx.compose.runtime.internal.a yandexMapContent;

    static {
        ComposableSingletons$YandexMapKt$lambda_1$1 lambda = ComposableSingletons$YandexMapKt$lambda_1$1.INSTANCE;
        Object composableDefault = ComposableUtils.DEFAULT;
        yandexMapContent = new androidx.compose.runtime.internal.a(1602830794, lambda, false);
    }
}
