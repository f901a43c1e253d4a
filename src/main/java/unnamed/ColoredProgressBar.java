/*
 * Paints at most one translucent bar behind the label text: red from the secondary percent when
 * the warning flag is set, otherwise green from the primary percent when the normal flag is set.
 * Bars grow leftward from the right edge, nothing is drawn while suppressed, and the label paints
 * last so its text lands on top. The progress model must be set before a flag is enabled, since
 * paint reads it without a null check.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Two-part progress bar with colored parts.
 */
public class ColoredProgressBar extends BaseLabel
{
	final private static long serialVersionUID = -3969858674688830220L;

	boolean highlighted;
	boolean suppressed = false;
	boolean hasWarning = false;
	boolean hasNormal = false;
	TransferProgress progress;

	Color greenColor = new Color(50, 170, 50, 120); // transparent green
	Color redColor = new Color(255, 80, 50, 170); // transparent red

	public void paint( final Graphics graphics )
	{
		Graphics2D g = (Graphics2D) graphics;
		// Set once the red bar is drawn, so the green bar is skipped and red takes priority.
		boolean partPainted = false;
		if( suppressed == false )
		{
			if( hasWarning == true )
			{
				g.setColor(redColor);
				// warning progress part
				final int margin = 3;
				float progressPart = 0.01f * (float) progress.getSecondaryPercent();
				// The percent becomes a fraction of the width less 5. For example, width 105 at 40
				// percent gives 40 pixels filled from x = 65, and a positive fraction too small to
				// reach a whole pixel is widened to 1.
				int barWidth = ((int) (((float)getWidth() - 5) * progressPart)) + 0;
				if ( progressPart > 0 && barWidth == 0 ) barWidth = 1;
				if ( progressPart > 0 ) {
					g.setColor(redColor);
					g.fillRect(getWidth() - barWidth, margin, barWidth, getHeight() - margin * 2);
				} else {
					g.setColor(redColor);
					g.fillRect(getWidth() - barWidth, margin, barWidth, getHeight() - margin * 2);
				}
				partPainted = true;
			}
			if ( partPainted ==  false && hasNormal == true )
			{
				g.setColor( greenColor );
				// normal progress part
				final int margin = 3;
				double progressPart = 0.01f * (float) progress.getPrimaryPercent();
				int barWidth = ((int) (((float)getWidth() - 5) * progressPart)) + 0;

				// The green bar's 1-pixel minimum depends on the primary count rather than the
				// percent, so a nonzero count still shows a sliver at 0 percent.
				if ( progress.getPrimaryCount() > 0 && barWidth == 0 ) barWidth = 1;

				if ( progressPart > 0 )
				{
					g.fillRect( getWidth() - barWidth, margin, barWidth, getHeight() - margin*2 );
				}
				else
				{
					g.setColor ( greenColor );
					g.fillRect ( getWidth() - barWidth, margin, barWidth, getHeight() - margin*2 );
				}
			}
		}
		super.paint ( graphics );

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

	public boolean getHasWarning()
	{
		return hasWarning;
	}

	public void setHasWarning(boolean hasSecondary)
	{
		this.hasWarning = hasSecondary;
	}

	public boolean getHasNormal()
	{
		return hasNormal;
	}

	public void setHasNormal(boolean hasPrimary)
	{
		this.hasNormal = hasPrimary;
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
