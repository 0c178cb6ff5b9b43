/*
 * Lets the user pick one option from each specification group of a good, set a quantity and go on
 * to order confirmation, in a bottom-anchored dialog. setEntity fills the name, base price and
 * picture, then adds one GoodSkuLayout per group. Any selection change re-reads every group,
 * reports the chosen names to an optional listener, and looks for the SKU whose id list matches
 * the chosen ids. A match updates the price and enables buying. Confirm starts
 * ConfirmOrderActivity with the entity, the matched SKU and the count, or shows a toast when
 * nothing matches.
 */
package com.ld.cupidlove.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.shop.ConfirmOrderActivity;
import com.ld.cupidlove.entity.main.GoodEntity;
import com.ld.cupidlove.views.GoodSkuLayout;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * 选规格弹窗
 */
public class GoodSkuDialog extends GeekDialog {
    @FindViewById(id = R.id.delete)
    private View deleteIv;

    @FindViewById(id = R.id.good_picture)
    private ImageView goodPictureIv;

    @FindViewById(id = R.id.good_name)
    private TextView goodNameTv;

    @FindViewById(id = R.id.good_price)
    private TextView goodPriceTv;

    @FindViewById(id = R.id.sku_layout)
    private LinearLayout skuLayout;

    @FindViewById(id = R.id.good_count)
    private TextView countTv;

    @FindViewById(id = R.id.minus)
    private View minusIv;

    @FindViewById(id = R.id.add)
    private View addIv;

    @FindViewById(id = R.id.confirm)
    private View confirmIv;

    private GoodEntity entity;

    private GoodEntity.GoodsBean goodsBean;

    private GoodEntity.GoodsSkuBean goodsSkuBean;

    private GoodSkuSelectedListener selectedListener;

    /**
     * Holds the ids chosen across all groups, rebuilt from scratch on every selection change.
     */
    private List<Integer> selectSkuList = new ArrayList<>();

    /**
     * True only while goodsSkuBean holds a matched SKU; buy refuses to proceed otherwise.
     */
    private boolean isSkuSelected = false;

