package com.sg.brironor.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Posts a form on a worker thread and answers the request there: success with the body, or fail with a code. */
public class HttpClient {

	public static abstract class Request {
		final String params;

		/** params: the URL-encoded form, e.g. "a=1&b=2". */
		public Request(String params) {
			this.params = params;
		}

		public abstract void success(String response) throws Exception;

		/** code: the HTTP status, or -1 when no answer came. */
		public abstract void fail(int code);
	}

	public static void sendRequest(final Request req, final String url, final int timeout) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code = -1;
				String body;
				try {
					HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
					con.setConnectTimeout(timeout);
					con.setReadTimeout(timeout);
					con.setRequestMethod("POST");
					con.setDoOutput(true);
					con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = con.getOutputStream();
					out.write(req.params.getBytes("UTF-8"));
					out.close();
					code = con.getResponseCode();
					if (code != HttpURLConnection.HTTP_OK) {
						req.fail(code);
						return;
					}
					InputStream in = con.getInputStream();
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					byte[] b = new byte[1024];
					for (int n; (n = in.read(b)) > 0;)
						buf.write(b, 0, n);
					in.close();
					body = buf.toString("UTF-8");
				} catch (Exception e) {
					e.printStackTrace();
					req.fail(code);
					return;
				}
				try {
					req.success(body);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, "HttpClient").start();
	}
}
