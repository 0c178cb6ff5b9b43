/*
 * Groups a Context, a URL, a CharSequence of content and a parent ViewGroup, all set in the
 * constructor. Each can be replaced afterwards through its setter.
 */
package com.ld.cupidlove.entity;

import android.content.Context;
import android.view.ViewGroup;

import java.io.Serializable;

public class BlessAnimaEntity implements Serializable {
    private Context mContext;
    private String url;
    /**
     * A CharSequence rather than a String, so styled text can be stored without losing its spans.
     */
    private CharSequence content;
    private ViewGroup parentView;

    public BlessAnimaEntity(Context mContext, String url, CharSequence content, ViewGroup parentView) {
        this.mContext = mContext;
        this.url = url;
        this.content = content;
        this.parentView = parentView;
    }

    /**
     * The getter and setter keep the m prefix in their names, so they are getmContext and
     * setmContext.
     */
    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public CharSequence getContent() {
        return content;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }
}
