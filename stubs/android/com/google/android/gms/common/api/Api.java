/*
 * Stand-in for Google Play services' Api token (app indexing is a Google service that is not
 * rebuilt here): names an API that a GoogleApiClient is built with. Only what the app calls.
 */
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
