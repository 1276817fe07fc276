package edu.sellarel.rad.medic.oct.structures;

import edu.sellarel.rad.medic.oct.RepositoryChangeListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/*
 * Generic Object Repository
 * Stores Keys and Data Objects with basic names
 */
public class ObjectRepository<Key, Data>
{
	/**
	 * temporaryFlag marks tuples that flushTemporary drops; plain add leaves it false.
	 */
	public class Tuple//Internal data structure used to store keys and objects with them
	{
		public Key key;
		public Data data;
		public boolean temporaryFlag = false;
	}
	protected ArrayList<Tuple> m_ObjectList;
	/*
	 * True if the repository requires all keys to be unique
	 */
	protected boolean m_EnforceUnique;
	
	/**
	 * Holds no nulls or duplicates, since addChangeListener rejects both.
	 */
	protected Vector<RepositoryChangeListener> m_Listeners;
	
	/*
	 * Basic Constructor
	 * Enforces Uniqueness
	 */
	public ObjectRepository()
	{
		m_ObjectList = new ArrayList<Tuple>();
		m_EnforceUnique = true;
		m_Listeners = new Vector<RepositoryChangeListener>();
	}
	public ObjectRepository(boolean pm_useUnique)
	{
		m_ObjectList = new ArrayList<Tuple>();
		m_EnforceUnique = pm_useUnique;
		m_Listeners = new Vector<RepositoryChangeListener>();
	}
	
	public void addChangeListener(RepositoryChangeListener obj)
	{
		if (obj!=null && !m_Listeners.contains(obj))
			m_Listeners.add(obj);
	}
	
	public void removeChangeListener(RepositoryChangeListener obj)
	{
		if (obj!=null && m_Listeners.contains(obj))
			m_Listeners.remove(obj);
	}
	
	protected void fireChangeListeners()
	{
		// Listeners run synchronously, in registration order, before the mutating call returns.
		// A copy is walked, so a listener may remove itself without the next one being skipped.
		Vector<RepositoryChangeListener> listeners = new Vector<RepositoryChangeListener>(m_Listeners);
		for (int i=0; i<listeners.size(); i++)
			if (listeners.get(i)!=null) listeners.get(i).changed(this);
	}
	/*
	 * Add a non-temporary Key/Data pair into the repository
	 */
	public void add(Key pm_k, Data pm_d) throws RepositoryException
	{
		add(pm_k, pm_d, false);
	}
	
	/*
	 * Remove all tuples with the temporary flag set
	 */
	public void flushTemporary()
	{
		List<Tuple> temp = getTemporaryInstances();
		Iterator<Tuple> itr = temp.iterator();
		// Matches are collected first so m_ObjectList is not changed while it is iterated. Tuple
		// keeps identity equality, so exactly these tuples go.
		while(itr.hasNext())
			m_ObjectList.remove(itr.next());
		fireChangeListeners();
	}
	
	/*
	 * Add a generic Key/Data pair into the repository
	 * Checks for key uniqueness if required
	 */
	public void add(Key pm_k, Data pm_d, boolean temp) throws RepositoryException
	{
		System.out.println("Storing : " + pm_k);
		// Rejecting null keys keeps t.key.equals safe in every lookup below.
		if (pm_k==null)
			throw new RepositoryException("Key cannot be null.");
		// Linear scan per add. With uniqueness off, duplicate keys are kept and get returns the
		// earliest one.
		if (m_EnforceUnique)
			for(Tuple t : m_ObjectList)
				if (t.key.equals(pm_k))
					throw new RepositoryException("Key must be Unique.");
		
		Tuple tuple = new Tuple();
		tuple.key = pm_k;
		tuple.data = pm_d;
		tuple.temporaryFlag = temp;
		m_ObjectList.add(tuple);
		fireChangeListeners();
	}
	
	/*
	 * Removes all instances of Tuples with the given key
	 */
	public void remove(Key pm_k) throws RepositoryException
	{
		// A key with no matches still notifies listeners.
		List<Tuple> temp = this.getInstances(pm_k);
		Iterator<Tuple> itr = temp.iterator();
		while(itr.hasNext())
			m_ObjectList.remove(itr.next());
		fireChangeListeners();
	}
	
	/*
	 * Retrieves Tuples with the temporary flag set
	 */
	public List<Tuple> getTemporaryInstances()
	{
		List<Tuple> temp = new ArrayList<Tuple>();
		for(Tuple t : m_ObjectList)
			if (t.temporaryFlag)
				temp.add(t);
		return temp;
	}
	
	/*
	 * Retrieves all instances of Tuples with the given key
	 */
	public List<Tuple> getInstances(Key pm_k)
	{
		List<Tuple> temp = new ArrayList<Tuple>();
		for(Tuple t : m_ObjectList)
			if (t.key.equals(pm_k))
				temp.add(t);
		return temp;
	}
	
	/*
	 * Retrieve a Data Object by its key
	 * Returns null if not found
	 * Returns first instance if not unique
	 */
	public Data get(Key pm_k)
	{
		Data result = null;
		for(Tuple t : m_ObjectList)
			if (t.key.equals(pm_k))
			{
				result = t.data;
				break;
			}
		return result;
	}
	
	/*
	 * Remove all Tuples from the repository
	 */
	public void clear()
	{
		// Tuples handed out by getInstances are emptied too, not just removed.
		for(Tuple t : m_ObjectList)
		{
			t.data = null;
			t.key = null;
		}
		m_ObjectList.clear();
		fireChangeListeners();
		System.gc();
	}
	
	@Override
	public String toString()
	{
		Iterator<Tuple> itr = m_ObjectList.iterator();
		String result = "Object Repository " + this.hashCode() + " with keys:";
		Tuple t;
		while(itr.hasNext())
		{
			t = itr.next();
			result += "\t" + t.key + "\n";
		}
		return result;
	}
}
