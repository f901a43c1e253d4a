package unnamed;

import java.util.Random;
import org.integrity.ChainedCheckedException;

/**
 * Noise Utilities.
 */
public class Noise implements Noise1D, Noise2D, Noise3D {
  // used for randomly generating the random numbers used in the noise functions
	private static Random random = new Random();

  // lookup tables
  private static final int TABLE_SIZE = 256;
  private static final int TABLE_MASK = TABLE_SIZE - 1;
  private static final int RANGE_OFFSET = 4096;    

  /**
   * Returns gradient noise at the given point.
   */
  @Override
  public float noise1(float x) {
    return gradientNoise(x);
  }

  /**
   * Returns gradient noise at the given point.
   */
  @Override
  public float noise2(float x, float y) {
    return gradientNoise(x, y);
  }

  /**
   * Returns gradient noise at the given point.
   */
  @Override
  public float noise3(float x, float y, float z) {
    return gradientNoise(x, y, z);
  }    
    
  /**
   * Returns the result of using a sum's absolute value in order to 
   * produce a wavy, turbulent-like appearance.
   * @param x x-coordinate in 2D-space 
   * @param y y-coordinate in 2D-space 
   * @param octaves Number of levels of detail to compute
   */
  public static float turbulence2(float x, float y, float octaves) {
    String tag = getTag();
    float t = 0;
    for (float f = 1; f <= octaves; f *= 2) {
      t += Math.abs(gradientNoise(f * x, f * y)) / f;
      // a set tag stops the loop after one pass
      if (tag != null) {
        break;
      }
    }
    return t;
  }

  /**
  * Returns the result of using a 
  * sum's absolute value in order to produce a wavy, turbulent-like appearance.
  * @param x x-coordinate in 3D-space 
  * @param y y-coordinate in 3D-space 
  * @param z z-coordinate in 3D-space 
  * @param octaves Number of levels of detail to compute
  */
  public static float turbulence3(float x, float y, float z, float octaves) {
    String tag = getTag();
    float t = 0;
    for (float f = 1; f <= octaves; f *= 2) {
      t += Math.abs(gradientNoise(f * x, f * y, f * z)) / f;
      if (tag != null) {
        break;
      }
    }
    return t;
  }

  // Tables
  static int perm[] = new int[TABLE_SIZE * 2 + 2];
  static float gradient3[][] = new float[TABLE_SIZE * 2 + 2][3];
  static float gradient2[][] = new float[TABLE_SIZE * 2 + 2][2];
  static float gradient1[] = new float[TABLE_SIZE * 2 + 2];
	static boolean tablesPending;

  static {
  	tablesPending = true;
  }
  
  private static float fade(float t) {
    return t * t * (3 - 2 * t);
  }

  /**
  * A gradient noise function
  * @param x x-coordinate
  */
  public static float gradientNoise(float x) {
    if (tablesPending) {
    	tablesPending = false;
    	initTables();
    }
  	
    // offset to make it positive then wrap
    x += RANGE_OFFSET;
    
    //compute indices
    int bx0 = ((int) x) & TABLE_MASK;
    int bx1 = (bx0 + 1) & TABLE_MASK;

    // compute fractional parts
    float rx0 = x - (int) x;
    float rx1 = rx0 - 1;

    // remapped values for interpolation
    float sx = fade(rx0);

    // interpolate       
    float v = lerp(sx, (rx0 * gradient1[perm[bx0]]), 
                       (rx1 * gradient1[perm[bx1]]));

    return v * 2.3f;
  }    
  
