/*
 * Callback through which an implementer is handed an OTBRepository; RepositoryOwner adds and
 * removes these observers.
 */
package edu.sellarel.rad.medic.oct.structures;

import edu.sellarel.rad.medic.oct.OTBRepository;

public interface RepositoryObserver 
{
	public void setRepository(OTBRepository repository);
}
