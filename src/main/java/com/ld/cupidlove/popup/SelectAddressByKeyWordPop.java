/*
 * Bottom sheet for picking an address by typed keyword. When its content is created it starts a
 * location request so the list adapter can be given the user's coordinates. After that, each edit
 * of the keyword field runs a keyword search whose results replace the list. Tapping a result
 * passes that item to the registered OnNextListener and closes the sheet.
 */
package com.ld.cupidlove.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.ld.cupidlove.R;
import com.ld.cupidlove.adapter.AddressListAdapter;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class SelectAddressByKeyWordPop extends BottomPopupView {

    private Context mContext;
    private AddressListAdapter addressListAdapter;

    public SelectAddressByKeyWordPop(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addressListAdapter = new AddressListAdapter(new ArrayList<>());
        // The location comes back in a callback, so the adapter may already show results before it
        // gets the current coordinates.
        LocationUtils.getInstance().startLocation(mContext, new LocationUtils.OnLocationSuccessListener() {
            @Override
            public void onLocationInfo(AMapLocation aMapLocation) {
                addressListAdapter.setCurrentLatlng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            }
        });
        findViewById(R.id.fl_close).setOnClickListener(v -> dismiss());
        EditText et_keyword = findViewById(R.id.et_keyword);
        RecyclerView recyclerView = findViewById(R.id.recycleview);
        RecycleviewLayoutMangerUtils.setVerticalManager(recyclerView, mContext);
        recyclerView.setAdapter(addressListAdapter);
        // nextListener is called without a null check, so setOnSelectListener must be called
        // before the user can tap a result.
        addressListAdapter.setOnItemClickListener((adapter, view, position) -> {
            nextListener.onNext(addressListAdapter.getItem(position));
            dismiss();
        });
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, input made only of spaces counts as empty.
                String keyWord = s.toString().trim();
                searchByKeyWord(keyWord);
            }
        });
    }

    private void searchByKeyWord(String s) {
        // An empty keyword skips the query, so clearing the field leaves the last results on
        // screen; every non-empty edit sends its own query.
        if (!TextUtils.isEmpty(s)) {
            LocationUtils.getInstance().getAddressListByKeyWord(mContext, s, addressInfoBeans -> addressListAdapter.setNewData(addressInfoBeans));
        }
    }

    OnNextListener nextListener;

    public void setOnSelectListener(OnNextListener nextListener) {
        this.nextListener = nextListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_address_by_keyword;
    }
}
