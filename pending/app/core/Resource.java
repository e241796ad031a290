/*
 * Closeable handle that gives a stream, a format, metadata and a content source, usable in
 * try-with-resources.
 */
package app.core;

public interface Resource extends AutoCloseable {
    ResourceStream getStream();
    FilePath getFormat();
    CoreUiUtils getMetadata();
    ContentSource source();
}
