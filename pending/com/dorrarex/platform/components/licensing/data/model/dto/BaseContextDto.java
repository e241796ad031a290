package com.dorrarex.platform.components.licensing.data.model.dto;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.BaseContextDtoCompanion;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class BaseContextDto {

    public static final BaseContextDtoCompanion Companion = new BaseContextDtoCompanion();
    /**
     * Lazy shared serializer. Under PUBLICATION, racing first calls may each build one, but only
     * one value is kept.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, BaseContextDto$Companion$1.INSTANCE);
}
