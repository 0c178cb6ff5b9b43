/*
 * Shows the activity_logistics_return_write layout and nothing else: no views are bound, no
 * listeners are set and no data is loaded.
 */
package com.ld.cupidlove.activity.user.order;

import android.os.Bundle;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;

//填写退货物流
public class WriteReturnLogisticsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_return_write);
    }
}
