package app.core

import java.io.File

/** Where the native side keeps its data. */
class EnvironmentConfiguration(val dataDirectory: File)
