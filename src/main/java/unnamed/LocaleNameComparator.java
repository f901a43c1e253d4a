/*
 * Orders Credentials by name using the collation rules of Locale.CHINA rather than raw char
 * values.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class LocaleNameComparator implements Comparator<Credentials> {
	final Comparator<Object> collator = Collator
			.getInstance(Locale.CHINA);

	public int compare(Credentials c1, Credentials c2) {
		return collator.compare(c1.getName(), c2.getName());
	}
}
