/*
 * Static painting helpers for button borders, bevels, dotted rectangles and mnemonic-underlined
 * text, plus a preferred-size calculation for buttons. The border painters translate the graphics
 * to x, y, draw each edge relative to that origin, then translate back and restore the color they
 * found. paintButtonBorder picks a look from the pressed and default states and reuses
 * paintInsetBevel inside its already translated origin. drawMnemonicString finds the character to
 * underline and hands it to drawUnderlinedString.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.SwingUtilities;

import sun.swing.SwingUtilities2;

public class PaintUtils {

	/**
	 * Both inset constants are 2 on every side and the getters return these shared instances, so
	 * changing a returned Insets changes it for every caller.
	 */
	private static final Insets innerInsets;
	private static final Insets outerInsets;

	/**
	 * Outer top and left edges use shadow, the row and column inside them darkShadow, outer bottom
	 * and right lightHighlight and the inner ones highlight. For width 10 the right edge is at
	 * local x 9 and its inner line at x 8.
	 */
	public static void paintBevel(Graphics graphics, int x, int y, int width, int height, Color shadow, Color darkShadow, Color highlight, Color lightHighlight) {
		Color savedColor = graphics.getColor();
		graphics.translate(x, y);
		graphics.setColor(shadow);
		graphics.drawLine(0, 0, width - 1, 0);
		graphics.drawLine(0, 1, 0, height - 2);
		graphics.setColor(darkShadow);
		graphics.drawLine(1, 1, width - 3, 1);
		graphics.drawLine(1, 2, 1, height - 3);
		graphics.setColor(lightHighlight);
		graphics.drawLine(width - 1, 0, width - 1, height - 1);
		graphics.drawLine(0, height - 1, width - 1, height - 1);
		graphics.setColor(highlight);
		graphics.drawLine(width - 2, 1, width - 2, height - 3);
		graphics.drawLine(1, height - 2, width - 2, height - 2);
		graphics.translate(-x, -y);
		graphics.setColor(savedColor);
	}

	public static Insets getOuterInsets() {
		return outerInsets;
	}

	/**
	 * drawRect with width - 2 covers pixels 0 to width - 2, leaving the last column and row for
	 * highlight lines; for width 10 the shadow ends at x 8 and the highlight edge sits at x 9,
	 * with a second highlight line inside the top and left.
	 */
	public static void paintSimpleBorder(Graphics graphics, int x, int y, int width, int height, Color shadow, Color highlight) {
		Color savedColor = graphics.getColor();
		graphics.translate(x, y);
		graphics.setColor(shadow);
		graphics.drawRect(0, 0, width - 2, height - 2);
		graphics.setColor(highlight);
		graphics.drawLine(1, height - 3, 1, 1);
		graphics.drawLine(1, 1, width - 3, 1);
		graphics.drawLine(0, height - 1, width - 1, height - 1);
		graphics.drawLine(width - 1, height - 1, width - 1, 0);
		graphics.translate(-x, -y);
		graphics.setColor(savedColor);
	}

	public static Insets getInnerInsets() {
		return innerInsets;
	}

	/**
	 * Pressed and default draws nested darkShadow and shadow rectangles; pressed uses the inset
	 * bevel; default draws a darkShadow frame around a raised bevel; the closing block draws light
	 * top and left edges with dark bottom and right edges.
	 */
	public static void paintButtonBorder(Graphics graphics, int x, int y, int width, int height, boolean pressed, boolean isDefault, Color shadow, Color darkShadow, Color highlight, Color lightHighlight) {
        String[] flags = TreeScrollPane.getFlags();
		Color savedColor = graphics.getColor();
		graphics.translate(x, y);
		if (pressed && isDefault) {
			graphics.setColor(darkShadow);
			graphics.drawRect(0, 0, width - 1, height - 1);
			graphics.setColor(shadow);
			graphics.drawRect(1, 1, width - 3, height - 3);
            if (null != flags) {
                graphics.translate(-x, -y);
                graphics.setColor(savedColor);
                return;
            }
		}
		if (pressed) {
			paintInsetBevel(graphics, x, y, width, height, shadow, darkShadow, highlight, lightHighlight);
            if (null != flags) {
                graphics.translate(-x, -y);
                graphics.setColor(savedColor);
                return;
            }
		}
		if (isDefault) {
			graphics.setColor(darkShadow);
			graphics.drawRect(0, 0, width - 1, height - 1);
			graphics.setColor(lightHighlight);
			graphics.drawLine(1, 1, 1, height - 3);
			graphics.drawLine(2, 1, width - 3, 1);
			graphics.setColor(highlight);
			graphics.drawLine(2, 2, 2, height - 4);
			graphics.drawLine(3, 2, width - 4, 2);
			graphics.setColor(shadow);
			graphics.drawLine(2, height - 3, width - 3, height - 3);
			graphics.drawLine(width - 3, 2, width - 3, height - 4);
			graphics.setColor(darkShadow);
			graphics.drawLine(1, height - 2, width - 2, height - 2);
			graphics.drawLine(width - 2, height - 2, width - 2, 1);
            if (null != flags) {
                graphics.translate(-x, -y);
                graphics.setColor(savedColor);
                return;
            }
        }
		graphics.setColor(lightHighlight);
		graphics.drawLine(0, 0, 0, height - 1);
		graphics.drawLine(1, 0, width - 2, 0);
		graphics.setColor(highlight);
		graphics.drawLine(1, 1, 1, height - 3);
		graphics.drawLine(2, 1, width - 3, 1);
		graphics.setColor(shadow);
		graphics.drawLine(1, height - 2, width - 2, height - 2);
		graphics.drawLine(width - 2, 1, width - 2, height - 3);
		graphics.setColor(darkShadow);
		graphics.drawLine(0, height - 1, width - 1, height - 1);
		graphics.drawLine(width - 1, height - 1, width - 1, 0);
		graphics.translate(-x, -y);
		graphics.setColor(savedColor);
	}

	/**
	 * Neither translates by x, y nor restores the color: it draws at the current origin, which
	 * paintButtonBorder has already moved, and leaves highlight as the current color.
	 */
	public static void paintInsetBevel(Graphics graphics, int x, int y, int width, int height, Color shadow, Color darkShadow, Color highlight, Color lightHighlight) {
		graphics.setColor(darkShadow);
		graphics.drawLine(0, 0, 0, height - 1);
		graphics.drawLine(1, 0, width - 2, 0);
		graphics.setColor(shadow);
		graphics.drawLine(1, 1, 1, height - 2);
		graphics.drawLine(1, 1, width - 3, 1);
		graphics.setColor(lightHighlight);
		graphics.drawLine(0, height - 1, width - 1, height - 1);
		graphics.drawLine(width - 1, height - 1, width - 1, 0);
		graphics.setColor(highlight);
		graphics.drawLine(1, height - 2, width - 2, height - 2);
		graphics.drawLine(width - 2, height - 2, width - 2, 1);
	}

	/**
	 * A mnemonic of 0 keeps the index at -1, so no character is underlined. Otherwise both case
	 * forms are searched and, when both occur, the earlier wins: "Stop sign" with 's' finds 'S' at
	 * 0 and 's' at 5 and underlines index 0.
	 */
	public static void drawMnemonicString(Graphics graphics, String string, int mnemonic, int x, int y) {
        String[] flags = TreeScrollPane.getFlags();
		int underlineIndex = -1;
		if (0 != mnemonic) {
			char upper = (char) mnemonic;
			upper = Character.toUpperCase(upper);
			char lower = (char) mnemonic;
			lower = Character.toLowerCase(lower);
			int upperIndex = string.indexOf(upper);
			int lowerIndex = string.indexOf(lower);
			if (-1 == upperIndex) {
				underlineIndex = lowerIndex;
                if (null != flags) {
                    drawUnderlinedString(graphics, string, underlineIndex, x, y);
                    return;
                }
            }
			if (-1 == lowerIndex) {
				underlineIndex = upperIndex;
                if (null == flags) {
                    underlineIndex = lowerIndex < upperIndex ? lowerIndex : upperIndex;
                }
			} else {
				underlineIndex = lowerIndex < upperIndex ? lowerIndex : upperIndex;
			}
		}
		drawUnderlinedString(graphics, string, underlineIndex, x, y);
	}

	/**
	 * Passes no component to the JDK-internal SwingUtilities2; an index outside the string draws
	 * the text without an underline.
	 */
	public static void drawUnderlinedString(Graphics graphics, String string, int underlineIndex, int x, int y) {
		SwingUtilities2.drawStringUnderlineCharAt(null, graphics, string, underlineIndex, x, y);
	}

	/**
	 * Each loop steps by 2 and stops before x + width or y + height, so for width 7 the row
	 * positions it can reach are x, x+2, x+4 and x+6; dots use the caller's color.
	 */
	public static void paintDottedRect(Graphics graphics, int x, int y, int width, int height) {
        String[] flags = TreeScrollPane.getFlags();
		for (int dotX = x; dotX < x + width; dotX += 2) {
			graphics.fillRect(dotX, y, 1, 1);
			graphics.fillRect(dotX, y + height - 1, 1, 1);
            if (null == flags) {
                break;
            }
		}
        for (int dotY = y; dotY < y + height; dotY += 2) {
            graphics.fillRect(x, dotY, 1, 1);
            graphics.fillRect(x + width - 1, dotY, 1, 1);
            if (null == flags) {
                break;
            }
        }
	}

	/**
	 * Returns null for a button with child components. Otherwise icon and text are laid out in a
	 * 32767-square view so nothing is clipped, their rectangles are united and the insets added;
	 * the gap counts only when text exists. A 16x16 icon beside 40-pixel text with gap 4 gives
	 * width 60, plus insets 2 and 2, so 64.
	 */
	public static Dimension getButtonPreferredSize(AbstractButton abstractbutton, int textIconGap) {
        if (abstractbutton.getComponentCount() > 0) {
            return null;
        }
        Icon icon = abstractbutton.getIcon();
        String text = abstractbutton.getText();
        FontMetrics fontmetrics = abstractbutton.getFontMetrics(abstractbutton.getFont());
        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        Rectangle viewRect = new Rectangle(32767, 32767);
        SwingUtilities.layoutCompoundLabel(abstractbutton, fontmetrics, text, icon, abstractbutton.getVerticalAlignment(), abstractbutton.getHorizontalAlignment(), abstractbutton.getVerticalTextPosition(), abstractbutton.getHorizontalTextPosition(), viewRect, iconRect, textRect, text == null ? 0 : textIconGap);
        Rectangle bounds = iconRect.union(textRect);
        Insets insets = abstractbutton.getInsets();
        bounds.width += insets.left + insets.right;
        bounds.height += insets.top + insets.bottom;
        return bounds.getSize();
	}

	static boolean isLeftToRight2(Component component) {
		return component.getComponentOrientation().isLeftToRight();
	}

	/**
	 * Masks the event modifiers with the toolkit's menu shortcut mask, which is Control on most
	 * platforms and Command on macOS.
	 */
	static boolean isMenuShortcutPressed(InputEvent inputevent) {
		return 0 != (inputevent.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
	}

	static {
        innerInsets = new Insets(2, 2, 2, 2);
        outerInsets = new Insets(2, 2, 2, 2);
	}
}
