/*
 * Factory function object that yields an ActionStore for a DefaultMykCardComponent when it is
 * invoked with no arguments.
 */
package com.dorrarex.platform.components.myk.auth.cards.myk.component

import app.core.ActionStore

internal class MykCardStoreFactory(private val component: DefaultMykCardComponent) : () -> ActionStore {
    override fun invoke(): ActionStore {
        DefaultMykCardComponent.TAG
        throw NullPointerException()
    }
}
