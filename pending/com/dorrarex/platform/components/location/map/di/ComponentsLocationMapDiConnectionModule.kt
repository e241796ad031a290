package com.dorrarex.platform.components.location.map.di

import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import app.core.ClassTypeKey
import app.core.DiBuilder
import app.core.DiModuleBuilder
import app.core.ImageDrawer
import app.core.ProviderScope
import app.core.ResolvedTypeToken
import app.core.ShadowImageDrawer
import app.core.TypeCapture
import app.core.TypeTokens
import org.kodein.di.bindings.Provider

class ComponentsLocationMapDiConnectionModule : DiConnectionModule() {
    override fun configure(builder: DiModuleBuilder) {
        // Every lookup of ImageDrawer gets a new ShadowImageDrawer.
        val creator: ProviderScope.() -> ImageDrawer = { ShadowImageDrawer() }
        // The builder must be a DiBuilder; any other DiModuleBuilder makes this cast throw
        // ClassCastException.
        val contextType = (builder as DiBuilder).contextType
        val createdType = TypeTokens.typeToken(TypeCapture(0).superType) as ResolvedTypeToken
        val typeKey = ClassTypeKey(createdType, ImageDrawer::class.java)
        val binding = Provider(contextType, typeKey, creator)
        (builder as DiBuilder).addBinding(null, null, binding)
    }
}
