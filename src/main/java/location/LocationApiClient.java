package location;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The Play services client used for location. GoogleApiConnector calls connect() by reflection,
 * so the class and the method are public.
 */
public final class LocationApiClient extends GoogleApiClient {
    public boolean connected;

    /**
     * Marks the client as connected.
     */
    public void connect() {
        connected = true;
    }
}
