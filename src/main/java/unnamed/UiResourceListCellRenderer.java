package unnamed;

import javax.swing.plaf.UIResource;

/**
 * List cell renderer marked as a UI resource.
 */
public class UiResourceListCellRenderer extends BaseListCellRenderer implements UIResource
{
	}
