/*
 * Subclass fixing the type argument to MykChooseRegionExecutor, from which Region2Binding builds
 * its lookup key.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import com.dorrarex.platform.components.myk.auth.main.regions.ui.MykChooseRegionExecutor

class RegionUiTypeToken : ObjectSerializer<MykChooseRegionExecutor>()
