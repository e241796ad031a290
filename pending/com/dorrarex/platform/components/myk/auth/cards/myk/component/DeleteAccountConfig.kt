/*
 * Lazily builds a kotlinx.serialization object serializer for the DeleteAccount dialog
 * configuration, keyed by its fully qualified name and carrying no fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.platform.components.myk.auth.cards.myk.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal val serializerLazy: Lazy<KSerializer<DefaultMykCardComponent.DialogConfig.DeleteAccount>> = lazy { ObjectSerializer("com.dorrarex.platform.components.myk.auth.cards.myk.component.DefaultMykCardComponent.DialogConfig.DeleteAccount", DefaultMykCardComponent.DialogConfig.DeleteAccount, arrayOf()) }
