/*
 * Callback that ObjectRepository invokes synchronously after each add, remove, flushTemporary or
 * clear, passing the repository itself.
 */
package edu.sellarel.rad.medic.oct;

import edu.sellarel.rad.medic.oct.structures.ObjectRepository;

public interface RepositoryChangeListener 
{
	public void changed(ObjectRepository repository);
}
