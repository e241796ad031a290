package app.core

import app.core.hn9

/**
 * An hn9 typed to Unit, for results that carry no value.
 */
class VoidResult : hn9<Unit>()
