/*
 * Binds order entries to order-list rows. Each row shows the order time, details from the first
 * order-detail line (picture, name, price, quantity and parsed SKU attributes), a total line, and
 * a status label with two action buttons. The text and visibility of both buttons depend on the
 * order status. Taps on the content area and both buttons are registered as child clicks and
 * delivered through BaseQuickAdapter's child-click callback.
 */
package com.ld.cupidlove.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.order.OrderEntity;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {
    public OrderAdapter(int layoutResId, @Nullable List<OrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        helper.addOnClickListener(R.id.content_layout);

        helper.addOnClickListener(R.id.button_right);

        helper.addOnClickListener(R.id.button_left);

        TextView time = helper.getView(R.id.time);

        ImageView good_picture = helper.getView(R.id.good_picture);

        TextView good_name = helper.getView(R.id.good_name);

        TextView good_sku = helper.getView(R.id.good_sku);

        TextView good_price = helper.getView(R.id.good_price);

        TextView good_count = helper.getView(R.id.good_count);

        TextView total_price = helper.getView(R.id.total_price);

        time.setText("下单时间：" + TimeUtil.getDateToString(item.getCreateTime()));

        List<OrderEntity.MallOrderDetailsBean> list = item.getMallOrderDetails();
        // Only the first detail line is shown, and the item count and total below are also read
        // from that line alone.
        OrderEntity.MallOrderDetailsBean mallOrderDetailsBean = list.get(0);
        GeekBitmap.display(mContext, good_picture, "http://img-bucket.example/" + mallOrderDetailsBean.getFirstPicForBanner());

        good_name.setText(mallOrderDetailsBean.getGoodsName());

        // toPlainString avoids scientific notation, so a price such as 1E+1 prints as 10.
        good_price.setText("¥" + mallOrderDetailsBean.getPrice().toPlainString());

        good_count.setText("X" + mallOrderDetailsBean.getNum());

        String json = mallOrderDetailsBean.getGoodsSkuName();

        // The SKU name field holds a JSON array of key/value pairs, which is parsed into SkuName
        // objects.
        List<OrderEntity.SkuName> skuNames = JSONUtil.getListObj(json, OrderEntity.SkuName.class);

        StringBuilder sb = new StringBuilder();

        // Builds "key：value" pairs separated by a full-width semicolon, with no separator after
        // the last pair. For example, [{color,red},{size,M}] becomes "color：red；size：M", and an
        // empty list gives an empty string.
        for (int num = 0; num < skuNames.size(); num++) {
            OrderEntity.SkuName skuName = skuNames.get(num);
            sb.append(skuName.getKey() + "：");
            if (num == skuNames.size() - 1) {
                sb.append(skuName.getValue());
            } else {
                sb.append(skuName.getValue() + "；");
            }
        }

        good_sku.setText(sb.toString());

        // The shipping amount in this total line is fixed text and is not read from the order.
        total_price.setText("共" + mallOrderDetailsBean.getNum() + "件商品  合计：¥" + mallOrderDetailsBean.getTotalPrice() +"（含运费¥0.00）");

        String status = item.getStatus();

        TextView statu = helper.getView(R.id.status);

        TextView button_left = helper.getView(R.id.button_left);

        TextView button_right = helper.getView(R.id.button_right);

        TextView evaluationed = helper.getView(R.id.evaluationed);

        // Reset before the status checks because only the "finish" branch shows it again. Without
        // this, a recycled row could keep the evaluated marker.
        evaluationed.setVisibility(View.GONE);

        // The status checks are separate ifs, and at most one matches because the strings differ.
        // "unpaid", "send" and "hassend" show both buttons, "haspaid" hides both, and "finish" and
        // "cancel" show only the left button with new text.
        if ("unpaid".equals(status)) {
            statu.setText("待付款");
            button_left.setText("取消订单");
            button_right.setText("付款");
            button_left.setVisibility(View.VISIBLE);
            button_right.setVisibility(View.VISIBLE);
        }

        if ("haspaid".equals(status)) {
            statu.setText("待发货");
            button_left.setVisibility(View.GONE);
            button_right.setVisibility(View.GONE);
        }

        if ("send".equals(status)) {
            statu.setText("待收货");
            button_left.setText("查看物流");
            button_right.setText("确认收货");
            button_left.setVisibility(View.VISIBLE);
            button_right.setVisibility(View.VISIBLE);
        }

        if ("hassend".equals(status)) {
            statu.setText("已收货");
            button_left.setText("查看物流");
            button_right.setText("评价");
            button_left.setVisibility(View.VISIBLE);
            button_right.setVisibility(View.VISIBLE);
        }

        if ("finish".equals(status)) {
            statu.setText("已完成");
            button_left.setText("查看物流");
            button_left.setVisibility(View.VISIBLE);
            button_right.setVisibility(View.GONE);
            evaluationed.setVisibility(View.VISIBLE);
        }

        if ("cancel".equals(status)) {
            statu.setText("已取消");
            button_left.setText("删除订单");
            button_left.setVisibility(View.VISIBLE);
            button_right.setVisibility(View.GONE);
        }
    }
}
