/*
 * Stand-in for the app runtime's WeChat pay callback screen, which no registry serves.
 * Like AbsWXCallbackActivity, whose report already gives a pay answer's prepayId and extData.
 */
package io.dcloud.feature.payment.weixin;

public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
