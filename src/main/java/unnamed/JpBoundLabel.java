package unnamed;

/**
 * Label that keeps a reference to its owner.
 */
class JpBoundLabel extends BaseLabel
{
	@SuppressWarnings("unused")
	final LabelHost owner;
	
	JpBoundLabel(LabelHost p, String text)
	{
		super(text);
		owner = p;
	}
}
