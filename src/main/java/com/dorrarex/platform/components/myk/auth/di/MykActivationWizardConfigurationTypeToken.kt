/*
 * Type token for MykWizardConfiguration; its Int constructor just delegates to the no-argument
 * one.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.MykWizardConfiguration
import app.core.ObjectSerializer

class MykActivationWizardConfigurationTypeToken() : ObjectSerializer<MykWizardConfiguration>() {
    constructor(i: Int) : this()
}
