/*
 * Wraps the order-list reply: data holds one DataBean per order, with name, order number, creation
 * time and status, all read through getters and filled by parsing.
 */
package com.dalvalia.secondoffice.mode;

import java.util.List;

/**
 * Orders of the user (ApiService.getOrder).
 */
public class Order {

    /**
     * Has no initializer, so it stays null unless the parsed reply fills it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String orderNo;
        /**
         * Kept as text exactly as the reply sends it.
         */
        private String createTime;
        /** 1 unpaid, 2 paid, other closed. */
        private int status;

        public String getName() {
            return name;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
