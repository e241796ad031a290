/*
 * The repository is the same type as the interactor, under another name.
 */
package app.core

typealias OwnerContactInfoRepository = OwnerContactInfoInteractor
