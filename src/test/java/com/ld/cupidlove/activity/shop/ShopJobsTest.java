/*
 * Walks the mall and order screens under Robolectric, scripting Backend answers per path and then
 * checking both the screens and the requests Backend recorded. Navigation helpers chain into each
 * other: toShop leads to toGoods, which leads to toConfirmOrder; toOrders leads to orderList, then
 * toDetail, then toRefund. Each helper scripts the answers its screens need before tapping, then
 * opens the intent next() reports. Fixtures are written with single quotes, and answer() turns
 * them into JSON double quotes. The order() and detail() builders share the SKU fragment, so every
 * order holds two white items at 209, totalling 418. pickPhoto and payWithWeChat drive the photo
 * picker with OSS upload and the WeChat payment callback from any screen that offers them.
 */
package com.ld.cupidlove.activity.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.ld.cupidlove.views.OssUploadImageView;
import com.ld.cupidlove.wxapi.WXPayEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.rong.imkit.fragment.ConversationFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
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
 * The shop and orders: the mall from the first page's "爱神优选",
 * goods, reviews, customer-service chat, buying and paying, addresses, and the orders from the
 * Mine tab's "我的订单" row: status tabs, detail, cancel, pay later, shipping, receipt, review and
 * refunds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ShopJobsTest extends JobBase {

    /**
     * One goods with a single colour group whose options have ids 1 and 2. goodsSku maps each
     * option id, through goodsSkuIds, to a stock id and price, so choosing the second option
     * selects stock 12 at 209; createOrder later checks goodsStockId 12.
     */
    private static final String GOODS = "{'goods':{'goodsName':'玫瑰项链','unit':'件','price':199,"
            + "'goodsBanner':'b1.png,b2.png','details':'d1.png,d2.png','firstPicForBanner':'g1.png'},"
            + "'groupSkus':[{'skuName':'颜色','goodsGroupSkusReps':[{'id':1,'skuName':'红色'},{'id':2,'skuName':'白色'}]}],"
            + "'goodsSku':[{'id':11,'goodsSkuIds':'1','price':199},{'id':12,'goodsSkuIds':'2','price':209}]}";
    /**
     * After answer() swaps quotes, each \' becomes \", so goodsSkuName is a JSON string that
     * itself holds an array of key/value pairs, which the screens render as "颜色：白色".
     */
    private static final String SKU = "'goodsSkuName':'[{\\'key\\':\\'颜色\\',\\'value\\':\\'白色\\'}]'";
    /**
     * Two addresses, only the first marked isDefault y. manageAddresses cuts the first object out
     * as the default-address answer, and buyAndPay picks the second (id 6).
     */
    private static final String ADDRESSES = "[{'id':5,'provinceName':'北京市','cityName':'北京','areaName':'东城区',"
            + "'address':'幸福路1号','nickName':'小爱','mobileNo':'13800138000','isDefault':'y'},"
            + "{'id':6,'provinceName':'上海市','cityName':'上海','areaName':'徐汇区','address':'爱情路2号',"
            + "'nickName':'小丘','mobileNo':'13900139000','isDefault':'n'}]";
    /**
     * Two reasons, used both for cancelling and for refunds; requestRefund swaps the quotes itself
     * because it calls Backend.answer directly.
     */
    private static final String REASONS = "[{'reason':'不想要了'},{'reason':'拍错了'}]";

    @Test
    public void browseMall() throws Exception {
        // Two banners; the test later checks that the banner list is fetched only once.
        answer("/mall/banner/bannerList", "[{'pic':'a.png','sceneType':'goods'},{'pic':'b.png','sceneType':'goods'}]");
        StringBuilder goods = new StringBuilder("[");
        // Builds five goods with ids 1 to 5 and price i*10, so goods 4 costs 40 and shows as ¥40.
        for (int i = 1; i <= 5; i++) {
            goods.append(i > 1 ? "," : "").append("{'id':").append(i).append(",'goodsName':'好物").append(i)
                    .append("','price':").append(i * 10).append(",'firstPicForBanner':'p").append(i).append(".png'}");
        }
        answer("/mall/goods/goodsCom", goods + "]");
        ShopMainActivity shop = toShop();
        // good_layout ends with three rows; child 2 holds the fourth goods, so the first goods do
        // not all land in this layout.
        assertTrue(until(() -> ((ViewGroup) shop.findViewById(R.id.good_layout)).getChildCount() == 3));
        // The token field is the token the request carried.
        assertEquals("tk1", Backend.requests("/mall/goods/goodsCom").get(0).token);
        assertEquals(1, Backend.requests("/mall/banner/bannerList").size());
        View row = ((ViewGroup) shop.findViewById(R.id.good_layout)).getChildAt(2);
        assertEquals("好物4", text(row, R.id.good_name));
        assertEquals("¥40", text(row, R.id.good_price));

        row.performClick();
        // next() returns the intent the click started; the row passes its goods id as ID.
        assertEquals(4, next().getIntExtra("ID", 0));
        shop.findViewById(R.id.good_picture2).performClick();
        Intent detail = next();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second picture opens goods 5.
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
        // Waiting for the adapter count ensures the first page has arrived before its request is
        // inspected.
        assertTrue(until(() -> recycler.getAdapter().getItemCount() == 2));
        assertEquals("好物2", text(row(recycler, 1), R.id.good_name));
        Backend.Request first = Backend.requests("/mall/goods/goodsList").get(0);
        assertEquals("POST", first.method);
        // The first page is requested with pageNum 0 and pageSize 10 by POST, with no sort flag.
        assertEquals("0", first.param("pageNum"));
        assertEquals("10", first.param("pageSize"));
        assertNull(first.param("isNew"));

        list.findViewById(R.id.newest).performClick();
        assertTrue(until(() -> Backend.requests("/mall/goods/goodsList").size() == 2));
        // Each sort tap sends a new request, and each is recorded in order, so index 1 is the
        // newest-first request.
        assertEquals("y", Backend.requests("/mall/goods/goodsList").get(1).param("isNew"));
        list.findViewById(R.id.hot).performClick();
        assertTrue(until(() -> Backend.requests("/mall/goods/goodsList").size() == 3));
        Backend.Request hot = Backend.requests("/mall/goods/goodsList").get(2);
        assertEquals("y", hot.param("isPopu"));
        // Choosing hot sets isPopu and drops isNew, so the two sorts replace each other.
        assertNull(hot.param("isNew"));

        // The filter: a category's type, then a price range, each replacing the other.
        list.findViewById(R.id.filter).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup parents = popup.getContentView().findViewById(R.id.parent_layout);
        ViewGroup children = popup.getContentView().findViewById(R.id.child_layout);
        // The parent column lists the categories and then 价格, so with two categories the price
        // entry is child 2; the child column starts with 全部.
        assertEquals("价格", ((TextView) parents.getChildAt(2)).getText().toString());
        assertEquals("全部", ((TextView) children.getChildAt(0)).getText().toString());
        parents.getChildAt(1).performClick();
        // Tapping the second category fills the children with 全部 followed by its types, so child 1
        // is type 41.
        assertEquals("玫瑰", ((TextView) children.getChildAt(1)).getText().toString());
        children.getChildAt(1).performClick();
        // Picking a child closes the popup and requests again, keeping the hot sort.
        assertFalse(popup.isShowing());
        assertTrue(until(() -> Backend.requests("/mall/goods/goodsList").size() == 4));
        Backend.Request type = Backend.requests("/mall/goods/goodsList").get(3);
        assertEquals("41", type.param("mallTypeParentId"));
        assertEquals("y", type.param("isPopu"));
        assertNull(type.param("startPrice"));

        list.findViewById(R.id.filter).performClick();
        // The same views are reused when the popup is reopened, so the references taken earlier
        // still work.
        parents.getChildAt(2).performClick();
        assertEquals("1001-3000", ((TextView) children.getChildAt(2)).getText().toString());
        children.getChildAt(2).performClick();
        assertTrue(until(() -> Backend.requests("/mall/goods/goodsList").size() == 5));
        Backend.Request price = Backend.requests("/mall/goods/goodsList").get(4);
        // Choosing a price range drops the category filter and sends the range's bounds as
        // startPrice and endPrice.
        assertNull(price.param("mallTypeParentId"));
        assertEquals("1001", price.param("startPrice"));
        assertEquals("3000", price.param("endPrice"));

        // Row 1 is goods 2, which its row passes on as ID.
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
        // The price line joins the price and the unit; the SKU row shows the group name and its
        // first option before any choice.
        assertEquals("¥199/件", text(detail, R.id.good_price));
        assertEquals("颜色：红色", text(((ViewGroup) detail.findViewById(R.id.sku_layout)).getChildAt(0), R.id.sku));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.picture_layout)).getChildCount());
        // The review count follows the two reviews answered.
        assertTrue(until(() -> "用户评价（2）".equals(text(detail, R.id.count))));
        assertEquals("很漂亮", text(detail, R.id.content));
        Backend.Request info = Backend.requests("/mall/goods/goodsInfo").get(0);
        assertEquals("1", info.param("goodsId"));
        // The detail screen requests the first page of comments, page 0.
        assertEquals("0", Backend.requests("/mall/goods/commentList").get(0).param("pageNum"));

        detail.findViewById(R.id.all).performClick();
        GoodAllEvaluationActivity all = open(next());
        RecyclerView recycler = all.findViewById(R.id.recycler_view);
        assertTrue(until(() -> recycler.getAdapter().getItemCount() == 2));
        assertEquals("小丘", text(row(recycler, 1), R.id.name));
        // The first review's pic value is split at the comma into two pictures.
        ViewGroup pictures = row(recycler, 0).findViewById(R.id.pic_layout);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        // Tapping a picture opens a viewer dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The all-reviews screen requests comments again for the same goods id 1, as recorded
        // request index 1.
        assertEquals("1", Backend.requests("/mall/goods/commentList").get(1).param("goodsId"));
    }

    @Test
    public void customerServiceChat() throws Exception {
        GoodDetailActivity detail = toGoods();
        // A failure answer carries a code and a message, and the screen toasts the message.
        Backend.fail("/v3/getry/getRyToken", "20001", "客服繁忙");
        detail.findViewById(R.id.service).performClick();
        assertTrue(until(() -> "客服繁忙".equals(ShadowToast.getTextOfLatestToast())));

        // RongIM refuses an empty token: the app only logs it, and opens nothing.
        answer("/v3/getry/getRyToken", "{'ryToken':''}");
        detail.findViewById(R.id.service).performClick();
        // Waiting for the second request, then idling, lets the connect attempt finish before
        // checking that nothing opened.
        assertTrue(until(() -> Backend.requests("/v3/getry/getRyToken").size() == 2));
        assertEquals("tk1", Backend.requests("/v3/getry/getRyToken").get(1).token);
        idle();
        assertNull(next());
        // The loading dialog is dismissed even when no chat opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The backend's token connects, and the kit's conversation intent opens the mall's service chat.
        answer("/v3/getry/getRyToken", "{'ryToken':'rt1'}");
        detail.findViewById(R.id.service).performClick();
        assertTrue(until(() -> Backend.requests("/v3/getry/getRyToken").size() == 3));
        idle();
        Intent chat = next();
        // The kit's conversation intent is implicit, so it is resolved to the app's activity
        // through the package manager before opening.
        chat.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0)
                .getComponentInfo().getComponentName());
        // The chat title arrives as a query parameter of the intent's data URI.
        assertEquals("在线客服", chat.getData().getQueryParameter("title"));
        MallServiceActivity service = open(chat);
        assertTrue(service.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ConversationFragment);
    }

    @Test
    public void buyAndPay() throws Exception {
        ConfirmOrderActivity confirm = toConfirmOrder();
        assertEquals("玫瑰项链", text(confirm, R.id.good_name));
        // The white option's price 209, times the count 2, gives the 418 total.
        assertEquals("¥209/件", text(confirm, R.id.good_price));
        assertEquals("X2", text(confirm, R.id.good_count));
        assertEquals("¥418", text(confirm, R.id.total_price));
        // No default address: the prompt shows and ordering asks for one.
        assertTrue(until(() -> !Backend.requests("/mall/address/defaultAddress").isEmpty()));
        // Runs the pending main-looper work so the default-address result is shown before the
        // visibility check.
        idle();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.select).getVisibility());
        confirm.findViewById(R.id.commit).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // Picking an address in the address list.
        answer("/mall/address/addressList", ADDRESSES);
        // The address list is opened for a result; tapping a row finishes it with the chosen
        // address.
        confirm.findViewById(R.id.select).performClick();
        Intent pick = next();
        ManagerAddressActivity addresses = open(pick);
        RecyclerView recycler = addresses.findViewById(R.id.recycler_view);
        assertTrue(until(() -> recycler.getAdapter().getItemCount() == 2));
        row(recycler, 1).findViewById(R.id.address_layout).performClick();
        assertTrue(addresses.isFinishing());
        // Robolectric does not deliver results between activities, so the list's result intent is
        // handed to the confirm screen by hand.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        // The address line joins province, city, area and street without separators.
        assertEquals("上海市上海徐汇区爱情路2号", text(confirm, R.id.address));

        // The gift form: each empty field toasts its hint; the message keeps at most 40 characters.
        confirm.findViewById(R.id.send).performClick();
        Dialog gift = ShadowDialog.getLatestDialog();
        // 209 matches the 418 total times the shop_goods_amount of 0.5 answered in toConfirmOrder.
        assertEquals("挖出209丘比特", text(gift, R.id.cbit));
        String[] hints = {"请输入收货人手机号", "请输入恋人的名字", "请输入想对TA说的话", "请输入署名"};
        int[] fields = {R.id.mobile, R.id.love_name, R.id.content, R.id.author};
        String[] values = {"13700137000", "小丘", "一生一世", "小爱"};
        // Each confirm tap toasts the first empty field's hint, and that field is then filled, so
        // the hints appear in field order.
        for (int i = 0; i < fields.length; i++) {
            gift.findViewById(R.id.confirm).performClick();
            assertEquals(hints[i], ShadowToast.getTextOfLatestToast());
            ((EditText) gift.findViewById(fields[i])).setText(values[i]);
        }
        EditText message = gift.findViewById(R.id.content);
        // A 45-character message is cut to 40 and the counter reads 40/40.
        message.setText("爱".repeat(45));
        assertEquals(40, message.length());
        assertEquals("40/40", text(gift, R.id.content_length));
        message.setText("一生一世");
        gift.findViewById(R.id.confirm).performClick();
        assertFalse(gift.isShowing());
        // The send button then shows the gift message, and no order has been created yet.
        assertEquals("一生一世", text(confirm, R.id.send));
        assertTrue(Backend.requests("/mall/order/createOrder").isEmpty());

        answer("/mall/order/createOrder", "{'id':'o1','orderNo':'NO1','totalPrice':'418'}");
        ((EditText) confirm.findViewById(R.id.remark)).setText("包装好看些");
        confirm.findViewById(R.id.commit).performClick();
        assertTrue(until(confirm::isFinishing));
        Backend.Request order = Backend.requests("/mall/order/createOrder").get(0);
        // Address 6 is the one picked above, and stock 12 with count 2 comes from toConfirmOrder.
        // sendType other and the four gift fields come from the form.
        String[][] params = {{"addressId", "6"}, {"goodsStockId", "12"}, {"goodsNum", "2"}, {"remark", "包装好看些"},
                {"sendType", "other"}, {"recieverTel", "13700137000"}, {"loveName", "小丘"}, {"content", "一生一世"},
                {"author", "小爱"}};
        for (String[] param : params) {
            // The parameter name serves as the assertion message, so a failure names the field.
            assertEquals(param[0], param[1], order.param(param[0]));
        }
        assertEquals("tk1", order.token);

        PayOrderActivity pay = open(next());
        assertEquals("¥418", text(pay, R.id.price));
        pay.findViewById(R.id.confirm).performClick();
        // Paying without a method toasts and sends nothing.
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
        // The copy is taken before the first success screen opens, so a second screen can be
        // opened with the same extras after the first has led on.
        Intent again = new Intent(success);
        PaySuccessActivity done = open(success);
        done.findViewById(R.id.detail).performClick();
        Intent detail = next();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1", detail.getStringExtra("ID"));
        done = open(again);
        done.findViewById(R.id.buy).performClick();
        assertEquals(ShopListActivity.class.getName(), next().getComponent().getClassName());
        // The buy button leads to the goods list and closes the success screen.
        assertTrue(done.isFinishing());
    }

    @Test
    public void manageAddresses() throws Exception {
        // substring starts after the opening bracket and ends at the first object's closing brace,
        // so the default answer is the first address alone.
        answer("/mall/address/defaultAddress", ADDRESSES.substring(1, ADDRESSES.indexOf("},") + 1));
        answer("/mall/address/addressList", ADDRESSES);
        ConfirmOrderActivity confirm = toConfirmOrder();
        assertTrue(until(() -> "北京市北京东城区幸福路1号".equals(text(confirm, R.id.address))));
        assertEquals("小爱", text(confirm, R.id.nick_name));

        // Tapping the address opens the address list for a new choice.
        confirm.findViewById(R.id.address_layout).performClick();
        ManagerAddressActivity addresses = open(next());
        RecyclerView recycler = addresses.findViewById(R.id.recycler_view);
        assertTrue(until(() -> recycler.getAdapter().getItemCount() == 2));
        assertEquals("上海市上海徐汇区爱情路2号", text(row(recycler, 1), R.id.address));

        // Add: each empty field toasts its prompt and nothing is sent.
        addresses.findViewById(R.id.confirm).performClick();
        AddressDetailActivity add = open(next());
        add.findViewById(R.id.save).performClick();
        // The region is checked before any text field.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.province).performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        ((NumberPicker) region.findViewById(R.id.area_picker)).setValue(2);
        region.findViewById(R.id.confirm).performClick();
        assertEquals("北京市北京朝阳区", text(add, R.id.province));
        String[] prompts = {"请输入详细地址", "请输入收货人姓名", "请输入手机号"};
        int[] fields = {R.id.address, R.id.nick_name, R.id.mobile};
        String[] values = {"幸福路3号", "小爱", "13800138000"};
        // As in the gift form, each save tap toasts the first empty field's prompt before that
        // field is filled.
        for (int i = 0; i < fields.length; i++) {
            add.findViewById(R.id.save).performClick();
            assertEquals(prompts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        // Until every field is filled, no save request is sent.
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

    @Test
    public void ordersByStatus() throws Exception {
        MyOrderActivity orders = toOrders();
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // Each of the five tabs loads its own first page, so five requests are made, all with
        // pageNum 0 and the same token.
        assertTrue(until(() -> Backend.requests("/mall/order/orderList").size() == 5));
        Set<String> statuses = new HashSet<>();
        for (Backend.Request request : Backend.requests("/mall/order/orderList")) {
            statuses.add(request.param("status"));
            assertEquals("0", request.param("pageNum"));
            assertEquals("tk1", request.token);
        }
        // The four named statuses plus the value the 全部 tab sends make five distinct statuses.
        assertTrue(statuses.containsAll(List.of("unpaid", "haspaid", "send", "hassend")));
        assertEquals(5, statuses.size());

        RecyclerView list = orderList(orders);
        // For each status, the expected label and left and right buttons; a cancelled order has no
        // right button, which the loop checks as GONE.
        String[][] rows = {{"待付款", "取消订单", "付款"}, {"待收货", "查看物流", "确认收货"}, {"已收货", "查看物流", "评价"},
                {"已取消", "删除订单", null}};
        for (int i = 0; i < rows.length; i++) {
            View row = row(list, i);
            assertEquals(rows[i][0], text(row, R.id.status));
            assertEquals(rows[i][1], text(row, R.id.button_left));
            if (rows[i][2] != null) {
                assertEquals(rows[i][2], text(row, R.id.button_right));
            } else {
                assertEquals(View.GONE, row.findViewById(R.id.button_right).getVisibility());
            }
        }
        assertEquals("颜色：白色", text(row(list, 0), R.id.good_sku));
        // The total line counts the num of 2 and shows the 418 total and a zero freight.
        assertEquals("共2件商品  合计：¥418（含运费¥0.00）", text(row(list, 0), R.id.total_price));
        // Row 2 is order o3, whose id is passed as ID.
        row(list, 2).findViewById(R.id.content_layout).performClick();
        Intent detail = next();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o3", detail.getStringExtra("ID"));
    }

    @Test
    public void orderDetailByStatus() throws Exception {
        // Until the order's answer arrives, no button offers an action.
        Backend.fail("/mall/order/orderInfo", "20001", "订单不存在");
        row(orderList(toOrders()), 0).findViewById(R.id.content_layout).performClick();
        OrderDetailActivity loading = open(next());
        assertTrue(until(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast())));
        // With the detail answer failed, the right button stays hidden.
        assertEquals(View.GONE, loading.findViewById(R.id.button_right).getVisibility());

        OrderDetailActivity detail = toDetail(detail("unpaid", "normal"), 0);
        // The request carries the tapped row's order id.
        assertEquals("o1", Backend.requests("/mall/order/orderInfo").get(0).param("orderId"));
        assertEquals("待付款", text(detail, R.id.status));
        // The detail answer's surplusTime of 7200 seconds is 120 minutes, and once the countdown
        // starts it reads 1小时59分钟 left.
        assertTrue(until(() -> text(detail, R.id.count_time).startsWith("我们将保留订单120分钟，请在1小时59分钟")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.time).getVisibility());
        assertEquals("取消订单", text(detail, R.id.button_left));
        assertEquals("付款", text(detail, R.id.button_right));
        assertEquals("地址：北京市北京朝阳区幸福路1号", text(detail, R.id.address));
        // An empty remark shows 无.
        assertEquals("无", text(detail, R.id.remark));
        assertEquals("¥418", text(detail, R.id.total_price));
        assertEquals("颜色：白色", text(detail, R.id.good_sku));
        assertEquals(View.GONE, detail.findViewById(R.id.apply_refund).getVisibility());
        // An unpaid order has no refund option and requests no tracking.
        assertTrue(Backend.requests("/v3/logistics/logisticsInfo").isEmpty());

        // Shipped: the latest tracking line, and receipt or tracking.
        OrderDetailActivity shipped = toDetail(detail("send", "normal"), 1);
        assertTrue(until(() -> "【北京】已签收".equals(text(shipped, R.id.logistics_content))));
        assertEquals("已发货", text(shipped, R.id.status));
        assertEquals("微信支付", text(shipped, R.id.pay_type));
        assertEquals(View.GONE, shipped.findViewById(R.id.count_time).getVisibility());
        assertEquals("查看物流", text(shipped, R.id.button_left));
        assertEquals("确认收货", text(shipped, R.id.button_right));
        assertEquals("申请退款", text(shipped, R.id.apply_refund));
    }

    @Test
    public void cancelThenDeleteOrder() throws Exception {
        OrderDetailActivity detail = toDetail(detail("unpaid", "normal"), 0);
        detail.findViewById(R.id.button_left).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup reasons = dialog.findViewById(R.id.cause_group);
        // The reasons come from the cancelList answer scripted in toOrders.
        assertTrue(until(() -> reasons.getChildCount() == 2));
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("请选择理由", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/mall/order/cancelOrder").isEmpty());

        // The detail is re-scripted as cancelled before confirming, because the screen reloads the
        // order after cancelling.
        answer("/mall/order/orderInfo", detail("cancel", "normal"));
        reasons.getChildAt(1).performClick();
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue(until(() -> "已取消".equals(text(detail, R.id.status))));
        // The unpaid order's countdown stops: no time to pay shows on the cancelled one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, detail.findViewById(R.id.time).getVisibility());
        Backend.Request cancel = Backend.requests("/mall/order/cancelOrder").get(0);
        assertEquals("o1", cancel.param("orderId"));
        // Cancelling sends state cancel with the chosen second reason.
        assertEquals("cancel", cancel.param("state"));
        assertEquals("拍错了", cancel.param("reason"));

        assertEquals("删除订单", text(detail, R.id.button_right));
        detail.findViewById(R.id.button_right).performClick();
        // Deleting uses the same cancelOrder path, with state delete and an empty reason.
        assertTrue(until(() -> Backend.requests("/mall/order/cancelOrder").size() == 2));
        Backend.Request delete = Backend.requests("/mall/order/cancelOrder").get(1);
        assertEquals("delete", delete.param("state"));
        assertEquals("", delete.param("reason"));
    }

    @Test
    public void payUnpaidOrderLater() throws Exception {
        RecyclerView list = orderList(toOrders());
        row(list, 0).findViewById(R.id.button_right).performClick();
        Intent toPay = next();
        // The order number comes from order(), which prefixes NO to the id.
        assertEquals("NOo1", toPay.getStringExtra("ORDER_NO"));
        assertEquals("418", toPay.getStringExtra("ORDER_PRICE"));
        PayOrderActivity pay = open(toPay);
        assertEquals("¥418", text(pay, R.id.price));
        // WeChat reports the payment cancelled: the order's detail.
        payWithWeChat(pay, -2);
        assertEquals("微信支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("NOo1", Backend.requests("/mall/order/payOrder").get(0).param("orderNo"));
        Intent detail = next();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1", detail.getStringExtra("ID"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void trackShipping() throws Exception {
        OrderDetailActivity detail = toDetail(detail("send", "normal"), 1);
        View latest = detail.findViewById(R.id.logistics_layout);
        // The latest tracking line shows only after the tracking answer arrives.
        assertTrue(until(() -> latest.getVisibility() == View.VISIBLE));
        latest.performClick();
        Intent track = next();
        // The ID follows the tapped row, o2, rather than the id o1 in the answered detail.
        assertEquals("o2", track.getStringExtra("ID"));
        detail.findViewById(R.id.button_left).performClick();
        // The 查看物流 button opens tracking for the same order.
        assertEquals("o2", next().getStringExtra("ID"));

        LogisticsActivity logistics = open(track);
        assertTrue(until(() -> "顺丰速运".equals(text(logistics, R.id.logistics_company))));
        assertEquals("已签收", text(logistics, R.id.state));
        assertEquals("SF100", text(logistics, R.id.logistics_no));
        ViewGroup lines = logistics.findViewById(R.id.logistics_layout);
        // Each tracking entry becomes one line, the latest first.
        assertEquals(2, lines.getChildCount());
        assertEquals("【北京】已签收", text(lines.getChildAt(0), R.id.content1));
        assertEquals("【杭州】已发出", text(lines.getChildAt(1), R.id.content2));
        // Index 1 because the detail screen already made the first tracking request.
        Backend.Request sent = Backend.requests("/v3/logistics/logisticsInfo").get(1);
        assertEquals("o2", sent.param("orderId"));
    }

    @Test
    public void confirmReceipt() throws Exception {
        RecyclerView list = orderList(toOrders());
        // The list's load count is taken first, so the reload after receipt can be counted.
        int loads = Backend.requests("/mall/order/orderList").size();
        row(list, 1).findViewById(R.id.button_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the dialog closes it without a request.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        row(list, 1).findViewById(R.id.button_right).performClick();
        // The confirm is pressed through the dialog reference taken on the first tap.
        dialog.findViewById(R.id.confirm).performClick();
        // Confirming sends one harvestOrder for o2 and reloads the list once.
        assertTrue(until(() -> Backend.requests("/mall/order/orderList").size() == loads + 1));
        assertEquals(1, Backend.requests("/mall/order/harvestOrder").size());
        assertEquals("o2", Backend.requests("/mall/order/harvestOrder").get(0).param("orderId"));
    }

    @Test
    public void reviewGoods() throws Exception {
        MyOrderActivity orders = toOrders();
        // Scripted before the tap, so the review screen's order request finds the goods.
        answer("/mall/order/orderInfo", detail("hassend", "normal"));
        row(orderList(orders), 2).findViewById(R.id.button_right).performClick();
        Intent toReview = next();
        assertEquals("o3", toReview.getStringExtra("ID"));
        GoodsEvaluationActivity review = open(toReview);
        assertTrue(until(() -> "玫瑰项链".equals(text(review, R.id.good_name))));
        review.findViewById(R.id.confirm).performClick();
        // A review without content toasts and sends nothing.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests("/mall/order/commentOrder").isEmpty());

        String key = pickPhoto(review);
        // One photo of five shows 1/5.
        assertEquals("1/5", text(review, R.id.pic_count));
        ((RatingBar) review.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) review.findViewById(R.id.content)).setText("很喜欢");
        review.findViewById(R.id.confirm).performClick();
        assertTrue(until(review::isFinishing));
        Backend.Request sent = Backend.requests("/mall/order/commentOrder").get(0);
        // orderDetailId 7 is the detail line's id from detail(), and pic is the key the upload
        // returned.
        assertEquals("7", sent.param("orderDetailId"));
        assertEquals("4", sent.param("grade"));
        assertEquals("很喜欢", sent.param("content"));
        assertEquals(key, sent.param("pic"));

        EvaluationSuccessActivity success = open(next());
        success.findViewById(R.id.order).performClick();
        // Leading back to the orders closes only the success screen.
        assertTrue(success.isFinishing());
        assertFalse(orders.isFinishing());
    }

    @Test
    public void requestRefund() throws Exception {
        Backend.answer("/mall/reason/refundList", REASONS.replace('\'', '"'));
        OrderDetailActivity detail = toDetail(detail("send", "normal"), 1);
        detail.findViewById(R.id.apply_refund).performClick();
        Intent toApply = next();
        // The refund screen receives the detail line's id 7 as an int.
        assertEquals(7, toApply.getIntExtra("ID", 0));
        ApplyReturnGoodsActivity apply = open(toApply);
        assertEquals("418元", text(apply, R.id.total_price));
        apply.findViewById(R.id.confirm).performClick();
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());

        // The default type is return with refund; the dialog's refund choice switches it to refund
        // only, sent as refund.
        assertEquals("退款退货", text(apply, R.id.return_type));
        apply.findViewById(R.id.return_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.refund).performClick();
        assertEquals("仅退款", text(apply, R.id.return_type));
        apply.findViewById(R.id.reason).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup reasons = dialog.findViewById(R.id.cause_group);
        assertTrue(until(() -> reasons.getChildCount() == 2));
        // The reason list is requested with type 2.
        assertEquals("2", Backend.requests("/mall/reason/refundList").get(0).param("type"));
        reasons.getChildAt(0).performClick();
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("不想要了", text(apply, R.id.reason));
        ((EditText) apply.findViewById(R.id.remark)).setText("尺寸不合适");
        String key = pickPhoto(apply);
        assertTrue(Backend.requests("/mall/refundOrder/refundOrder").isEmpty());

        apply.findViewById(R.id.confirm).performClick();
        // Submitting closes the screen and opens the refund detail for the same line.
        assertTrue(until(apply::isFinishing));
        Backend.Request sent = Backend.requests("/mall/refundOrder/refundOrder").get(0);
        String[][] params = {{"orderDetailsId", "7"}, {"refuseType", "refund"}, {"refuseReason", "不想要了"},
                {"refuseReasonRemark", "尺寸不合适"}, {"refuseReasonPic", key}};
        for (String[] param : params) {
            assertEquals(param[0], param[1], sent.param(param[0]));
        }
        Intent refund = next();
        assertEquals(ReturnGoodsDetailActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(7, refund.getIntExtra("ID", 0));
    }

    @Test
    public void followRefund() throws Exception {
        OrderDetailActivity detail = toDetail(detail("send", "applyrefuse"), 1);
        // A goods status of applyrefuse labels the refund as in progress.
        assertEquals("退款中", text(detail, R.id.apply_refund));

        // Waiting for the merchant: revoke.
        ReturnGoodsDetailActivity refund = toRefund(detail, "applyrefuse");
        assertEquals("退货详情", text(refund, R.id.title));
        assertEquals("等待商家处理退货申请", text(refund, R.id.hint1));
        // While the merchant is deciding, the right button revokes after a confirm dialog.
        refund.findViewById(R.id.button_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(until(refund::isFinishing));
        assertEquals("已经撤销", ShadowToast.getTextOfLatestToast());
        assertEquals("7", Backend.requests("/mall/refundOrder/revokeRefund").get(0).param("orderDetailsId"));

        // Return agreed: company, number and phone are each required.
        refund = toRefund(detail, "refundsuccess");
        // Once the return is agreed, the form for the return shipment appears with the merchant's
        // address.
        assertEquals(View.VISIBLE, refund.findViewById(R.id.apply_layout).getVisibility());
        assertEquals("杭州西湖区1号", text(refund, R.id.contact_address));
        assertTrue(refund.findViewById(R.id.hint1).isShown());
        assertEquals("运费未经商家同意，请不要使用到付！", text(refund, R.id.hint2));
        // Idling lets the deadline hint, built from surplusTime, appear.
        idle();
        assertTrue(refund.findViewById(R.id.hint).isShown());
        assertTrue(text(refund, R.id.hint).contains("内填写真实退货信息"));
        String[] prompts = {"请选择物流公司", "请输入物流单号", "请输入联系电话"};
        // Each apply tap toasts the next missing field: the company, picked as the first dialog
        // option, then the number, then the phone.
        for (int i = 0; i < prompts.length; i++) {
            refund.findViewById(R.id.apply).performClick();
            assertEquals(prompts[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) {
                refund.findViewById(R.id.logistics_company).performClick();
                Dialog companies = ShadowDialog.getLatestDialog();
                ((RadioGroup) companies.findViewById(R.id.company_group)).getChildAt(0).performClick();
                companies.findViewById(R.id.confirm).performClick();
            } else {
                ((TextView) refund.findViewById(i == 1 ? R.id.logistics_no : R.id.logistics_mobile))
                        .setText(i == 1 ? "SF200" : "13800138000");
            }
        }
        assertTrue(Backend.requests("/mall/refundOrder/refundLogistics").isEmpty());
        refund.findViewById(R.id.apply).performClick();
        // The third refund-info request is the reload after sending; the earlier two came from
        // each toRefund call on this detail.
        assertTrue(until(() -> Backend.requests("/mall/refundOrder/orderRefuseInfo").size() == 3));
        Backend.Request sent = Backend.requests("/mall/refundOrder/refundLogistics").get(0);
        // The company sent is the first option's name.
        String[][] params = {{"orderDetailsId", "7"}, {"logisticsCompany", "顺丰速运"}, {"logisticsNo", "SF200"},
                {"logisticsTel", "13800138000"}};
        for (String[] param : params) {
            assertEquals(param[0], param[1], sent.param(param[0]));
        }

        // Refused: apply again.
        refund = toRefund(detail, "refuse");
        assertEquals("已使用", text(refund, R.id.hint4));
        refund.findViewById(R.id.button_right).performClick();
        Intent again = next();
        assertEquals(ApplyReturnGoodsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(7, again.getIntExtra("ID", 0));
    }

    /** Opens the orders from the Mine tab's "我的订单" row; the server holds four orders. */
    private static MyOrderActivity toOrders() throws Exception {
        // Four orders, one per status, each built by order(); the cancel reasons and the tracking
        // answer are scripted here for the tests that use them.
        answer("/mall/reason/cancelList", REASONS);
        answer("/mall/order/orderList", "[" + order("o1", "unpaid") + "," + order("o2", "send") + ","
                + order("o3", "hassend") + "," + order("o4", "cancel") + "]");
        answer("/v3/logistics/logisticsInfo", "{'stateText':'已签收','company':'顺丰速运','logisticCode':'SF100',"
                + "'logisticsReps':[{'acceptStation':'【北京】已签收','acceptTime':'2024-01-02 10:00'},"
                + "{'acceptStation':'【杭州】已发出','acceptTime':'2024-01-01 10:00'}]}");
        Intent intent = mineRow(main(), "我的订单");
        // The Mine tab's orders row must start MyOrderActivity.
        assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** The "全部" tab's list, once its rows are there. */
    private static RecyclerView orderList(MyOrderActivity orders) throws Exception {
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // Takes the first pager item's list. The until waits for all four rows and a bound holder
        // at position 3, because row() returns null for positions that have no holder.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(3) != null));
        return list;
    }

    /** The detail of the order in the given row of "全部", the server answering it as given. */
    private static OrderDetailActivity toDetail(String detail, int row) throws Exception {
        // Scripted before the tap, because the detail screen requests the order as it opens.
        answer("/mall/order/orderInfo", detail);
        row(orderList(toOrders()), row).findViewById(R.id.content_layout).performClick();
        OrderDetailActivity screen = open(next());
        // A filled order number shows the answer has been applied.
        assertTrue(until(() -> !text(screen, R.id.order_no).isEmpty()));
        return screen;
    }

    /** The refund of the order's goods, from its refund label, in the given state (a return of goods). */
    private static ReturnGoodsDetailActivity toRefund(OrderDetailActivity detail, String status) throws Exception {
        // One refund of type refund_sale for the whole 418, in the given status, with merchant
        // contact data and a surplusTime of 86400 seconds for the deadline hint.
        answer("/mall/refundOrder/orderRefuseInfo", "{'status':'" + status + "','refuseType':'refund_sale',"
                + "'refusePrice':418,'refuseReason':'不想要了','refuseReasonRemark':'尺寸不合适','refuseReasonPic':'r1.png',"
                + "'merchantRefuseRemark':'已使用','merchantContactName':'商家','merchantContactTel':'4000000000',"
                + "'merchantContactAddress':'杭州西湖区1号','surplusTime':86400,'createTime':1700000000000}");
        detail.findViewById(R.id.apply_refund).performClick();
        Intent intent = next();
        assertEquals(7, intent.getIntExtra("ID", 0));
        ReturnGoodsDetailActivity refund = open(intent);
        assertTrue(until(() -> "418元".equals(text(refund, R.id.price))));
        return refund;
    }

    /**
     * Adds one photo as the system picker hands it over, and waits for its OSS upload; returns the
     * object's key.
     */
    private static String pickPhoto(Activity screen) throws Exception {
        // Temporary OSS credentials that the upload needs.
        answer("/common/alioss/distribute_token", "{'accessKeyId':'ak','accessKeySecret':'sk','securityToken':'st',"
                + "'expiration':'2099-01-01T00:00:00Z'}");
        screen.findViewById(R.id.add).performClick();
        Intent toPicker = next();
        // The picker is opened as an activity so it can pass on a result.
        Activity picker = open(toPicker);
        Uri uri = Uri.parse("content://media/external/images/1");
        // The content URI is backed by three bytes, so the upload has data to read.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // The picker gets the system result with the URI, then its own result is forwarded to the
        // screen that asked for a photo.
        shadowOf(picker).receiveResult(next(), Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(screen).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The new photo is child 1 of pic_layout.
        OssUploadImageView photo = (OssUploadImageView) ((ViewGroup) screen.findViewById(R.id.pic_layout)).getChildAt(1);
        assertTrue(until(() -> photo.getImageUrl() != null));
        // Backend keeps uploads keyed by the object key with a leading slash.
        assertTrue(Backend.uploads().containsKey("/" + photo.getImageUrl()));
        return photo.getImageUrl();
    }

    private static String order(String id, String status) {
        // orderNo is NO plus the id; one detail line of two at 209 makes the 418 total.
        return "{'id':'" + id + "','orderNo':'NO" + id + "','status':'" + status + "','totalPrice':418,"
                + "'createTime':1700000000000,'mallOrderDetails':[{'goodsName':'玫瑰项链','firstPicForBanner':'g1.png',"
                + "'price':209,'num':2,'totalPrice':418," + SKU + "}]}";
    }

    private static String detail(String status, String goodsStatus) {
        // Every detail has order id o1 and line id 7. The status sets the order state, goodsStatus
        // sets the line's refund state, and surplusTime 7200 feeds the payment countdown.
        return "{'order':{'id':'o1','orderNo':'NOo1','status':'" + status + "','totalPrice':418,'payType':'wechat',"
                + "'contactName':'小爱','contactMobileNo':'13800138000','address':'北京市北京朝阳区幸福路1号','remark':'',"
                + "'createTime':1700000000000},'orderDetails':[{'id':7,'goodsName':'玫瑰项链','firstPicForBanner':'g1.png',"
                + "'price':209,'num':2,'totalPrice':418," + SKU + ",'status':'" + goodsStatus + "','refuseType':'refund'}],"
                + "'surplusTime':7200}";
    }

    /** Opens the mall from the first page's menu item "爱神优选". */
    private static ShopMainActivity toShop() throws Exception {
        MainActivity main = main();
        RecyclerView menu = main.findViewById(R.id.menuRecycleview);
        // Position 3 of the first page's menu is the mall item; its holder must be bound before it
        // can be tapped.
        assertTrue(until(() -> menu.findViewHolderForAdapterPosition(3) != null));
        View item = menu.findViewHolderForAdapterPosition(3).itemView;
        item.performClick();
        return open(next());
    }

    /** The goods detail of the mall's first goods (id 1). */
    private static GoodDetailActivity toGoods() throws Exception {
        // Goods 1 comes first in the answer, and good_picture1 opens it.
        answer("/mall/goods/goodsCom", "[{'id':1,'goodsName':'玫瑰项链','price':199,'firstPicForBanner':'g1.png'},"
                + "{'id':2,'goodsName':'好物2','price':20}]");
        answer("/mall/goods/goodsInfo", GOODS);
        ShopMainActivity shop = toShop();
        // The picture gets its click listener only once the goods answer arrives.
        assertTrue(until(() -> shop.findViewById(R.id.good_picture1).hasOnClickListeners()));
        shop.findViewById(R.id.good_picture1).performClick();
        GoodDetailActivity detail = open(next());
        assertTrue(until(() -> "玫瑰项链".equals(text(detail, R.id.good_name))));
        return detail;
    }

    /** Goods bought as "白色", two of them: the confirm-order screen the spec dialog opens. */
    private static ConfirmOrderActivity toConfirmOrder() throws Exception {
        // The 0.5 ratio here is what the gift dialog applies to the total.
        answer("/set/sysConfig", "[{'sysKey':'shop_goods_amount','sysValue':'0.5'}]");
        GoodDetailActivity detail = toGoods();
        detail.findViewById(R.id.buy).performClick();
        Dialog sku = ShadowDialog.getLatestDialog();
        sku.findViewById(R.id.confirm).performClick();
        // Confirming with no option chosen toasts and opens nothing.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        RadioGroup group = sku.findViewById(R.id.sku_group);
        RadioButton white = (RadioButton) group.getChildAt(1);
        white.performClick();
        assertTrue(white.isChecked());
        assertEquals("¥209/件", text(sku, R.id.good_price));
        // Choosing white also updates the detail screen's SKU row and the dialog price to 209.
        assertEquals("颜色：白色", text(((ViewGroup) detail.findViewById(R.id.sku_layout)).getChildAt(0), R.id.sku));
        sku.findViewById(R.id.add).performClick();
        // One tap on add raises the count from 1 to 2.
        assertEquals("2", text(sku, R.id.good_count));
        sku.findViewById(R.id.confirm).performClick();
        assertFalse(sku.isShowing());
        return open(next());
    }

    /** Pays on the payment screen with WeChat as the paid server answer leads, then WeChat answers. */
    private static void payWithWeChat(PayOrderActivity pay, int errCode) throws Exception {
        // Prepay parameters, so that tapping pay starts the WeChat path and not the unpaid toast.
        answer("/mall/order/payOrder", "{'appid':'wx1','partnerid':'p1','prepayid':'pp1','package':'Sign=WXPay',"
                + "'noncestr':'n1','timestamp':'1700000000','sign':'s1'}");
        pay.findViewById(R.id.weixin).performClick();
        pay.findViewById(R.id.confirm).performClick();
        // The cached pay type tells the WeChat entry screen that the payment is for a goods order.
        assertTrue(until(() -> "goodsOrder".equals(StringCache.get("wxPayType"))));
        // Opened directly, because the WeChat app is not there to call it.
        WXPayEntryActivity wechat = open(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // errCode 0 leads to the success screen and -2 to the cancelled toast; the entry screen
        // then closes.
        wechat.onResp(resp);
        assertTrue(wechat.isFinishing());
        // Left registered, this screen would take the next test's WeChat answers.
        EventBus.getDefault().unregister(pay);
    }

    /**
     * Swaps every single quote for a double quote, so fixtures need no escapes; the escaped quotes
     * inside SKU become escaped double quotes.
     */
    private static void answer(String path, String data) {
        Backend.answer(path, data.replace('\'', '"'));
    }

    private static View row(RecyclerView recycler, int position) {
        // Throws if no holder is bound at that position, which is why callers wait for the rows
        // first.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup as the Activity overload, for views inside a dialog.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup within a list row or other view tree.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
