/*
 * Keeps host entries in insertion order, duplicates allowed; remove deletes only the first exact
 * match, while contains ignores case.
 */
package unnamed;

import java.util.ArrayList;

/** The hosts a proxy lets through directly, by name or address. */
public class ItemList implements Cloneable {
	ArrayList<String> items = new ArrayList<String>();

	public void add(String item) {
		items.add(item);
	}

	public void remove(String item) {
		items.remove(item);
	}

	public String[] getItems() {
		return items.toArray(new String[0]);
	}

	public boolean contains(String host) {
		for (String item : items)
			if (item.equalsIgnoreCase(host))
				return true;
		return false;
	}

	@Override
	public Object clone() {
		// The copy has its own list, so later edits to either stay apart.
		ItemList copy = new ItemList();
		copy.items.addAll(items);
		return copy;
	}
}
