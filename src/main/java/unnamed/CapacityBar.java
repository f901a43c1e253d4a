/*
 * Label that paints a translucent fill while it is active and has a capacity counter. The fill is
 * sized by the used share of the total and anchored near the right edge, and the label itself
 * paints afterwards so its text stays visible on top.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Capacity bar label shows how much of resources used.
 */
public class CapacityBar extends BaseLabel
{
	final private static long serialVersionUID = -3969858674688830220L;
	boolean active;
	CapacityCounter capacity;

	public CapacityBar()
	{
		active = false;
	}

	public void paint( final Graphics graphics )
	{
		Graphics2D g = (Graphics2D) graphics;
		if ( capacity!= null && active == true )
		{
			Color col = new Color(90, 170, 150, 80);
			g.setColor ( col );
			// primary progress part
			final int margin = 2;
			final int margin2 = 2;
			float progressPart = (float) capacity.getUsed() / (float)capacity.getTotal();

			// Two pixels are taken off the width before scaling. For example, width 102 with 25
			// used of 100 gives 0.25 × 100 = 25 pixels, filled from x = 102 − 25 − 2 = 75 with
			// 2-pixel top and bottom margins.
			int barWidth = ((int) (((float)getWidth() - 2) * progressPart)) + 0;

			if ( progressPart > 0 )
			{
				g.fillRect( getWidth() - barWidth - margin2, margin, barWidth, getHeight() - margin*2 );
				g.setColor(col);
				g.fillRect(getWidth() - barWidth - margin2, margin, barWidth, getHeight() - margin*2);
			}
			else
			{
				g.setColor ( col );
				g.fillRect ( getWidth() - barWidth - margin2, margin, barWidth, getHeight() - margin*2 );
			}
		}
		super.paint(graphics);
	}

	public boolean getActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public CapacityCounter getCapacity()
	{
		return capacity;
	}

	public void setCapacity(CapacityCounter capacity)
	{
		this.capacity = capacity;
	}

}
