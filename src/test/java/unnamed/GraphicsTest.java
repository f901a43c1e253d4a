/*
 * Runs the cameras, noise functions, RegularPolygon and FloatFft on small fixed inputs, and checks
 * the results against values worked out in the assertions. The FFT tests compare against a direct
 * discrete transform and a one-point input, then run the inverse and check the input comes back.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import org.junit.Test;

/** Cameras, noise, regular polygons and the FFT, as library calls. */
public class GraphicsTest {
  /**
   * An empty anonymous Owner, used only to construct the cameras.
   */
  static final Owner OWNER = new Owner() {
  };

  @Test
  public void eachCameraModeAimsAndPlacesTheView() {
    Camera orbit = new OrbitCamera(OWNER);
    orbit.setYaw(0);
    orbit.setPitch(0);
    orbit.setDistance(10);
    // Yaw 0 and pitch 0 aim along +x. After computeRay(2, 4) at distance 10, the asserts expect
    // position x = 10 + 2*0.5 = 11 and y = 4*0.5 = 2.
    orbit.computeRay(2, 4);
    assertEquals(1, orbit.forward.x, 1e-6);
    assertEquals(0, orbit.forward.z, 1e-6);
    assertEquals(10 + 2 * 0.5f, orbit.position.x, 1e-5);
    assertEquals(4 * 0.5f, orbit.position.y, 1e-5);

    Camera fixed = new FixedCamera(OWNER);
    fixed.setDistance(10);
    fixed.computeRay(2, 4);
    // The fixed camera's position is expected to have length 1, even though its distance is set to
    // 10.
    assertEquals(1, Math.sqrt(fixed.position.x * fixed.position.x
        + fixed.position.y * fixed.position.y + fixed.position.z * fixed.position.z), 1e-5);

    Camera tracking = new TrackingCamera(OWNER);
    tracking.setColor(0xff0000);
    tracking.setIntensity(0.25f);
    tracking.computeRay(0, 0);
    // Masking with 0xffffff drops the alpha byte so only the RGB set by setColor is compared.
    assertEquals(0xff0000, tracking.material.color.getRGB() & 0xffffff);
    assertEquals(0.25f, tracking.material.intensity, 0);
    assertEquals(tracking.getDistance(), new DefaultCamera(OWNER).getDistance(), 0);
    assertEquals("", tracking.toString());
  }

  @Test
  public void noiseIsZeroOnTheLatticeAndSmoothBetween() {
    Noise noise = new Noise();
    // Each of the three noise functions is expected to be 0 at integer points. A step of 0.0001 in
    // x may change noise3 by no more than 0.01.
    assertEquals(0, noise.noise1(3), 1e-6);
    assertEquals(0, noise.noise2(3, 5), 1e-6);
    assertEquals(0, noise.noise3(3, 5, 7), 1e-6);
    float a = noise.noise3(3.4f, 5.2f, 7.7f);
    assertEquals(a, noise.noise3(3.4001f, 5.2f, 7.7f), 1e-2);
    float[] range = Noise.findRange2(noise, null);
    assertTrue(range[0] <= 0 && range[1] >= 0 && range[1] > range[0]);
    // Eight octaves of turbulence at a point are expected to be at least the magnitude of the
    // single gradient noise there.
    assertTrue(Noise.turbulence2(1.3f, 2.7f, 8) >= Math.abs(Noise.gradientNoise(1.3f, 2.7f)));
  }

  @Test
  public void regularPolygonAlternatesItsTwoRadii() {
    // Four sides give 8 points that alternate radius 20 and 10. Point 0 sits 20 to the right of
    // the center at (70, 50), and point 2, a quarter turn on, sits at (50, 70). The bounds span
    // the outer radius each way, 30..70.
    RegularPolygon square = new RegularPolygon(50, 50, 20, 10, 4);
    assertEquals(8, square.npoints);
    assertEquals(70, square.xpoints[0]);
    assertEquals(50, square.ypoints[0]);
    assertEquals(50, square.xpoints[2]);
    assertEquals(70, square.ypoints[2]);
    assertEquals(new Rectangle(30, 30, 40, 40), square.getBounds());
  }

  /** The forward transform takes e^(+i...) and the 1/n scale; the inverse undoes it. */
  @Test
  public void fftMatchesTheDiscreteTransformAndInvertsIt() {
    float[] re = {1, 2, 0, -1, 3, 0.5f, -2, 4};
    float[] im = new float[8];
    float[] r = re.clone(), i = im.clone();
    // Eight samples are 2^3, hence FloatFft(3) and the 3 passed to transform. r and i are
    // transformed in place, so re and im keep the input for comparison.
    new FloatFft(3).transform(r, i, 3, 8, false);
    for (int k = 0; k < 8; k++) {
      double sr = 0, si = 0;
      for (int t = 0; t < 8; t++) {
        // A direct DFT with the + sign in the exponent and the 1/8 scale, which is the convention
        // the forward transform must match.
        sr += re[t] * Math.cos(2 * Math.PI * k * t / 8) / 8;
        si += re[t] * Math.sin(2 * Math.PI * k * t / 8) / 8;
      }
      assertEquals(sr, r[k], 1e-4);
      assertEquals(si, i[k], 1e-4);
    }
    new FloatFft(3).transform(r, i, 3, 8, true);
    assertArrayEquals(re, r, 1e-4f);
    assertArrayEquals(im, i, 1e-4f);
  }

  @Test
  public void fft2DOfAPointIsFlatAndComesBack() {
    // A 4x2 grid with a single 8 at the origin. Scaled by 1/8, every bin of its transform becomes
    // 8/8 = 1.
    float[] re = new float[4 * 2], im = new float[4 * 2];
    re[0] = 8;
    new FloatFft(2).transform2D(re, im, 4, 2, false);
    for (float v : re)
      assertEquals(1, v, 1e-5);
    new FloatFft(2).transform2D(re, im, 4, 2, true);
    assertEquals(8, re[0], 1e-4);
    assertNotEquals(8, re[1], 1e-4);
  }
}
