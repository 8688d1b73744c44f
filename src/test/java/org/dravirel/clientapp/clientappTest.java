/*
 * Launches the app under Robolectric and checks its SDK side through what the stubbed libraries
 * log. Each test plays the game's native code by calling the registered SDKProtocal, then reads
 * the replies logged under the Cocos2dxSDKHelper tag.
 */
package org.dravirel.clientapp;

import static org.junit.Assert.*;

import com.vqs.sdk.VqsManager;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.cocos2dx.lib.SDKProtocal;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class clientappTest {

	/**
	 * Starts the app from its launcher intent and runs setup(), which creates, starts and resumes
	 * it, so the SDK delegate is registered before any test uses it.
	 */
	static ActivityController<clientapp> launch() {
		return Robolectric.buildActivity(clientapp.class, RuntimeEnvironment.getApplication()
				.getPackageManager().getLaunchIntentForPackage("org.dravirel.clientapp")).setup();
	}

	/**
	 * Keeps only the message text for one tag, in logging order, so index 0 is the first line
	 * logged under that tag.
	 */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void launchStartsTheGame() {
		clientapp app = launch().get();
		assertSame(app, clientapp.clientappObj);
		assertSame(app.sdkDelegate, Cocos2dxSDKHelper.getProtocal());
		assertSame(VqsManager.getInstance(), app.sdkDelegate.manager);
		assertTrue(logs("SDKDelegateMi").get(0).matches("mac:.*,ip:\\d+\\.\\d+\\.\\d+\\.\\d+"));
	}

	@Test
	public void audioFollowsStartAndStop() {
		ActivityController<clientapp> game = launch();
		assertEquals("start", logs("FMODAudioDevice").get(0));
		game.pause().stop();
		assertEquals("stop", logs("FMODAudioDevice").get(1));
	}

	@Test
	public void closingSendsNoLoginOut() {
		launch().pause().stop().destroy();
		assertFalse(logs("Cocos2dxSDKHelper").contains("RegisterResp LoginOut: "));
	}

	static SDKProtocal nativeSide() {
		launch();
		return Cocos2dxSDKHelper.getProtocal();
	}

	@Test
	public void loginRepliesWithTheAccount() throws Exception {
		nativeSide().callMethodCallback("LoginRequest", "0");
		String reply = logs("Cocos2dxSDKHelper").get(0);
		assertTrue(reply.startsWith("MethodResp LoginRequest: "));
		// substring(25) drops the prefix: "MethodResp " is 11 characters, "LoginRequest" is 12 and
		// ": " is 2.
		JSONObject account = new JSONObject(reply.substring(25));
		assertFalse(account.getString("uid").isEmpty());
		assertNotEquals(account.getString("uid"), account.getString("username"));
		// logintime is in seconds, so it is compared with the clock divided by 1000.
		assertTrue(Math.abs(account.getLong("logintime") - System.currentTimeMillis() / 1000) < 60);
		assertFalse(account.getString("qszs_sign").isEmpty());
		assertEquals(1, account.getInt("version"));
		assertEquals(0, account.getInt("ret"));
	}

	@Test
	public void logoutRepliesLoginOut() {
		nativeSide().callMethodCallback("LoginRequest", "1");
		assertEquals(Collections.singletonList("RegisterResp LoginOut: "), logs("Cocos2dxSDKHelper"));
	}

	@Test
	public void payReachesVqsOnlyWithAllFields() {
		SDKProtocal sdk = nativeSide();
		sdk.callMethodCallback("PayRequest", "{\"money\":\"6\",\"order_num\":\"o1\"}");
		sdk.callMethodCallback("PayRequest", "not json");
		// The first request lacks product_id and the second is not JSON; both get the same reply
		// and never reach Pay.
		assertEquals(Collections.nCopies(2, "MethodResp PayRequest: param error"), logs("Cocos2dxSDKHelper"));
		assertTrue(logs("VqsManager").isEmpty());
		sdk.callMethodCallback("PayRequest", "{\"money\":\"6\",\"order_num\":\"o1\",\"product_id\":\"p1\"}");
		// The log line shows that money, product_id and order_num reach Pay in that order.
		assertEquals(Collections.singletonList("Pay money=6 product=p1 order=o1"), logs("VqsManager"));
	}

	@Test
	public void versionCodeIsTheManifests() {
		SDKProtocal sdk = nativeSide();
		assertEquals(3, sdk.callMethodInt("getVersionCode", ""));
		assertEquals(0, sdk.callMethodInt("getVersionName", ""));
	}

	@Test
	public void addressHelpersComputeAsWritten() {
		// ip2int puts the first octet in the highest byte, while int2ip reads the lowest byte
		// first, so 0x0100A8C0 gives 192.168.0.1.
		assertEquals(0xC0A80001L, SDKDelegate.ip2int("192.168.0.1"));
		assertEquals("192.168.0.1", SDKDelegate.int2ip(0x0100A8C0));
	}

	@Test
	public void pushClientIdReachesTheGame() {
		SDKProtocal sdk = nativeSide();
		// Idles the main looper so a queued broadcast from the push stub reaches PushReceiver
		// before the id is read.
		ShadowLooper.idleMainLooper();
		assertFalse(sdk.callMethodString("GeTuiCID", "").isEmpty());
		assertEquals("", sdk.callMethodString("GeTuiCIDs", ""));
	}
}
