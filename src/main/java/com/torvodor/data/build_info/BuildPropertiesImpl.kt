/*
 * Lazily loads the build.properties asset into a Properties object the first time the properties
 * value is read.
 */
package com.torvodor.data.build_info

import app.core.AssetsReader
import app.core.AssetsReaderImpl
import app.core.BuildProperties
import java.util.Properties

class BuildPropertiesImpl(assetsReader: AssetsReader) : BuildProperties {

    override val properties = lazy {
        (assetsReader as AssetsReaderImpl).context.assets.open("build.properties").use {
            Properties().apply {
                load(it)
            }
        }
    }
}
