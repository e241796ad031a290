/*
 * Type token for MykCardsSettings that the bootstrapper binding uses; the Int argument is ignored.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.MykCardsSettings
import app.core.ObjectSerializer

class MykCardsSettingsTypeToken() : ObjectSerializer<MykCardsSettings>() {
   constructor(ignored: Int) : this() {
   }
}
