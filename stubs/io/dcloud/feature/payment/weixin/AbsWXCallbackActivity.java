/*
 * Stand-in for the app runtime's WeChat callback screen, which no registry serves.
 * Written from its name and its callers: it hands its intent to the WeChat SDK,
 * logs the answer that the SDK read, and closes.
 */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		String values = "";
		if (resp instanceof SendAuth.Resp) {
			SendAuth.Resp auth = (SendAuth.Resp) resp;
			values = " code=" + auth.code + " state=" + auth.state;
		} else if (resp instanceof PayResp) {
			PayResp pay = (PayResp) resp;
			values = " prepayId=" + pay.prepayId + " extData=" + pay.extData;
		}
		String kind = resp.getClass().getName();
		Log.i("WXCallback", kind.substring(kind.lastIndexOf('.') + 1) + " errCode=" + resp.errCode
				+ " errStr=" + resp.errStr + values);
	}
}
