/*
 * Requests the to-cash list through the model with two caller-supplied values and passes the
 * response to the view. The call runs on an I/O thread and callbacks run on the Android main
 * thread. A failure is also written to the Android log after the view is told.
 */
package com.ld.cupidlove.presenter;

import android.util.Log;

import com.ld.cupidlove.base.BasePresenter;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.model.MyModel;
import com.ld.cupidlove.model.bean.CurrentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TocashListPresenterImp extends BasePresenter<MContant.BackResult> implements MContant.MPresenter {
    public TocashListPresenterImp(MContant.BackResult view) {
        super(view);
    }

    @Override
    protected void DataMethold() {

    }

    @Override
    public void mPresenter(Object... objects) {
        // Reads objects[0] and objects[1] by position, so at least two arguments are required.
        new MyModel().mModel().gettocashList(objects[0],objects[1])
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
                        // Runs after view.fail, so if fail throws, this log line is skipped. The
                        // log carries a fixed message and no details of the throwable.
                        Log.e("TAG","失败率------");

                    }
                });
    }
}
