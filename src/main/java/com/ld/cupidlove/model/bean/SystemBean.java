package com.ld.cupidlove.model.bean;

/**
 * A system setting, e.g. sysKey "cbit_rate".
 */
public class SystemBean {
    private String sysKey;
    /**
     * Always text; parse it according to its key, e.g. a rate under cbit_rate.
     */
    private String sysValue;

    public String getSysKey() {
        return sysKey;
    }

    public String getSysValue() {
        return sysValue;
    }
}
