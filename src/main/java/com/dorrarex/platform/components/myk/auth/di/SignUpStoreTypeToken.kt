package com.dorrarex.platform.components.myk.auth.di

import app.core.MykWizardStateHolder
import app.core.ObjectSerializer

/** MyK / Type token for [MykWizardStateHolder]. */
class SignUpStoreTypeToken : ObjectSerializer<MykWizardStateHolder>()
