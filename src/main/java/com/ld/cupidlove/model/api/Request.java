/*
 * Declares the app's HTTP endpoints for Retrofit as relative paths, each wrapped in a CurrentBean
 * envelope. A typed payload such as a bean or a list is decoded into that envelope, while a bare
 * CurrentBean leaves its data untyped. Most methods return an RxJava Observable that sends the
 * request when subscribed. The cloud/ group returns Retrofit Call objects, which the caller must
 * execute or enqueue. JsonObject bodies are serialized by the converter that was configured when
 * the interface was created. Query arguments are typed Object and sent in their string form, and
 * Retrofit leaves out any query parameter whose argument is null.
 */
package com.ld.cupidlove.model.api;

import com.google.gson.JsonObject;
import com.ld.cupidlove.entity.EntityForSimple;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.model.bean.AddCashBean;
import com.ld.cupidlove.model.bean.CityBean;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.FragListBean;
import com.ld.cupidlove.model.bean.LoginBean;
import com.ld.cupidlove.model.bean.LoveListBean;
import com.ld.cupidlove.model.bean.LoveMsgBean;
import com.ld.cupidlove.model.bean.MerchantBean;
import com.ld.cupidlove.model.bean.MessageListBean;
import com.ld.cupidlove.model.bean.MoneyAddressBean;
import com.ld.cupidlove.model.bean.MoreCrystalBean;
import com.ld.cupidlove.model.bean.MoreLoveListBean;
import com.ld.cupidlove.model.bean.MyGradeBean;
import com.ld.cupidlove.model.bean.MyPosBean;
import com.ld.cupidlove.model.bean.NodeListBean;
import com.ld.cupidlove.model.bean.NodeRewadBean;
import com.ld.cupidlove.model.bean.RegisterBean;
import com.ld.cupidlove.model.bean.SetPasswordBean;
import com.ld.cupidlove.model.bean.StatisticsBean;
import com.ld.cupidlove.model.bean.SystemBean;
import com.ld.cupidlove.model.bean.TocashlistBean;
import com.ld.cupidlove.model.bean.TopLoveBean;
import com.ld.cupidlove.model.bean.UpdateAvatarBean;
import com.ld.cupidlove.model.bean.UpdateNameBean;
import com.ld.cupidlove.model.bean.UserNodeApplytBean;
import com.ld.cupidlove.model.bean.UserNodeBean;
import com.ld.cupidlove.model.bean.UserNodeInfoBean;
import com.ld.cupidlove.model.bean.WalletListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

//API 业务请求整合处
public interface Request {

    /**
     *  登录
     * */
    @POST("user/login")
    Observable<CurrentBean<LoginBean>> getLogin(@Body JsonObject object);

    /**
     *  获取所有系统参数
     * */
    @GET("set/sysConfig")
    Observable<CurrentBean<List<SystemBean>>> getSysConfig(@Query("token")Object token);


    /**
     *  注册
     * */
    @POST("user/register")
    Observable<CurrentBean<RegisterBean>> getRegister(@Body JsonObject object);


    /**
     *  发送短信
     * */
    @POST("sms/send")
    Observable<CurrentBean> getTwoCode(@Body JsonObject object);

    /**
     *  用户信息
     * */
    @POST("user/userInfo")
    Observable<CurrentBean<UserInfo>> getUserInfo(@Body JsonObject object);


    /**
     *  修改用户名称
     * */
    @GET("user/updateName")
    Observable<CurrentBean<UpdateNameBean>> getUpdateName(@Query("token")Object token,@Query("nickName")Object nickName);

    /**
     *  修改用户头像
     * */
    @GET("user/updateAvatar")
    Observable<CurrentBean<UpdateAvatarBean>> getUpdateAvatar(@Query("token")Object token,@Query("avatar")Object avatar);

    /**
     *  修改支付密码
     * */
    @GET("user/setPayPwd")
    Observable<CurrentBean<SetPasswordBean>> getPayPwd(@Query("token")Object token,@Query("password")Object password,@Query("confirmPwd")Object confirmPwd);

    /**
     *  重置密码
     * */
    @POST("user/forgetPwd")
    Observable<CurrentBean> getUpdatePwd(@Body JsonObject object);


    /**
     * 获取消息列表
     */
    @GET("message/noticeList")
    Observable<CurrentBean<List<MessageListBean>>> getMessageList(@Query("token") Object token, @Query("pageNum") Object endId, @Query("type") Object type);


    /**
     * 获取指定条消息信息
     */
    @GET("message/clickNotice")
    Observable<CurrentBean> getNoticeInfoMessage(@Body JsonObject context);


    /**
     *  获取随机登录验证码
     * */
    @GET("check/getCode")
    Observable<CurrentBean<String>> getCode(@Query("deviceNo")Object deviceNo,@Query("width")Object width,@Query("high")Object high);

    /**
     *  验证登录验证码
     * */
    @GET("check/checkCode")
    Observable<CurrentBean> getCheckCode(@Query("deviceNo")Object deviceNo,@Query("code")Object code);


