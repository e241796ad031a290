/*
 * Holds a fixed SQL query string and returns it unchanged from getQuery.
 */
package app.core

public class RawSqlStatement(
    private val query: String
) : SqlStatementSource {
    override fun getQuery(): String {
        return query
    }

    override fun execute(statement: SqlStatement) {
        // Only closes the statement
        statement.use {}
    }
}
