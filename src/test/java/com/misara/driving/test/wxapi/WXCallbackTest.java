/*
 * Checks that a WeChat answer reaches the right callback screen, is logged once under the
 * WXCallback tag, and closes that screen. Each test builds a response and passes it to send, which
 * returns the started intent with the WeChat token extra added. It then passes that intent to
 * open, which resolves the screen through the manifest and creates it.
 */
package com.misara.driving.test.wxapi;

import static com.misara.driving.test.wxapi.WeChatAnswer.open;
import static com.misara.driving.test.wxapi.WeChatAnswer.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXCallbackTest {

	private static String report() {
		// Requiring exactly one entry makes a missing or doubled report fail before the message is
		// compared.
		assertEquals(1, ShadowLog.getLogsForTag("WXCallback").size());
		return ShadowLog.getLogsForTag("WXCallback").get(0).msg;
	}

	@Test
	public void signInAnswerIsReportedAndTheScreenCloses() throws Exception {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "c0de";
		resp.state = "st4te";
		Activity screen = open(send(resp));
		assertTrue(screen instanceof WXEntryActivity);
		// SendAuth$Resp is the class name after its last dot; errCode 0 and errStr null are the
		// unset defaults.
		assertEquals("SendAuth$Resp errCode=0 errStr=null code=c0de state=st4te", report());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void paidAnswerIsReportedByThePayScreen() throws Exception {
		PayResp resp = new PayResp();
		resp.prepayId = "wx-prepay-1";
		resp.extData = "order-9";
		Activity screen = open(send(resp));
		// send targets the pay screen for a PayResp, so the manifest resolves it there.
		assertTrue(screen instanceof WXPayEntryActivity);
		assertEquals("PayResp errCode=0 errStr=null prepayId=wx-prepay-1 extData=order-9", report());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void intentNotFromWeChatIsNotReportedAndTheScreenStillCloses() throws Exception {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "c0de";
		Intent intent = send(resp);
		// Without the token extra the answer is not logged, but onCreate still calls finish.
		intent.removeExtra(ConstantsAPI.Token.WX_TOKEN_KEY);
		Activity screen = open(intent);
		assertTrue(ShadowLog.getLogsForTag("WXCallback").isEmpty());
		assertTrue(screen.isFinishing());
	}
}
