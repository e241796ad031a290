/*
 * ObjectSerializer subclass bound to StateReducer; the Int constructor delegates to the primary.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.StateReducer

class MykCardsListReducerToken() : ObjectSerializer<StateReducer>() {
    constructor(i: Int) : this()
}
