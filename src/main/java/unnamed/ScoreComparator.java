package unnamed;

import java.util.Comparator;

class ScoreComparator implements Comparator<Message2>
{
	final AutocompletePopup popup;

	ScoreComparator(AutocompletePopup popup)
	{
		this.popup = popup;
	}

	public int compare(Message2 mc, Message2 mc2)
	{
		double score1 = mc.score();
		String[] tokens = AutocompletePopup.tokens();
		double score2 = mc2.score();
		double pri1 = mc.priority();
		double pri2 = mc2.priority();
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
