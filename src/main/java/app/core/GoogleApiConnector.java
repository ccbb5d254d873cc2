/*
 * Keeps a LocationApiClient as a GoogleApiClient and connects it by invoking its public
 * no-argument connect method through reflection.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;

import location.LocationApiClient;

public final class GoogleApiConnector {
    public final Class<?> apiClass;
    public final GoogleApiClient client;

    public GoogleApiConnector(LocationApiClient apiClient) {
        this.client = apiClient;
        this.apiClass = LocationApiClient.class;
    }

    /**
     * Calls connect() on the client through reflection.
     */
    public final void connect() {
        try {
            // Any failure, including one thrown inside connect, is printed and not propagated.
            this.apiClass.getMethod("connect").invoke(this.client);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final GoogleApiClient getClient() {
        return this.client;
    }
}
