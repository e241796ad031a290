package app.core

/**
 * Regions are kept as string and Long pairs in list order.
 */
data class Success(val regions: List<Pair<String, Long>>) : ViewResult()
