package com.ld.cupidlove.activity.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranex.android.geek.cache.StringCache;
import com.ld.cupidlove.JobBase;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.activity.user.order.AddressDetailActivity;
import com.ld.cupidlove.activity.user.order.ApplyReturnGoodsActivity;
import com.ld.cupidlove.activity.user.order.EvaluationSuccessActivity;
import com.ld.cupidlove.activity.user.order.GoodsEvaluationActivity;
import com.ld.cupidlove.activity.user.order.LogisticsActivity;
import com.ld.cupidlove.activity.user.order.ManagerAddressActivity;
import com.ld.cupidlove.activity.user.order.MyOrderActivity;
import com.ld.cupidlove.activity.user.order.OrderDetailActivity;
import com.ld.cupidlove.activity.user.order.ReturnGoodsDetailActivity;
import com.ld.cupidlove.wxapi.WXPayEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop and orders (jobs.md section 6, jobs 72 to 86): the mall from the first page's "爱神优选",
 * goods, reviews, customer-service chat, buying and paying, addresses, and the orders from the
 * Mine tab's "我的订单" row: status tabs, detail, cancel, pay later, shipping, receipt, review and
 * refunds.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends JobBase {

    private static final String GOODS = "{'goods':{'goodsName':'玫瑰项链','unit':'件','price':199,"
            + "'goodsBanner':'b1.png,b2.png','details':'d1.png,d2.png','firstPicForBanner':'g1.png'},"
            + "'groupSkus':[{'skuName':'颜色','goodsGroupSkusReps':[{'id':1,'skuName':'红色'},{'id':2,'skuName':'白色'}]}],"
            + "'goodsSku':[{'id':11,'goodsSkuIds':'1','price':199},{'id':12,'goodsSkuIds':'2','price':209}]}";
    private static final String SKU = "'goodsSkuName':'[{\\'key\\':\\'颜色\\',\\'value\\':\\'白色\\'}]'";
    private static final String ADDRESSES = "[{'id':5,'provinceName':'北京市','cityName':'北京','areaName':'东城区',"
            + "'address':'幸福路1号','nickName':'小爱','mobileNo':'13800138000','isDefault':'y'},"
            + "{'id':6,'provinceName':'上海市','cityName':'上海','areaName':'徐汇区','address':'爱情路2号',"
            + "'nickName':'小丘','mobileNo':'13900139000','isDefault':'n'}]";
    private static final String REASONS = "[{'reason':'不想要了'},{'reason':'拍错了'}]";

    @Test
    public void browseMall() throws Exception {
        answer("/mall/banner/bannerList", "[{'pic':'a.png','sceneType':'goods'},{'pic':'b.png','sceneType':'goods'}]");
        StringBuilder goods = new StringBuilder("[");
        for (int i = 1; i <= 5; i++) {
            goods.append(i > 1 ? "," : "").append("{'id':").append(i).append(",'goodsName':'好物").append(i)
                    .append("','price':").append(i * 10).append(",'firstPicForBanner':'p").append(i).append(".png'}");
        }
        answer("/mall/goods/goodsCom", goods + "]");
        ShopMainActivity shop = toShop();
        assertTrue(until(() -> ((ViewGroup) shop.findViewById(R.id.good_layout)).getChildCount() == 3));
        assertEquals("tk1", Backend.requests("/mall/goods/goodsCom").get(0).token);
        assertEquals(1, Backend.requests("/mall/banner/bannerList").size());
        View row = ((ViewGroup) shop.findViewById(R.id.good_layout)).getChildAt(2);
        assertEquals("好物4", text(row, R.id.good_name));
        assertEquals("¥40", text(row, R.id.good_price));

        row.performClick();
        assertEquals(4, next().getIntExtra("ID", 0));
        shop.findViewById(R.id.good_picture2).performClick();
        Intent detail = next();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("ID", 0));
        shop.findViewById(R.id.more).performClick();
        assertEquals(ShopListActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void filterAndSortGoods() throws Exception {
        answer("/mall/goods/goodsList", "[{'id':1,'goodsName':'好物1','price':10},{'id':2,'goodsName':'好物2','price':20}]");
        answer("/mall/cate/cateList", "[{'name':'饰品','mallTypes':[{'id':31,'name':'项链'},{'id':32,'name':'戒指'}]},"
                + "{'name':'鲜花','mallTypes':[{'id':41,'name':'玫瑰'}]}]");
        ShopMainActivity shop = toShop();
        shop.findViewById(R.id.more).performClick();
        ShopListActivity list = open(next());
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        assertTrue(until(() -> recycler.getAdapter().getItemCount() == 2));
        assertEquals("好物2", text(row(recycler, 1), R.id.good_name));
        Backend.Request first = Backend.requests("/mall/goods/goodsList").get(0);
        assertEquals("POST", first.method);
        assertEquals("0", first.param("pageNum"));
        assertEquals("10", first.param("pageSize"));
        assertNull(first.param("isNew"));

        list.findViewById(R.id.newest).performClick();
        assertTrue(until(() -> Backend.requests("/mall/goods/goodsList").size() == 2));
        assertEquals("y", Backend.requests("/mall/goods/goodsList").get(1).param("isNew"));
        list.findViewById(R.id.hot).performClick();
        assertTrue(until(() -> Backend.requests("/mall/goods/goodsList").size() == 3));
        Backend.Request hot = Backend.requests("/mall/goods/goodsList").get(2);
        assertEquals("y", hot.param("isPopu"));
        assertNull(hot.param("isNew"));

        // The filter: a category's type, then a price range, each replacing the other.
        list.findViewById(R.id.filter).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup parents = popup.getContentView().findViewById(R.id.parent_layout);
        ViewGroup children = popup.getContentView().findViewById(R.id.child_layout);
        assertEquals("价格", ((TextView) parents.getChildAt(2)).getText().toString());
        assertEquals("全部", ((TextView) children.getChildAt(0)).getText().toString());
        parents.getChildAt(1).performClick();
        assertEquals("玫瑰", ((TextView) children.getChildAt(1)).getText().toString());
        children.getChildAt(1).performClick();
        assertFalse(popup.isShowing());
        assertTrue(until(() -> Backend.requests("/mall/goods/goodsList").size() == 4));
        Backend.Request type = Backend.requests("/mall/goods/goodsList").get(3);
        assertEquals("41", type.param("mallTypeParentId"));
        assertEquals("y", type.param("isPopu"));
        assertNull(type.param("startPrice"));

        list.findViewById(R.id.filter).performClick();
        parents.getChildAt(2).performClick();
        assertEquals("1001-3000", ((TextView) children.getChildAt(2)).getText().toString());
        children.getChildAt(2).performClick();
        assertTrue(until(() -> Backend.requests("/mall/goods/goodsList").size() == 5));
        Backend.Request price = Backend.requests("/mall/goods/goodsList").get(4);
        assertNull(price.param("mallTypeParentId"));
        assertEquals("1001", price.param("startPrice"));
        assertEquals("3000", price.param("endPrice"));

        row(recycler, 1).findViewById(R.id.good_layout).performClick();
        Intent detail = next();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("ID", 0));
    }

    @Test
    public void goodsDetailAndReviews() throws Exception {
        answer("/mall/goods/commentList", "[{'avatar':'a1.png','nickName':'小爱','grade':5,'createTime':1700000000000,"
                + "'content':'很漂亮','pic':'c1.png,c2.png'},{'avatar':'a2.png','nickName':'小丘','grade':4,"
                + "'createTime':1700000000000,'content':'喜欢'}],'pageCount':'2'");
        GoodDetailActivity detail = toGoods();
        assertEquals("玫瑰项链", text(detail, R.id.good_name));
        assertEquals("¥199/件", text(detail, R.id.good_price));
        assertEquals("颜色：红色", text(((ViewGroup) detail.findViewById(R.id.sku_layout)).getChildAt(0), R.id.sku));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.picture_layout)).getChildCount());
        assertTrue(until(() -> "用户评价（2）".equals(text(detail, R.id.count))));
        assertEquals("很漂亮", text(detail, R.id.content));
        Backend.Request info = Backend.requests("/mall/goods/goodsInfo").get(0);
        assertEquals("1", info.param("goodsId"));
        assertEquals("0", Backend.requests("/mall/goods/commentList").get(0).param("pageNum"));

        detail.findViewById(R.id.all).performClick();
        GoodAllEvaluationActivity all = open(next());
        RecyclerView recycler = all.findViewById(R.id.recycler_view);
        assertTrue(until(() -> recycler.getAdapter().getItemCount() == 2));
        assertEquals("小丘", text(row(recycler, 1), R.id.name));
        ViewGroup pictures = row(recycler, 0).findViewById(R.id.pic_layout);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", Backend.requests("/mall/goods/commentList").get(1).param("goodsId"));
    }

    @Test
    public void customerServiceChatFindsNoNetwork() throws Exception {
        GoodDetailActivity detail = toGoods();
        Backend.fail("/v3/getry/getRyToken", "20001", "客服繁忙");
        detail.findViewById(R.id.service).performClick();
        assertTrue(until(() -> "客服繁忙".equals(ShadowToast.getTextOfLatestToast())));

        // The stand-in's RongIM reports no network: the app only logs it, and opens nothing.
        answer("/v3/getry/getRyToken", "{'ryToken':'rt1'}");
        detail.findViewById(R.id.service).performClick();
        assertTrue(until(() -> Backend.requests("/v3/getry/getRyToken").size() == 2));
        assertEquals("tk1", Backend.requests("/v3/getry/getRyToken").get(1).token);
        idle();
        assertNull(next());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buyAndPay() throws Exception {
        ConfirmOrderActivity confirm = toConfirmOrder();
        assertEquals("玫瑰项链", text(confirm, R.id.good_name));
        assertEquals("¥209/件", text(confirm, R.id.good_price));
        assertEquals("X2", text(confirm, R.id.good_count));
        assertEquals("¥418", text(confirm, R.id.total_price));
        // No default address: the prompt shows and ordering asks for one.
        assertTrue(until(() -> !Backend.requests("/mall/address/defaultAddress").isEmpty()));
        idle();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.select).getVisibility());
        confirm.findViewById(R.id.commit).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // Picking an address in the address list.
        answer("/mall/address/addressList", ADDRESSES);
        confirm.findViewById(R.id.select).performClick();
        Intent pick = next();
        ManagerAddressActivity addresses = open(pick);
        RecyclerView recycler = addresses.findViewById(R.id.recycler_view);
        assertTrue(until(() -> recycler.getAdapter().getItemCount() == 2));
        row(recycler, 1).findViewById(R.id.address_layout).performClick();
        assertTrue(addresses.isFinishing());
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("上海市上海徐汇区爱情路2号", text(confirm, R.id.address));

        // The gift form: each empty field toasts its hint; the message keeps at most 40 characters.
        confirm.findViewById(R.id.send).performClick();
        Dialog gift = ShadowDialog.getLatestDialog();
        assertEquals("挖出209丘比特", text(gift, R.id.cbit));
        String[] hints = {"请输入收货人手机号", "请输入恋人的名字", "请输入想对TA说的话", "请输入署名"};
        int[] fields = {R.id.mobile, R.id.love_name, R.id.content, R.id.author};
        String[] values = {"13700137000", "小丘", "一生一世", "小爱"};
        for (int i = 0; i < fields.length; i++) {
            gift.findViewById(R.id.confirm).performClick();
            assertEquals(hints[i], ShadowToast.getTextOfLatestToast());
            ((EditText) gift.findViewById(fields[i])).setText(values[i]);
        }
        EditText message = gift.findViewById(R.id.content);
        message.setText("爱".repeat(45));
        assertEquals(40, message.length());
        assertEquals("40/40", text(gift, R.id.content_length));
        message.setText("一生一世");
        gift.findViewById(R.id.confirm).performClick();
        assertFalse(gift.isShowing());
        assertEquals("一生一世", text(confirm, R.id.send));
        assertTrue(Backend.requests("/mall/order/createOrder").isEmpty());

        answer("/mall/order/createOrder", "{'id':'o1','orderNo':'NO1','totalPrice':'418'}");
        ((EditText) confirm.findViewById(R.id.remark)).setText("包装好看些");
        confirm.findViewById(R.id.commit).performClick();
        assertTrue(until(confirm::isFinishing));
        Backend.Request order = Backend.requests("/mall/order/createOrder").get(0);
        String[][] params = {{"addressId", "6"}, {"goodsStockId", "12"}, {"goodsNum", "2"}, {"remark", "包装好看些"},
                {"sendType", "other"}, {"recieverTel", "13700137000"}, {"loveName", "小丘"}, {"content", "一生一世"},
                {"author", "小爱"}};
        for (String[] param : params) {
            assertEquals(param[0], param[1], order.param(param[0]));
        }
        assertEquals("tk1", order.token);

        PayOrderActivity pay = open(next());
        assertEquals("¥418", text(pay, R.id.price));
        pay.findViewById(R.id.confirm).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/mall/order/payOrder").isEmpty());

        // Unpaid (the stand-in's default): the server's message, and the user stays here.
        pay.findViewById(R.id.weixin).performClick();
        pay.findViewById(R.id.confirm).performClick();
        assertTrue(until(() -> "未支付".equals(ShadowToast.getTextOfLatestToast())));
        Backend.Request sent = Backend.requests("/mall/order/payOrder").get(0);
        assertEquals("NO1", sent.param("orderNo"));
        assertEquals("wechat", sent.param("payType"));
        assertEquals("mall", sent.param("sceneType"));
        assertNull(next());
        assertFalse(pay.isFinishing());

        // Paid: WeChat's success reaches the success screen, which leads on.
        payWithWeChat(pay, 0);
        Intent success = next();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("o1", success.getStringExtra("ID"));
        Intent again = new Intent(success);
        PaySuccessActivity done = open(success);
        done.findViewById(R.id.detail).performClick();
        Intent detail = next();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1", detail.getStringExtra("ID"));
        done = open(again);
        done.findViewById(R.id.buy).performClick();
        assertEquals(ShopListActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void manageAddresses() throws Exception {
        answer("/mall/address/defaultAddress", ADDRESSES.substring(1, ADDRESSES.indexOf("},") + 1));
        answer("/mall/address/addressList", ADDRESSES);
        ConfirmOrderActivity confirm = toConfirmOrder();
        assertTrue(until(() -> "北京市北京东城区幸福路1号".equals(text(confirm, R.id.address))));
        assertEquals("小爱", text(confirm, R.id.nick_name));

        confirm.findViewById(R.id.address_layout).performClick();
        ManagerAddressActivity addresses = open(next());
        RecyclerView recycler = addresses.findViewById(R.id.recycler_view);
        assertTrue(until(() -> recycler.getAdapter().getItemCount() == 2));
        assertEquals("上海市上海徐汇区爱情路2号", text(row(recycler, 1), R.id.address));

        // Add: each empty field toasts its prompt and nothing is sent.
        addresses.findViewById(R.id.confirm).performClick();
        AddressDetailActivity add = open(next());
        add.findViewById(R.id.save).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.province).performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        ((NumberPicker) region.findViewById(R.id.area_picker)).setValue(2);
        region.findViewById(R.id.confirm).performClick();
        assertEquals("北京市北京朝阳区", text(add, R.id.province));
        String[] prompts = {"请输入详细地址", "请输入收货人姓名", "请输入手机号"};
        int[] fields = {R.id.address, R.id.nick_name, R.id.mobile};
        String[] values = {"幸福路3号", "小爱", "13800138000"};
        for (int i = 0; i < fields.length; i++) {
            add.findViewById(R.id.save).performClick();
            assertEquals(prompts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        assertTrue(Backend.requests("/mall/address/saveAddress").isEmpty());
        add.findViewById(R.id.save).performClick();
        assertTrue(until(add::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Backend.Request saved = Backend.requests("/mall/address/saveAddress").get(0);
        String[][] params = {{"provinceName", "北京市"}, {"cityName", "北京"}, {"areaName", "朝阳区"},
                {"address", "幸福路3号"}, {"nickName", "小爱"}, {"mobileNo", "13800138000"}, {"isDefault", "n"}};
        for (String[] param : params) {
            assertEquals(param[0], param[1], saved.param(param[0]));
        }
        assertNull(saved.param("id"));

        // Delete from the edit screen.
        row(recycler, 1).findViewById(R.id.edit).performClick();
        AddressDetailActivity edit = open(next());
        assertEquals("上海市上海徐汇区", text(edit, R.id.province));
        edit.findViewById(R.id.delete).performClick();
        assertTrue(until(edit::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", Backend.requests("/mall/address/delAddress").get(0).param("addressId"));
    }

    /** Opens the mall from the first page's menu item "爱神优选". */
    private static ShopMainActivity toShop() throws Exception {
        MainActivity main = main();
        RecyclerView menu = main.findViewById(R.id.menuRecycleview);
        assertTrue(until(() -> menu.findViewHolderForAdapterPosition(3) != null));
        View item = menu.findViewHolderForAdapterPosition(3).itemView;
        item.performClick();
        return open(next());
    }

    /** The goods detail of the mall's first goods (id 1). */
    private static GoodDetailActivity toGoods() throws Exception {
        answer("/mall/goods/goodsCom", "[{'id':1,'goodsName':'玫瑰项链','price':199,'firstPicForBanner':'g1.png'},"
                + "{'id':2,'goodsName':'好物2','price':20}]");
        answer("/mall/goods/goodsInfo", GOODS);
        ShopMainActivity shop = toShop();
        assertTrue(until(() -> shop.findViewById(R.id.good_picture1).hasOnClickListeners()));
        shop.findViewById(R.id.good_picture1).performClick();
        GoodDetailActivity detail = open(next());
        assertTrue(until(() -> "玫瑰项链".equals(text(detail, R.id.good_name))));
        return detail;
    }

    /** Goods bought as "白色", two of them: the confirm-order screen the spec dialog opens. */
    private static ConfirmOrderActivity toConfirmOrder() throws Exception {
        answer("/set/sysConfig", "[{'sysKey':'shop_goods_amount','sysValue':'0.5'}]");
        GoodDetailActivity detail = toGoods();
        detail.findViewById(R.id.buy).performClick();
        Dialog sku = ShadowDialog.getLatestDialog();
        sku.findViewById(R.id.confirm).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        RadioGroup group = sku.findViewById(R.id.sku_group);
        RadioButton white = (RadioButton) group.getChildAt(1);
        white.performClick();
        assertTrue(white.isChecked());
        assertEquals("¥209/件", text(sku, R.id.good_price));
        assertEquals("颜色：白色", text(((ViewGroup) detail.findViewById(R.id.sku_layout)).getChildAt(0), R.id.sku));
        sku.findViewById(R.id.add).performClick();
        assertEquals("2", text(sku, R.id.good_count));
        sku.findViewById(R.id.confirm).performClick();
        assertFalse(sku.isShowing());
        return open(next());
    }

    /** Pays on the payment screen with WeChat as the paid server answer leads, then WeChat answers. */
    private static void payWithWeChat(PayOrderActivity pay, int errCode) throws Exception {
        answer("/mall/order/payOrder", "{'appid':'wx1','partnerid':'p1','prepayid':'pp1','package':'Sign=WXPay',"
                + "'noncestr':'n1','timestamp':'1700000000','sign':'s1'}");
        pay.findViewById(R.id.weixin).performClick();
        pay.findViewById(R.id.confirm).performClick();
        assertTrue(until(() -> "goodsOrder".equals(StringCache.get("wxPayType"))));
        WXPayEntryActivity wechat = open(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        wechat.onResp(resp);
        assertTrue(wechat.isFinishing());
        // Left registered, this screen would take the next test's WeChat answers.
        EventBus.getDefault().unregister(pay);
    }

    private static void answer(String path, String data) {
        Backend.answer(path, data.replace('\'', '"'));
    }

    private static View row(RecyclerView recycler, int position) {
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
