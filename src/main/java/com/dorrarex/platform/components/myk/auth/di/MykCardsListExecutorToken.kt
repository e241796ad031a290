/*
 * ObjectSerializer subclass bound to MykCardExecutor; both constructors end in the no-argument
 * primary one.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import com.dorrarex.platform.components.myk.auth.cards.myk.ui.MykCardExecutor

class MykCardsListExecutorToken() : ObjectSerializer<MykCardExecutor>() {
    constructor(i: Int) : this()
}
