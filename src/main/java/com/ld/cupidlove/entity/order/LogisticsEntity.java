/*
 * Carries an order's delivery: the state text, the carrier and the tracking code, plus a list of
 * tracking steps. Each step is a place description and a time, both kept as text. Every field is
 * read through getters only.
 */
package com.ld.cupidlove.entity.order;

import java.util.List;

/**
 * The delivery of an order and its tracking steps.
 */
public class LogisticsEntity {
    private String stateText;
    private String company;
    private String logisticCode;
    /**
     * Stays null when the reply has no steps, because an unset reference field defaults to null.
     * Check it before iterating.
     */
    private List<LogisticsRepsBean> logisticsReps;

    public String getStateText() {
        return stateText;
    }

    public String getCompany() {
        return company;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public List<LogisticsRepsBean> getLogisticsReps() {
        return logisticsReps;
    }

    /**
     * One tracking step.
     */
    public static class LogisticsRepsBean {
        private String acceptStation;
        /**
         * The time is text exactly as sent, not a long like the createTime fields of other
         * entities, so no date conversion happens here.
         */
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}
