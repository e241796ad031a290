/*
 * Subclass fixing the type argument to MykChooseRegionStore, from which Region1Binding builds its
 * provider key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.MykChooseRegionStore
import app.core.ObjectSerializer

class RegionStoreTypeToken : ObjectSerializer<MykChooseRegionStore>()
