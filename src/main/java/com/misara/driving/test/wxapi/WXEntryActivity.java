package com.misara.driving.test.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

/**
 * 微信终端接口回调Activity（微信开放平台申请）【需要自定义包名，参考WXEntryActivity】
 * 
 */
public class WXEntryActivity extends AbsWXCallbackActivity {
}
