package unnamed;

/** A noise function of 2 variables. */
public interface Noise2D {
  float noise2(float x, float y);
}
