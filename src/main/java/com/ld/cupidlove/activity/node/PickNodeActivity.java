/*
 * Lets the user pick a node tier above the current one and returns the choice to the caller. The
 * caller passes its current nodeId; initView makes visible only the tier rows with a higher id.
 * All four select views share one listener, which puts the chosen id and its label into the result
 * and finishes.
 */
package com.ld.cupidlove.activity.node;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alranex.android.geek.GeekActivity;

import com.ld.cupidlove.R;
import com.alranex.android.geek.view.FindViewById;

public class PickNodeActivity extends GeekActivity {
    @FindViewById(id = R.id.rose_layout)
    private View roseLayout;
    @FindViewById(id = R.id.rose_select)
    private View roseSelectTv;
    @FindViewById(id = R.id.crystal_layout)
    private View crystalLayout;
    @FindViewById(id = R.id.crystal_select)
    private View crystalSelectTv;
    @FindViewById(id = R.id.diamond_layout)
    private View diamondLayout;
    @FindViewById(id = R.id.diamond_select)
    private View diamondSelectTv;
    @FindViewById(id = R.id.crown_layout)
    private View crownLayout;
    @FindViewById(id = R.id.crown_select)
    private View crownSelectTv;
    //当前节点id
    private int nodeId;
    // 选择节点id
    private int selectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picknode);
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // A missing extra defaults to 0, which shows all four tiers. nodeId 2 shows only crown and
        // diamond, and 4 or more shows none. Rows not made visible here keep the layout's
        // visibility.
        nodeId = getIntent().getIntExtra("nodeId", 0);
        if(nodeId < 4){
            crownLayout.setVisibility(View.VISIBLE);
        }
        if(nodeId < 3){
            diamondLayout.setVisibility(View.VISIBLE);
        }
        if(nodeId < 2){
            crystalLayout.setVisibility(View.VISIBLE);
        }
        if(nodeId < 1){
            roseLayout.setVisibility(View.VISIBLE);
        }
        // Listeners are set on all four select views whatever their visibility; rows left hidden
        // cannot be tapped.
        roseSelectTv.setOnClickListener(clickListener);
        crystalSelectTv.setOnClickListener(clickListener);
        diamondSelectTv.setOnClickListener(clickListener);
        crownSelectTv.setOnClickListener(clickListener);
    }

    /**
     * Maps the tapped select view to id 1 to 4 and its display label. selectId keeps its previous
     * value if no branch matches.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reuses the launching intent, so the result also carries nodeId and any other extras
            // passed in.
            Intent intent = getIntent();
            String text = "";
            if(v == roseSelectTv){
                selectId = 1;
                text = "玫瑰节点";
            }else if(v == crystalSelectTv){
                selectId = 2;
                text = "水晶节点";
            }else if(v == diamondSelectTv){
                selectId = 3;
                text = "钻石节点";
            }else if(v == crownSelectTv){
                selectId = 4;
                text = "皇冠节点";
            }
            intent.putExtra("selectId", selectId);
            intent.putExtra("text", text);
            // -1 is Activity.RESULT_OK.
            setResult(-1, intent);
            finish();
        }
    };
}