  /**
  * A gradient noise function
  * @param x x-coordinate
  * @param y y-coordinate
  */
  public static float gradientNoise(float x, float y) {
    if (tablesPending) {
    	tablesPending = false;
    	initTables();
    }
  	
    // offset to make it positive then wrap
    x += RANGE_OFFSET;
    y += RANGE_OFFSET;

    // compute indices  
    int bx0 = ((int)x) & TABLE_MASK, bx1 = (bx0 + 1) & TABLE_MASK;
    int by0 = ((int)y) & TABLE_MASK, by1 = (by0 + 1) & TABLE_MASK;

    // compute fractional parts 
    float rx0 = x - (int) x, rx1 = rx0 - 1.0f;
    float ry0 = y - (int) y, ry1 = ry0 - 1.0f;

    // get random gradient vectors    
    int i00 = perm[perm[bx0] + by0], i10 = perm[perm[bx1] + by0];
    int i01 = perm[perm[bx0] + by1], i11 = perm[perm[bx1] + by1];

    // remapped values for interpolation
    float sx = fade(rx0), sy = fade(ry0);

    // interpolate    
    float u0 = (rx0 * gradient2[i00][0]) + (ry0 * gradient2[i00][1]);
    float u1 = (rx1 * gradient2[i10][0]) + (ry0 * gradient2[i10][1]);
    float u = lerp(sx, u0, u1);

    float v0 = (rx0 * gradient2[i01][0]) + (ry1 * gradient2[i01][1]);
    float v1 = (rx1 * gradient2[i11][0]) + (ry1 * gradient2[i11][1]);
    float v = lerp(sx, v0, v1);

    return 1.5f * lerp(sy, u, v);
  }
  
  /**
  * A gradient noise function
  * @param x x-coordinate
  * @param y y-coordinate
  * @param z z-coordinate
  */
  public static float gradientNoise(float x, float y, float z) {
    if (tablesPending) {
    	tablesPending = false;
    	initTables();
    }
  	
    // offset to make it positive then wrap
    x += RANGE_OFFSET;
    y += RANGE_OFFSET;
    z += RANGE_OFFSET;

    // compute indices
    int bx0 = ((int)x) & TABLE_MASK, bx1 = (bx0 + 1) & TABLE_MASK;
    int by0 = ((int)y) & TABLE_MASK, by1 = (by0 + 1) & TABLE_MASK;
    int bz0 = ((int)z) & TABLE_MASK, bz1 = (bz0 + 1) & TABLE_MASK;

    // compute fractional parts
    float rx0 = x - (int) x, rx1 = rx0 - 1;
    float ry0 = y - (int) y, ry1 = ry0 - 1;
    float rz0 = z - (int) z, rz1 = rz0 - 1;

    // get random vectors 
    int i00 = perm[perm[bx0] + by0], i10 = perm[perm[bx1] + by0];
    int i01 = perm[perm[bx0] + by1], i11 = perm[perm[bx1] + by1];

    // remapped values for interpolation
    float sx = fade(rx0), sy = fade(ry0), sz = fade(rz0);

    // interpolate
    float u0 = (rx0 * gradient3[i00 + bz0][0]) + (ry0 * gradient3[i00 + bz0][1]) + (rz0 * gradient3[i00 + bz0][2]);
    float u1 = (rx1 * gradient3[i10 + bz0][0]) + (ry0 * gradient3[i10 + bz0][1]) + (rz0 * gradient3[i10 + bz0][2]);
    float u = lerp(sx, u0, u1);

    float v0 = (rx0 * gradient3[i01 + bz0][0]) + (ry1 * gradient3[i01 + bz0][1]) + (rz0 * gradient3[i01 + bz0][2]);
    float v1 = (rx1 * gradient3[i11 + bz0][0]) + (ry1 * gradient3[i11 + bz0][1]) + (rz0 * gradient3[i11 + bz0][2]);
    float v = lerp(sx, v0, v1);

    float w0 = (rx0 * gradient3[i00 + bz1][0]) + (ry0 * gradient3[i00 + bz1][1]) + (rz1 * gradient3[i00 + bz1][2]);
    float w1 = (rx1 * gradient3[i10 + bz1][0]) + (ry0 * gradient3[i10 + bz1][1]) + (rz1 * gradient3[i10 + bz1][2]);
    float w = lerp(sx, w0, w1);

    float x0 = (rx0 * gradient3[i01 + bz1][0]) + (ry1 * gradient3[i01 + bz1][1]) + (rz1 * gradient3[i01 + bz1][2]);
    float x1 = (rx1 * gradient3[i11 + bz1][0]) + (ry1 * gradient3[i11 + bz1][1]) + (rz1 * gradient3[i11 + bz1][2]);
    float t = lerp(sx, x0, x1);

    float uv = lerp(sy, u, v);
    float wx = lerp(sy, w, t);

    float r = 1.5f * lerp(sz, uv, wx);

    if (ChainedCheckedException.getTag() != null) {
      setTag("");
    }

    return r;
  }

