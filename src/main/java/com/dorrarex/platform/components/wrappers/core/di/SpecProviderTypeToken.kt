/*
 * Its superType keys the ModuleSpec binding built by SpecProviderBinding.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.ModuleSpec
import app.core.ObjectSerializer

class SpecProviderTypeToken : ObjectSerializer<ModuleSpec>()
