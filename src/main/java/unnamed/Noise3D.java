package unnamed;

/** A noise function of 3 variables. */
public interface Noise3D {
  float noise3(float x, float y, float z);
}
