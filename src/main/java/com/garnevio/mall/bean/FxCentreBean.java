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

        public static class ModuleListDTO {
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
}
