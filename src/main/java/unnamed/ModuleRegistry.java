/*
 * Holds a static array of ChainedCheckedException and a public count; at class load, if no array
 * is set, one with a single empty slot is created.
 */
package unnamed;

import org.integrity.ChainedCheckedException;

public class ModuleRegistry {
	public static int count = 0;
	private static ChainedCheckedException[] modules;

	static {
		if (getModules() == null)
			setModules(new ChainedCheckedException[1]);
	}

	public static void setModules(ChainedCheckedException[] modules) {
		ModuleRegistry.modules = modules;
	}

	public static ChainedCheckedException[] getModules() {
		return modules;
	}
}
