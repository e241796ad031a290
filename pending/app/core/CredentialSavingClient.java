/*
 * Creates Play services API clients for the named credential-saving API. All instances share one
 * static ApiDescriptor, and each carries its own generated session token.
 */
package app.core;

import android.app.Activity;

public final class CredentialSavingClient extends PlayServicesApiClient {

    public static final ApiDescriptor API;

    /**
     * Generated once per client when the object is created, so two clients never share this
     * field's value.
     */
    public final String sessionId = TokenGenerator.generateToken();

    static {
        // Built once during class initialization. Every client passes this same API object to the
        // superclass constructor.
        ApiClientKey clientKey = new ApiClientKey();
        ApiClientBuilder clientBuilder = new ApiClientBuilder(4);
        API = new ApiDescriptor("Auth.Api.Identity.CredentialSaving.API", clientBuilder, clientKey);
    }

    public CredentialSavingClient(Activity activity, ApiOptions apiOptions) {
        super(activity, activity, API, apiOptions, ApiSettings.DEFAULT);
    }
}
