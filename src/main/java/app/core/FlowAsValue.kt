package app.core

/** A flow exposed as a Decompose value (ru.drabeno.core.decompose.components.utils). */
class FlowAsValue
