package com.ld.cupidlove.model.bean;

import java.util.List;

/**
 * A province with its cities, for the city picker.
 */
public class CityBean {
    private String name;
    /**
     * The province's cities; this may be null if the reply has none.
     */
    private List<AreaArrayListBean> areaArrayList;

    public String getName() {
        return name;
    }

    public List<AreaArrayListBean> getAreaArrayList() {
        return areaArrayList;
    }

    /**
     * A city: areaId is what is sent for it.
     */
    public static class AreaArrayListBean {
        /**
         * A String, sent as it stands; the name is only for display.
         */
        private String areaId;
        private String name;

        public String getAreaId() {
            return areaId;
        }

        public String getName() {
            return name;
        }
    }
}
