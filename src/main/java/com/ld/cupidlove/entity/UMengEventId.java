/*
 * Groups the event id strings as public static final constants: messages, wallet and withdrawals,
 * passwords, addresses, merchant, supply and node roles, sharing, and profile edits. As
 * compile-time constants, their values are inlined into the classes that use them, so changing a
 * value means recompiling every one of those classes. The class holds only values and sends
 * nothing itself.
 */
package com.ld.cupidlove.entity;

public class UMengEventId {
    /**
     * Ids are compared as exact, case-sensitive strings; for most constants the value spells the
     * field name exactly.
     */
    public static final String viewSysMessage="viewSysMessage";//查看系统消息
    public static final String viewSysPushDetail="viewSysPushDetail";//查看系统消息推送详情
    public static final String viewMyRewards="viewMyRewards";//查看我的奖励
    public static final String viewWalletDetails="viewWalletDetails";//查看钱包详情
    public static final String viewFreezeDetails="viewFreezeDetails";//查看冻结明细
    public static final String changeLoginPwd="changeLoginPwd";//更改登陆密码
    public static final String forgetLoginPwd="forgetLoginPwd";//忘记登陆密码
    public static final String forgetPayPwd="forgetPayPwd";//忘记支付密码
    public static final String changePayPwd="changePayPwd";//更改支付密码
    public static final String viewFootprint="viewFootprint";//查看足迹
    /**
     * The two share actions use separate ids, so they are reported apart.
     */
    public static final String shareMining="shareMining";//挖矿分享
    public static final String shareLove="shareLove";//分享爱心
    /**
     * Marks the withdrawal request itself, while the withdraw_ ids that follow tell which balance
     * source the withdrawal comes from.
     */
    public static final String submitWithdraw="submitWithdraw";//提交提币请求
    public static final String exitSupply="exitSupply";//退出供应
    public static final String withdraw_supply="withdraw_supply";//供应-提币
    public static final String withdraw_MerchantBusiness="withdraw_MerchantBusiness";//商户-营业收益提币
    public static final String withdraw_merchant="withdraw_merchant";//商户-充值收益提币
    public static final String withdraw_invite="withdraw_invite";//邀请奖励提币
    public static final String withdraw_node="withdraw_node";//节点奖励提币
    public static final String withdraw_pos="withdraw_pos";//pos提币
    /**
     * Entering, setting, changing and forgetting the pay password each have their own id, so one
     * flow's events never mix with another's.
     */
    public static final String enterPayPwd="enterPayPwd";//输入支付密码
    public static final String deleteAddress="deleteAddress";//删除地址
    public static final String bindAddress="bindAddress";//绑定新地址
    public static final String viewHelpCenter="viewCrystal";//查看帮助中心
    public static final String feedBack="feedBack";//意见反馈
    public static final String viewMiningInstructions ="viewMiningInstructions ";//查看挖矿说明
    public static final String merchantReadRules="merchantReadRules";//商户申请-查看同意开通规则
    /**
     * Opening and leaving each role use separate ids: openMecharnt and exitMerchant, openSupply
     * and exitSupply, openNode and exitNode, plus nodeUpgrade.
     */
    public static final String openMecharnt="openMecharnt";//开通商户
    public static final String openSupply="openSupply";//开通供应
    public static final String openNode="openNode";//开通节点
    public static final String logout="logout";//退出登陆
    public static final String selectObject="selectObject";//挑选对象
    public static final String expressionSuccess="expressionSuccess";//表情奖励领取成功
    public static final String copyHash="copyHash";//复制cbit交易哈希
    public static final String uploadAvatar="uploadAvatar";//上传头像
    public static final String saveQrCode="saveQrCode";//保存二维码
    public static final String refreshQrCode="refreshQrCode";//刷新二维码
    public static final String setPayPwd="setPayPwd";//设置支付密码
    public static final String enterCBITNum="enterCBITNum";//输入提币金额
    public static final String submitMobileVetifySuccess="submitMobileVetifySuccess";//提交手机验证成功
    public static final String changeNickName="changeNickName";//修改昵称
    public static final String IDCertification="IDCertification";//身份证认证
    public static final String crystalWithTA="crystalWithTA";
    public static final String viewCBITNewsletter="viewCBITNewsletter";//C币杂志
    public static final String quickChoice="quickChoice";
    public static final String searchInviteData="searchInviteData";//查看邀请数据
    public static final String nodeUpgrade="nodeUpgrade";//节点升级
    public static final String exitNode="exitNode";//节点退出
    public static final String supplyReadRules="supplyReadRules";//供应申请-查看规则
    public static final String exitMerchant="exitMerchant";//退出商户
    public static final String viewCrystal="viewCrystal";//水晶令牌
    public static final String receiveLoveDetail="receiveLoveDetail";//领取爱心详情
}
