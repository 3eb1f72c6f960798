/*
 * Exercises HttpFetcher.fetchUrl against local listeners on ephemeral ports. A JDK HttpServer,
 * started before and stopped after each test, serves a fixed body and an empty one. Other tests
 * use a port that was just freed and a raw socket answering 404. The second argument is the number
 * of extra tries on an empty body.
 */
package livewallpaper.laser.clock.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpFetcherTest {

	private HttpServer server;
	/**
	 * Counts hits on /empty so the retry count can be checked.
	 */
	private final AtomicInteger emptyRequests = new AtomicInteger();

	@Before
	public void start() throws IOException {
		// Port 0 lets the system choose a free port, and url() reads the actual one back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/body", exchange -> {
			byte[] body = "hello rings".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.createContext("/empty", exchange -> {
			emptyRequests.incrementAndGet();
			// A length of -1 sends no body at all.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Test
	public void returnsTheBody() throws IOException {
		assertEquals("hello rings", HttpFetcher.fetchUrl(url("/body"), 0));
	}

	@Test
	public void asksForAnEmptyBodyAgainTrialTimes() throws IOException {
		assertEquals("", HttpFetcher.fetchUrl(url("/empty"), 2));
		// Two trials mean one first request plus two repeats, three in all, still returning "".
		assertEquals(3, emptyRequests.get());
	}

	@Test
	public void noListenerGivesEmpty() throws IOException {
		int closedPort;
		// Binding and then closing leaves a port with no listener, so the connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		assertEquals("", HttpFetcher.fetchUrl("http://127.0.0.1:" + closedPort + "/", 0));
	}

	@Test
	public void closesTheConnectionWhenReadingFails() throws Exception {
		try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<Boolean> closedByClient = CompletableFuture.supplyAsync(() -> {
				try (Socket socket = listener.accept()) {
					socket.getOutputStream().write(
							"HTTP/1.1 404 Not Found\r\nContent-Length: 2\r\n\r\nno".getBytes(StandardCharsets.US_ASCII));
					socket.setSoTimeout(3000);
					InputStream request = socket.getInputStream();
					// Reading until end of stream ends only when the client closes. If it never
					// does, the 3000 ms timeout throws and the future yields false.
					while (request.read() != -1) {
					}
					return true;
				} catch (IOException e) {
					return false;
				}
			});
			// On the 404 response fetchUrl returns "-1".
			assertEquals("-1", HttpFetcher.fetchUrl("http://127.0.0.1:" + listener.getLocalPort() + "/", 0));
			assertTrue(closedByClient.get());
		}
	}
}
