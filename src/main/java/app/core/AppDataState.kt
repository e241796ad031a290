/*
 * Another name for the data-loading states; both name one type.
 */
package app.core

typealias AppDataState = AppDataResult
