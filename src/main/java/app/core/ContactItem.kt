package app.core

/**
 * The contact item the account module binds (myk/di ContactItemBinding exposes its interactor as
 * one); the type tokens ContactProvider and ContactsHolder key it. No file calls a member yet.
 */
interface ContactItem
