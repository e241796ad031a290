package app.core;

public abstract class ProtobufMapFieldInit {
    /**
     * Always 0; the schema instance created below is discarded.
     */
    public static final int mapSchemaFlag;

    static {
        mapSchemaFlag = 0;
        // Instantiates the full map field schema if it is on the classpath; failures are ignored.
        try {
            final MapSchemaAccess schema = (MapSchemaAccess) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
        }
        catch (Exception e) {
        }
    }
}
