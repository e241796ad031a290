/*
 * Converts KtagBatteryMeasurement to and from a two-element structure: a Float voltage at index 0
 * and a Long time at index 1. deserialize loops over element indices until the decoder reports -1,
 * recording which fields arrived in a bitmask that is handed to the constructor. serialize writes
 * both elements every time, in index order.
 */
package app.core

import kotlinx.serialization.UnknownFieldException

object KtagBatteryMeasurementSerializer : GeneratedValueSerializer<KtagBatteryMeasurement> {
    override val descriptor: ElementDescriptor =
        kotlinx.serialization.internal.f(
            "com.dorrarex.platform.components.bletags.ktag.data.battery.KtagBatteryMeasurement",
            this,
            2
        ).apply {
            j("voltage", false)
            j("time", false)
        }

    override fun typeParametersSerializers(): Array<ValueSerializer<*>> {
        return SerializerDefaults.emptySerializers
    }

    override fun childSerializers(): Array<ValueSerializer<*>> {
        return arrayOf<ValueSerializer<*>>(FloatValueSerializer, LongValueSerializer)
    }

    override fun deserialize(decoder: ValueDecoder): KtagBatteryMeasurement {
        val descriptor = this.descriptor
        val structure = decoder.beginStructure(descriptor)
        var voltage = 0.0f
        var time = 0L
        var reading = true
        // Bit 0: voltage was read, bit 1: time was read.
        var seenFields = 0
        var index: Int
        while (reading) {
            index = structure.decodeElementIndex(descriptor)
            // Fields may come in any order or not at all; any index other than -1, 0 or 1 throws
            // UnknownFieldException.
            when (index) {
                -1 -> reading = false
                0 -> {
                    voltage = structure.decodeFloatElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    time = structure.decodeLongElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        // Absent fields keep their zero defaults: input holding only time gives mask 2 with
        // voltage 0.0f.
        return KtagBatteryMeasurement(seenFields, voltage, time)
    }

    override fun serialize(encoder: ValueEncoder, value: KtagBatteryMeasurement) {
        val descriptor = this.descriptor
        val encoder2 = encoder.beginStructure(descriptor)
        val voltage = value.voltage
        // Throws ClassCastException if beginStructure returns something other than an
        // ElementEncoder.
        val elementEncoder = encoder2 as ElementEncoder
        elementEncoder.encodeElement(descriptor, 0)
        elementEncoder.encodeFloat(voltage)
        elementEncoder.encodeLongElement(descriptor, 1, value.time)
        encoder2.endStructure(descriptor)
    }
}
