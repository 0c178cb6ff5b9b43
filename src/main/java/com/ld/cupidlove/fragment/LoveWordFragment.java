/*
 * Builds a vertical list of tappable text rows inside wordLayout, one per LoveEntity in dataList.
 * The setters must run before the view is created, because rows are built once in onCreateView.
 * Rows whose entity id matches one in defaultEntityList start highlighted. Tapping a row while
 * isSelectFull is false highlights it and reports the entity to the listener; otherwise a toast
 * appears. clearSelectedLoveWord resets a row's color by finding the entity stored in its tag.
 */
package com.ld.cupidlove.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.LoveEntity;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.GeekFragment;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * 情话快捷选择列表.
 */

public class LoveWordFragment extends GeekFragment {

    public static final String ISSELECTFULL = "ISSELECTFULL";
    public static final String DATALIST="DATALIST";
    public static final String DEFAULTENTITYLIST="DEFAULTENTITYLIST";
    private List<LoveEntity> dataList = new ArrayList<>();
    private List<LoveEntity> defaultEntityList  =new ArrayList<>();
    /**
     * Read when a row is tapped, not when rows are built, so the caller can change it after the
     * list is shown.
     */
    private boolean isSelectFull;//是否选择满了

    public void setSelectFull(boolean selectFull) {
        isSelectFull = selectFull;
    }

    /**
     * A null list skips the initial highlighting.
     */
    public void setDefaultEntityList(List<LoveEntity> defaultEntityList) {
        this.defaultEntityList = defaultEntityList;
    }

    public void setDataList(List<LoveEntity> dataList) {
        this.dataList = dataList;
    }

    @FindViewById(id = R.id.word_layout)
    private LinearLayout wordLayout;//标签包裹的布局

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs after setContentView because it adds rows to wordLayout.
        View root = setContentView(inflater,R.layout.fragment_word_love,container,false);
        initData();
        return root;
    }

    private void initData(){
        // A null or empty dataList leaves wordLayout without rows.
        if(dataList!=null && dataList.size() > 0){
            for (int i = 0; i < dataList.size(); i++) {
                LoveEntity entity = dataList.get(i);
                TextView textView = new TextView(mActivity);
                textView.setGravity(Gravity.CENTER);
                // Each row fills the parent's width at a fixed height of 34, converted to pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Window.toPx(34));
                textView.setText(entity.getMessage());
                textView.setTextSize(14);
                textView.setTextColor(Color.parseColor("#ff333333"));
                // Rows already chosen by default start in the highlight color.
                if(defaultEntityList!=null&&containLoveEntity(entity)){
                    textView.setTextColor(Color.parseColor("#F84C94"));

                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // There is no check for an already highlighted row, so tapping it again
                        // calls select again.
                        if(!isSelectFull) {

                            UmengUtil.recordEvent("quickChoice");
                            textView.setTextColor(Color.parseColor("#F84C94"));
                            if(selectLoveEntityListener!=null){
                                selectLoveEntityListener.select(entity);
                            }
                        }else {
                            // The message names a limit of two, but this class only checks the
                            // isSelectFull flag set by the caller.
                            PrintUtil.toastMakeText("最多只能选择2条");
                        }
                    }
                });
                // The tag keeps the entity so clearSelectedLoveWord can find this row later.
                textView.setTag(entity);
                textView.setLayoutParams(params);
                wordLayout.addView(textView);

            }
        }
    }

    private boolean containLoveEntity(LoveEntity loveEntity){
        for(int i = 0;i<defaultEntityList.size();i++){
            LoveEntity defaultEntity = defaultEntityList.get(i);
            // Matches entities by id rather than by object, so a different instance with the same
            // id still counts.
            if(defaultEntity.getId() == loveEntity.getId()){
                return true;
            }
        }
        return false;
    }

    private SelectLoveEntityListener selectLoveEntityListener;

    public void setSelectLoveEntityListener(SelectLoveEntityListener selectLoveEntityListener) {
        this.selectLoveEntityListener = selectLoveEntityListener;
    }

    public interface SelectLoveEntityListener {
        void select(LoveEntity  loveEntity) ;
    }

    /**
     * Returns true if any row's tag is the very same object as loveEntity. It returns false before
     * the view exists or when there are no rows.
     */
    public boolean clearSelectedLoveWord(LoveEntity  loveEntity){
        boolean flag = false;
        if(wordLayout!=null&&wordLayout.getChildCount() > 0){
            for (int i = 0; i < wordLayout.getChildCount(); i++) {
                View child = wordLayout.getChildAt(i);
                Object tag = child.getTag();
                // The tag is compared with ==, so an equal but separate LoveEntity instance does
                // not match.
                if(child instanceof TextView  &&  tag == loveEntity){
                    ((TextView) child).setTextColor(Color.parseColor("#ff333333"));
                    flag = true;
                }
            }
        }
        return flag;
    }
}
