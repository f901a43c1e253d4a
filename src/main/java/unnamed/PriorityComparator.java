/*
 * Orders messages by descending priority so higher priorities sort first. Equal priorities compare
 * as 0, and a NaN priority compares equal to everything.
 */
package unnamed;

import java.util.Comparator;

class PriorityComparator implements Comparator<Message2>
{
	final AutocompletePopup popup;

	PriorityComparator(AutocompletePopup popup)
	{
		this.popup = popup;
	}

	public int compare(Message2 o1, Message2 o2)
	{
		String[] tokens = AutocompletePopup.tokens();
		double pri1 = o1.priority();
		double pri2 = o2.priority();
		int result = 0;

		if (pri1 > pri2)
		{
			result = -1;
			if (tokens != null)
			{
				return result;
			}
		}
		if (pri2 > pri1)
		{
			result = 1;
		}
		return result;
	}
}
