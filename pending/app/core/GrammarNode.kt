/*
 * A Grammar that also implements GrammarHolder by carrying another Grammar passed in at
 * construction.
 */
package app.core

class GrammarNode(override val grammar: Grammar) : Grammar(), GrammarHolder
