/*
 * Fetches a wallet list through MyModel from two caller-supplied arguments and passes the
 * CurrentBean result, or the Throwable, to the view callback given at construction. Work is
 * subscribed on the io scheduler and observed on the Android main thread.
 */
package com.ld.cupidlove.presenter;

import com.ld.cupidlove.base.BasePresenter;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.model.MyModel;
import com.ld.cupidlove.model.bean.CurrentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WalletistPresenterImp extends BasePresenter<MContant.BackResult> implements MContant.MPresenter {

    public WalletistPresenterImp(MContant.BackResult viewCallback) {
        super(viewCallback);
    }

    @Override
    protected void DataMethold() {

    }

    @Override
    public void mPresenter(Object... obj) {
        MyModel myModel = new MyModel();
        myModel.mModel().getWalletList(obj[0], obj[1])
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
