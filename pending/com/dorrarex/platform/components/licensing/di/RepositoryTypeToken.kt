/*
 * Subclasses GenericBase with ContactItem as its type argument; the activation binding reads its
 * type.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.ContactItem
import app.core.GenericBase

class RepositoryTypeToken : GenericBase<ContactItem>() {
}
