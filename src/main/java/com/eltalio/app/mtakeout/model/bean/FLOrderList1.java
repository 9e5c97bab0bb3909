/*
 * Holds the parsed welfare-order detail: status, order date and number, sum, courier company and
 * number, delivery address and the ordered lines. Each line extends the FLOrderList line, so it
 * carries its own name, price, count and customer-order date as well as the inherited product
 * spec, and it can be passed wherever an FLOrderList line is expected. All members are read-only
 * getters over parsed fields.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * getCustOrderDetail answer as the welfare order screen reads it: status, dates, delivery address,
 * goods and the courier's number.
 */
public class FLOrderList1 {
    private int code;
    private String msg;
    /**
     * An object wrapping a name; read it as getStatus().getName() and allow for a null status.
     */
    private StatusBean status;
    private String orderDate;
    private String purchaseOrderNumber;
    private int sum;
    private String postCompany;
    private String postNumber;
    private DeliveryAddressBean deliveryAddress;
    /**
     * Typed with the nested subclass, so each line can hold both its own fields and the inherited
     * product spec.
     */
    private List<CustomerOrderItemsBean> customerOrderItems;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public StatusBean getStatus() {
        return status;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public int getSum() {
        return sum;
    }

    public String getPostCompany() {
        return postCompany;
    }

    public String getPostNumber() {
        return postNumber;
    }

    public DeliveryAddressBean getDeliveryAddress() {
        return deliveryAddress;
    }

    public List<CustomerOrderItemsBean> getCustomerOrderItems() {
        return customerOrderItems;
    }

    public static class StatusBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class DeliveryAddressBean {
        private String address;
        private String contact;
        private String contactNumber;

        public String getAddress() {
            return address;
        }

        public String getContact() {
            return contact;
        }

        public String getContactNumber() {
            return contactNumber;
        }
    }

    /**
     * One line of the order; handed on to the evaluation screen, which reads it as the
     * FLOrderList line it is (with its product spec), hence Serializable.
     */
    public static class CustomerOrderItemsBean extends FLOrderList.CustomerOrderItemsBean {
        private String name;
        private int price;
        private int count;
        private CustomerOrderBean customerOrder;

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        public CustomerOrderBean getCustomerOrder() {
            return customerOrder;
        }

        /**
         * Must stay Serializable: it is a field of a line that is sent on in serialized form, and
         * a field that is not serializable would make writing that line throw.
         */
        public static class CustomerOrderBean implements Serializable {
            private String statusDate;

            public String getStatusDate() {
                return statusDate;
            }
        }
    }
}
