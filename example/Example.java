/*
 * Shows an OTBRepository in use: an observer is registered first and adds a listener that prints
 * on each change. Entries are then added, a duplicate key is rejected, and the temporary and named
 * entries are dropped before clearing.
 */
import edu.sellarel.rad.medic.oct.OTBRepository;
import edu.sellarel.rad.medic.oct.structures.RepositoryException;

/*
 * Registers an observer with an OTBRepository and stores, reads and removes entries through it
 */
public class Example
{
	public static void main(String[] args) throws RepositoryException
	{
		OTBRepository owner = new OTBRepository();
		owner.addRepositoryObserver(repository ->
			repository.addChangeListener(changed -> System.out.println("Repository changed")));
		owner.add("scan", "B-scan 512x496");
		owner.add("patient", "P-0042");
		owner.add("preview", "thumbnail", true);
		try
		{
			// "scan" is already stored, so this add throws RepositoryException.
			owner.add("scan", "another scan");
		}
		catch (RepositoryException e)
		{
			System.out.println("Rejected: " + e.getMessage());
		}
		System.out.println("scan = " + owner.get("scan"));
		owner.flushTemporary();
		owner.remove("patient");
		System.out.println(owner);
		owner.clear();
	}
}
