/*
 * Checked exception that ObjectRepository.add throws for a null key, or for a duplicate key when
 * uniqueness is enforced.
 */
package edu.sellarel.rad.medic.oct.structures;

public class RepositoryException extends Exception
{
	private static final long serialVersionUID = 1L;
	
	
	public RepositoryException(String s)
	{
		super(s);
	}
}
