/*
 * Builds and sends the app's account, verification, invitation, wallet, footprint, address and
 * settings requests. Nearly every static method fills a fresh params object, pairs it with one
 * fixed endpoint and passes both, with the caller's OnResponseListener, to GeekHttp.getHttp().
 * Results come back only through that listener, and nothing is returned. The shared state is
 * StringCache, read at call time: the session token under "token" and the device id under
 * "CLIENTID". The methods keep no state of their own, so no call order is enforced here, but
 * token-carrying requests depend on a token having been cached earlier. Most methods also log
 * their params as JSON through Gson before sending.
 */
package com.ld.cupidlove.bo;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.http.GeekHttp;
import com.alranex.android.geek.http.HttpParams;
import com.yanzhenjie.nohttp.rest.OnResponseListener;

/**
 * Has no fields, and every member is static, so callers invoke UserBo methods directly without
 * creating an instance.
 */
public class UserBo {
    //检查版本更新
    public static void update(OnResponseListener responseListener) {
        // Each method builds its own HttpParams, so values never carry over from one request to
        // the next.
        HttpParams params = new HttpParams();
        // The fixed "ANDROID" value is the same one that register, login, forgetPwd and logout
        // send under "deviceType"; here it goes under "type".
        params.put("type", "ANDROID");
        Log.e("接口参数", "检查版本更新---" + new Gson().toJson(params));

        // Uses get, while register and login use postJson; the leading 0 is the same value the
        // other calls pass.
        GeekHttp.getHttp().get(0, "https://api.cupid.example/set/isUpdate", params, responseListener);
    }
    //注册

    public static void register(String phone, String code, String nickName, String sex, String pwd, String ckPwd, OnResponseListener responseListener) {
        // Both pwd and ckPwd are sent as given; this method does not compare them, so any mismatch
        // is left to the server's response.
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("nickName", nickName);
        params.put("gender", sex);
        params.put("password", pwd);
        params.put("confirmPassword", ckPwd);
        params.put("deviceType", "ANDROID");
        // deviceNo is whatever StringCache holds for "CLIENTID" at this moment; if nothing is
        // cached yet, the request carries whatever the cache returns for that key.
        params.put("deviceNo", StringCache.get("CLIENTID"));
        // Only a label is logged, not the params; login, forgetPwd, resetPassword and verCode,
        // which also carry passwords, do the same.
        Log.e("接口参数", "注册---");

        // No token is put here, unlike the session calls further down.
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/user/register", params, responseListener);
    }

    //登录

    public static void login(String phone, String pwd, OnResponseListener responseListener) {
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("password", pwd);
        params.put("deviceType", "ANDROID");
        // Sends the same device pair as register; this method writes nothing to StringCache, so
        // anything in the response is left to the listener to handle.
        params.put("deviceNo", StringCache.get("CLIENTID"));

        Log.e("接口参数", "登录---");

        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/user/login", params, responseListener);
    }

    //忘记登录密码

