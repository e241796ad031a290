/*
 * Captures MykCardBootstrapper as the ObjectSerializer type argument; the Int constructor simply
 * delegates to the no-argument one.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import com.dorrarex.platform.components.myk.auth.cards.myk.ui.MykCardBootstrapper

class MykCardsListBootstrapperToken() : ObjectSerializer<MykCardBootstrapper>() {
    constructor(i: Int) : this()
}
