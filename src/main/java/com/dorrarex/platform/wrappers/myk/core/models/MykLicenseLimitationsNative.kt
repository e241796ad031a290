/*
 * Kept holder of an activation count and its limit.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykLicenseLimitationsNative @Keep constructor(
    val activationsCount: Int,
    val activationsLimit: Int
)
