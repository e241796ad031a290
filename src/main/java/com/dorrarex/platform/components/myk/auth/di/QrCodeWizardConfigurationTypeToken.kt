/*
 * Subclass fixing the type argument to MykWizardConfiguration, from which QrCode2Binding builds
 * its lookup key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.MykWizardConfiguration
import app.core.ObjectSerializer

class QrCodeWizardConfigurationTypeToken : ObjectSerializer<MykWizardConfiguration>()
