/*
 * Captures MykWizardConfiguration for the activation component's configuration lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.MykWizardConfiguration

class ActivationConfigTypeToken : GenericBase<MykWizardConfiguration>()
