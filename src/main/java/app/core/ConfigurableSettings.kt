/*
 * Marker interface that extends BaseSettings without declaring any further members.
 */
package app.core

interface ConfigurableSettings : BaseSettings
