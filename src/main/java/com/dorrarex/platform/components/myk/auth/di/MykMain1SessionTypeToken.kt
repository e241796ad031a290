/*
 * Type token with MykWizardConfiguration as its type argument; its Int constructor ignores the
 * value.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.MykWizardConfiguration
import app.core.ObjectSerializer

class MykMain1SessionTypeToken() : ObjectSerializer<MykWizardConfiguration>() {
    constructor(i: Int) : this()
}
