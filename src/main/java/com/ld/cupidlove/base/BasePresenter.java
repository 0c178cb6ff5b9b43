/*
 * Holds the view and calls DataMethold once from the constructor, before any subclass field
 * initializers have run.
 */
package com.ld.cupidlove.base;

/**
 * @description: MVP之业务逻辑P
 */

public abstract class BasePresenter<V extends BaseItem> {

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
        DataMethold();
    }

    protected abstract void DataMethold();
}
