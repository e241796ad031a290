/*
 * Creates two map schema handlers once, at class load. The full one is built reflectively from a
 * class name; the lite one is always constructed directly.
 */
package app.core;

public abstract class SchemaLoader {
    public static final MapSchemaHandler fullSchema;
    public static final MapSchemaHandler liteSchema;

    static {
        MapSchemaHandler mapFieldSchemaFull;
        // Stays null when the full schema class can't be loaded.
        try {
            mapFieldSchemaFull = (MapSchemaHandler) Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull")
                    .getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            mapFieldSchemaFull = null;
        }
        fullSchema = mapFieldSchemaFull;
        liteSchema = new MapSchemaHandler();
    }
}
