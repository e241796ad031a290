/*
 * Type token for NavigationRouter; its Int constructor ignores the argument and delegates to the
 * default one.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.NavigationRouter
import app.core.ObjectSerializer

class HandleTypeToken() : ObjectSerializer<NavigationRouter>() {
   constructor(ignored: Int) : this() {
   }
}
