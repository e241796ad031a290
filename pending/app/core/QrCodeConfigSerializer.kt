/*
 * Serializes a QrCodeConfig as a structure of five required elements: four booleans at indices 0
 * to 3, and a license filter at index 4 whose serializer comes from QrCodeConfig.serializers.
 * Encoding writes all five in index order. Decoding reads elements in whatever order the decoder
 * reports them, sets one mask bit for each, and builds the config only when every bit is set. The
 * descriptor, childSerializers, serialize and deserialize must all use the same index for each
 * property.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object QrCodeConfigSerializer : GeneratedSerializer<QrCodeConfig> {
    /**
     * The order of the elements fixes their indices, so adding, removing or reordering a property
     * means updating every index and the required mask 31 below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorrarex.platform.components.myk.auth.main.signin.component.DefaultMykSignInComponent.Config.QrCode",
            this,
            5
        ).apply {
            addElement("showVpnDisclaimer", false)
            addElement("showBackOnInitialScreens", false)
            addElement("showExitConfirmOnInitialScreens", false)
            addElement("shouldSuggestLicensesFromMyk", false)
            addElement("licenseFilter", false)
        }

    /**
     * Listed in descriptor order, and position 4 must hold the license filter serializer so that
     * lookups by index agree with serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val licenseFilterSerializer = QrCodeConfig.serializers[4]
        val booleanSerializer = Boolean.serializer()
        return arrayOf(
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            licenseFilterSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: QrCodeConfig) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(
                descriptor,
                0,
                value.showVpnDisclaimer
            )
            encodeBooleanElement(
                descriptor,
                1,
                value.showBackOnInitialScreens
            )
            encodeBooleanElement(
                descriptor,
                2,
                value.showExitConfirmOnInitialScreens
            )
            encodeBooleanElement(
                descriptor,
                3,
                value.shouldSuggestLicensesFromMyk
            )
            // The license filter goes through its own serializer, taken from the same slot 4 that
            // childSerializers reports.
            encodeSerializableElement(
                descriptor,
                4,
                QrCodeConfig.serializers[4],
                value.licenseFilter
            )
        }
    }

    override fun deserialize(decoder: Decoder): QrCodeConfig {
        return decoder.decodeStructure(descriptor) {
            var _seen = 0
            // These false defaults are only placeholders, because the mask check below rejects any
            // input that leaves one of them unread.
            var _showVpnDisclaimer = false
            var _showBackOnInitialScreens = false
            var _showExitConfirmOnInitialScreens = false
            var _shouldSuggestLicensesFromMyk = false
            var _licenseFilter: LicenseFilter? = null
            while (true) {
                when (val _index = decodeElementIndex(descriptor)) {
                    0 -> {
                        _showVpnDisclaimer = decodeBooleanElement(descriptor, 0)
                        // Bits 1, 2, 4, 8 and 16 mark indices 0 to 4, so reading all five gives
                        // 31.
                        _seen = _seen or 1
                    }
                    1 -> {
                        _showBackOnInitialScreens = decodeBooleanElement(descriptor, 1)
                        _seen = _seen or 2
                    }
                    2 -> {
                        _showExitConfirmOnInitialScreens = decodeBooleanElement(descriptor, 2)
                        _seen = _seen or 4
                    }
                    3 -> {
                        _shouldSuggestLicensesFromMyk = decodeBooleanElement(descriptor, 3)
                        _seen = _seen or 8
                    }
                    4 -> {
                        // The current value is passed as the previous one, and it is null unless
                        // the element appears twice.
                        _licenseFilter = decodeSerializableElement(
                            descriptor,
                            4,
                            QrCodeConfig.serializers[4],
                            _licenseFilter
                        ) as LicenseFilter?
                        _seen = _seen or 16
                    }
                    // Any index beyond 4 throws UnknownFieldException instead of being ignored.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(_index)
                }
            }

            // Each decoded element sets its bit; all five are required.
            if ((_seen and 31) != 31) {
                // For example, input without licenseFilter leaves _seen at 15, and 15 and 31 gives
                // 15, so this throws and names the missing field.
                throwMissingFieldException(_seen, 31, descriptor)
            }

            // Built only after all five elements were read, so every property comes from the
            // input.
            QrCodeConfig(
                showVpnDisclaimer = _showVpnDisclaimer,
                showBackOnInitialScreens = _showBackOnInitialScreens,
                showExitConfirmOnInitialScreens = _showExitConfirmOnInitialScreens,
                shouldSuggestLicensesFromMyk = _shouldSuggestLicensesFromMyk,
                licenseFilter = _licenseFilter!!,
            )
        }
    }
}
