/*
 * Converts RefreshRequest to and from a two-element structure, with the ticket header at index 0
 * and the refresh context at index 1, each handled by its own child serializer. Decoding accepts
 * elements in whatever order the decoder reports them and tracks which ones arrived in a bitmask
 * passed to the RefreshRequest constructor; encoding writes both elements in index order.
 */
package app.core

import kotlinx.serialization.UnknownFieldException

/**
 * Serializer for [RefreshRequest].
 */
object RefreshRequestSerializer : CodegenSerializer<RefreshRequest> {
    @JvmField
    val serialDescriptor: kotlinx.serialization.internal.f =
        kotlinx.serialization.internal.f(
            "com.dorrarex.platform.components.licensing.data.model.RefreshRequest",
            this,
            2
        ).apply {
            j("TicketHeader", false)
            j("RefreshContext", false)
        }

    override fun descriptor(): TypeDescriptor = serialDescriptor

    override fun deserialize(decoder: ValueDecoder): RefreshRequest {
        val descriptor = serialDescriptor
        val composite = decoder.beginStructure(descriptor)
        var ticketHeader: TicketHeaderRaw? = null
        var reading = true
        var refreshContext: RefreshContext? = null
        // Bitmask of decoded elements: 1 for the header and 2 for the context, so input holding
        // both gives 3.
        var seen = 0
        while (reading) {
            // Index -1 ends the loop; any index other than 0 or 1 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    ticketHeader = composite.decodeSerializableElement(
                        descriptor, 0, TicketHeaderSerializer, ticketHeader
                    ) as TicketHeaderRaw?
                    seen = seen or 1
                }
                1 -> {
                    refreshContext = composite.decodeSerializableElement(
                        descriptor, 1, RefreshContextSerializer, refreshContext
                    ) as RefreshContext?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // An element that never arrived stays null here, and its bit stays clear in the mask
        // passed along.
        return RefreshRequest(seen, ticketHeader, refreshContext)
    }

    override fun typeParametersSerializers(): Array<ValueSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<ValueSerializer<*>> =
        arrayOf(TicketHeaderSerializer, RefreshContextSerializer)

    override fun serialize(encoder: ValueEncoder, value: RefreshRequest) {
        val descriptor = serialDescriptor
        val composite = encoder.beginStructure(descriptor)
        // Only a StructureEncoderImpl is accepted; any other composite encoder makes this cast
        // throw ClassCastException.
        val elementEncoder = composite as StructureEncoderImpl
        elementEncoder.encodeSerializableElement(descriptor, 0, TicketHeaderSerializer, value.ticketHeader)
        elementEncoder.encodeSerializableElement(descriptor, 1, RefreshContextSerializer, value.refreshContext)
        composite.endStructure(descriptor)
    }
}
