/*
 * Getter and setter pairs for a nullable retry count, max attempts, timeout in seconds and enabled
 * flag.
 */
package app.core;

public interface SettingsAccessor {
    void setRetryCount(Integer value);

    void setMaxAttempts(Integer value);

    Integer getRetryCount();

    Integer getMaxAttempts();

    Integer getTimeoutSeconds();

    Boolean isEnabled();

    void setEnabled(Boolean value);

    void setTimeoutSeconds(Integer value);
}
