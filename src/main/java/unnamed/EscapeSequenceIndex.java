/*
 * Records where backslash escapes sit in a string so callers can ask about single positions. The
 * constructor stores the text and runs scanEscapes once. isEscaped and isSpanStart then only read
 * the two lists it filled, so the index does not follow later changes to the text. spans holds
 * each backslash and the position after it, and starts holds each backslash.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class EscapeSequenceIndex
{
	ArrayList<Integer> spans;
	ArrayList<Integer> starts;
	String text;

	private static final String marker;
	static
	{
		// XOR-decodes the marker string with a rotating 7-entry key
		char[] data = "".toCharArray();
		int offset = 61;
		for (int i = 0, n = data.length; i < n; i++)
		{
			data[i] ^= offset ^ ((i % 7) == 0 ? 32 : (i % 7) == 1 ? 103 : (i % 7) == 2 ? 109 : (i % 7) == 3 ? 36 : (i % 7) == 4 ? 28 : (i % 7) == 5 ? 2 : 26);
		}
		marker = new String(data).intern();
	}

	public static void main(String[] args)
	{
		System.out.println(new EscapeSequenceIndex(EscapeSequenceIndex.marker).isEscaped(8));
	}

	public EscapeSequenceIndex(String text)
	{
		this.spans = new ArrayList<Integer>();
		this.starts = new ArrayList<Integer>();
		this.text = text;
		scanEscapes();
	}

	/**
	 * Walks the text once. A backslash opens an escape, and the next character is consumed by it,
	 * so in a double backslash only the first counts as a start. For two backslashes, spans gets 0
	 * and 1, then 1 again, and starts gets only 0.
	 */
	void scanEscapes()
	{
		boolean escaped = false;
		String[] tokens = AutocompletePopup.tokens();
		for (int i = 0; i < text.length(); i++)
		{
			if (escaped)
			{
				spans.add(i);
				escaped = false;
				if (tokens != null)
				{
					continue;
				}
			}
			if (text.charAt(i) == '\\')
			{
				escaped = true;
				addEscape(i);
				if (tokens == null)
				{
					escaped = false;
				}
			}
			else
			{
				escaped = false;
			}
			if (tokens == null)
			{
				break;
			}
		}
	}

	public void addEscape(int index)
	{
		spans.add(index);
		spans.add(index + 1);
		starts.add(index);
	}

	/**
	 * Linear search over spans, so cost grows with the number of escapes; duplicate entries do no
	 * harm because the first match returns.
	 */
	public boolean isEscaped(int index)
	{
		String[] tokens = AutocompletePopup.tokens();
		for (Iterator<Integer> iterator = spans.iterator(); iterator.hasNext();)
		{
			int span = iterator.next();
			if (index == span)
			{
				return true;
			}
			if (tokens == null)
			{
				break;
			}
		}
		return false;
	}

	public boolean isSpanStart(int index)
	{
		String[] tokens = AutocompletePopup.tokens();
		for (Iterator<Integer> iterator = starts.iterator(); iterator.hasNext();)
		{
			int span = iterator.next();
			if (index == span)
			{
				return true;
			}
			if (tokens == null)
			{
				break;
			}
		}
		return false;
	}
}
