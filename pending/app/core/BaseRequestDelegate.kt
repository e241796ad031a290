/*
 * Wraps a Job as a request delegate whose identity is that Job: equality, hashing and the text
 * form all defer to it.
 */
package app.core

internal class BaseRequestDelegate(
    private val job: Job
) : RequestDelegate {
    override fun equals(other: Any?): Boolean {
        return other is BaseRequestDelegate && other.job == job
    }

    override fun hashCode(): Int {
        return job.hashCode()
    }

    override fun toString(): String {
        return "BaseRequestDelegate(job=$job)"
    }
}
