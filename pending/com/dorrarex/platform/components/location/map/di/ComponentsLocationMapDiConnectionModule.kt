package com.dorrarex.platform.components.location.map.di

import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import app.core.ClassTypeKey
import app.core.DiBuilder
import app.core.ImageDrawer
import org.kodein.di.DI
import org.kodein.di.bindings.NoArgBindingDI
import app.core.ShadowImageDrawer
import app.core.TypeCapture
import app.core.TypeTokens
import org.kodein.di.bindings.Provider
import app.core.addBinding

class ComponentsLocationMapDiConnectionModule : DiConnectionModule() {
    override fun DI.Builder.buildModule() {
        val builder = this
        // Every lookup of ImageDrawer gets a new ShadowImageDrawer.
        val creator: NoArgBindingDI<Any>.() -> ImageDrawer = { ShadowImageDrawer() }
        // The builder must be a DiBuilder; any other DI.Builder makes this cast throw
        // ClassCastException.
        val contextType = (builder as DiBuilder).contextType
        val createdType = TypeTokens.typeToken(object : TypeCapture<ImageDrawer>() {}.superType)
        val typeKey = ClassTypeKey(createdType, ImageDrawer::class.java)
        val binding = Provider(contextType, typeKey, creator)
        (builder as DiBuilder).addBinding(null, null, binding)
    }
}
