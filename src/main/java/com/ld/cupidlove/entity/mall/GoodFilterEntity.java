/*
 * Groups shop categories under a name for the filter, read-only, and nests each category as a
 * MallTypesBean.
 */
package com.ld.cupidlove.entity.mall;

import java.util.List;

/**
 * A group of shop categories for the filter.
 */
public class GoodFilterEntity {
    private String name;
    /**
     * Has no initializer, so it is null unless filled.
     */
    private List<MallTypesBean> mallTypes;

    public String getName() {
        return name;
    }

    public List<MallTypesBean> getMallTypes() {
        return mallTypes;
    }

    /**
     * One shop category.
     */
    public static class MallTypesBean {
        /**
         * Declared static, so a MallTypesBean needs no enclosing GoodFilterEntity instance; its
         * int id reads 0 when it is not filled.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
