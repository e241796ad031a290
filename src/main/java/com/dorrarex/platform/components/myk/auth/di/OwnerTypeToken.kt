/*
 * Type token whose argument is EmptyMarker, the type the context holder factory returns.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.EmptyMarker
import app.core.GenericBase

class OwnerTypeToken() : GenericBase<EmptyMarker>()