    public static void forgetPwd(String phone, String code, String pwd, String ckPwd, OnResponseListener responseListener) {
        HttpParams params = new HttpParams();
        // The key names differ from register's: mobileNo, mobileCode and confirmPwd instead of
        // mobile, code and confirmPassword. Keys must not be copied between the two methods.
        params.put("mobileNo", phone);
        params.put("mobileCode", code);
        params.put("password", pwd);
        params.put("confirmPwd", ckPwd);
        params.put("deviceType", "ANDROID");
        params.put("deviceNo", StringCache.get("CLIENTID"));
        Log.e("接口参数", "忘记登录密码---");

        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/user/forgetPwd", params,
                responseListener);
    }

    //退出登录

    public static void logout(OnResponseListener responseListener) {
        HttpParams params = new HttpParams();
        // First method here that sends the cached token; it also sends the device pair, so the
        // request names both the session and the device.
        params.put("token", StringCache.get("token"));
        params.put("deviceType", "ANDROID");
        params.put("deviceNo", StringCache.get("CLIENTID"));
        Log.e("接口参数", "退出登录---" + new Gson().toJson(params));

        GeekHttp.getHttp().get(0, "https://api.cupid.example/user/login_out", params, responseListener);
    }

    //修改支付密码

    public static void resetPassword(String oldPwd, String newPwd, String ckPwd, OnResponseListener responseListener) {

        HttpParams params = new HttpParams();
        // newPwd goes out under "payPwd" to the payment-password endpoint, alongside oldPwd and
        // ckPwd as "confirmPwd"; no login-password key is involved.
        params.put("token", StringCache.get("token"));
        params.put("oldPwd", oldPwd);
        params.put("payPwd", newPwd);
        params.put("confirmPwd", ckPwd);
        Log.e("接口参数", "修改支付密码---");

        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/user/updatePaymentPwd", params, responseListener);
    }

    //获取個人信息
    public static void getInfo(OnResponseListener responseListener){

        HttpParams params = new HttpParams();
        // The token is the only field; getInfo posts it, while getAuthInfo below sends the same
        // single field with get.
        params.put("token", StringCache.get("token"));
        Log.e("接口参数","個人信息---"+new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0,"https://api.cupid.example/user/userInfo",params,responseListener);
    }
    //获取个人认证信息

    public static void getAuthInfo(OnResponseListener responseListener){

        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数","个人认证信息---"+new Gson().toJson(params));
        GeekHttp.getHttp().get(0,"https://api.cupid.example/user/authInfo",params,responseListener);

    }
    //实名认证

    public static void auth(String type, String name, String number,String photo,String photoBack,String photo2,OnResponseListener responseListener){

        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("realName", name);
        params.put("identityId", number);
        params.put("faceCard", photo);
        // equals is called on the literal, so a null type safely takes the else branch. Example:
        // type "idCard" with photos A, B and C sends faceCard A, sideCard B and handCard C. Type
        // "x" with the same photos sends faceCard A and sideCard C; photoBack is dropped and no
        // handCard key is added.
        if("idCard".equals(type)){
            params.put("sideCard", photoBack);
            params.put("handCard", photo2);
        } else {
            params.put("sideCard", photo2);
        }
        // type is put after the branch, so it is sent in both cases, including when it is null.
        params.put("type", type);
        Log.e("接口参数", "实名认证---" + new Gson().toJson(params));

        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/user/authId", params, responseListener);
    }
    //获取我的总业绩

    public static void getAchievement(OnResponseListener responseListener){

        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数","我的总业绩---"+new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0,"https://api.cupid.example/userNode/achievement",params,responseListener);
    }
    //获取校验验证码图片

    public static void getCheckCodePicture(String deviceNo,int width,int high, OnResponseListener responseListener){
        // This overload takes deviceNo from the caller rather than from StringCache, and sends
        // width and high unchanged as ints; checkCode(deviceNo, code) below also takes the device
        // id from the caller.
        HttpParams params = new HttpParams();
        params.put("deviceNo", deviceNo);
        params.put("width", width);
        params.put("high", high);
        Log.e("接口参数","获取校验验证码图片---"+new Gson().toJson(params));
        GeekHttp.getHttp().get(0,
                "https://api.cupid.example/check/getCode",params,responseListener);
    }

    //获取拼图验证码

    public static void getCheckCodePicture(OnResponseListener responseListener){
        // This no-argument overload reads the device id from "CLIENTID", as checkCodePicture does,
        // and neither one logs; Java picks it over the three-argument version by parameter count.
        HttpParams params = new HttpParams();
        params.put("deviceNo", StringCache.get("CLIENTID"));
        GeekHttp.getHttp().get(0,
                "https://api.cupid.example/check/getCodes",params,responseListener);
    }
    //校验拼图验证码

    public static void checkCodePicture(int moveLength,OnResponseListener responseListener){
        HttpParams params = new HttpParams();
        // moveLength is an int sent alongside the cached device id, the same id used by the
        // no-argument getCheckCodePicture.
        params.put("moveLength",moveLength);
        params.put("deviceNo", StringCache.get("CLIENTID"));
        GeekHttp.getHttp().get(0,
                "https://api.cupid.example/check/checkCodes",params,responseListener);
    }
        //校验机器验证码图片

    public static void checkCode(String deviceNo, String code, OnResponseListener responseListener){

        // The two-argument checkCode; the three-argument overload further down checks an SMS code
        // under the keys mobile, code and type instead, and Java selects between them by argument
        // count.
        HttpParams params = new HttpParams();
        params.put("deviceNo", deviceNo);
        params.put("code", code);
        Log.e("接口参数","校验机器验证码图片---"+new Gson().toJson(params));
        GeekHttp.getHttp().get(0,
                "https://api.cupid.example/check/checkCode",params,responseListener);
    }
    //获取用户分享邀请二维码和奖励额度

    public static void getShareUrl(OnResponseListener responseListener){

        HttpParams params = new HttpParams();
        // Posts only the token.
        params.put("token", StringCache.get("token"));
        Log.e("接口参数","获取用户分享邀请二维码的奖励额度---"+new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0,"https://api.cupid.example/invitaion/getQrCode",
                params,responseListener);
    }

    /**
     * 修改头像
     * @param avatar
     * @param responseListener
     */
    public static void updateAvatar(String avatar,OnResponseListener responseListener){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // The avatar string is sent with get, together with the token.
        params.put("avatar",avatar);
        Log.e("接口参数","修改头像---"+new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.cupid.example/user/updateAvatar", params, responseListener);
    }

    /**
     * 短信发送
     * @param phoneCode
     * @param type
     * @param onResponseListener
     */
    public static void getCode(String phoneCode, String type,OnResponseListener onResponseListener){

        // Sends mobileNo and smsType and no token; checkCode(phone, code, type) uses mobile, code
        // and type, so the same type value travels under a different key in each.
        HttpParams params = new HttpParams();
        params.put("mobileNo" , phoneCode);
        params.put("smsType" , type);
        Log.e("接口参数","短信发送---"+new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0,"https://api.cupid.example/sms/send",
                params,onResponseListener);

    }

    /**
     * 短信校验
     * @param phone
     * @param code
     * @param type
     * @param onResponseListener
     */
    public static void checkCode(String phone, String code, String type, OnResponseListener onResponseListener){

        HttpParams params = new HttpParams();
        params.put("mobile" , phone);
        params.put("code" , code);
        params.put("type" , type);
        Log.e("接口参数","短信校验---"+new Gson().toJson(params));
        GeekHttp.getHttp().get(0,"https://api.cupid.example/check/mobile/checkCode",
                params,onResponseListener);

    }

    /**
     * 更改手机号
     *
     * @param phone
     * @param code
     * @param onResponseListener
     */
    public static void changeMobile(String phone, String code, OnResponseListener onResponseListener) {
        // Reuses the mobileNo and mobileCode keys of forgetPwd, adds the token, and is sent with
        // get.
        HttpParams params = new HttpParams();
        params.put("mobileNo", phone);
        params.put("mobileCode", code);
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "更换手机号---" + new Gson().toJson(params));

        GeekHttp.getHttp().get(0, "https://api.cupid.example/user/changeMobile", params, onResponseListener);
    }

    /**
     * 邀请统计，邀请人数，邀请金额
     * @param onResponseListener
     */
    public static void getShareStatistics(OnResponseListener onResponseListener){

        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数","邀请统计，邀请人数，邀请金额---"+new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0,"https://api.cupid.example/invitaion/statistice",
                params,onResponseListener);
    }

    /**
     * 我的邀请奖励-直推 (邀请明细 )
     *
     * @param onResponseListener
     */
    public static void queryDirectList(Context context,int pageNum,int pageSize,OnResponseListener onResponseListener) {

        // pageNum and pageSize are passed through unchecked, so zero or negative values reach the
        // server unchanged.
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        Log.e("接口参数", "我的邀请奖励-直推 (邀请明细 )---" + new Gson().toJson(params));
        // The only call here that passes a Context: it picks the postJson overload whose first
        // argument is that context, and the 0 moves to second place.
        GeekHttp.getHttp().postJson(context,0, "https://api.cupid.example/invitaion/queryDirectList", params,onResponseListener );
    }
    /**
     * 我的邀请奖励-直推+一代 (邀请明细 )
     * @param onResponseListener
     */
    public static void queryAllInvitaionList(int pageNum,int pageSize,OnResponseListener onResponseListener){

        // Same paging fields as queryDirectList, but without a Context, so the shorter postJson
        // overload is used.
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        Log.e("接口参数","我的邀请奖励-直推+一代 (邀请明细 )---"+new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0,"https://api.cupid.example/invitaion/list",
                params,onResponseListener);

    }
    //平台邀请轮播

    public static void queryInvitaionList(OnResponseListener onResponseListener){

        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数","平台邀请轮播---"+new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0,"https://api.cupid.example/invitaion/queryInvitaionList",
                params,onResponseListener);

    }
    //校验支付密码

    public static void verCode(String pwd, OnResponseListener onResponseListener) {

        // Sends the payment password under "password" with get; only a label is logged.
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("password", pwd);
        Log.e("接口参数", "校验支付密码---");

        GeekHttp.getHttp().get(0, "https://api.cupid.example/user/checkPayPwd", params,
                onResponseListener);
    }
    //获取问题列表

    public static void getProblemList(OnResponseListener onResponseListener){

        // The only request with no params object: this get overload takes just the 0, the endpoint
        // and the listener, so not even the token is sent.
        GeekHttp.getHttp().get(0,"https://api.cupid.example/set/helpCenter",onResponseListener);

    }
    //获取账户余额冻结详情

    public static void getFreezeInfo(OnResponseListener onResponseListener){

        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "账户余额冻结详情---" + new Gson().toJson(params));

        GeekHttp.getHttp().get(0, "https://api.cupid.example/wallet/freeAmountInfo", params,
                onResponseListener);

    }
    //获取向谁表达过爱意的历史记录

    public static void getLovePersonList(int page,OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // Only pageNum is put; no pageSize key is sent.
        params.put("pageNum", page);
        Log.e("接口参数", "向谁表达历史记录---" + new Gson().toJson(params));

        GeekHttp.getHttp().get(0, "https://api.cupid.example/love/historyUser", params,
                onResponseListener);
    }
    //获取留言列表

    public static void getLoveMessageList(OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // Integer.MAX_VALUE (2147483647) as pageSize, with no pageNum, asks for the whole message
        // list in a single page.
        params.put("pageSize", Integer.MAX_VALUE);

        GeekHttp.getHttp().get(0, "https://api.cupid.example/love/loveMsg", params,
                onResponseListener);
    }
    //生态城市合伙人-释放总额

    public static void getLockedReleaseInfo(OnResponseListener onResponseListener){
        // Token-only post; getLockedReleaseList below sends identical params to a sibling
        // endpoint.
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "生态城市合伙人-释放总额---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/userEcologyPartnerLog/queryInfo2", params,
                onResponseListener);

    }

    //生态城市合伙人-释放记录

    public static void getLockedReleaseList(OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "生态城市合伙人-释放记录---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/userEcologyPartnerLog/queryList2", params,
                onResponseListener);
    }
    //获取爱情天使规则

    public static void getShareRule(OnResponseListener onResponseListener){

        // Posts only the token, to the refreshQrCode endpoint.
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "爱情天使规则---" + new Gson().toJson(params));

        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/invitaion/refreshQrCode", params,
                onResponseListener);
    }
    //获取账户余额资金明细详情

    public static void getWalletListInfo(int balance_reocrd_id,OnResponseListener onResponseListener){

        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // The int parameter balance_reocrd_id is sent under the key balanceRecordId.
        params.put("balanceRecordId", balance_reocrd_id);
        Log.e("接口参数", "账户余额资金明细详情---" + new Gson().toJson(params));

        GeekHttp.getHttp().get(0, "https://api.cupid.example/wallet/walletListInfo", params,
                onResponseListener);
    }
    //获取用户未读消息总个数

    public static void getUnread(OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "用户未读消息总个数---" + new Gson().toJson(params));
        // The second log line writes the endpoint address next to the params line.
        Log.e("接口参数","用户未读消息总个数-地址--https://api.cupid.example/message/unreadCount");
        GeekHttp.getHttp().get(0,"https://api.cupid.example/message/unreadCount",params,onResponseListener);

    }
    //钱包地址列表

    public static void getWalletAddressList(OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "钱包地址列表---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.cupid.example/address/addressList", params,
                onResponseListener);
    }

    /**
     * 钱包地址解绑
     * @param cbitAddressesId
     * @param onResponseListener
     */
    public static void delWalletAddress(String cbitAddressesId,OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // cbitAddressesId is passed as a String and sent under a key of the same name.
        params.put("cbitAddressesId",cbitAddressesId);
        Log.e("接口参数", "钱包地址解绑---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0,"https://api.cupid.example/address/delAddress", params,onResponseListener);
    }
    //商家退出

    public static void outMerchant(OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        Log.e("接口参数", "商家退出---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.cupid.example/merchant/quitMerchant", params, onResponseListener);
    }
    //子钱包退出的保证金

    public static void getWalletOutInfo(String type,OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // type is forwarded unchanged as the "type" field; no value is checked here.
        params.put("type",type);
        Log.e("接口参数", "子钱包退出的保证金---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.cupid.example/wallet/outAmount", params,
                onResponseListener);
    }
    //获取个人节点信息

    public static void getNodeInfo(OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        // Sends only the token and writes no log line.
        params.put("token", StringCache.get("token"));
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/userNode/getUserNodeUserInfo", params,
                onResponseListener);
    }

    /**
     * 更改推送状态
     * @param checkPush
     * @param onResponseListener
     */
    public static void setPush(String checkPush,OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // checkPush travels as a String rather than a boolean, so the caller decides its exact
        // text.
        params.put("checkPush", checkPush);
        Log.e("接口参数", "更改推送状态---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.cupid.example/set/setPush", params, onResponseListener);
    }

    /**
     * 我的分享
     * @param pageNum
     * @param pageSize
     * @param onResponseListener
     */
    public static void getMyLove(int pageNum,int pageSize,OnResponseListener onResponseListener) {

        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // Same pageNum and pageSize pair as the other paged calls, again passed through unchecked.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        Log.e("接口参数", "我的分享---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/v3/trace/myLove", params,onResponseListener );
    }

    /**
     * 重新分享
     * @param loveRecordId
     * @param amount
     * @param callBack
     */
    public static void shareAgain(int loveRecordId,String amount,OnResponseListener callBack){

        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // loveRecordId is an int while amount stays a String, so the amount text reaches the
        // server without any number formatting here.
        params.put("loveRecordId", loveRecordId);
        params.put("amount", amount);
        Log.e("接口参数", "获取爱情锁首页数据---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.cupid.example/v3/love/agentSplit", params,callBack);
    }

    /**
     * 获取用户见证列表
     */
    public static void getMyWitnessList(int pageNum,int pageSize,OnResponseListener callBack){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        Log.e("接口参数", "我的见证---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/v3/trace/myWitness", params,callBack);
    }
    /**
     * 我的足迹(历史记录)
     * @param onResponseListener
     */
    public static void getMyFootPrintList(int pageNum,int pageSize,OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        // This and the following footprint and wish-route calls, down to deleteMyWishRoute, post
        // the token and write no log line.
        params.put("token", StringCache.get("token"));
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/v3/footprint/queryList", params, onResponseListener);
    }
    /**
     * 我的足迹--行走路线列表(路线)
     * @param onResponseListener
     */
    public static void getMyRoute(OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/v3/footprint/walkList", params, onResponseListener);
    }
    /**
     *  心愿路线列表
     * @param onResponseListener
     */
    public static void getMyWishRoute(OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/v3/userTrackLine/queryList", params, onResponseListener);
    }
    /**
     *  心愿路线删除
     * @param lineNun
     * @param onResponseListener
     */
    public static void deleteMyWishRoute(String lineNun,OnResponseListener onResponseListener){
        HttpParams params = new HttpParams();
        params.put("token", StringCache.get("token"));
        // The parameter lineNun is sent under the key "lineNum".
        params.put("lineNum", lineNun);
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/v3/userTrackLine/delete", params, onResponseListener);
    }

    /**
     * 收货地址列表
     * @param onResponseListener
     */
    public static void getAddressList(OnResponseListener onResponseListener){
        // From here on, methods build BaseParams instead of HttpParams and put no token
        // themselves; any other field comes from BaseParams itself.
        BaseParams params = new BaseParams();
        Log.e("接口参数", "收获地址列表---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/mall/address/addressList", params,onResponseListener );
    }

    /**
     * 编辑和添加收货地址
     * @param id
     * @param provinceName 省
     * @param cityName 市
     * @param areaName 区
     * @param address
     * @param nickName
     * @param mobileNo
     * @param isDefault
     * @param onResponseListener
     */
    public static void saveAddress(Integer id, String provinceName, String cityName, String areaName, String address, String nickName, String mobileNo, String isDefault, OnResponseListener onResponseListener){
        BaseParams params = new BaseParams();
        // id decides the mode. A null id leaves the "id" key out, giving seven fields for a new
        // address; a value such as 5 adds "id", giving eight fields to edit that address.
        if(id != null){
            params.put("id", id);
        }
        params.put("provinceName", provinceName);
        params.put("cityName", cityName);
        params.put("areaName", areaName);
        params.put("address", address);
        params.put("nickName", nickName);
        params.put("mobileNo", mobileNo);
        // isDefault is a String, so the caller chooses its exact text.
        params.put("isDefault", isDefault);
        Log.e("接口参数", "编辑和添加收货地址---" + new Gson().toJson(params));
       GeekHttp.getHttp().postJson(0, "https://api.cupid.example/mall/address/saveAddress", params,onResponseListener);
    }

    /**
     * 获取默认收货地址
     * @param onResponseListener
     */
    public static void getDefaultAddress(OnResponseListener onResponseListener){
        BaseParams params = new BaseParams();
        Log.e("接口参数", "默认收获地址---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/mall/address/defaultAddress", params,onResponseListener );
    }

    /**
     * 删除收获地址
     * @param addressId
     * @param onResponseListener
     */
    public static void delAddress(int addressId,OnResponseListener onResponseListener){
        BaseParams params = new BaseParams();
        // addressId is an int sent under "addressId".
        params.put("addressId",addressId);
        Log.e("接口参数", "删除收获地址---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/mall/address/delAddress", params, onResponseListener);
    }

    //获取融云token

    public static void getRongYunToken(OnResponseListener onResponseListener){
        // Posts BaseParams with no added fields.
        BaseParams params = new BaseParams();
        Log.e("接口参数", "获取融云token---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/v3/getry/getRyToken",
                params, onResponseListener);
    }
    /**
     * 修改性别
     * @param gender
     * @param onResponseListener
     */
    public static void updateSex(String gender,OnResponseListener onResponseListener){
        BaseParams params = new BaseParams();
        // gender is sent with get, unlike register, which sends it under the same key in a
        // postJson body.
        params.put("gender",gender);
        Log.e("接口参数", "修改性别---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.cupid.example/user/updateSex", params, onResponseListener);
    }

    /**
     * 当前用户星提速数据
     */
    public static void infoCount(OnResponseListener callback){
        // Sends BaseParams with no added fields, using get.
        BaseParams params = new BaseParams();
        Log.e("接口参数", "infoCount---" + new Gson().toJson(params));
        GeekHttp.getHttp().get(0, "https://api.cupid.example/v4/stars/infoCount", params, callback);
    }

    /**
     * 注销
     * @param callback
     */
    public static void unRegisterAccount(OnResponseListener callback){
        // Posts BaseParams with no added fields; this method clears nothing from StringCache, so
        // the cached token and device id stay until something else removes them.
        BaseParams params = new BaseParams();
        Log.e("接口参数", "注销账号---" + new Gson().toJson(params));
        GeekHttp.getHttp().postJson(0, "https://api.cupid.example/v4.1/users/cancel", params, callback);
    }
}