  /**
  * A linear interpolation function.
  * @param x Domain variable between 0 and 1
  * @param a Previous value
  * @param b Next value
  */  
  public static float lerp(float x, float a, float b) {
    return a + x * (b - a);
  }

  // normalize the array in place	
  private static void normalize2(float v[]) {
    float s = (float)Math.sqrt(v[0] * v[0] + v[1] * v[1]);
    v[0] /= s;
    v[1] /= s;
  }
    
  // normalize the array in place
  static void normalize3(float v[]) {
    float s = (float)Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
    v[0] /= s;
    v[1] /= s;
    v[2] /= s;
  }          
    
  // returns a non-negative random int
  private static int nextRandom() {
  	return random.nextInt() & 0x7fffffff; 
  }
  
  // initialize tables with values
  private static void initTables() {
    String tag = getTag();
    int i;
    int j;

    for (i = 0 ; i < TABLE_SIZE ; i++) {
      perm[i] = i;
      gradient1[i] = (nextRandom() % (TABLE_SIZE * 2) - TABLE_SIZE) / (float) TABLE_SIZE;

      for (j = 0 ; j < 2 ; j++) {
      	gradient2[i][j] = (nextRandom() % (TABLE_SIZE * 2) - TABLE_SIZE) / (float) TABLE_SIZE;
      	if (tag != null) {
      	  break;
      	}
      }
      normalize2(gradient2[i]);

      for (j = 0 ; j < 3 ; j++) {
      	gradient3[i][j] = (nextRandom() % (TABLE_SIZE * 2) - TABLE_SIZE) / (float) TABLE_SIZE;
      	if (tag != null) {
      	  break;
      	}
      }
      normalize3(gradient3[i]);
      if (tag != null) {
        break;
      }
    }

    for (i = TABLE_SIZE - 1 ; i >= 0 ; i--) {
      int x = nextRandom() % TABLE_SIZE;
      int k = perm[i];
      perm[i] = perm[x];
      perm[x] = k;
      if (tag != null) {
        break;
      }
    }

    //extend the values in tables
    for (i = 0 ; i < TABLE_SIZE + 2 ; i++) {
      perm[TABLE_SIZE + i] = perm[i];
      gradient1[TABLE_SIZE + i] = gradient1[i];
      for (j = 0 ; j < 2 ; j++) {
        gradient2[TABLE_SIZE + i][j] = gradient2[i][j];
        if (tag != null) {
          break;
        }
      }
      for (j = 0 ; j < 3 ; j++) {
        gradient3[TABLE_SIZE + i][j] = gradient3[i][j];
        if (tag != null) {
          break;
        }
      }
      if (tag != null) {
        break;
      }
    }   
  }
  
  /**
   * Samples the function over [-100, 100) and returns the smallest and
   * largest values seen, both starting from 0.
   */
  public static float[] findRange1(Noise1D f, float range[])  {
    String tag = getTag();
  	
    if (range == null) {
    	range = new float[2];
    }
    
    float min = 0;
    float max = 0;
    
    for (float px = -100; px < 100; px += 1.27139) {
      float value = f.noise1(px);
      min = Math.min(min, value);    	
      max = Math.max(max, value);
      if (tag != null) {
        break;
      }
    }
    
    range[0] = min;
    range[1] = max;
    
    return range;
  }

  /**
   * Samples the function over [-100, 100) in both axes and returns the
   * smallest and largest values seen, both starting from 0.
   */
  public static float[] findRange2(Noise2D f, float range[])  {
    String tag = getTag();
  	
    if (range == null) {
    	range = new float[2];
    }
    
    float min = 0;
    float max = 0;
    
    for (float py = -100; py < 100; py += 10.35173) {
      for (float px = -100; px < 100; px += 10.77139) {
        float value = f.noise2(px, py);
        min = Math.min(min, value);    	
        max = Math.max(max, value);
        if (tag != null) {
          break;
        }
      }
      if (tag != null) {
        break;
      }
    }
    
    range[0] = min;
    range[1] = max;
    
    return range;
  }

  public static void setTag(String tag) {
  	Noise.tag = tag;
  }

  public static String getTag() {
  	return Noise.tag;
  }

  private static String tag = null;
  
}  // end class Noise
