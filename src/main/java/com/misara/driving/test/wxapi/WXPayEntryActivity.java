package com.misara.driving.test.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * 微信支付回调页面（微信开放平台申请）【需要自定义包名，参考WXPayEntryActivity】
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
