/*
 * Holds named groups, each with a moduleList of entries. The entries reuse MoreTabBean's id, name
 * and icon fields.
 */
package com.garnevio.mall.bean;

import java.util.List;

public class FxCentreBean extends BaseBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private String name;
        private List<ModuleListDTO> moduleList;

        public String getName() {
            return name;
        }

        public List<ModuleListDTO> getModuleList() {
            return moduleList;
        }

        public static class ModuleListDTO extends MoreTabBean.ResultDTO {
        }
    }
}
