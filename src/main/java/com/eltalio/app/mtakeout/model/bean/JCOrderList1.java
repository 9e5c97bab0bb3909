/*
 * Holds the parsed detail of one meal order with getters and setters: code and totals, dates and
 * status, the seller, the ordered lines with their sub-items, and the delivery address. Most
 * accessors return a field unchanged; getOrderDate alone converts, parsing the stored date string
 * into an int. Several accessor names differ from their fields: getStatuDate covers statusDate,
 * getId/setId cover productSpecId, and setThumbnail covers prodSpecThumbnail. Only the line and
 * sub-item beans implement Serializable; the seller and address beans do not, so serializing them
 * would fail.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Details of one meal order: totals, seller, ordered items and delivery address.
 */
public class JCOrderList1 {

    private String msg;
    private int code;
    private String purchaseOrderNumber;
    private String statusDate;
    private int balance;
    private int sum;
    /**
     * Kept as a string; getOrderDate parses it again on every call.
     */
    private String orderDate;
    private SellerBean seller;
    private List<CustomerOrderItemsBean> customerOrderItems;
    private DeliveryAddressBean deliveryAddress;
    private String validFor;
    private String status;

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

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public void setPurchaseOrderNumber(String purchaseOrderNumber) {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }

    /**
     * Reads and writes statusDate; the shortened accessor names do not change the field they use.
     */
    public String getStatuDate() {
        return statusDate;
    }

    public void setStatuDate(String statusDate) {
        this.statusDate = statusDate;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    /** The order's day as the server writes it, yyyyMMdd, read as a number. */
    public int getOrderDate() {
        // Throws NumberFormatException when orderDate is null, empty or holds any non-digit such
        // as a dash or a time part, so only the compact all-digit form works; leading zeros are
        // dropped, so the result need not have eight digits.
        return Integer.parseInt(orderDate);
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public SellerBean getSeller() {
        return seller;
    }

    public void setSeller(SellerBean seller) {
        this.seller = seller;
    }

    public List<CustomerOrderItemsBean> getCustomerOrderItems() {
        return customerOrderItems;
    }

    public void setCustomerOrderItems(List<CustomerOrderItemsBean> customerOrderItems) {
        this.customerOrderItems = customerOrderItems;
    }

    public DeliveryAddressBean getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(DeliveryAddressBean deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getValidFor() {
        return validFor;
    }

    public void setValidFor(String validFor) {
        this.validFor = validFor;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The seller's place: address, id, tag and images; its comment can be set but has no getter.
     */
    public static class SellerBean {

        private String address;
        /**
         * Named PlaceId with a capital P, unlike placeId in DeliveryAddressBean; the accessors are
         * getPlaceId/setPlaceId either way.
         */
        private String PlaceId;
        private String comment;
        private String tag;
        private String picture;
        private String thumbnail;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPlaceId() {
            return PlaceId;
        }

        public void setPlaceId(String PlaceId) {
            this.PlaceId = PlaceId;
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
    }

    public static class CustomerOrderItemsBean implements Serializable {

        private int price;
        private String name;
        private int count;
        /**
         * Named prodSpecThumbnail but written through setThumbnail; there is no getter, so this
         * class never reads it back.
         */
        private String prodSpecThumbnail;
        /**
         * The product spec id, reached through getId and setId rather than through a productSpecId
         * accessor.
         */
        private int productSpecId;
        /**
         * The line's sub-items, each a name and a count; null when the data has none.
         */
        private List<OrderInfosBean> orderInfos;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setThumbnail(String prodSpecThumbnail) {
            this.prodSpecThumbnail = prodSpecThumbnail;
        }

        public void setId(int productSpecId) {
            this.productSpecId = productSpecId;
        }

        public int getId() {
            return productSpecId;
        }

        public List<OrderInfosBean> getOrderInfos() {
            return orderInfos;
        }

        public void setOrderInfos(List<OrderInfosBean> orderInfos) {
            this.orderInfos = orderInfos;
        }

        /**
         * Serializable because it sits in a list on a Serializable line; an element that is not
         * serializable would make serializing the line throw.
         */
        public static class OrderInfosBean implements Serializable {

            private String name;
            private int count;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }

    /**
     * Same shape as SellerBean but with a lower-case placeId; placeId, comment and picture have
     * setters but no getters.
     */
    public static class DeliveryAddressBean {

        private String address;
        private String placeId;
        private String comment;
        private String tag;
        private String picture;
        private String thumbnail;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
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

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
