/*
 * Holds products under result.records, typed as StarProductBean records, so it parses like the
 * other product lists that share that type.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class ClassifyItemBean extends BaseBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private List<StarProductBean.ResultDTO.RecordsDTO> records;

        public List<StarProductBean.ResultDTO.RecordsDTO> getRecords() {
            return records;
        }
    }
}
