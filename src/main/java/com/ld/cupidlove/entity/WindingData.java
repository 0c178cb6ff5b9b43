/*
 * Carries one serializable bundle of data: two LoveEntity lists, a commit flag, content both as a
 * single string and as a list of strings, showLobby, splitAmount and author strings, and a list of
 * Photo objects. Every accessor passes references straight through, with no copying, defaulting or
 * validation.
 */
package com.ld.cupidlove.entity;

import com.mangjikeji.android.photoview.entity.Photo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the list objects and their elements,
 * LoveEntity and Photo included, are themselves serializable.
 */
public class WindingData implements Serializable {
    private List<LoveEntity> entityList;
    private boolean isCommit;
    private List<LoveEntity> selectEntityList;
    private String content;
    private List<String> contentList;
    private String showLobby;
    /**
     * Held as a String here, whereas WitnessInfo keeps its splitAmount as a BigDecimal, so a value
     * moving between the two needs conversion.
     */
    private String splitAmount;
    private String author;
    private List<Photo> photoList;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Photo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
    }

    public List<LoveEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<LoveEntity> entityList) {
        this.entityList = entityList;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public List<LoveEntity> getSelectEntityList() {
        return selectEntityList;
    }

    public void setSelectEntityList(List<LoveEntity> selectEntityList) {
        this.selectEntityList = selectEntityList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCommit() {
        return isCommit;
    }

    /**
     * The boolean accessors are named isCommit and setCommit, so JavaBeans introspection reports
     * the property as commit rather than isCommit.
     */
    public void setCommit(boolean commit) {
        isCommit = commit;
    }

    public String getShowLobby() {
        return showLobby;
    }

    public void setShowLobby(String showLobby) {
        this.showLobby = showLobby;
    }

    public String getSplitAmount() {
        return splitAmount;
    }

    public void setSplitAmount(String splitAmount) {
        this.splitAmount = splitAmount;
    }
}
