/*
 * Its inherited type keys the AccountInfoInteractor lookup in MykUrlBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.AccountInfoInteractor
import app.core.ObjectSerializer

class UrlHostTypeToken : ObjectSerializer<AccountInfoInteractor>()
