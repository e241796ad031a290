package com.dorrarex.platform.components.myk.auth.di

import app.core.MykWizardConfiguration
import app.core.GenericBase

// Subclassed so the generic argument is kept at runtime for DI type lookups.
class MykWizardConfigurationTypeToken() : GenericBase<MykWizardConfiguration>() {
    /**
     * The Int argument is ignored; this delegates to the no-argument constructor.
     */
    constructor(ignored: Int) : this()
}
