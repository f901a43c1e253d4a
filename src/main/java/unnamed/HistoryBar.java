package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import org.icmp4j.d_2;

/**
 * History bar uses samples from the source to visualize them as a bar chart.
 */
public class HistoryBar extends BaseLabel
{
	final private static long serialVersionUID = -3969858674688830220L;

	boolean showHistory = false;
	boolean showProgress = false;
	boolean showExtra;
	Target source;

	public void paint( final Graphics graphics )
	{
		Graphics2D g = (Graphics2D) graphics;
		// Show history - colored squares which depict whether samples from the current source are successfull or not.
		boolean partPainted = false;
		if ( source != null )
		{
			PingStats stats = source.getDataSource();
			if ( stats != null && source.getAddress() != null )
			{
				// ping history squares
				if ( showHistory == true )
				{
					ArrayList list = stats.getReplies();
					int historySize = list.size();

					// draw history squares from recent to older data
					int sizeOfSquareX = 3;
					int sizeOfSquareY = 3;
					int minHSpacing = 0;
					int right = getWidth();
					int index = list.size() - 1;
					int posInHistory = 0;
					while( index > -1 && index <= list.size() - 1 )
					{
						// draw the square
						d_2 sample = (d_2)list.get ( index );
						int x = right - posInHistory*sizeOfSquareX;
						x -= 2;
						Color color = new Color(100, 200, 100,150); // success
						if( sample.i() == 0 ) color = new Color(250, 120, 100,150); // loss
						g.setColor( color );
						g.fillRect( x, getHeight() - sizeOfSquareY, sizeOfSquareX, sizeOfSquareY );
						// break at the end of the view area
						if ( x < minHSpacing + 0 ) break;
						++posInHistory;
						// shift to older data
						--index;
					}
					partPainted = true;
				}

				// ping progress
				if ( showProgress == true && partPainted == false )
				{
					g.setColor ( new Color(255, 140, 120,120) );

					int sizeOfSquareXOffset = 2;
					// count of replies in the history
					int total = stats.getReplies().size();
					// count of failed replies
					float lossRate = (float) stats.getFailureCount() / (float) total;

					int margin = 3;
					int barWidth = ((int) (((float)getWidth() - 5) * lossRate)) + sizeOfSquareXOffset;

					if ( lossRate > 0 )
					{
						g.fillRect( getWidth() - barWidth, margin, barWidth, getHeight() - margin*2 );
					}
					else
					{
						g.setColor ( new Color(100, 200, 100,255) );
						g.fillRect(getWidth() - barWidth, margin, barWidth, getHeight() - margin * 2);
					}
					partPainted = true;
				}
				// extra
				if ( showExtra == true && partPainted == false )
				{
					g.setColor( new Color(140, 200, 255, 150) );
					int sizeOfSquareXOffset = 2;
					int total = 500;
					int margin = 3;
					int barWidth = (int)( (float)getWidth()/(float) total * stats.getLastTtl() + sizeOfSquareXOffset );
					g.fillRect ( getWidth() - barWidth, margin, barWidth, getHeight() - margin*2 );
				}
			}
		}
		super.paint(graphics);
	}

	public boolean getShowExtra()
	{
		return showExtra;
	}

	public void setShowExtra(boolean showExtra)
	{
		this.showExtra = showExtra;
	}

	public boolean getShowProgress()
	{
		return showProgress;
	}

	public void setShowProgress(boolean showProgress)
	{
		this.showProgress = showProgress;
	}

	public boolean getShowHistory()
	{
		return showHistory;
	}

	public void setShowHistory(boolean showHistory)
	{
		this.showHistory = showHistory;
	}

	public Target getSource()
	{
		return source;
	}

	public void setSource(Target source)
	{
		this.source = source;
	}

}
