package org.dravirel.clientapp;

import static org.junit.Assert.*;

import com.vqs.sdk.VqsManager;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class clientappTest {

	static ActivityController<clientapp> launch() {
		return Robolectric.buildActivity(clientapp.class, RuntimeEnvironment.getApplication()
				.getPackageManager().getLaunchIntentForPackage("org.dravirel.clientapp")).setup();
	}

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
}
