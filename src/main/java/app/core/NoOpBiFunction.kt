package app.core

/**
 * Returns Unit for every kind; kinds 19 and 20 only cast-check their arguments.
 */
class NoOpBiFunction(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // These variants take a pair of lists.
            19, 20 -> {
                p1 as List<*>
                p2 as List<*>
            }
        }
        return Unit
    }
}
