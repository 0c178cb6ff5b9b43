/*
 * A shadowed drop-down list of scene types: callers fill it with addData, may turn off the
 * selected look with setIsShowSelectStyle, and register an OnNextListener, and the list is built
 * when the popup content is created. A tap reports the tapped ScenesTypeEntity to the listener and
 * closes the popup.
 */
package com.ld.cupidlove.popup;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cpiz.android.bubbleview.BubbleFrameLayout;
import com.ld.cupidlove.R;
import com.ld.cupidlove.adapter.ScenecFilterAdapter;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class ScenesFilterPop extends PartShadowPopupView {
    private RecyclerView recyclerView;
    private List<ScenesTypeEntity> list;
    private BubbleFrameLayout bubbleLayout;
    private boolean isShowRight;
    private boolean isShowSelectStyle = true;

    public ScenesFilterPop(@NonNull Context context) {
        super(context);
        mContext = context;
        list = new ArrayList<>();
    }

    /**
     * @param list        添加数据集合
     */
    public void addData(List<ScenesTypeEntity> list, boolean isShowRight) {
        this.list = list;
        this.isShowRight = isShowRight;
    }

    OnNextListener listener;

    public void registerListener(OnNextListener listener) {
        this.listener = listener;
    }

    private Context mContext;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView = findViewById(R.id.recycleview);
        bubbleLayout = findViewById(R.id.bubbleLayout);
        if (isShowRight) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bubbleLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        RecycleviewLayoutMangerUtils.setVerticalManager(recyclerView, mContext);
        ScenecFilterAdapter adapter = new ScenecFilterAdapter(new ArrayList<>());
        // Position -1 matches no row, so with the selected style off no row starts marked.
        if (!isShowSelectStyle) {
            //设置首次点击不会选中
            adapter.setSelectPosition(-1);
        }
        recyclerView.setAdapter(adapter);
        // Each tap updates the mark, passes the tapped item to the listener when one is
        // registered, and closes the popup; with isShowSelectStyle false the position goes back to
        // -1, so the tapped row stays unmarked.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!isShowSelectStyle) {
                //设置首次点击不会选中
                adapter.setSelectPosition(-1);
            } else {
                adapter.setSelectPosition(position);
            }
            if (listener != null) {
                listener.onNext(adapter.getItem(position));
            }
            dismiss();
        });
        adapter.setNewData(list);
    }

    public void setIsShowSelectStyle(boolean b) {
        isShowSelectStyle = b;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_scenes_filter;
    }
}
