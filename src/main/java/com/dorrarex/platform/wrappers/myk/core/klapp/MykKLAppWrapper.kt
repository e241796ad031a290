/*
 * Declares two private @Keep handlers on a NativeContext subclass: one takes an array of
 * MykKLAppLicenseInfoNative records and the other an integer error code.
 */
package com.dorrarex.platform.wrappers.myk.core.klapp

import androidx.annotation.Keep

import com.dorrarex.platform.wrappers.NativeContext
import com.dorrarex.platform.wrappers.myk.core.models.MykKLAppLicenseInfoNative

class MykKLAppWrapper : NativeContext() {
    @Keep
    private fun onGetLicensesInfoResult(klAppLicenseInfo: Array<MykKLAppLicenseInfoNative>) {
        throw NullPointerException()
    }

    @Keep
    private fun onGetLicensesInfoError(error: Int) {
        throw NullPointerException()
    }
}
