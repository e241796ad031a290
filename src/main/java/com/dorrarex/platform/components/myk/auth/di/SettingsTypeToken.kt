/*
 * Type token for MykWizardConfiguration, which keys its lookup for the activation factory.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.MykWizardConfiguration

class SettingsTypeToken() : GenericBase<MykWizardConfiguration>()
