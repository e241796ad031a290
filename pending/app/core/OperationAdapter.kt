package app.core

/**
 * Applies [operation] to the context without consuming any input.
 */
class OperationAdapter(val operation: (ParseContext?) -> Unit) : OperationConverter {
    override fun convert(input: String, context: ParseContext?, index: Int): Any {
        operation(context)
        // Returning index unchanged means the parse position does not advance.
        return index
    }
}
