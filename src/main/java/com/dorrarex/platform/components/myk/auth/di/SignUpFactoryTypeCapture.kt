/*
 * Subclasses GenericBase with SignUpStore, the type SignUpStoreBinding returns.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.SignUpStore

class SignUpFactoryTypeCapture : GenericBase<SignUpStore>()
