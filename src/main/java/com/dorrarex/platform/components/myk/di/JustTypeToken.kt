/*
 * Its inherited type keys the MykRepository lookup in MykRepositoryProviderBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.MykRepository
import app.core.ObjectSerializer

class JustTypeToken : ObjectSerializer<MykRepository>()