    public GoodSkuDialog(GeekActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_sku_good, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.BOTTOM);

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        minusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = countTv.getText().toString();
                // Minus does nothing at 1, which keeps the count from going under one from there.
                // Any other value is parsed as an integer and lowered by one.
                if ("1".equals(count)) {
                    return;
                } else {
                    int num = Integer.parseInt(count) - 1;
                    countTv.setText(String.valueOf(num));
                }
            }
        });

        addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = countTv.getText().toString();
                int num = Integer.parseInt(count) + 1;
                countTv.setText(String.valueOf(num));
            }
        });

        confirmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
    }

    /**
     * Stores the good and builds the header and the group rows from it. Selection handling and buy
     * both read this entity later.
     */
    public void setEntity(GoodEntity entity) {
        this.entity = entity;

        initData();
    }

    private void buy() {
        if (!isSkuSelected) {
            PrintUtil.toastMakeText("请选择规格");
            return;
        }
        // The count is read back from the text view, so the quantity sent is whatever the plus and
        // minus buttons last wrote.
        Intent intent = new Intent(mActivity, ConfirmOrderActivity.class);
        intent.putExtra("DATA", entity);
        intent.putExtra("GOODS_SKU_BEAN", goodsSkuBean);//选中 商品属性
        intent.putExtra("GOOD_COUNT", Integer.parseInt(countTv.getText().toString()));//商品数量
        mActivity.startActivity(intent);
        dismiss();
    }

    private void initData() {
        //商品基本信息
        goodsBean = entity.getGoods();

        //名称
        goodNameTv.setText(goodsBean.getGoodsName());

        //基础价格初始化
        goodPriceTv.setText("¥" + goodsBean.getPrice().toPlainString() + "/" + goodsBean.getUnit());

        //图片
        GeekBitmap.display(mActivity, goodPictureIv, "http://images.example/" + goodsBean.getFirstPicForBanner());

        //规格
        initSku();
    }

    private void initSku() {
        List<GoodEntity.GroupSkusBean> groupSkusBeans = entity.getGroupSkus();
        for (int i = 0; i < groupSkusBeans.size(); i++) {
            final GoodEntity.GroupSkusBean groupSkusBean = groupSkusBeans.get(i);
            GoodSkuLayout goodSkuLayout = new GoodSkuLayout(mActivity);

            // Each row's callback ignores the position and recomputes the whole selection, so the
            // state never depends on which row changed.
            goodSkuLayout.setCheckedSkuListener(new GoodSkuLayout.CheckedSkuListener() {
                @Override
                public void select(int position) {
                    initSelectedSkuInfo();
                }
            });

            goodSkuLayout.setSkusBean(groupSkusBean);

            skuLayout.addView(goodSkuLayout);
        }
    }

    private void initSelectedSkuInfo() {
        selectSkuList.clear();

        List<String> textList = new ArrayList<>();
        // Every child of skuLayout is cast to GoodSkuLayout, so nothing else may be added to it. A
        // row without a choice contributes no name and no id, so a partial choice can only match
        // an SKU with that many ids.
        for (int i = 0; i < skuLayout.getChildCount(); i++) {
            GoodSkuLayout goodSkuLayout = (GoodSkuLayout) skuLayout.getChildAt(i);
            String name = goodSkuLayout.getSkuName();
            if (!TextUtils.isEmpty(name)) {
                textList.add(name);
            }

            Integer id = goodSkuLayout.getSkuId();
            if (id != null) {
                selectSkuList.add(id);
            }
        }

        // The listener receives the names even when no SKU matches, so it can show a partial
        // choice.
        if (selectedListener != null) {
            selectedListener.select(textList);
        }

        isSame();
    }

    public void setSelectedListener(GoodSkuSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Takes the first SKU whose id set equals the selected ids. If nothing matches, no SKU is
     * selected and the shown price is kept.
     */
    private void isSame() {
        goodsSkuBean = null;
        isSkuSelected = false;
        List<GoodEntity.GoodsSkuBean> goodsSkuBeans = entity.getGoodsSku();
        for (int i = 0; i < goodsSkuBeans.size(); i++) {
            GoodEntity.GoodsSkuBean bean = goodsSkuBeans.get(i);
            List<Integer> skuIds = getList(bean.getGoodsSkuIds());
            // Example: selected ids [7, 3] match an SKU whose id string is "3,7", because order is
            // ignored.
            boolean isSame = isListEqual(selectSkuList, skuIds);
            if (isSame) {
                goodsSkuBean = bean;//选中 商品属性
                isSkuSelected = true;
                //价格
                goodPriceTv.setText("¥" + bean.getPrice().toPlainString() + "/" + goodsBean.getUnit());
                break;
            }
        }
    }

    public static List<Integer> getList(String str){
        List<Integer> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        // Splits on commas and parses each piece: "3,7" gives [3, 7], and an empty or null string
        // gives an empty list. A piece with spaces or non-digits makes parseInt throw.
        String[] ids = str.split(",");
        for (int i = 0; i < ids.length; i++) {
            list.add(Integer.parseInt(ids[i]));
        }

        return list;
    }

    /**
     * 比较两个列表不考虑顺序的情况下是否相等。
     *
     * @param list1 列表1
     * @param list2 列表2
     * @return 是否相等。
     */
    public static boolean isListEqual(List list1, List list2) {
        // The same instance, or both lists null, counts as equal; exactly one null list does not.
        if (list1 == list2) {
            return true;
        }
        if(list1 == null && list2 == null) {
            return true;
        }
        if(list1 == null || list2 == null) {
            return false;
        }
        // After the size check, every element of each list must appear in the other. Repeat counts
        // are not compared, so [1, 1, 2] and [1, 2, 2] come out equal.
        if (list1.size() != list2.size()) {
            return false;
        }
        for (Object o : list1) {
            if (!list2.contains(o)) {
                return false;
            }
        }

        for (Object o : list2) {
            if (!list1.contains(o)) {
                return false;
            }
        }

        return true;
    }


    /**
     * Receives the names chosen so far, in row order.
     */
    public interface GoodSkuSelectedListener {
        void select(List<String> textList);
    }
}
