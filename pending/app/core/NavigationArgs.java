/*
 * Passes a request type, request and candidate-query bundles, two provider flags, an
 * allowed-provider set and a priority unchanged to the base request option.
 */
package app.core;

import android.os.Bundle;

import java.util.Set;

public final class NavigationArgs extends RequestOptionBase {
   public NavigationArgs(String type, Bundle requestData, Bundle candidateQueryData, boolean systemProviderRequired, boolean autoSelectAllowed, Set allowedProviders, int priority) {
      super(type, requestData, candidateQueryData, systemProviderRequired, autoSelectAllowed, allowedProviders, priority);
   }
}
