/*
 * Its inherited type keys the LitePortalInteractor lookup in MykUrlBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.LitePortalInteractor
import app.core.ObjectSerializer

class UrlPolicyTypeToken : ObjectSerializer<LitePortalInteractor>()
