package com.ld.cupidlove.entity;

/**
 * The reply of the message count request; only the love record it carries is read here.
 */
public class MessageCountEntity {
    /**
     * This is null when the reply carries no love record. Check it before opening the gift box.
     */
    private LoveRecordBean loveRecord;

    public LoveRecordBean getLoveRecord() {
        return loveRecord;
    }

    /**
     * A love expression someone sent me, shown in the gift box pop-up.
     */
    public static class LoveRecordBean {
        /**
         * id is 0 until assigned. The avatar fields are null until then.
         */
        private int id;
        private String author;
        private String sendAvatar;
        private String recieverAvatar;

        public int getId() {
            return id;
        }

        public String getAuthor() {
            return author;
        }

        public String getSendAvatar() {
            return sendAvatar;
        }

        public String getRecieverAvatar() {
            return recieverAvatar;
        }
    }
}
