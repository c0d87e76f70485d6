/*
 * Holds a cart grouped by store. Each entry has a store name, a store logo and a cartList of items
 * with product name, image, a price string and an int num. A line total such as price "12.50"
 * times num 2 gives 25.00 only after the price string is parsed, and no code here computes it.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class NewCartListBean extends BaseBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private String storeName;
        private String storeLogo;
        private List<CartListDTO> cartList;

        public String getStoreName() {
            return storeName;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public List<CartListDTO> getCartList() {
            return cartList;
        }

        public static class CartListDTO {
            private String productName;
            private String productImg;
            private String price;
            private int num;

            public String getProductName() {
                return productName;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
