/*
 * Draws a scrolling bar chart of ping replies inside a Swing label. setData stores the stats
 * object, label text, reply list and range mode, then schedules a repaint. paintComponent hands
 * painting either to a ChartPainter or to drawChart, as chosen by the static
 * RenderConfig.usePainter flag. drawChart first scans the newest replies that fit in the width to
 * find a value range. It then draws one bar per reply from the right edge leftward and overlays
 * three dashed grid lines labelled with the maximum, midpoint and minimum.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JLabel;

import org.icmp4j.d_2;

public class GraphLabel extends JLabel implements Renderable {
	private static final long serialVersionUID = -6379383194147665753L;
	/**
	 * The dash pattern of 1 pixel on and 3 off gives the dotted grid lines.
	 */
	Stroke dashedStroke = new BasicStroke(1, BasicStroke.CAP_BUTT,
			BasicStroke.JOIN_BEVEL, 0, new float[] { 1, 3 }, 0);
	Stroke solidStroke = new BasicStroke();
	int spacing = 2;
	PingStats source;
	GradientPaint backgroundPaint = new GradientPaint(0, 0, new Color(205, 245,
			245, 0), 0, this.getHeight(), new Color(225, 255, 250, 70));
	String label;
	BufferedImage buffer = null;
	ChartPainter painter = new ChartPainter(this, this);
	ArrayList<d_2> samples;
	int rangeMode, topMargin = 17, leftMargin = 30, bottomMargin = 15;
	Color gridColor = new Color(150, 150, 150, 150); // colors
	Color backgroundColor = new Color(240, 240, 240);
	Stroke lineStroke = new BasicStroke(2.001f, BasicStroke.CAP_BUTT,
			BasicStroke.JOIN_BEVEL, 0, new float[] { 1, 0 }, 0);
	Color greenColor = new Color(20, 100, 20, 90);
	Color blueColor = new Color(60, 130, 210, 80);

	GraphLabel() {
		super();
		// Not opaque, so the parent shows through the unpainted areas.
		setOpaque(false);
		setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	public void setData(PingStats stats, String label, ArrayList<d_2> replies,
			int rangeMode) // accepts some parameters and repaints according to
							// them
	{
		this.label = label;
		this.source = stats;
		this.samples = replies;
		this.rangeMode = rangeMode;

		// Only schedules painting; all drawing happens later in paintComponent.
		this.repaint();
	}

	@Override
	public void paintComponent(Graphics g) {
		if (RenderConfig.usePainter)
			painter.paintChart(g);
		else
			drawChart(g);

	}

	@SuppressWarnings("unchecked")
	@Override
	public void drawChart(Graphics g) {

		Color transparent = new Color(255, 0, 0, 0);

		Graphics2D g2 = (Graphics2D) g;

		g2.setColor(backgroundColor);
		g2.setPaint(backgroundPaint);
		// Nothing is drawn until setData has supplied a stats object.
		if (source == null)
			return;

		long maxValue = 0;
		long minValue = 500;

		// In mode 0 both bounds start at 0, so the axis starts at zero; otherwise the minimum
		// starts at 500 and drops only for replies whose c() is true.
		if (rangeMode == 0) {
			maxValue = 0;
			minValue = 0;
		}

		// The chart is drawn from this shallow copy, so changes to the stored list after this
		// point do not affect the current paint.
		ArrayList<d_2> drawnReplies = (ArrayList<d_2>) samples
				.clone();

		d_2 reply;

		int sample = 0;

		for (int i = 0; i < drawnReplies.size(); i++) {
			if (i > (getWidth() - leftMargin) / spacing)
				;

			reply = drawnReplies.get(drawnReplies.size() - i - 1);
			if (reply.i() > maxValue)
				maxValue = reply.i();
			if (reply.c() && reply.i() < minValue)
				minValue = reply.i();
			sample++;
			// Stops after (width − leftMargin) / spacing + 1 replies; a width of 230 gives (230 −
			// 30) / 2 = 100, so 101 replies are scanned.
			if (sample > (getWidth() - leftMargin) / spacing)
				break;
			
		}

		long range = maxValue - minValue;

		int localSample = 0;

		// draw samples
		int sampleValue;

		for (int i = drawnReplies.size() - 1; i > -1
				&& i <= drawnReplies.size() - 1; i--) {
			reply = drawnReplies.get(i);

			int loss = 0;

			// The newest reply sits 2 px from the right edge, and each older one is spacing pixels
			// further left.
			int drawXPos = getWidth() - localSample * spacing - 2;

			// draw a sample
			sampleValue = (int) (reply.i() - minValue);
			if (sampleValue < 0)
				sampleValue = 0;
			
			g2.setStroke(lineStroke);

			// With min 20, max 120 and height 115, a value of 80 gives (60 / 100) × 100 = 60 px,
			// so drawYPos = 115 − 60 − 15 = 40.
			int strokeLength = (int) (((float) sampleValue / (float) range) * (getHeight() - bottomMargin));
			int drawYPos = (getHeight() - strokeLength - bottomMargin);
			if (reply.c()) {
				g2.setColor(blueColor);
				g2.drawLine(drawXPos, (getHeight() - loss), drawXPos,
					drawYPos);
			} else {
				// Replies whose c() is false get a fully transparent line, which leaves their
				// column empty.
				g2.setColor(transparent);
				g2.drawLine(drawXPos, (getHeight() - loss), drawXPos,0);
			}

			localSample++;
			
			// Ends after the first bar that falls left of the label margin.
			if(drawXPos<leftMargin)break;
		}

		g2.setStroke(solidStroke);

		// draw grid
		Color textColor = new Color(0, 0, 0, 230);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
		int yPos = 0 + 1;
		g2.setStroke(dashedStroke);
		g2.setColor(gridColor);
		g2.drawLine(getWidth(), yPos, leftMargin - 5, yPos);
		g2.setColor(textColor);
		g2.drawString(maxValue + "", 3, yPos + 9);
		// The middle line is labelled with the float midpoint, with every occurrence of
		// textToRemove stripped out.
		yPos = ((getHeight() - bottomMargin) / 2) + 1;
		g2.setStroke(dashedStroke);
		g2.setColor(gridColor);
		g2.drawLine(getWidth(), yPos, leftMargin - 5, yPos);
		g2.setColor(textColor);
		g2.drawString(((minValue + maxValue) / 2f + "").replace(textToRemove,"") + "",
				3, yPos + 4);
		yPos = getHeight() - bottomMargin - 1;
		g2.setStroke(dashedStroke);
		g2.setColor(gridColor);
		g2.drawLine(getWidth(), yPos, leftMargin - 5, yPos);
		g2.setColor(textColor);
		g2.drawString(minValue + "", 3, yPos + 4);
		g2.setStroke(solidStroke);

		// draw bottom and right lines
		g2.setColor(new Color(70, 130, 150, 100));
		g2.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);
		g2.setColor(new Color(210, 225, 230));
		g2.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight() - 1);
	}

	private static final String textToRemove;

	static {
		// Computed once, when the class loads.
		textToRemove = decode("");
	}

	// restores the stored text by XOR with a repeating key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int index = 0;
		while (index < chars.length) {
			int key;
			switch (index % 7) {
			case 0:
				key = 69;
				break;
			case 1:
				key = 88;
				break;
			case 2:
				key = 67;
				break;
			case 3:
				key = 122;
				break;
			case 4:
				key = 60;
				break;
			case 5:
				key = 78;
				break;
			default:
				key = 57;
				break;
			}
			// Each char is XORed with 103 ^ key, and the key cycles every 7 positions; applying
			// the same XOR twice restores the input.
			chars[index] = (char) (chars[index] ^ (103 ^ key));
			index++;
		}
		// Interning returns the shared pooled instance for equal text.
		return new String(chars).intern();
	}

}
