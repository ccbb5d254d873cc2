package app.callbacks;

/**
 * Marks the splash screen's listener on a ConfigLoader; ConfigApplyTask reads it as a
 * SplashActivity.ConfigCallback.
 */
public interface SplashListener {
}
