/*
 * Holds named objects keyed by String and keeps a list of observers. Registering an observer
 * passes this repository to it, and unregistering passes it null, so an observer holds the
 * repository only while registered.
 */
package edu.sellarel.rad.medic.oct;

import edu.sellarel.rad.medic.oct.structures.ObjectRepository;
import edu.sellarel.rad.medic.oct.structures.RepositoryObserver;
import edu.sellarel.rad.medic.oct.structures.RepositoryOwner;

import java.util.Vector;

/*
 * The program's repository of named data objects
 * Hands itself to the RepositoryObservers that register with it
 */
public class OTBRepository extends ObjectRepository<String, Object> implements RepositoryOwner
{
	protected Vector<RepositoryObserver> m_Observers = new Vector<RepositoryObserver>();
	
	public void addRepositoryObserver(RepositoryObserver observer)
	{
		// Null observers and observers already in the list are ignored, so setRepository is called
		// once per real registration.
		if (observer!=null && !m_Observers.contains(observer))
		{
			m_Observers.add(observer);
			observer.setRepository(this);
		}
	}
	
	public void removeRepositoryObserver(RepositoryObserver observer)
	{
		if (observer!=null && m_Observers.contains(observer))
		{
			m_Observers.remove(observer);
			observer.setRepository(null);
		}
	}
}
