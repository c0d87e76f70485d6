/*
 * A response holding one page of product records. The result carries the records and a page count,
 * and each record exposes an id, a name, an image, a registration string and two double prices.
 * SearchListBean reuses RecordsDTO as its own record type, so a change here alters both.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class StarProductBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private List<RecordsDTO> records;
        /**
         * Total number of pages; Java's default of 0 remains if nothing sets it.
         */
        private int pages;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }

        public static class RecordsDTO {
            private String id;
            private String productName;
            private String productImg;
            private String registration;
            private double price;
            /**
             * A second price beside price; both are doubles, so amounts carry floating-point
             * rounding.
             */
            private double vipPrice;

            public String getId() {
                return id;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getRegistration() {
                return registration;
            }

            public double getPrice() {
                return price;
            }

            public double getVipPrice() {
                return vipPrice;
            }
        }
    }
}
