/*
 * Loads system configuration through the model's getSysConfig with one caller-supplied value and
 * reports back to the view. Subscription is on an I/O thread and delivery is on the Android main
 * thread, so the view's success and fail callbacks run on the UI thread.
 */
package com.ld.cupidlove.presenter;

import com.ld.cupidlove.base.BasePresenter;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.model.MyModel;
import com.ld.cupidlove.model.bean.CurrentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SystemConfigPresenterImp extends BasePresenter<MContant.BackResult> implements MContant.MPresenter {
    public SystemConfigPresenterImp(MContant.BackResult view) {
        super(view);
    }

    @Override
    protected void DataMethold() {

    }

    @Override
    public void mPresenter(Object... objects) {
        // Only the first vararg is read and it is not cast. Any extra arguments are ignored.
        new MyModel().mModel().getSysConfig(objects[0])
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
