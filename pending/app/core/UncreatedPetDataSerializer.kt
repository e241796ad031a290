/*
 * Reads and writes PetData under the UncreatedPetData serial name, with thirteen elements.
 * deserialize pulls elements in whatever order the decoder reports until it signals the end. It
 * records each element seen as a bit in a mask and hands the mask and the values to the PetData
 * constructor. serialize writes each optional element only when it differs from its default or
 * when shouldEncodeElementDefault allows it, while name is always written. The descriptor indices,
 * the decode branches, childSerializers and the encode calls must keep the same element order.
 */
package app.core

import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The suppression covers the casts of PetData.childSerializers entries to concrete serializer
 * types.
 */
@Suppress("UNCHECKED_CAST")
object UncreatedPetDataSerializer : GeneratedSerializer<PetData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.petka.domain.models.UncreatedPetData", this, 13).apply {
            addElement("kind", true)
            addElement("customKind", true)
            addElement("breedId", true)
            addElement("customBreed", true)
            addElement("avatar", true)
            // This is the only element added as non-optional, and serialize writes it
            // unconditionally to match.
            addElement("name", false)
            addElement("kTagId", true)
            addElement("additionalImages", true)
            addElement("traits", true)
            addElement("awardNotice", true)
            addElement("gender", true)
            addElement("mark", true)
            addElement("chip", true)
        }

    override fun deserialize(decoder: Decoder): PetData {
        return decoder.decodeStructure(descriptor) {
            // Entries 0, 4, 7 and 10 supply the serializers for kind, avatar, additionalImages and
            // gender. The other elements use built-in serializers.
            val serializers = PetData.childSerializers
            // Bit i is set when element i was decoded. Example: input holding only kind and name
            // gives 1 or 32 = 33.
            var firstEncoded = 0
            // Starts at 0, the same value serialize treats as the default and omits.
            var breedId = 0
            var kind: PetKind? = null
            var customKind: String? = null
            var customBreed: String? = null
            var avatar: AvatarSource? = null
            var name: String? = null
            var kTagId: Long? = null
            var additionalImages: List<String>? = null
            var traits: String? = null
            var awardNotice: String? = null
            var gender: PetGender? = null
            var mark: String? = null
            var chip: String? = null
            while (true) {
                val elementIndex = this.decodeElementIndex(descriptor)

                // -1 ends the loop. Any index outside 0 to 12 throws UnknownFieldException, so an
                // unexpected element is never skipped silently.
                when (elementIndex) {
                    -1 -> break
                    0 -> {
                        // Each nullable element passes its current variable as the previous value,
                        // so a value already decoded for the same index is handed back to the
                        // serializer.
                        kind = this.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            serializers[0],
                            kind
                        ) as PetKind?
                        firstEncoded = firstEncoded or 1
                    }
                    1 -> {
                        customKind = this.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            StringSerializer,
                            customKind
                        )
                        firstEncoded = firstEncoded or 2
                    }
                    2 -> {
                        // breedId is read with a primitive non-nullable call.
                        breedId = this.decodeIntElement(descriptor, 2)
                        firstEncoded = firstEncoded or 4
                    }
                    3 -> {
                        customBreed = this.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            StringSerializer,
                            customBreed
                        )
                        firstEncoded = firstEncoded or 8
                    }
                    4 -> {
                        avatar = this.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            serializers[4],
                            avatar
                        ) as AvatarSource?
                        firstEncoded = firstEncoded or 16
                    }
                    5 -> {
                        // name is read as a non-null string. If the element never appears, the
                        // variable stays null when it reaches the constructor.
                        name = this.decodeStringElement(descriptor, 5)
                        firstEncoded = firstEncoded or 32
                    }
                    6 -> {
                        kTagId = this.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            LongSerializer,
                            kTagId
                        )
                        firstEncoded = firstEncoded or 64
                    }
                    7 -> {
                        // This element is decoded with the non-nullable call, yet the variable
                        // stays null when the element is absent, and bit 128 then stays clear.
                        additionalImages = this.decodeSerializableElement(
                            descriptor,
                            7,
                            serializers[7],
                            additionalImages
                        ) as List<String>?
                        firstEncoded = firstEncoded or 128
                    }
                    8 -> {
                        traits = this.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            StringSerializer,
                            traits
                        )
                        firstEncoded = firstEncoded or 256
                    }
                    9 -> {
                        awardNotice = this.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            StringSerializer,
                            awardNotice
                        )
                        firstEncoded = firstEncoded or 512
                    }
                    10 -> {
                        gender = this.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            serializers[10],
                            gender
                        ) as PetGender?
                        firstEncoded = firstEncoded or 1024
                    }
                    11 -> {
                        mark = this.decodeNullableSerializableElement(
                            descriptor,
                            11,
                            StringSerializer,
                            mark
                        )
                        firstEncoded = firstEncoded or 2048
                    }
                    12 -> {
                        chip = this.decodeNullableSerializableElement(
                            descriptor,
                            12,
                            StringSerializer,
                            chip
                        )
                        firstEncoded = firstEncoded or 4096
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            // The bit mask goes in as encodeDefaults. Elements that never appeared keep their
            // initial null or 0 here.
            PetData(
                encodeDefaults = firstEncoded,
                kind = kind,
                customKind = customKind,
                breedId = breedId,
                customBreed = customBreed,
                avatar = avatar,
                name = name,
                kTagId = kTagId,
                additionalImages = additionalImages,
                traits = traits,
                awardNotice = awardNotice,
                gender = gender,
                mark = mark,
                chip = chip,
            )
        }
    }

    /**
     * PetData has no type parameters, so no serializers are supplied for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * The order matches the descriptor indices. Elements encoded with nullable calls get .nullable
     * wrappers, while breedId, name and additionalImages use their serializers as they are.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = PetData.childSerializers
        return arrayOf(
            (serializers[0] as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            IntSerializer,
            StringSerializer.nullable,
            (serializers[4] as KSerializer<Any>).nullable,
            StringSerializer,
            LongSerializer.nullable,
            serializers[7],
            StringSerializer.nullable,
            StringSerializer.nullable,
            (serializers[10] as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }

    /**
     * The encode calls follow the element indices 0 to 12 in order.
     */
    override fun serialize(encoder: Encoder, value: PetData) {
        encoder.encodeStructure(descriptor) {
            val serializers = PetData.childSerializers
            // This is the pattern for each optional element: it is written when
            // shouldEncodeElementDefault returns true or the value differs from its default.
            // Example: with that check false, a null kind writes nothing for index 0.
            if (shouldEncodeElementDefault(descriptor) || value.kind != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    serializers[0] as KSerializer<PetKind>,
                    value.kind
                )
            }
            if (shouldEncodeElementDefault(descriptor) || value.customKind != null) {
                encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.customKind)
            }
            // For breedId the default is 0, so a breedId of 0 is omitted unless defaults are
            // encoded.
            if (shouldEncodeElementDefault(descriptor) || value.breedId != 0) {
                encodeIntElement(descriptor, 2, value.breedId)
            }
            if (shouldEncodeElementDefault(descriptor) || value.customBreed != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    3,
                    StringSerializer,
                    value.customBreed
                )
            }
            if (shouldEncodeElementDefault(descriptor) || value.avatar != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    4,
                    serializers[4] as KSerializer<AvatarSource>,
                    value.avatar
                )
            }
            // name has no default, so it is written on every call.
            encodeStringElement(descriptor, 5, value.name)
            if (shouldEncodeElementDefault(descriptor) || value.kTagId != null) {
                encodeNullableSerializableElement(descriptor, 6, LongSerializer, value.kTagId)
            }
            // The value is compared by list equality with an empty list. An empty list is omitted,
            // and a list with elements is written.
            if (shouldEncodeElementDefault(descriptor) || value.additionalImages != emptyList<String>()) {
                encodeSerializableElement(
                    descriptor,
                    7,
                    serializers[7] as KSerializer<List<String>>,
                    value.additionalImages
                )
            }
            if (shouldEncodeElementDefault(descriptor) || value.traits != null) {
                encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.traits)
            }
            if (shouldEncodeElementDefault(descriptor) || value.awardNotice != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    9,
                    StringSerializer,
                    value.awardNotice
                )
            }
            if (shouldEncodeElementDefault(descriptor) || value.gender != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    10,
                    serializers[10] as KSerializer<PetGender>,
                    value.gender
                )
            }
            if (shouldEncodeElementDefault(descriptor) || value.mark != null) {
                encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.mark)
            }
            if (shouldEncodeElementDefault(descriptor) || value.chip != null) {
                encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.chip)
            }
        }
    }
}
