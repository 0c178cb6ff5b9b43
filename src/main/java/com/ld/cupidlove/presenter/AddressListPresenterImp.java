/*
 * Loads the city address list through the model and passes the result to the view supplied at
 * construction. Network work is subscribed on an I/O thread and observed on the Android main
 * thread. Either view.success or view.fail is called for each request.
 */
package com.ld.cupidlove.presenter;

import com.ld.cupidlove.base.BasePresenter;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.model.MyModel;
import com.ld.cupidlove.model.bean.CurrentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddressListPresenterImp extends BasePresenter<MContant.BackResult> implements MContant.MPresenter {
    public AddressListPresenterImp(MContant.BackResult view) {
        super(view);
    }

    @Override
    protected void DataMethold() {

    }

    @Override
    public void mPresenter(Object... objects) {
        // Any arguments given to mPresenter are ignored, because getCityAddresslist takes none, so
        // an empty call is valid.
        new MyModel().mModel().getCityAddresslist()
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
