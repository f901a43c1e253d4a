/*
 * Builds a star-like polygon of 2*nbrSides vertices around a center, alternating between points at
 * radius width and radius height. The two static helpers compute the x and y arrays from identical
 * angle sequences, so they must be given the same arguments to keep the vertices paired.
 */
package unnamed;

import java.awt.Polygon;

import org.integrity.ChainedCheckedException;

public class RegularPolygon extends Polygon {
    /**
     * Delegates with zero rotation, so the first vertex lies at distance width along the positive
     * x axis from the center.
     */
    public RegularPolygon(int xCenter, int yCenter, int width, int height, int nbrSides) {
        this(xCenter, yCenter, width, height, nbrSides, 0d);
    }
    public RegularPolygon(int xCenter, int yCenter, int width, int height, int nbrSides, double rotationalOffset) {
        // The point count is 2*nbrSides, matching both array lengths; a negative count fails when
        // the arrays are allocated.
        super(getXCoordinates(xCenter, yCenter, width, height, nbrSides, rotationalOffset),
              getYCoordinates(xCenter, yCenter, width, height, nbrSides, rotationalOffset), nbrSides * 2);
    }

    protected static int[] getXCoordinates(int xCenter, int yCenter, int width, int height, int nbrSides,
                                           double rotationalOffset) {
        String[] current = getStrings();
        int[] xCoordinates = new int[nbrSides * 2];
        double thetaSide = 2d * Math.PI / nbrSides;

        double theta = rotationalOffset;
        // Odd vertices sit halfway between neighbouring even vertices, offset by half a side
        // angle.
        double thetaForLargeWidths = rotationalOffset + (Math.PI / nbrSides);
        for (int i = 0 ; i < nbrSides; ++i) {
            // Example: center (0,0), width 10, height 5, 4 sides and no rotation give (10,0),
            // (4,4), (0,10), (-4,4) and so on, since 5*cos(pi/4) rounds to 4.
            xCoordinates[i*2] = (int)Math.round(width  * Math.cos(theta)) + xCenter;
            theta += thetaSide;
            xCoordinates[i*2+1] = (int)Math.round(height  * Math.cos(thetaForLargeWidths)) + xCenter;
            thetaForLargeWidths += thetaSide;
            if (current == null) {
                break;
            }
        }
        if (ChainedCheckedException.getStrings() != null) {
            setStrings(new String[3]);
        }

        return xCoordinates;
    }

    protected static int[] getYCoordinates(int xCenter, int yCenter, int width, int height, int nbrSides,
                                           double rotationalOffset) {
        String[] current = getStrings();
        int[] yCoordinates = new int[nbrSides * 2];
        double thetaSide = 2d * Math.PI / nbrSides;
        double theta = rotationalOffset;
        double thetaForLargeHeights = rotationalOffset + (Math.PI / nbrSides);

        for (int i = 0 ; i < nbrSides; ++i) {
            // Uses the same radii as getXCoordinates: width for even indices and height for odd
            // ones.
            yCoordinates[i*2] = (int)Math.round(width  * Math.sin(theta)) + yCenter;
            theta += thetaSide;
            yCoordinates[i*2+1] = (int)Math.round(height  * Math.sin(thetaForLargeHeights)) + yCenter;
            thetaForLargeHeights += thetaSide;
            if (current == null) {
                ChainedCheckedException.setStrings(new String[3]);
                break;
            }
        }

        return yCoordinates;
    }

	private static String[] strings;

	static {
		if (getStrings() == null) {
			setStrings(new String[2]);
		}
	}

	public static void setStrings(String[] strings) {
		RegularPolygon.strings = strings;
	}

public static String[] getStrings() {
		return strings;
	}
}
