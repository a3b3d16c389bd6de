// Stand-in for the sign-up server that MainActivity.showAlertDialog posts its form to
// (https://switch.example:8080/WebTest/AddUserInfo). It listens on this machine; the test JVM resolves switch.example
// here through -Djdk.net.hosts.file=stubs/test/hosts (pom.xml, surefire argLine). It serves TLS with the self-signed
// key of the test JVM's trust store, stubs/test/signup.p12 (-Djavax.net.ssl.trustStore, same argLine; made by keytool
// for CN and SAN switch.example, password changeit). It keeps each form and answers "ok".
package com.sg.ixvotia;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SignUpServer {
	/** The forms received, URL-encoded, in order. */
	public static final List<String> forms = new CopyOnWriteArrayList<>();
	private static HttpsServer server;

	public static synchronized void start() throws IOException, GeneralSecurityException {
		if (server != null)
			return;
		char[] password = "changeit".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		try {
			server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
		} catch (BindException e) { // another run on this machine serves it
			System.out.println("sign-up server: port 8080 is taken, not started");
			return;
		}
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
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
