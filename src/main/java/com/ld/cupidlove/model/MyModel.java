/*
 * Builds a Request implementation through NetWork.getInstance().create on each call and ignores
 * all of its arguments.
 */
package com.ld.cupidlove.model;

import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.model.api.Request;
import com.ld.cupidlove.utils.NetWork;

public class MyModel implements  MContant.MModel{

    @Override
    public Request mModel(Object... obj) {
        Request mRequest = NetWork.getInstance().create( Request.class);
        return mRequest;
    }

}
