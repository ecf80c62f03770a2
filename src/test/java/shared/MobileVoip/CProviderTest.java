/*
 * Checks that CProvider sorts by sDescription without regard to case and that its toString shows
 * the description.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CProviderTest
{
	private static UserControl.CProvider provider(String description)
	{
		UserControl.CProvider provider = new UserControl.CProvider();
		provider.sDescription = description;
		return provider;
	}

	@Test
	public void sortsByDescriptionIgnoringCaseAndShowsIt()
	{
		List<UserControl.CProvider> providers = new ArrayList<UserControl.CProvider>();
		providers.add(provider("beta"));
		providers.add(provider("Gamma"));
		providers.add(provider("ALPHA"));
		// Only a case-insensitive order gives ALPHA, beta, Gamma; a case-sensitive one would put
		// Gamma before beta, because uppercase letters sort first.
		Collections.sort(providers);
		assertEquals("[ALPHA, beta, Gamma]", providers.toString());
		// A provider compares above null rather than throwing.
		assertTrue(provider("a").compareTo(null) > 0);
	}
}
