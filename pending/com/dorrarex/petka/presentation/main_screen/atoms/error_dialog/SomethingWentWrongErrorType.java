/*
 * Models the generic-failure dialog variant as a serializable value: a back-navigation flag and
 * three Function2 values for title, message and action, all read through ErrorDialogType getters.
 * A default instance has canGoBack true and the ErrorDialogType$SomethingWentWrong$1, $2 and $3
 * singletons as content. The flag-driven constructor restores an instance from decoded data,
 * substituting those singletons wherever the data carried no content. Equality, hashing and
 * toString use canGoBack alone.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.PolymorphicSerializer;

import app.core.ErrorDialogType;
import kotlinx.serialization.Serializable;
import app.core.SerializationErrors;
import app.core.Serializer;
import app.core.SomethingWentWrongCompanion;
import app.core.StringUtils;

@Serializable
public final class SomethingWentWrongErrorType implements ErrorDialogType {
  public static final SomethingWentWrongCompanion Companion = new SomethingWentWrongCompanion();
  /**
   * Slot 0 is null; slots 1 to 3 hold PolymorphicSerializer instances over Function2, matching the
   * order of the flag-driven constructor's three Function2 parameters.
   */
  public static final Serializer[] childSerializers = {null,
    new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(Function2.class),
      new Annotation[0]),
    new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(Function2.class),
      new Annotation[0]),
    new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(Function2.class),
      new Annotation[0])};
  public final boolean canGoBack;
  public final Function2 actionContent;
  public final Function2 messageContent;
  public final Function2 titleContent;

  public SomethingWentWrongErrorType() {
    this.canGoBack = true;
    this.titleContent = ErrorDialogType$SomethingWentWrong$1.INSTANCE;
    this.messageContent = ErrorDialogType$SomethingWentWrong$2.INSTANCE;
    this.actionContent = ErrorDialogType$SomethingWentWrong$3.INSTANCE;
  }

  @Override
  public final Function2 getActionContent() {
    return actionContent;
  }

  @Override
  public final boolean getCanGoBack() {
    return canGoBack;
  }

  @Override
  public final Function2 getTitleContent() {
    return titleContent;
  }

  @Override
  public final Function2 getMessageContent() {
    return messageContent;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SomethingWentWrongErrorType)) {
      return false;
    }
    SomethingWentWrongErrorType that = (SomethingWentWrongErrorType) other;
    // Content functions take no part in equality, so instances with the same flag are
    // interchangeable as keys; hashCode uses only the flag for the same reason.
    return this.canGoBack == that.canGoBack;
  }

  @Override
  public final int hashCode() {
    return Boolean.hashCode(this.canGoBack);
  }

  @Override
  public final String toString() {
    return StringUtils.appendWithSuffix(new StringBuilder("SomethingWentWrong(canGoBack="), this.canGoBack,
      ")");
  }

  // Deserialization constructor: seen00 flags which fields were read; canGoBack is required.
  public SomethingWentWrongErrorType(int seen00, boolean canGoBack, Function2 titleContent,
                                     Function2 messageContent, Function2 actionContent) {
    // Bit 0 must be set because canGoBack has no fallback. Without it the missing field is
    // reported against SomethingWentWrongSerializer.descriptor, and throw null keeps the
    // constructor from completing, for example with seen00 = 6 (binary 0110).
    if (1 != (seen00 & 1)) {
      SerializationErrors.reportMissingFields(seen00, 1, SomethingWentWrongSerializer.descriptor);
      throw null;
    }
    this.canGoBack = canGoBack;
    // Each optional bit chooses between the decoded argument and the default singleton. For seen00
    // = 9 (binary 1001), title and message fall back to their defaults while the given action is
    // kept.
    if ((seen00 & 2) == 0) {
      this.titleContent = ErrorDialogType$SomethingWentWrong$1.INSTANCE;
    } else {
      this.titleContent = titleContent;
    }
    if ((seen00 & 4) == 0) {
      this.messageContent = ErrorDialogType$SomethingWentWrong$2.INSTANCE;
    } else {
      this.messageContent = messageContent;
    }
    if ((seen00 & 8) == 0) {
      this.actionContent = ErrorDialogType$SomethingWentWrong$3.INSTANCE;
    } else {
      this.actionContent = actionContent;
    }
  }
}
