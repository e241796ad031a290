/*
 * Token class whose ObjectSerializer type argument is MykWizardStateHolder.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.MykWizardStateHolder
import app.core.ObjectSerializer

class SsoSignInFieldsTypeToken : ObjectSerializer<MykWizardStateHolder>()
