package unnamed;

/** A point or direction in 3D space. */
public class Vector3 {
  float x, y, z;

  public Vector3(float x, float y, float z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  /** Scales the vector to length 1; a zero vector stays as it is. */
  public void normalize() {
    float length = (float) Math.sqrt(x * x + y * y + z * z);
    if (length > 0) {
      x /= length;
      y /= length;
      z /= length;
    }
  }
}
