/*
 * Holds tabs of id, name and icon strings. ResultDTO is also the base of FxCentreBean's module
 * entries, so its three fields define both.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class MoreTabBean extends BaseBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private String id;
        private String name;
        private String icon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
