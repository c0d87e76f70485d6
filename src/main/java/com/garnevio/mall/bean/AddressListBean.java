/*
 * Holds a list of saved addresses, each split into name, phone, province, city, district and
 * detail strings plus an int isDefault. ResultDTO is Serializable and its fields are only strings
 * and an int, so one address can be put into an Intent or Bundle extra as is.
 */
package com.garnevio.mall.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean extends BaseBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO implements Serializable {
        private String id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String detail;
        /**
         * Kept as an int; this class neither checks nor names its values.
         */
        private int isDefault;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getDetail() {
            return detail;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
