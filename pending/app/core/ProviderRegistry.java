/*
 * Maps a message class to its MessageSchemaInfo, with a separate check for whether one exists.
 */
package app.core;

public interface ProviderRegistry {
  MessageSchemaInfo getProvider(Class<?> messageType);

  boolean hasProvider(Class<?> messageType);
}
