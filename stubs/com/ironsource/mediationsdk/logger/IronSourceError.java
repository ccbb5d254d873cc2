// Stand-in for the ironSource (LevelPlay) mediation SDK: only the members this app calls.
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {
    private final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
