/*
 * Checks that an OTBRepository passes itself to a new observer, and that registering or removing
 * an observer twice has no further effect.
 */
package edu.sellarel.rad.medic.oct;

import static org.junit.Assert.*;

import edu.sellarel.rad.medic.oct.structures.RepositoryException;
import edu.sellarel.rad.medic.oct.structures.RepositoryObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OTBRepositoryTest
{
	@Test
	public void ownerHandsItselfToRegisteredObservers() throws RepositoryException
	{
		OTBRepository owner = new OTBRepository();
		List<OTBRepository> handed = new ArrayList<OTBRepository>();
		// The method reference records every repository, or null, passed to setRepository.
		RepositoryObserver observer = handed::add;
		owner.addRepositoryObserver(observer);
		handed.get(0).add("scan", "data");
		assertEquals("data", owner.get("scan"));
		owner.addRepositoryObserver(observer);
		owner.removeRepositoryObserver(observer);
		owner.removeRepositoryObserver(observer);
		// Only two hand-offs are expected: the owner from the first add and null from the first
		// remove.
		assertEquals(Arrays.asList(owner, null), handed);
	}
}
