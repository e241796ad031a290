/*
 * Encodes a named file entry as two fields, filename and contents, into an encoder sink through
 * one shared instance.
 */
package app.core;

import java.io.IOException;

public final class FileContentsEncoder implements FieldObjectEncoder {
    public static final FileContentsEncoder INSTANCE = new FileContentsEncoder();
    public static final FieldKey FILENAME_KEY = FieldKey.of("filename");
    public static final FieldKey CONTENTS_KEY = FieldKey.of("contents");

    @Override
    public void encode(Object obj, Object sender) throws IOException {
        // The entry must be a NamedFileEntryData and the sender an EncoderSink, or a
        // ClassCastException is thrown before any field is written.
        NamedFileEntry entry = (NamedFileEntry) obj;
        EncoderSink sink = (EncoderSink) sender;
        NamedFileEntryData data = (NamedFileEntryData) entry;
        String fileName = data.fileName;
        sink.add(FILENAME_KEY, fileName);
        sink.add(CONTENTS_KEY, data.contents);
    }
}
