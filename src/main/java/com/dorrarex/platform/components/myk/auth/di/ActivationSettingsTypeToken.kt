/*
 * Captures MykWizardConfiguration for the success dialog executor's configuration lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.MykWizardConfiguration

class ActivationSettingsTypeToken : GenericBase<MykWizardConfiguration>()
