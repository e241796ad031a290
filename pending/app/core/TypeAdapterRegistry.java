/*
 * Builds one shared encoder configuration when the class loads, registering an object encoder for
 * each of seven types and passing a default encoder as the fallback.
 */
package app.core;

import java.util.HashMap;

public abstract class TypeAdapterRegistry {
   public static final BleEventChannel REGISTRY;

   static {
      HashMap objectEncoders = new HashMap();
      HashMap valueEncoders = new HashMap();
      MapEntryEncoder fallbackEncoder = ConfigFlag.DEFAULT_ENCODER;
      objectEncoders.put(TypeAdapterRegistry.class, RegistryEncoder.INSTANCE);
      // Each put is paired with a removal from valueEncoders so a class never has both kinds of
      // encoder; as valueEncoders starts empty here, these removals change nothing.
      valueEncoders.remove(TypeAdapterRegistry.class);
      objectEncoders.put(ClientMetrics.class, ClientMetricsEncoder.INSTANCE);
      valueEncoders.remove(ClientMetrics.class);
      objectEncoders.put(LongPair.class, LongPairEncoder.INSTANCE);
      valueEncoders.remove(LongPair.class);
      objectEncoders.put(LogSourceMetrics.class, LogSourceMetricsEncoder.INSTANCE);
      valueEncoders.remove(LogSourceMetrics.class);
      objectEncoders.put(DroppedEventCount.class, DroppedEventCountEncoder.INSTANCE);
      valueEncoders.remove(DroppedEventCount.class);
      objectEncoders.put(ModelHolder.class, ModelHolderEncoder.INSTANCE);
      valueEncoders.remove(ModelHolder.class);
      objectEncoders.put(StorageMetrics.class, StorageMetricsEncoder.INSTANCE);
      valueEncoders.remove(StorageMetrics.class);
      // Both maps are copied into new HashMaps, so the channel does not share the local maps.
      REGISTRY = new BleEventChannel(17, new HashMap(objectEncoders), new HashMap(valueEncoders), fallbackEncoder);
   }
}
