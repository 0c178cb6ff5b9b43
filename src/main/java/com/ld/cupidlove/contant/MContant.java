/*
 * Groups a model-presenter contract: the model builds a Request from varargs, the presenter starts
 * a request, and BackResult reports success or failure.
 */
package com.ld.cupidlove.contant;

import com.ld.cupidlove.base.BaseItem;
import com.ld.cupidlove.model.api.Request;

public interface MContant extends BaseItem{

    //请求数据（model层）
    interface MModel {

        Request mModel(Object... request);

    }

    //返回数据给presenter
    interface BackResult<T> extends BaseItem{

        void success(T t);

        void fail(Throwable t);

    }

    //请求数据（presenter层）
    interface MPresenter {

        void mPresenter(Object... request);

    }

}
