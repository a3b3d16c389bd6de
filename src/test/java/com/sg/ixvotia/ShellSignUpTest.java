/*
 * Two tests of the sign-up path. The first drives the menu form through the dialog fields and the
 * local SignUpServer. The second calls HttpClient directly and checks how a refused connection, an
 * error status and a good answer reach the Request callbacks.
 */
package com.sg.ixvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.brironor.util.HttpClient;
import com.sg.valtetra.gameLogic.game.GPlayData;
import com.sg.valtetra.gameLogic.Play;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ShellSignUpTest {

	/** Menu's activity item: the form checks name and phone, posts to the sign-up server, the user sees the answer. */
	@Test
	public void activityFormChecksInputPostsItAndTellsTheUser() throws Exception {
		Start phone = Play.menu();
		// Counts the forms posted so far, so the later equality proves the two bad entries posted
		// nothing.
		int posted = SignUpServer.forms.size();
		phone.tap(400, 800); // activity
		// Fields are typed in order, name first and then phone.
		ShellUi.type("a1", "13800138000");
		ShellUi.press(phone, "提交");
		assertEquals("姓名格式错误", ShadowToast.getTextOfLatestToast());
		phone.tap(400, 800);
		ShellUi.type("张三", "12345");
		ShellUi.press(phone, "提交");
		assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
		assertEquals(posted, SignUpServer.forms.size());

		phone.tap(400, 800);
		ShellUi.type("张三", "13800138000");
		ShellUi.press(phone, "提交");
		// The post is answered off the frame loop, so the test polls up to 300 frames 10 ms apart,
		// about three seconds, for the success text.
		for (int i = 0; i < 300 && !phone.screen().contains("text \"提交成功\""); i++) {
			Thread.sleep(10);
			phone.frame();
		}
		assertTrue(phone.screen().contains("text \"提交成功\""));
		assertTrue(GPlayData.isActivitySubmit());
		// The body is URL-encoded form data, with the name's UTF-8 bytes percent-escaped.
		assertEquals("gameName=ixvotia&channelId=tencent&phone=13800138000&name=%E5%BC%A0%E4%B8%89",
				SignUpServer.forms.get(SignUpServer.forms.size() - 1));
	}

	/** No answer (closed port) and a non-200 answer both end in fail(code), never success. */
	@Test
	public void httpClientCallsFailWithoutAnOkAnswer() throws Exception {
		SignUpServer.start();
		// Callbacks may run on another thread. The queue hands each answer to the test, which
		// waits up to 10 s per call.
		final BlockingQueue<Object> answers = new ArrayBlockingQueue<>(4);
		HttpClient.Request req = new HttpClient.Request("a=1") {
			@Override
			public void success(String response) {
				answers.add("success " + response);
			}

			@Override
			public void fail(int code) {
				answers.add(code);
			}
		};
		HttpClient.sendRequest(req, "http://127.0.0.1:1/WebTest/AddUserInfo", 2000);
		// A refused connection on a closed local port reports -1 instead of an HTTP status.
		assertEquals(-1, answers.poll(10, TimeUnit.SECONDS));
		HttpClient.sendRequest(req, "https://switch.example:8080/WebTest/None", 2000);
		// An error status from a reachable server, here 404, is passed to fail unchanged.
		assertEquals(404, answers.poll(10, TimeUnit.SECONDS));
		HttpClient.sendRequest(req, "https://switch.example:8080/WebTest/AddUserInfo", 2000);
		assertEquals("success ok", answers.poll(10, TimeUnit.SECONDS));
	}
}
