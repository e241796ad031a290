/*
 * ObjectSerializer subclass fixed to StoreFactory, with an Int constructor delegating to the
 * no-argument one.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.StoreFactory

class MykCardsListStoreFactoryToken() : ObjectSerializer<StoreFactory>() {
    constructor(i: Int) : this()
}
