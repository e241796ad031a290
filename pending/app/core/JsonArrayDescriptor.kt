/*
 * Describes JSON arrays to kotlinx.serialization under a fixed serial name. Kind, element count,
 * flags, annotations and every per-element lookup come from a list serializer's descriptor. Only
 * the name differs, so formats see a list shape registered as JsonArray.
 */
package app.core

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

internal object JsonArrayDescriptor : SerialDescriptor {
	@OptIn(ExperimentalSerializationApi::class)
	override val serialName: String = "kotlinx.serialization.json.JsonArray"
	/**
	 * These are getters rather than stored values, so they read delegate at call time even though
	 * it is declared further down.
	 */
	override val kind: SerialKind
		get() = delegate.kind
	override val elementsCount: Int
		get() = delegate.elementsCount
	override val isNullable: Boolean
		get() = delegate.isNullable
	override val isInline: Boolean
		get() = delegate.isInline
	override val annotations: List<Annotation>
		get() = delegate.annotations

	private val delegate = ListSerializer(kotlinx.serialization.json.c).descriptor

	override fun getElementName(index: Int) = delegate.getElementName(index)
	override fun getElementIndex(name: String) = delegate.getElementIndex(name)
	override fun getElementAnnotations(index: Int) = delegate.getElementAnnotations(index)
	override fun getElementDescriptor(index: Int) = delegate.getElementDescriptor(index)
	override fun isElementOptional(index: Int) = delegate.isElementOptional(index)
}
