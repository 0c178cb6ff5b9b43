/*
 * Wraps view clicks in an RxBinding stream so the given listener runs at most once per second for
 * that view.
 */
package com.ld.cupidlove.utils;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ClickUtils {
    public static void viewClick(View view, final OnClickListener onClickListener) {
        // throttleFirst passes the first click through and drops any further clicks during the
        // second that follows it.
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onClickListener.onClick(view);
                    }
                });
    }
    public interface  OnClickListener{
        void onClick(View view);
    }
}
