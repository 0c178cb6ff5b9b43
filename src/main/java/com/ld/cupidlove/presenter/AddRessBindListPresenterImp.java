/*
 * Fetches the address bind list through the model with four caller-supplied values. The request
 * runs on an I/O thread and its result is delivered on the Android main thread. A CurrentBean goes
 * to the view's success callback and any Throwable goes to fail.
 */
package com.ld.cupidlove.presenter;

import com.ld.cupidlove.base.BasePresenter;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.model.MyModel;
import com.ld.cupidlove.model.bean.CurrentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddRessBindListPresenterImp extends BasePresenter<MContant.BackResult> implements MContant.MPresenter {
    public AddRessBindListPresenterImp(MContant.BackResult view) {
        super(view);
    }

    @Override
    protected void DataMethold() {

    }

    @Override
    public void mPresenter(Object... objects) {
        // Needs at least four positional arguments. Each call builds a new MyModel and starts its
        // own request, and nothing shown cancels an earlier one.
        new MyModel().mModel().getAddressBindList(objects[0],objects[1],objects[2],objects[3])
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
