package app.core

class AppVersion(val fullVersion: String) {
    val major: Int
    val minor: Int
    val patch: Int

    init {

        // Blank pieces are dropped, so "1..2" gives segments "1" and "2", and only the first three
        // are kept.
        val appVersions = fullVersion.split("\\.".toRegex()).filterNot { it.isBlank() }

        val segments = appVersions.take(3).map { it.trim() }

        major = segments.getIntPart(0)
        minor = segments.getIntPart(1)
        patch = segments.getIntPart(2)
    }

    companion object {
        const val ZERO = 0
    }
}

/** The version part at [index] as a number; a missing or non-numeric part is [AppVersion.ZERO]. */
private fun List<String>.getIntPart(index: Int): Int = getOrNull(index)?.toIntOrNull() ?: AppVersion.ZERO
