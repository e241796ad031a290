/*
 * Shared constants for request retrying: a logger named after Ktor's HttpRequestRetry plugin, and
 * five TypedKey instances, each built once with its own name string, for max retries, the two
 * should-retry settings, request modification and retry delay.
 */
package app.core;

import org.slf4j.Logger;

public abstract class HttpRequestRetryKeys {
    public static final Logger LOGGER = StringResources.getLogger("io.ktor.client.plugins.HttpRequestRetry");
    public static final TypedKey MAX_RETRIES_PER_REQUEST = new TypedKey("MaxRetriesPerRequestAttributeKey");
    public static final TypedKey SHOULD_RETRY_PER_REQUEST = new TypedKey("ShouldRetryPerRequestAttributeKey");
    public static final TypedKey SHOULD_RETRY_ON_EXCEPTION_PER_REQUEST = new TypedKey("ShouldRetryOnExceptionPerRequestAttributeKey");
    public static final TypedKey MODIFY_REQUEST_PER_REQUEST = new TypedKey("ModifyRequestPerRequestAttributeKey");
    public static final TypedKey RETRY_DELAY_PER_REQUEST = new TypedKey("RetryDelayPerRequestAttributeKey");
}
