/*
 * Title validation event that carries a nullable Int error value.
 */
package app.core

data class ShowTitleError(val titleError: Int?) : TitleValidationEvent
