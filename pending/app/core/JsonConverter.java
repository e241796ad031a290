/*
 * Decoder contract that also exposes its JSON instance and its serializer options.
 */
package app.core;

public interface JsonConverter extends ValueDecoder, StructureDecoder {
    kotlinx.serialization.json.b json();

    DtoSerializer serializerOptions();
}
