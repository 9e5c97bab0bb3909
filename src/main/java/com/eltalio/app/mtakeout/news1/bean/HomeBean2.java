/*
 * Holds the parsed second home-screen response as plain data fields with getters and setters and
 * no logic. Besides the code and msg status and identCardCount kept as text, it carries a
 * carousel, one favouritePlace wrapping a PlaceBean, an adjcentPlaces list, a single
 * partyRoleplace and a groupPlacesInfos list. The place-like types repeat address, picture,
 * thumbnail, tag and an int distance, but they are separate classes whose id types differ, so
 * values must be copied field by field between them. Unset lists and objects stay null and unset
 * ints stay 0.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Second home screen response: carousel, favourite, adjacent, own and grouped places.
 */
public class HomeBean2 {

    /**
     * Status text of the response; null until set.
     */
    private String msg;
    /**
     * Status code; it reads 0 if never set.
     */
    private int code;
    /**
     * Kept as a String, so a caller that needs a number must parse it and handle null or
     * non-numeric text itself.
     */
    private String identCardCount;
    /**
     * Carousel slides; unlike HomeBean1, both fields of each slide can be read back.
     */
    private List<CarouselfigureBean> carouselfigure;
    /**
     * The field is named favouritePlace while its accessors are get/setFavouritePlaceBean, so code
     * that maps by field name and code that maps by accessor name see different property names.
     */
    private FavouritePlaceBean favouritePlace;
    /**
     * adjcentPlaces entries; AdjcentPlacesBean is the only element type in this response that
     * implements Serializable.
     */
    private List<AdjcentPlacesBean> adjcentPlaces;
    /**
     * A single partyRoleplace record, the only type in this response that carries longitude and
     * latitude.
     */
    private PartyRoleplaceBean partyRoleplace;
    /**
     * Grouped places; they have the same fields as adjcentPlaces entries except that comment is
     * absent and PlaceId is an int rather than a String.
     */
    private List<GroupPlacesInfosBean> groupPlacesInfos;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getIdentCardCount() {
        return identCardCount;
    }

    public void setIdentCardCount(String identCardCount) {
        this.identCardCount = identCardCount;
    }

    public List<CarouselfigureBean> getCarouselfigure() {
        return carouselfigure;
    }

    public void setCarouselfigure(List<CarouselfigureBean> carouselfigure) {
        this.carouselfigure = carouselfigure;
    }

    public FavouritePlaceBean getFavouritePlaceBean() {
        return favouritePlace;
    }

    public void setFavouritePlaceBean(FavouritePlaceBean favouritePlace) {
        this.favouritePlace = favouritePlace;
    }

    public List<AdjcentPlacesBean> getAdjcentPlaces() {
        return adjcentPlaces;
    }

    public void setAdjcentPlaces(List<AdjcentPlacesBean> adjcentPlaces) {
        this.adjcentPlaces = adjcentPlaces;
    }

    public PartyRoleplaceBean getPartyRoleplace() {
        return partyRoleplace;
    }

    public void setPartyRoleplace(PartyRoleplaceBean partyRoleplace) {
        this.partyRoleplace = partyRoleplace;
    }

    public List<GroupPlacesInfosBean> getGroupPlacesInfos() {
        return groupPlacesInfos;
    }

    public void setGroupPlacesInfos(List<GroupPlacesInfosBean> groupPlacesInfos) {
        this.groupPlacesInfos = groupPlacesInfos;
    }

    /**
     * Same carousel shape as in HomeBean1, but a separate type, so instances of one cannot be
     * assigned to the other.
     */
    public static class CarouselfigureBean {

        private String bigPicture;
        private String description;

        public String getBigPicture() {
            return bigPicture;
        }

        public void setBigPicture(String bigPicture) {
            this.bigPicture = bigPicture;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * Favourite wrapper with its own id, a total and updateDate text beside the nested PlaceBean;
     * only the nested place has a getter.
     */
    public static class FavouritePlaceBean {

        private int id;
        /**
         * Defaults to 0 when never set.
         */
        private int total;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String updateDate;
        /**
         * Capitalised field name, accessed through get/setPlaceBean; as with favouritePlace, the
         * field name and the accessor name differ.
         */
        private PlaceBean Place;

        public void setId(int id) {
            this.id = id;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public PlaceBean getPlaceBean() {
            return Place;
        }

        public void setPlaceBean(PlaceBean Place) {
            this.Place = Place;
        }

        /**
         * Details of the favourite place; type is the one field here without a getter.
         */
        public static class PlaceBean {

            private int id;
            private String address;
            private String type;
            private String tag;
            private String picture;
            private String thumbnail;
            /**
             * An int, so only whole units are held, unlike the double distance in HomeBean1.
             */
            private int distance;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }
        }
    }

    /**
     * One adjcentPlaces entry; implementing Serializable lets a single entry be passed on through
     * Java serialization without the surrounding response.
     */
    public static class AdjcentPlacesBean implements Serializable {

        /**
         * PlaceId is a String here but an int in PartyRoleplaceBean and GroupPlacesInfosBean, so
         * comparing ids across these lists needs a conversion.
         */
        private String PlaceId;
        private String address;
        private String comment;
        private String tag;
        private String picture;
        private String thumbnail;
        /**
         * Whole-unit int distance; it reads 0 when absent.
         */
        private int distance;
        /**
         * Text role of the place; GroupPlacesInfosBean is the only other type in this response
         * with this field.
         */
        private String placeRole;

        public String getPlaceId() {
            return PlaceId;
        }

        public void setPlaceId(String PlaceId) {
            this.PlaceId = PlaceId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getPlaceRole() {
            return placeRole;
        }

        public void setPlaceRole(String placeRole) {
            this.placeRole = placeRole;
        }
    }

    /**
     * Single place record with an int PlaceId, address, images, tag and coordinates.
     */
    public static class PartyRoleplaceBean {

        private int PlaceId;
        private String address;
        private int distance;
        private String picture;
        private String thumbnail;
        private String tag;
        /**
         * Longitude and latitude are kept as text with setters only; no parsing or range check
         * happens here.
         */
        private String longitude;
        private String latitude;

        public int getPlaceId() {
            return PlaceId;
        }

        public void setPlaceId(int PlaceId) {
            this.PlaceId = PlaceId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }

    /**
     * One grouped place; it shares field names with AdjcentPlacesBean but not its type, so the two
     * lists cannot be mixed.
     */
    public static class GroupPlacesInfosBean {

        /**
         * An int id, 0 when absent.
         */
        private int PlaceId;
        private String address;
        private int distance;
        private String picture;
        private String thumbnail;
        private String tag;
        private String placeRole;

        public int getPlaceId() {
            return PlaceId;
        }

        public void setPlaceId(int PlaceId) {
            this.PlaceId = PlaceId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getPlaceRole() {
            return placeRole;
        }

        public void setPlaceRole(String placeRole) {
            this.placeRole = placeRole;
        }
    }
}
