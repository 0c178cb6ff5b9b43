/*
 * Submits a quit request through the model's getQuit, taking a JsonObject from the caller, and
 * passes the result to the view. The call runs on an I/O thread and the callbacks run on the
 * Android main thread, one of view.success or view.fail for each request.
 */
package com.ld.cupidlove.presenter;

import com.google.gson.JsonObject;
import com.ld.cupidlove.base.BasePresenter;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.model.MyModel;
import com.ld.cupidlove.model.bean.CurrentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OutNodePresenterImp extends BasePresenter<MContant.BackResult> implements MContant.MPresenter {
    public OutNodePresenterImp(MContant.BackResult view) {
        super(view);
    }

    @Override
    protected void DataMethold() {

    }

    @Override
    public void mPresenter(Object... objects) {
        // Expects objects[0] to be a JsonObject. A new MyModel is created on every call instead of
        // being kept as a field.
        new MyModel().mModel().getQuit((JsonObject)objects[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CurrentBean>() {
                    @Override
                    public void accept(CurrentBean currentBean) throws Exception {
                        view.success(currentBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.fail(throwable);
                    }
                });
    }
}
