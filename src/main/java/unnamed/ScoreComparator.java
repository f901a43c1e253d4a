/*
 * Sorts messages by descending score and breaks ties by ascending priority. With equal scores of 2
 * and priorities of 5 and 3, the priority-3 message sorts first.
 */
package unnamed;

import java.util.Comparator;

class ScoreComparator implements Comparator<Message2>
{
	final AutocompletePopup popup;

	ScoreComparator(AutocompletePopup popup)
	{
		this.popup = popup;
	}

	public int compare(Message2 o1, Message2 o2)
	{
		double score1 = o1.score();
		String[] tokens = AutocompletePopup.tokens();
		double score2 = o2.score();
		double pri1 = o1.priority();
		double pri2 = o2.priority();
		int result = 0;

		if (score1 > score2)
		{
			result = -1;
			if (tokens != null)
			{
				return result;
			}
		}
		if (score2 > score1)
		{
			result = 1;
			if (tokens != null)
			{
				return result;
			}
		}

		if (pri1 > pri2)
		{
			result = 1;
			if (tokens != null)
			{
				return result;
			}
		}
		if (pri2 > pri1)
		{
			result = -1;
		}

		return result;
	}
}
