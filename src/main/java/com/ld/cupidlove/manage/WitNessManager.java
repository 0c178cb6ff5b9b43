/*
 * Sends a love-witness request for a user through MainBo and reports the result. On success it
 * runs the caller's listener. On failure it shows the server's error message as a short toast and
 * does not call the listener.
 */
package com.ld.cupidlove.manage;

import android.content.Context;

import com.ld.cupidlove.bo.MainBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.callback.OnSuccessListener;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.ToastFactory;

public class WitNessManager {

    public static void loveWitNess(Context context,String token,int userId,OnSuccessListener successListener) {
        // MainBo.loveWitness takes userId before token, the reverse of this method's parameter
        // order.
        MainBo.loveWitness(context, userId, token, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestCode, CurrentBean response) {
                successListener.onSuccess();
            }

            @Override
            public void onFail(int requestCode, CurrentBean response) {
                ToastFactory.toastShort(context,response.getErrorMsg());
            }
        });
    }

}
