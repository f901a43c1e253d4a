package unnamed;

/**
 * Label that keeps a reference to its owner.
 */
class WpBoundLabel extends BaseLabel
{
	@SuppressWarnings("unused")
	final LabelHostAlt owner;
	
	WpBoundLabel(LabelHostAlt p, String text)
	{
		super(text);
		owner = p;
	}
}
