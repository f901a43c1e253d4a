/*
 * Centered label with a transparent background, set up with the shared label font and colour. It
 * also carries a hint set requesting LCD horizontal-RGB text antialiasing, which callers can read
 * or replace through its accessors.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.RenderingHints;

import javax.swing.SwingConstants;

public class AntialiasedLabel extends BaseLabel
{
	final private static long serialVersionUID = 4018777238805089347L;

	RenderingHints renderingHints;

	public AntialiasedLabel(String text)
	{
		super(text);
		this.setFont(FontSet.labelFont);
		renderingHints = new RenderingHints(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);

		// Non-opaque so the parent's background shows through behind the text.
		this.setOpaque(false);
		this.setHorizontalAlignment(SwingConstants.CENTER);
		this.setForeground(FontSet.labelColor);
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
	}

	public RenderingHints getRenderingHints() {
		return renderingHints;
	}

	public void setRenderingHints(RenderingHints renderingHints) {
		this.renderingHints = renderingHints;
	}

}
