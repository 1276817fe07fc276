/*
 * Contract for adding and removing RepositoryObserver instances; storing and notifying them is
 * left to each implementer.
 */
package edu.sellarel.rad.medic.oct.structures;

public interface RepositoryOwner 
{
	public void addRepositoryObserver(RepositoryObserver observer);
	
	public void removeRepositoryObserver(RepositoryObserver observer);
}
