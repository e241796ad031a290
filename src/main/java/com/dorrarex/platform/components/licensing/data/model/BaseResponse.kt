/*
 * Common shape of a licensing reply: optional item strings and a result code.
 */
package com.dorrarex.platform.components.licensing.data.model

import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto

abstract class BaseResponse {
    abstract val items: List<String>?

    abstract val resultCode: ResultCodeDto
}
