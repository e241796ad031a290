/*
 * Holds the image pipeline's component lists and maps request data through the mapper list before
 * loading. mapData walks the mappers in list order, and each mapper whose class accepts the
 * current value may replace it, so later mappers see earlier results.
 */
package app.core

import android.content.res.Resources
import android.net.Uri
import java.io.File
import kotlin.reflect.KClass

public class ComponentRegistry2(
  public val fetcherFactories: List<*>,
  public val mappers: List<Pair<MapperEntry, KClass<*>>>,
  public val decoderFactories: List<*>,
  public var interceptors: List<*>,
  public var keyers: List<*>,
) {
  public val lazyMapperList: Lazy<Any?> = lazy(ComponentRegistryInitializer(this, 0))

  public val lazyDecoderList: Lazy<Any?> = lazy(ComponentRegistryInitializer(this, 1))

  public fun mapData(data: Any, options: ImageRequestContext): Any {
    var mappedData = data
    val context = options.context
    mappers.forEach { (mapper, type) ->
      if (type.isInstance(mappedData)) {
        // Each mapper must be a BuiltinMapper or this cast throws. Its kind picks the conversion,
        // and a null result keeps the current value.
        val converted: ImageUri? = when ((mapper as BuiltinMapper).kind) {
          0 -> EmptyArrays.toImageUri((mappedData as Uri).toString())

          1 -> EmptyArrays.pathToImageUri((mappedData as File).path)

          2 -> EmptyArrays.pathToImageUri((mappedData as FilePath).bytes.utf8())

          3 -> {
            val resId = (mappedData as Number).toInt()
            val entryName: String? = try {
              context.resources.getResourceEntryName(resId)
            } catch (e: Resources.NotFoundException) {
              null
            }
            if (entryName == null) {
              null
            } else {
              EmptyArrays.toImageUri("android.resource://${context.packageName}/$resId")
            }
          }

          else -> EmptyArrays.toImageUri(mappedData as String)
        }
        if (converted != null) {
          mappedData = converted
        }
      }
    }
    return mappedData
  }
}
