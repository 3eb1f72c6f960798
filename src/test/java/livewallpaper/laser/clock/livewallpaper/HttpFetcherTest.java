package livewallpaper.laser.clock.livewallpaper;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpFetcherTest {

	private HttpServer server;
	private final AtomicInteger emptyRequests = new AtomicInteger();

	@Before
	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/body", exchange -> {
			byte[] body = "hello rings".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.createContext("/empty", exchange -> {
			emptyRequests.incrementAndGet();
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.createContext("/missing", exchange -> {
			exchange.sendResponseHeaders(404, -1);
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
		assertEquals(3, emptyRequests.get());
	}

	@Test
	public void noListenerGivesEmptyAndAReadErrorMinusOne() throws IOException {
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		assertEquals("", HttpFetcher.fetchUrl("http://127.0.0.1:" + closedPort + "/", 0));
		assertEquals("-1", HttpFetcher.fetchUrl(url("/missing"), 0));
	}
}
