package unnamed;

import java.awt.Color;

/** The surface a camera lights: its colour and light intensity. */
public class Material {
  Color color;
  float intensity;

  public void setColor(Color color) {
    this.color = color;
  }

  public void setIntensity(float intensity) {
    this.intensity = intensity;
  }
}
