/*
 * Holds one record of name, cost, introduction and customerService text. cost is a String, so any
 * arithmetic on it needs a parse first.
 */
package com.garnevio.mall.bean;

public class FxCheckRoleBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private String name;
        private String cost;
        private String introduction;
        private String customerService;

        public String getName() {
            return name;
        }

        public String getCost() {
            return cost;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getCustomerService() {
            return customerService;
        }
    }
}
