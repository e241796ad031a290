/*
 * Type token for MykUrlInteractor from which the executor binding builds its lookup key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.MykUrlInteractor
import app.core.ObjectSerializer

class UrlInteractorTypeToken() : ObjectSerializer<MykUrlInteractor>() {
   constructor(ignored: Int) : this() {
   }
}
