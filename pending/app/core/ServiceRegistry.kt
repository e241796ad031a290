package app.core

import java.util.ServiceLoader

object ServiceRegistry {
    // Getting all implementations of [ContentConverterFactory] from classpath
    val services: List<ContentConverterFactory> =
        ServiceLoader
            .load(ContentConverterFactory::class.java, ContentConverterFactory::class.java.classLoader)
            .toList()
}
