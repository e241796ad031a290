/*
 * Supplies the PUT method for the base request builder, setting the body on the given OkHttp
 * builder and returning that same builder.
 */
package app.core;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class PutRequestBuilder extends RequestBuilderBase {
   @Override
   public final Request.Builder applyMethod(Request.Builder builder, RequestBody body) {
      builder.put(body);
      return builder;
   }

   public PutRequestBuilder(Object value, RequestContext context) {
      super(value, context);
   }
}
