/*
 * Draws up to two translucent bars over an already painted label, both anchored to the right edge
 * with 3-pixel top and bottom margins. The primary bar comes from the primary percent, then the
 * secondary bar from the secondary percent is drawn on top of it. Colours come from ChartColors,
 * the flags choose which bars appear, and suppression hides both. The progress model must be set
 * while a bar flag is on, since paint reads it without a null check.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Two-layer progress bar.
 */
public class DualProgressBar extends BaseLabel
{
	final private static long serialVersionUID = -3969858674688830220L;

	boolean highlighted;
	boolean suppressed = false;
	boolean hasSecondary = false;
	boolean hasPrimary = false;
	TransferProgress progress;

	public void paint( final Graphics graphics )
	{
		// The label paints first, so the fills below are drawn over its text and background.
		super.paint ( graphics );
		Graphics2D g = (Graphics2D) graphics;
		if( suppressed == false )
		{
			if( hasPrimary == true )
			{
				g.setColor ( ChartColors.primaryProgressColor );
				// primary progress part
				final int margin = 3;
				double progressPart = progress.getPrimaryPercent() * 0.01F;

				// For example, width 105 at 30 percent gives 0.3 × 100 = 30 pixels, filled from x
				// = 75. A nonzero primary count widens a zero-pixel bar to 1 pixel.
				int barWidth = ((int) (((float)getWidth() - 5) * progressPart)) + 0;
				if ( progress.getPrimaryCount() > 0 && barWidth == 0 ) barWidth = 1;

				if ( progressPart > 0 )
				{
					g.fillRect( getWidth() - barWidth, margin, barWidth, getHeight() - margin*2 );
					g.setColor(ChartColors.primaryProgressColor);
					g.fillRect(getWidth() - barWidth, margin, barWidth, getHeight() - margin*2);
				}
				else
				{
					g.setColor ( ChartColors.primaryProgressColor );
					g.fillRect ( getWidth() - barWidth, margin, barWidth, getHeight() - margin*2 );
				}
			}
			// secondary progress is drawn over the primary one
			if ( hasSecondary == true )
			{
				// Painted after the primary bar, so it sits on top where the two overlap; its
				// 1-pixel minimum needs only a positive percent, not a count.
				g.setColor ( ChartColors.secondaryProgressColor );
				float progressPart = progress.getSecondaryPercent() * 0.01F;
				int margin = 3;

				int barWidth = ((int) (((float)getWidth() - 5) * progressPart)) + 0;
				if ( progressPart > 0 && barWidth == 0 ) barWidth = 1;

				if ( progressPart > 0 )
				{
					g.fillRect ( getWidth() - barWidth, margin, barWidth, getHeight() - margin*2 );
					g.setColor ( ChartColors.secondaryProgressColor );
					g.fillRect ( getWidth() - barWidth, margin, barWidth, getHeight() - margin*2 );
				}
				else
				{
					g.setColor ( ChartColors.secondaryProgressColor );
					g.fillRect ( getWidth() - barWidth, margin, barWidth, getHeight() - margin*2 );
				}
			}
		}
	}

	public boolean getHighlighted()
	{
		return highlighted;
	}

	public void setHighlighted(boolean highlighted)
	{
		this.highlighted = highlighted;
	}

	public boolean getSuppressed()
	{
		return suppressed;
	}

	public void setSuppressed(boolean suppressed)
	{
		this.suppressed = suppressed;
	}

	public TransferProgress getProgress()
	{
		return progress;
	}

	public void setProgress(TransferProgress progress)
	{
		this.progress = progress;
	}

	public boolean getHasSecondary()
	{
		return hasSecondary;
	}

	public void setHasSecondary(boolean hasSecondary)
	{
		this.hasSecondary = hasSecondary;
	}

	public boolean getHasPrimary()
	{
		return hasPrimary;
	}

	public void setHasPrimary(boolean hasPrimary)
	{
		this.hasPrimary = hasPrimary;
	}

	public TransferProgress getProgressModel()
	{
		return progress;
	}

	public void setProgressModel(TransferProgress progressModel)
	{
		this.progress = progressModel;
	}

}
