// Stand-in for Meta Audience Network (com.facebook.ads): only the members this app calls.
package com.facebook.ads;

public final class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
