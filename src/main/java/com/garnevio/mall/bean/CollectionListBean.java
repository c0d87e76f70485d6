package com.garnevio.mall.bean;

import java.util.List;

public class CollectionListBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String id;
            private String productName;
            private String productImg;
            private String registration;
            private String price;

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

            public String getPrice() {
                return price;
            }
        }
    }
}
