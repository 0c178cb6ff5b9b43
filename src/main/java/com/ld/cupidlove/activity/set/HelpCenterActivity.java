/*
 * Shows a help list of problems. onCreate inflates the layout, binds views, moves the title bar
 * below the status bar, records an event and calls initview, which sets up a vertical list whose
 * adapter starts empty. getProblemList asks UserBo for the entries; on a successful reply it
 * parses them into entityList and gives that same list to the adapter. Tapping a row opens
 * ProblemDetailActivity with the matching entry. The loader and the click handler share
 * entityList, so both must keep pointing at the list the adapter is showing.
 */
package com.ld.cupidlove.activity.set;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.ProblemAdapter;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.ProblemEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_layout)
     RelativeLayout titleLayout;


    private ProblemAdapter adapter;
    /**
     * Starts empty and is replaced, not appended to, on each successful load; click positions
     * index into it.
     */
    private List<ProblemEntity> entityList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpcenter);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires the title bar's parent to be a LinearLayout; a top margin of the
            // status bar height keeps the title clear of the status bar area.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            // A white status bar is paired with light mode so the status icons stay visible
            // against it.
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        UmengUtil.recordEvent("viewCrystal");
        initview();
    }
    private void initview() {
        LinearLayoutManager mgr = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mgr);
        adapter = new ProblemAdapter(R.layout.item_problem_list, new ArrayList<ProblemEntity>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, which received this same list in
                // getProblemList, so the indices line up.
                ProblemEntity problem = entityList.get(position);
                Intent intent=new Intent(mActivity,ProblemDetailActivity.class);
                // Passing a custom object through putExtra requires ProblemEntity to be
                // Serializable or Parcelable; it is stored under the key "DATA".
                intent.putExtra("DATA",problem);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        getProblemList();
    }


    private void getProblemList(){
        UserBo.getProblemList(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int errorCode, CurrentBean bean) {
                if(bean.isSuccess()){
                    // The data payload is turned into a string and parsed as a JSON list; when
                    // isSuccess is false, both the list and the screen stay as they were.
                    entityList=JSONUtil.getListObj(String.valueOf(bean.getData()),ProblemEntity.class);
                    adapter.setNewData(entityList);
                }
            }
        });
    }
}
