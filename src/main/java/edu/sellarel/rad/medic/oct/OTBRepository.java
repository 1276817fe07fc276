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
	
	public void addRepositoryObserver(RepositoryObserver payload)
	{
		if (payload!=null && !m_Observers.contains(payload))
		{
			m_Observers.add(payload);
			payload.setRepository(this);
		}
	}
	
	public void removeRepositoryObserver(RepositoryObserver payload)
	{
		if (payload!=null && m_Observers.contains(payload))
		{
			m_Observers.remove(payload);
			payload.setRepository(null);
		}
	}
}
