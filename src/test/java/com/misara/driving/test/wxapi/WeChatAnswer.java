package com.misara.driving.test.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays WeChat's part, sending the app one answer built from -Dwx.* values,
 * and prints what the screen reported and whether it closed. Pay answers are always
 * unpaid (the user cancelled), as this stands in for a billing service.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatAnswer {

	@Test
	public void answer() throws Exception {
		String kind = System.getProperty("wx.answer", "auth");
		BaseResp resp;
		if (kind.equals("pay")) {
			PayResp pay = new PayResp();
			pay.prepayId = System.getProperty("wx.prepayId");
			pay.extData = System.getProperty("wx.extData");
			pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
			resp = pay;
		} else if (kind.equals("share")) {
			resp = new SendMessageToWX.Resp();
			resp.errCode = Integer.parseInt(System.getProperty("wx.errCode", "0"));
		} else {
			SendAuth.Resp auth = new SendAuth.Resp();
			auth.code = System.getProperty("wx.code");
			auth.state = System.getProperty("wx.state");
			resp = auth;
		}
		Activity screen = open(send(resp));
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WXCallback")) {
			System.out.println(item.msg);
		}
		System.out.println(screen.getClass().getName() + (screen.isFinishing() ? " closed" : " did not close"));
	}

	/** Sends the answer as WeChat does and returns the intent that it started. */
	static Intent send(BaseResp resp) {
		Application app = RuntimeEnvironment.getApplication();
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = args.targetPkgName
				+ (resp instanceof PayResp ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity");
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		MMessageActV2.send(app, args);
		return shadowOf(app).getNextStartedActivity()
				.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
	}

	/** Starts the screen that the intent resolves to through the manifest. */
	static Activity open(Intent intent) throws ClassNotFoundException {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
				.create().get();
	}
}
