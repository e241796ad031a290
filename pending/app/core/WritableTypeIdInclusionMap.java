/*
 * Maps the ordinal of each Jackson WritableTypeId.Inclusion constant to a fixed case number from 1
 * to 5 for switch statements. A slot left at 0 matches no case.
 */
package app.core;

import com.fasterxml.jackson.core.type.WritableTypeId$Inclusion;

public abstract class WritableTypeIdInclusionMap {
    /**
     * Sized from the enum's runtime values so any ordinal indexes it; e.g. the PARENT_PROPERTY
     * slot holds 1 and the WRAPPER_ARRAY slot holds 5.
     */
    public static final int[] $SwitchMap$com$fasterxml$jackson$core$type$WritableTypeId$Inclusion = new int[WritableTypeId$Inclusion.values().length];

    // Constants missing from the runtime enum are skipped.
    static {
        try {
            $SwitchMap$com$fasterxml$jackson$core$type$WritableTypeId$Inclusion[WritableTypeId$Inclusion.PARENT_PROPERTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fasterxml$jackson$core$type$WritableTypeId$Inclusion[WritableTypeId$Inclusion.PAYLOAD_PROPERTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fasterxml$jackson$core$type$WritableTypeId$Inclusion[WritableTypeId$Inclusion.METADATA_PROPERTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fasterxml$jackson$core$type$WritableTypeId$Inclusion[WritableTypeId$Inclusion.WRAPPER_OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fasterxml$jackson$core$type$WritableTypeId$Inclusion[WritableTypeId$Inclusion.WRAPPER_ARRAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
