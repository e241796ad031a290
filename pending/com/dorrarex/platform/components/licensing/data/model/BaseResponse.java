package com.dorrarex.platform.components.licensing.data.model;

import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.BaseResponseCompanion;
import kotlinx.serialization.Serializable;

/**
 * Abstract serializable response. Each subclass supplies its own item list and result code.
 */
@Serializable
public abstract class BaseResponse {

    public static final BaseResponseCompanion Companion = new BaseResponseCompanion();
    /**
     * Built once on first use. Under PUBLICATION, concurrent first calls may both compute it, but
     * all callers see one stored value.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, BaseResponse$Companion$1.INSTANCE);

    public abstract List getItems();

    public abstract ResultCodeDto getResultCode();
}
