package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;

/**
 * A place near the user. Its PlaceBean comes back from a place picker as the "placeBean" extra;
 * the home tab takes its coordinates as the user's position.
 */
public class AdjcentPlace {

    /**
     * Serializable so it can travel as the "placeBean" extra.
     */
    public static class PlaceBean implements Serializable {
        private String tag;
        /**
         * Doubles default to 0.0, so an absent coordinate cannot be told apart from a real 0.
         */
        private double longitude;
        private double latitude;

        public String getTag() {
            return tag;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }
}
