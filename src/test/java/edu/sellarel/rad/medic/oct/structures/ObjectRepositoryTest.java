/*
 * Tests ObjectRepository through its public calls: keyed storage with unique and shared keys,
 * temporary entries, clearing, change listeners and toString. Each test builds its own repository,
 * so no state carries from one test to the next.
 */
package edu.sellarel.rad.medic.oct.structures;

import static org.junit.Assert.*;

import edu.sellarel.rad.medic.oct.RepositoryChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ObjectRepositoryTest
{
	@Test
	public void storesLooksUpAndRemovesByKey() throws RepositoryException
	{
		ObjectRepository<String, String> unique = new ObjectRepository<String, String>();
		unique.add("a", "1");
		assertEquals("1", unique.get("a"));
		assertNull(unique.get("b"));
		// A default repository is expected to reject a key it already holds and a null key.
		assertThrows(RepositoryException.class, () -> unique.add("a", "2"));
		assertThrows(RepositoryException.class, () -> unique.add(null, "2"));
		unique.remove("a");
		assertNull(unique.get("a"));
		
		// With false, one key may hold several instances; get is expected to return the first one
		// added, and remove to drop them all.
		ObjectRepository<String, String> shared = new ObjectRepository<String, String>(false);
		shared.add("a", "1");
		shared.add("a", "2");
		assertEquals("1", shared.get("a"));
		assertEquals(2, shared.getInstances("a").size());
		shared.remove("a");
		assertTrue(shared.getInstances("a").isEmpty());
	}
	
	@Test
	public void flushTemporaryDropsOnlyTemporaryEntries() throws RepositoryException
	{
		ObjectRepository<String, String> repository = new ObjectRepository<String, String>();
		repository.add("kept", "1");
		repository.add("temp", "2", true);
		// Only "temp" was added as temporary, so the temporary instances must match that key's
		// single-entry list.
		assertEquals(repository.getInstances("temp"), repository.getTemporaryInstances());
		repository.flushTemporary();
		assertNull(repository.get("temp"));
		assertEquals("1", repository.get("kept"));
	}
	
	@Test
	public void clearEmptiesRepositoryAndHandedOutTuples() throws RepositoryException
	{
		ObjectRepository<String, String> repository = new ObjectRepository<String, String>();
		repository.add("a", "1");
		ObjectRepository<String, String>.Tuple tuple = repository.getInstances("a").get(0);
		repository.clear();
		assertNull(repository.get("a"));
		// clear is expected to null the key and data of tuples already handed out, not just drop
		// them from the repository.
		assertNull(tuple.key);
		assertNull(tuple.data);
	}
	
	@Test
	public void listenersHearEveryChangeUntilRemoved() throws RepositoryException
	{
		ObjectRepository<String, String> repository = new ObjectRepository<String, String>();
		List<ObjectRepository> calls = new ArrayList<ObjectRepository>();
		RepositoryChangeListener listener = calls::add;
		repository.addChangeListener(listener);
		// Adding the same listener again, or adding null, must not lead to extra notifications.
		repository.addChangeListener(listener);
		repository.addChangeListener(null);
		repository.add("a", "1");
		assertThrows(RepositoryException.class, () -> repository.add("a", "2"));
		repository.remove("absent");
		repository.flushTemporary();
		repository.clear();
		// The five calls above produce four notifications, each passing the repository itself,
		// which shows the listener was stored only once.
		assertEquals(Collections.nCopies(4, repository), calls);
		repository.removeChangeListener(listener);
		repository.add("b", "1");
		// Once the listener is removed, adding "b" must not notify it.
		assertEquals(4, calls.size());
		
		repository.addChangeListener(new RepositoryChangeListener()
		{
			public void changed(ObjectRepository pm_repository)
			{
				// This listener removes itself while it is being notified; the test checks that
				// this does not stop the listener added after it from hearing the add of "c".
				repository.removeChangeListener(this);
			}
		});
		repository.addChangeListener(listener);
		repository.add("c", "1");
		assertEquals(5, calls.size());
	}
	
	@Test
	public void toStringNamesEveryKey() throws RepositoryException
	{
		ObjectRepository<String, String> repository = new ObjectRepository<String, String>();
		repository.add("first", "1");
		repository.add("second", "2");
		String text = repository.toString();
		// Only the presence of each key is checked, not the format or order of the text.
		assertTrue(text.contains("first") && text.contains("second"));
	}
}
