/*
 * Pins the exact JSON text of both builders, key spelling included, since it is compared character
 * by character.
 */
package livewallpaper.laser.clock.livewallpaper;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class JsonRequestsTest {

	@Test
	public void emailRequestListsTheItemsInOrderAndNullGivesEmptyObject() {
		ArrayList<String> list = new ArrayList<>(Arrays.asList("b@x.org", "a@x.org"));
		// Items keep their list order and are not sorted.
		assertEquals("{\"req\":[\"b@x.org\",\"a@x.org\"]}", JsonRequests.buildEmailRequest(list));
		assertEquals("{}", JsonRequests.buildEmailRequest(null));
	}

	@Test
	public void packageRequestNamesThePackage() {
		assertEquals("{\"req\":{\"PackageNAme\":\"a.b\"}}", JsonRequests.buildPackageRequest("a.b"));
	}
}
