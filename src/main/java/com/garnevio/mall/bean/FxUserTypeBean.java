/*
 * Holds user types as name and level strings. Compared as text, level "10" sorts before "9", so
 * numeric order needs a parse.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class FxUserTypeBean extends BaseBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private String name;
        private String level;

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }
    }
}
