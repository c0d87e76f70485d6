/*
 * Holds a list of tabs, each known only by its name string, kept in the order of the sent array.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class FxTeamTabsBean extends BaseBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private String name;

        public String getName() {
            return name;
        }
    }
}
