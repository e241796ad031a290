package com.dorrarex.platform.wrappers.myk.core.product.name

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** Told the product's localized name, or why it could not be had. */
interface MykLocalizedProductNameListener {
    fun onProductNameReceived(productName: String, internalProductName: String)

    fun onResultError(error: ResultNative)
}
