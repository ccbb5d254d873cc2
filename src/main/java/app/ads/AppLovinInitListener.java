package app.ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * SdkInitializationListener pasado a {@code AppLovinSdk.initializeSdk}; no
 * hace nada al terminar la inicialización.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    /**
     * Does nothing; finishing initialization triggers no work here.
     */
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