    /**
     * 创建订单
     * */
    @POST("cash/addCash")
    Observable<CurrentBean<AddCashBean>> getAddCash(@Body JsonObject object);


    /**
     * 检查是否可以提现
     * */
    @POST("cash/checkTocash")
    Observable<CurrentBean> getcheckTocash(@Body JsonObject object);

    /**
     * 获取提现地址
     * */
    @GET("address/addressList")
    Observable<CurrentBean<MoneyAddressBean>>getAddressList(@Query("token")Object token);

    /**
     * 提现列表
     * */
    @GET("cash/tocashList")
    Observable<CurrentBean<List<TocashlistBean>>>gettocashList(@Query("token")Object token,@Query("pageNum")Object pageNum);

    /**
     * 获取城市地址信息
     * */
    @GET("area/list")
    Observable<CurrentBean<List<CityBean>>> getCityAddresslist();


    /**
     * Takes only the token and returns an untyped CurrentBean, so callers read the address data
     * from the raw envelope.
     */
    @GET("v3/eth/address")
    Observable<CurrentBean>getSysAddress(@Query("token")Object token);


    /**
     * Sends address, token, mobileNo and mobileCode as query parameters; a null argument drops its
     * parameter from the URL.
     */
    @GET("address/addAddress")
    Observable<CurrentBean>getAddressBindList(@Query("address")Object address ,@Query("token")Object token ,@Query("mobileNo")Object mobileNo ,@Query("mobileCode")Object mobileCode);


    /**
     * Takes cbitAddressesId before token, unlike most methods here, which put token first.
     */
    @GET("address/delAddress")
    Observable<CurrentBean>getDelAddress(@Query("cbitAddressesId")Object cbitAddressesId,@Query("token")Object token);
    /**
     * 发送教练申请
     */
    @POST("merchant/applyMerchant")
    Observable<CurrentBean<MerchantBean>> getApplyMerchant(@Body JsonObject context);

    /**
     * 查询更新版本
     */
    @GET("set/isUpdate")
    Observable<CurrentBean> getIsUpdate(@Body JsonObject context);


    /**
     * 点击喜欢
     */
    @POST("love/addLove")
    Observable<CurrentBean> getAddLove(@Body JsonObject context);

    /**
     * 喜欢列表
     */
    @POST("love/loveList")
    Observable<CurrentBean<List<LoveListBean>>> getLoveList(@Body JsonObject context);

    /**
     * 提交认证
     */
    @POST("user/authId")
    Observable<CurrentBean> getAuthId(@Body JsonObject context);

    /**
     * 意见反馈
     */
    @GET("set/addFeed")
    Observable<CurrentBean> getAddFeed(@Query("context")Object context,@Query("token")Object token);

    /**
     * 查看收益情况
     */
    @POST("userProfitWallet/info")
    Observable<CurrentBean<MyPosBean>> getClickNotice(@Body JsonObject context);

    /**
     * 充值收益
     */
    @POST("userNodeApply/statistics")
    Observable<CurrentBean<StatisticsBean>> getStatistics(@Body JsonObject context);

    /**
     * 查看节点列表
     */
    @POST("node/list")
    Observable<CurrentBean<List<NodeListBean>>> getNodeList(@Body JsonObject context);

    /**
     * 查看节点奖励
     */
    @POST("nodePos/list")
    Observable<CurrentBean<List<NodeRewadBean>>> getNodePos(@Body JsonObject context);

    /**
     * 节点权益
     */
    @POST("userNodeApply/nodeAuthority")
    Observable<CurrentBean> getNodeAuthority(@Body JsonObject context);

    /**
     * 扩散聚合奖
     */
    @POST("nodeExpandGather/list")
    Observable<CurrentBean<List<FragListBean>>> getNodeExpandGather(@Body JsonObject context);

    /**
     * 节点申请历史
     */
    @POST("userNodeApply/list")
    Observable<CurrentBean<List<UserNodeApplytBean>>> getUserNodeApplyt(@Body JsonObject context);

    /**
     * 节点检查
     */
    @POST("userNode/check")
    Observable<CurrentBean<UserNodeBean>> getUserNode(@Body JsonObject context);

    /**
     * 获取成就和伯乐
     */
    @POST("userNode/achievement")
    Observable<CurrentBean<MyGradeBean>> getAchievement(@Body JsonObject context);

    /**
     * 获取用户节点信息
     */
    @POST("userNode/getUserNodeUserInfo")
    Observable<CurrentBean<UserNodeInfoBean>> getUserNodeUserInfo(@Body JsonObject context);


    /**
     * 发送申请
     */
    @POST("userNode/apply")
    Observable<CurrentBean> getUserNodeApplys(@Body JsonObject context);


    /**
     * 忘记支付密码
     */
    @POST("user/forgetPaymentPwd")
    Observable<CurrentBean> getforgetPwd(@Body JsonObject context);

    /**
     * 检测是否可以退出
     */
    @POST("userNode/checkQuit")
    Observable<CurrentBean> getCheckQuit(@Body JsonObject context);

