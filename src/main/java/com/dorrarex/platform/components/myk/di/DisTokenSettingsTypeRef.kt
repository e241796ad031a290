/*
 * Its type builds the SettingsProvider key in the DIS token factory.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ObjectSerializer
import app.core.SettingsProvider

class DisTokenSettingsTypeRef : ObjectSerializer<SettingsProvider>()
