// Stand-in for the sign-up server that MainActivity.showAlertDialog posts its form to
// (http://switch.example:8080/WebTest/AddUserInfo). It listens on this machine; the test JVM resolves switch.example
// here through -Djdk.net.hosts.file=stubs/test/hosts (pom.xml, surefire argLine). It keeps each form and answers "ok".
package com.sg.ixvotia;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SignUpServer {
	/** The forms received, URL-encoded, in order. */
	public static final List<String> forms = new CopyOnWriteArrayList<>();
	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		try {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
		} catch (BindException e) { // another run on this machine serves it
			System.out.println("sign-up server: port 8080 is taken, not started");
			return;
		}
		server.createContext("/WebTest/AddUserInfo", ex -> {
			String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			forms.add(form);
			System.out.println("sign-up server: " + URLDecoder.decode(form, StandardCharsets.UTF_8));
			byte[] ok = "ok".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, ok.length);
			ex.getResponseBody().write(ok);
			ex.close();
		});
		server.start();
	}
}
