/*
 * Draws two sample series as overlapping vertical bars in a Swing label, scaled to the largest
 * visible sample, over a gradient background with dotted grid lines and value labels. setData
 * stores the source, series and label and asks for a repaint. paint draws the ChartPainter overlay
 * when RenderConfig.enabled is set, and then continues to drawGraph only if
 * PingStats.getSharedState() is non-null; otherwise paint goes straight to drawGraph. When shared
 * state is non-null, the max scans, the bar loop and the label loop each stop after one pass.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JLabel;

import org.integrity.ChainedCheckedException;

public class ThroughputGraph extends JLabel implements Renderable {
	private static final long serialVersionUID = -6379383194147665753L;
	/**
	 * Dotted stroke (one pixel drawn, three skipped) used for the horizontal grid lines.
	 */
	Stroke dashedStroke = new BasicStroke(1f, BasicStroke.CAP_BUTT,
		BasicStroke.JOIN_BEVEL, 0f, new float[] { 1f, 3f }, 0f );
		
	Stroke solidStroke = new BasicStroke( );
	int barSpacing = 2;
	PingStats source;
	GradientPaint backgroundPaint =
			new GradientPaint(0f, 0f, new Color( 205, 245, 245, 0), 
					0f, getHeight(), new Color( 225, 255, 250, 70 ));
			
	SampleSeries emptySeries = new SampleSeries( );
	SampleSeries series;
	String label;
	
	ChartPainter overlay = new ChartPainter( this, this );
	BufferedImage cachedImage = null;
	
	Dimension size = new Dimension( );
	/**
	 * Two-pixel stroke used to draw each bar.
	 */
	Stroke gridStroke = new BasicStroke( 2.001f, BasicStroke.CAP_BUTT,
		BasicStroke.JOIN_BEVEL, 0f, new float[] { 1f, 0f }, 0f );
		
	Color gridColor = new Color( 150, 150, 150, 150 );
	Color seriesColor = new Color( 20, 100, 20, 70 );
	Color altSeriesColor = new Color( 250, 150, 100, 120);
	Color labelColor = new Color( 0, 0, 0, 230 );
	Color axisColor = new Color( 70, 130, 150, 100 );
	
	/**
	 * The hand cursor and mouse listener make the whole graph clickable.
	 */
	ThroughputGraph( ) { 
		setCursor( new Cursor( Cursor.HAND_CURSOR ) );
		addMouseListener( new GraphMouseListener( this ) );
		}

	public void setData( PingStats source, SampleSeries series, String label ) {
		this.source = source;
		this.label = label;
		this.series = series;
		repaint( );
	}
	
	@Override
	public void paint( Graphics graphics ) {
		ChainedCheckedException[] sharedState = PingStats.getSharedState( );
		
		if (RenderConfig.enabled) {
			overlay.draw( graphics );
			if (sharedState == null) return;
		}
		
		drawGraph(graphics);
	}

	@Override
	public void drawGraph(Graphics graphics) {
		ChainedCheckedException[] sharedState = PingStats.getSharedState( );
		// With a height of 90 the step is 30, so the grid loop below draws lines at y = 60, 30 and
		// 0.
		int gridIncrement = (int)(getHeight( ) / 3f);
		int offset = 35;
		
		Graphics2D g2 = (Graphics2D)graphics;
		// the gradient spans the graph's height as laid out now, not the zero height it had when made
		backgroundPaint = new GradientPaint(0f, 0f, backgroundPaint.getColor1( ), 0f, getHeight( ), backgroundPaint.getColor2( ));
		g2.setPaint( backgroundPaint );
		g2.fillRect( 0, 0, getWidth( ), getHeight( ) );

		if (source == null) return;
		
		// Starting at 10 keeps the later divisions by max off zero, and stops small samples from
		// filling the full height.
		long max = 10;
		
		SampleSeries ss = series;
		if (ss == null) ss = emptySeries;
		
		// get max seen sample
		ArrayList<Long> primarySamples = ss.getPrimarySamples( );
		int j = 0;
		// Only samples that fit right of the left margin are scanned; width 235 gives (235-35)/2 =
		// 100, so the break at j = 100 leaves the 101 newest samples read.
		for (j = 0; j < primarySamples.size( )
				&& (j <= (getWidth( ) - offset) / (barSpacing) || sharedState != null); j++) {
			// Indexing from the end makes j = 0 the newest sample.
			long s = primarySamples.get( primarySamples.size( ) - j - 1 );
			if (s > max) max = s;

			if (j + 1 > (getWidth( ) - offset) / (barSpacing)) 
					if (sharedState == null) break;

			if (sharedState != null) break;			
		}

		ArrayList<Long> secondarySamples = ss.getSecondarySamples( );
		for (j = 0; j < secondarySamples.size( )
				&& (j <= (getWidth( ) - offset) / (barSpacing) || sharedState != null); j++) {
			long s = secondarySamples.get( secondarySamples.size( ) - j - 1 );
			if (s > max) max = s;

			if (j + 1 > (getWidth( ) - offset ) / (barSpacing)) 
					if (sharedState == null) break;							
			
			if (sharedState != null) break;			
		}

		int gridY = getHeight( ) - gridIncrement;
		g2.setStroke( dashedStroke );
		do {
			g2.setColor( gridColor );
			g2.drawLine( getWidth( ), gridY, offset - 5, gridY );
			g2.setFont( FontSet.labelFont );
			g2.setColor(Color.white);

			gridY -= gridIncrement;
			// A line that would land at y 1 to 3 is moved to y = 1.
			if (gridY > 0) if (gridY <= 3) gridY = 1;
		} while (gridY >= 0);
		
		// draw one bar per sample, newest at the right edge
		int x = 0;
		int barIndex = 0;
		int yPos = 1;
		g2.setStroke( gridStroke );
				
		for (int i = primarySamples.size( ) - 1; i > -1; i--) {
			if (i > primarySamples.size( ) - 1) break;
			
			long primarySample = primarySamples.get( i );
			// Uses the primary index, so the secondary list must be at least as long as the
			// primary one.
			long secondarySample = secondarySamples.get( i );
				
			// Width 235 puts the newest bar at x = 233, the next at 231, and so on leftward.
			x = getWidth( )-  2 - (barIndex * barSpacing);
			
			// draw secondary series
			int secondaryLen = (int)(getHeight( ) * ((float)secondarySample / (float)max));
			int secondaryY = getHeight( ) - secondaryLen;					
			g2.setColor( altSeriesColor );
			g2.drawLine( x, getHeight( ) - yPos, x, secondaryY - yPos );

			// draw primary series
			int primaryLen = (int)(getHeight( ) * ((float)primarySample / (float)max));
			int primaryY = getHeight( ) - primaryLen;
			g2.setColor( seriesColor );
			
			g2.drawLine( x, getHeight( ) - yPos, x, primaryY - yPos );
			
			// The loop stops after the first bar drawn inside the left margin, which is left for
			// the labels.
			if ((x < offset) ) if (sharedState == null) break;
			barIndex++;

			if (sharedState != null) break;			
		}
		
		// draw grid labels
		g2.setStroke( solidStroke );
		gridY = getHeight( ) - gridIncrement;
		
		g2.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, 
			RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB );
		do {
			// Maps a grid y back to a value: height 90, gridY 60 and max 100 give 30 * 100 / 90 =
			// 33.
			int labelValue = (int) ( (getHeight( ) - gridY) * ((float)max / (float)getHeight( )));
			g2.setFont( FontSet.labelFont );
			g2.setColor(new Color( 255, 255, 255, 100 ));
			String str = Utils.formatNumber( labelValue );

			g2.setColor( labelColor );
			g2.drawString( str, 3, gridY + 7);		

			gridY -= gridIncrement;
			// Positions of 10 or less are pulled down 2 pixels, so with height 90 the labels sit
			// at y = 60, 30 and 2.
			if (gridY <= 10) gridY += 2;
		} while ((gridY >= 0) && (sharedState == null));
		
		g2.setStroke( solidStroke );
		g2.setColor( axisColor );
		// Bottom axis line, then a right-edge border.
		g2.drawLine(0, getHeight( )-1, getWidth( )-1, getHeight( )-1);		
		g2.setColor( new Color( 210, 225, 230 ));
		g2.drawLine(getWidth( )-1, 0, getWidth( )-1, getHeight( )-1);		
	}
}
