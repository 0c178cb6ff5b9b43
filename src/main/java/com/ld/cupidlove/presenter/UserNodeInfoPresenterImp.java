/*
 * Sends a user-info request built from a JsonObject through MyModel and passes the single
 * CurrentBean result, or the error, to the view callback given to the constructor. The request
 * runs on the RxJava io scheduler and both outcomes are delivered on the Android main thread, so
 * the callback may touch views.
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

public class UserNodeInfoPresenterImp extends BasePresenter<MContant.BackResult> implements MContant.MPresenter {

    public UserNodeInfoPresenterImp(MContant.BackResult viewCallback) {
        super(viewCallback);
    }

    @Override
    protected void DataMethold() {

    }

    @Override
    public void mPresenter(Object... obj) {
        MyModel myModel = new MyModel();
        myModel.mModel().getUserNodeUserInfo((JsonObject) obj[0])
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