    /**
     * 退出
     */
    @POST("userNode/quit")
    Observable<CurrentBean> getQuit(@Body JsonObject context);


    /**
     * 首页数据
     */
    @GET("cloud/inDiretLine")
    Call<CurrentBean<ArrayList<EntityForSimple>>> cloudinDiretLine(@Query("token") Object token);

    /**
     * From here on, the cloud/ methods return Call objects. Each Call can be executed only once,
     * so a retry needs clone().
     */
    @GET("cloud/cashList")
    Call<CurrentBean<ArrayList<EntityForSimple>>> cloudcashList(@Query("token") Object token ,@Query("pageNum") Object pageNum);

    /**
     * Sends a name query with the token and gets a list back; the path is sent exactly as written.
     */
    @GET("cloud/serach")
    Call<CurrentBean<ArrayList<EntityForSimple>>> cloudserach(@Query("token") Object token ,@Query("name") Object name);

    /**
     * Returns a single EntityForSimple rather than a list, with only the token as input.
     */
    @GET("cloud/myProfit")
    Call<CurrentBean<EntityForSimple>> cloudmyProfit(@Query("token") Object token);

    /**
     * Same token-only shape as the other single-entity cloud calls.
     */
    @GET("cloud/index")
    Call<CurrentBean<EntityForSimple>> cloudindex(@Query("token") Object token);

    /**
     * Returns one EntityForSimple for the token.
     */
    @GET("cloud/indexTop")
    Call<CurrentBean<EntityForSimple>> cloudindexTop(@Query("token") Object token);

    /**
     * A GET with only the token; any other input has to be known to the server.
     */
    @GET("cloud/addCash")
    Call<CurrentBean<EntityForSimple>> cloudaddCash(@Query("token") Object token);

    /**
     * The only cloud method with a body, so the token and other fields must go inside the
     * JsonObject because there are no query parameters.
     */
    @POST("cloud/rmb/addRmbTocah")
    Call<CurrentBean<EntityForSimple>> cloudrmbaddRmbTocah(@Body JsonObject object);

    /**
     * Paged list: pageNum picks the page and the token identifies the user.
     */
    @GET("cloud/rmb/cashList")
    Call<CurrentBean<ArrayList<EntityForSimple>>> cloudrmbcashList(@Query("token") Object token ,@Query("pageNum") Object pageNum);

    /**
     * The method name starts with cash while the path starts with cloud, so callers must use this
     * method name.
     */
    @GET("cloud/rmb/index")
    Call<CurrentBean<EntityForSimple>> cashrmbindex(@Query("token") Object token);

    /**
     * Despite the list-like path, this returns a single EntityForSimple.
     */
    @GET("cloud/rmb/accountList")
    Call<CurrentBean<EntityForSimple>> cloudrmbaccountList(@Query("token") Object token);


    /**
     * Sends the address as a query parameter next to the token.
     */
    @GET("cloud/addAdress")
    Call<CurrentBean<EntityForSimple>> cloudaddAdress(@Query("token") Object token ,@Query("address") Object address);


    /**
     * Token-only call returning one EntityForSimple.
     */
    @GET("cloud/cbit/index")
    Call<CurrentBean<EntityForSimple>> cloudcbitindex(@Query("token") Object token);


    /**
     * Paged list using the same token and pageNum pair as the other cash lists.
     */
    @GET("cloud/cbit/cashList")
    Call<CurrentBean<ArrayList<EntityForSimple>>> cloudcbitcashList(@Query("token") Object token ,@Query("pageNum") Object pageNum);

    /**
     * A GET that takes only the token, like cloudaddCash above.
     */
    @GET("cloud/cbit/addCbitTocah")
    Call<CurrentBean<EntityForSimple>> cloudcbitaddCbitTocah(@Query("token") Object token);

    /**
     * Token-only call returning one EntityForSimple.
     */
    @GET("cloud/addressInfo")
    Call<CurrentBean<EntityForSimple>> cloudaddressInfo(@Query("token") Object token);

    /**
     * 获取聊天信息
     */
    @GET("love/loveMsg")
    Observable<CurrentBean<LoveMsgBean>>getLoveMsg(@Query("token")Object token,@Query("pageSize")Object pageSize);

    /**
     * 更多点赞
     */
    @GET("love/moreLoveList")
    Observable<CurrentBean<List<MoreLoveListBean>>>getMoreLoveList(@Query("token")Object token,@Query("pageNum")Object pageNum);

    /**
     * 查看点赞排行
     */
    @GET("love/topLove")
    Observable<CurrentBean<TopLoveBean>>getTopLove(@Query("token")Object token,@Query("recieverUserId")Object recieverUserId);

    /**
     * 我的水晶
     */
    @GET("love/moreCrystal")
    Observable<CurrentBean<MoreCrystalBean>>getmoreCrystal(@Query("token")Object token, @Query("pageNum")Object pageNum);


    /**
     * 充值和我的币
     */
    @GET("wallet/walletList")
    Observable<CurrentBean<List<WalletListBean>>>getWalletList(@Query("pageNum")Object pageNum,@Query("token")Object token);

}
