/*
 * Collects grammars into one flat list in the given order. A nested FlattenedGrammar adds its
 * already flat members instead of itself, so nesting never goes deeper than one level.
 */
package app.core

public class FlattenedGrammar(
    sourceGrammars: List<Grammar>,
) : Grammar(), GrammarProvider {
    override val grammars: MutableList<Grammar> = mutableListOf()

    init {
        for (grammar in sourceGrammars) {
            if (grammar is FlattenedGrammar) {
                this.grammars.addAll(grammar.grammars)
            } else {
                this.grammars.add(grammar)
            }
        }
    }
}
