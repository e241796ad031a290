/*
 * Module-internal type token for AgreementStore; its Int constructor delegates without using the
 * value.
 */
package com.dorrarex.platform.components.myk.auth.di

import com.dorrarex.platform.components.myk.auth.agreement.ui.store.AgreementStore
import app.core.ObjectSerializer

internal class MykAgreementStoreTypeToken() : ObjectSerializer<AgreementStore>() {
    constructor(i: Int) : this()
}
