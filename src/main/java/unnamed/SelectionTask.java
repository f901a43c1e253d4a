/*
 * Runnable that hands one chosen list value to the panel behind a ListSelectionHandler via
 * loadEntry.
 */
package unnamed;

class SelectionTask
    implements Runnable
{

	public void run()
	{
		owner.owner.loadEntry(value);
	}

	SelectionTask(ListSelectionHandler owner, String value)
	{
		this.owner = owner;
		this.value = value;
	}

	final ListSelectionHandler owner;
	final String value;
}
