/*
 * Full-width popup that lists scene types fetched from the server as a column of tappable text
 * rows, headed by a "全部" (all) row. Tapping a row highlights it, restores the color of the row
 * highlighted before, and stores the row's name and id in name and sceneId. The confirm button
 * hands the stored pair to the SelectSceneListener and closes the popup. Rows appear only after
 * the type query returns successfully.
 */
package com.ld.cupidlove.popup;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.bo.MapBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.entity.MapRouteEntity;
import com.ld.cupidlove.entity.RadioButtonEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.popup.GeekPopupWindow;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

import java.util.List;

public class ScenesPopupWindow extends GeekPopupWindow {

    @FindViewById(id = R.id.type_layout)
    private LinearLayout typeLayout;
    @FindViewById(id = R.id.confirm)
    private View confirmTv;

    private MapRouteEntity entity;
    /**
     * The row highlighted now, or null before any tap; clicks use it to restore the old row's
     * color.
     */
    private TextView checkedTextView;

    /**
     * Both stay empty until a row is tapped, so confirming without a choice sends two empty
     * strings.
     */
    private String name = "";
    private String sceneId = "";

    public ScenesPopupWindow(GeekActivity context) {
        super(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the full width and its
        // height fits its content.
        setContentView(R.layout.popup_scenes, -1, -2);
        initData();
    }

    private void initData() {
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectSceneListener != null)
                    selectSceneListener.select(name, sceneId);
                dismiss();
            }
        });
        entity = (MapRouteEntity) mActivity.getIntent().getSerializableExtra("DATA");
        // Rows are built only when the response reports success; on failure the layout stays
        // empty, without even the all row.
        MapBo.getTypeQueryList("2", new NewResultCallBack() {
            @Override
            public void onResultSuccess(int flag, CurrentBean bean) {
                if (bean.isSuccess()) {
                    List<RadioButtonEntity> list = JSONUtil.getListObj(bean.getDataString(),
                            RadioButtonEntity.class);
                    init(list);
                }
            }
        });
    }

    private void init(List<RadioButtonEntity> list) {
        // The all row is added first so it sits at the top, above the fetched types in their
        // returned order.
        addAllEntity();
        for (int i = 0; i < list.size(); i++) {
            RadioButtonEntity buttonEntity = list.get(i);
            TextView textView = new TextView(mActivity);
            textView.setLayoutParams(new LinearLayout.LayoutParams(-1, Window.toPx(42f)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setText(buttonEntity.getName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already highlighted does nothing, so its highlight
                    // and stored values stay as they are.
                    if (checkedTextView == textView) return;
                    // Example: with row A highlighted, tapping B colors B, resets A to the default
                    // text color, and sets name and sceneId to B's values.
                    textView.setTextColor(Color.parseColor("#F84C94"));
                    if (checkedTextView != null)
                        checkedTextView.setTextColor(Color.parseColor("#333333"));
                    checkedTextView = textView;
                    name = buttonEntity.getName();
                    sceneId = buttonEntity.getId();
                }
            });
            typeLayout.addView(textView);
        }
    }

    private void addAllEntity() {
        TextView textView = new TextView(mActivity);
        textView.setLayoutParams(new LinearLayout.LayoutParams(-1, Window.toPx(42f)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText("全部");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setTextColor(Color.parseColor("#F84C94"));
                if (checkedTextView != null)
                    checkedTextView.setTextColor(Color.parseColor("#333333"));
                checkedTextView = textView;
                name = "全部";
                // Choosing all sets sceneId to an empty string, the same value it holds before any
                // choice.
                sceneId = "";
            }
        });

        typeLayout.addView(textView);
    }

    public interface SelectSceneListener {
        void select(String name, String scenesId);
    }

    private SelectSceneListener selectSceneListener;

    public void setSelectSceneListener(SelectSceneListener selectSceneListener) {
        this.selectSceneListener = selectSceneListener;
    }
}
