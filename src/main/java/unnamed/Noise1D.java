package unnamed;

/** A noise function of 1 variable. */
public interface Noise1D {
  float noise1(float x);
}
