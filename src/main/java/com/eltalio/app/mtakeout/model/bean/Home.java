/*
 * Holds a product offer with its name, description and a nested spec giving a full picture and a
 * thumbnail. Both levels are Serializable, so an offer can be passed whole between screens. There
 * are getters only, so values come from parsing.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;

/**
 * Home data: the recommended dishes (product offers) that DishesFragment lists.
 */
public class Home {

    public static class ProductOfferBean implements Serializable {
        private String name;
        private String description;
        private ProductSpecBean productSpec;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public ProductSpecBean getProductSpec() {
            return productSpec;
        }

        public static class ProductSpecBean implements Serializable {
            private String picture;
            private String thumbnail;

            public String getPicture() {
                return picture;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
