package app.core;

/**
 * Extends GeneralAnalyticsInteractor and adds no members.
 */
public interface Listenable extends GeneralAnalyticsInteractor {
}
