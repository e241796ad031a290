/*
 * Builds a protobuf-lite message by editing a mutable instance obtained from the default instance.
 * buildPartial freezes that instance in place through its schema and sets the built flag.
 * mergeFrom3 checks that flag before merging, so a frozen result handed out earlier is never
 * changed by later edits. build runs buildPartial and then checks the result, and clone asks the
 * default instance for a new builder and merges this builder's partial result into it.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.UninitializedMessageException;
import com.google.crypto.tink.shaded.protobuf.j;

public abstract class MessageBuilder extends BaseMessageBuilder {
   public final j defaultInstance;
   public j builderInstance;
   public boolean built;

   public MessageBuilder(j defaultInstance) {
      this.defaultInstance = defaultInstance;
      j mutableInstance = (j)defaultInstance.d(GeneratedMessageLite$MethodToInvoke.NEW_MUTABLE_INSTANCE);
      this.builderInstance = mutableInstance;
      this.built = false;
   }

   public static void mergeMessages(j target, j source) {
      // The merge is done by the schema looked up for the target's runtime class, not by the
      // message itself.
      ProtoSchemas.INSTANCE.schemaFor(target.getClass()).mergeFrom(target, source);
   }

   public final j build() {
      j result = this.buildPartial();
      // A false result from h() throws UninitializedMessageException carrying the partial message
      // instead of returning it.
      if (!result.h()) {
         throw new UninitializedMessageException(result);
      }
      return result;
   }

   @Override
   public final Object clone() {
      j defaultInstance = this.defaultInstance;
      GeneratedMessageLite$MethodToInvoke method = GeneratedMessageLite$MethodToInvoke.NEW_BUILDER;
      MessageBuilder copy = (MessageBuilder)defaultInstance.d(method);
      // Calling buildPartial here freezes this builder's own instance too, so this builder's next
      // edit starts by copying.
      copy.mergeFrom3(this.buildPartial());
      return copy;
   }

   public final j buildPartial() {
      // Repeated calls return the same frozen instance without running makeImmutable again.
      if (this.built) {
         return this.builderInstance;
      } else {
         j instance = this.builderInstance;
         ProtoSchemas.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
         this.built = true;
         return this.builderInstance;
      }
   }

   // A built instance is immutable, so further edits work on a fresh mutable copy.
   public final void copyOnWriteIfBuilt() {
      if (this.built) {
         // The new instance takes the frozen one's contents by merge, so everything set before
         // building is kept, and the built flag is cleared afterwards.
         j mutableInstance = (j)this.builderInstance.d(GeneratedMessageLite$MethodToInvoke.NEW_MUTABLE_INSTANCE);
         mergeMessages(mutableInstance, this.builderInstance);
         this.builderInstance = mutableInstance;
         this.built = false;
      }
   }

   public final void mergeFrom3(j message) {
      this.copyOnWriteIfBuilt();
      mergeMessages(this.builderInstance, message);
   }
}
