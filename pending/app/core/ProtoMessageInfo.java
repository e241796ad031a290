/*
 * Holds a message's default instance, its info string and object table, and decodes a flag word
 * packed at the head of the info string once in the constructor; getSyntax reads bit 0 of that
 * word.
 */
package app.core;

public final class ProtoMessageInfo implements MessageLayoutInfo {
    public final MessageTemplate schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public ProtoMessageInfo(com.google.android.gms.internal.measurement.f0 defaultInstance,
                            String info,
                            Object[] objects) {
        this.schema = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are packed at the start of the info string, 13 bits per char
        // for every char at or above 0xD800, ending with the first char below it.
        int index = 1;
        // info must be non-empty, and a char below 0xD800 must end the leading run, or charAt
        // throws StringIndexOutOfBoundsException.
        int first = info.charAt(0);
        if (first < 55296) {
            this.flags = first;
            return;
        }
        int value = first & 8191;
        // Example: chars 0xE005 then 0x0003 give 0xE005 & 0x1FFF = 5, then 5 | (3 << 13) = 24581.
        int shift = 13;
        while (true) {
            int nextIndex = index + 1;
            char next = info.charAt(index);
            if (next < 55296) {
                this.flags = value | (next << shift);
                return;
            } else {
                value |= (next & 8191) << shift;
                shift += 13;
                index = nextIndex;
            }
        }
    }

    public final MessageTemplate getSchema() {
        return this.schema;
    }

    public final int getSyntax() {
        // Bit 0 set yields 1; clear yields 2.
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}
