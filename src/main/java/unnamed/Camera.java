package unnamed;

import java.awt.Color;

/**
 * Base class for all the different camera behaviors.
 */
public class Camera implements Cloneable {

	int mode;
	
	Vector3 position;
	Vector3 forward;
	
	Material material = new Material();
	
  int    color = -1;
  float  intensity;	
  float  yaw;
  float  pitch;
  float  offsetX = 0.5f;
  float  stepX = 0.5f;
  float  stepY = 0.5f;
  float  fov    = ((float) Math.PI / 6);
  float  cosFov;
  float  distance = 100.0f;
  private static final String label;

  static {
    char[] chars = "".toCharArray();
    int index = 0;
    // decodes the label in place; the key cycles every 7 characters
    if (chars.length > 0) do {
      int key;
      switch (index % 7) {
        case 0:
          key = 27;
          break;
        case 1:
          key = 90;
          break;
        case 2:
          key = 77;
          break;
        case 3:
          key = 47;
          break;
        case 4:
          key = 43;
          break;
        case 5:
          key = 79;
          break;
        default:
          key = 14;
      }
      chars[index] = (char) (chars[index] ^ (40 ^ key));
      index++;
    } while (index < chars.length);
    label = new String(chars).intern();
  }

  /**
   * Constructs a camera object.
   */
  public Camera() {
    this((float) (3 * Math.PI / 2), (float) (Math.PI / 6), 1.0f);
  }

  /**
   * Constructs a camera object.
   * @param yaw direction in radians
   * @param pitch vertical angle in radians
   * @param intensity amount of light intensity
   */
  public Camera(float yaw, float pitch, float intensity) {
    this.yaw = yaw;
    this.pitch = pitch;
    this.intensity = intensity;
  }
  
  /**
   * Sets the yaw angle.
   * @param yaw The direction in radians
   */
  public void setYaw(float yaw) {
  	this.yaw = yaw;
  }
  
  /**
   * Gets the yaw angle.
   * @return The current yaw angle
   */
  public float getYaw() {
  	return this.yaw;
  }
  
  /**
   * Sets the pitch angle.
   * @param pitch The vertical angle in radians
   */
  public void setPitch(float pitch) {
  	this.pitch = pitch;
  }
  
  /**
   * Gets the pitch angle.
   * @return The current pitch angle.
   */
  public float getPitch() {
  	return this.pitch;
  }
  
  /**
   * Sets the distance from the center.
   * @param distance The distance from the center.
   */
  public void setDistance(float distance) {
  	this.distance = distance;
  }
  
  /**
   * Gets the distance from the center.
   * @return The current distance from the center.
   */
  public float getDistance() {
  	return this.distance;
  }
  
  /**
   * Sets the light intensity.
   * @param intensity the brightness.
   */
  public void setIntensity(float intensity) {
  	this.intensity = intensity;
  }
  
  /**
   * Gets the light intensity.
   * @return The current light intensity.
   */
  public float getIntensity() {
  	return this.intensity;
  }
    
  /**
   * Sets the field of view (fov).
   * @param fov Field of view in radians.
   */
  public void setFov(float fov) {
  	this.fov = fov;
  }

  /**
   * Gets the field of view (fov).
   * @return Field of view in radians.
   */  
  public float getFov() {
  	return this.fov;
  }

  /**
   * Sets the x offset value.
   * @param offsetX offset along x-axis
   */
  public void setOffsetX(float offsetX) {
    this.offsetX = offsetX;
  }

  /**
   * Gets the x offset value.
   * @return offset along x-axis
   */
  public float getOffsetX() {
    return offsetX;
  }
  
	/**
   * Sets the color of the camera's material.
   * @param color The color of the camera material.
   */  
  public void setColor(int color) {
  	this.color = color;
  }
  
  /**
   * Gets the color of the camera material.
   * @return camera materials color.
   */
  public int getColor() {
  	return this.color;
  }
  
  /**
   * Sets the position step per image x coordinate.
   */
  public void setStepX(float stepX) {
  	this.stepX = stepX;
  }
  
  /**
   * Gets the position step per image x coordinate.
   * @return the x step value.
   */
  public float getStepX() {
  	return this.stepX;
  }
  
  /**
   * Sets the position step per image y coordinate.
   */
   public void setStepY(float stepY) {
   	this.stepY = stepY;
   }
   
   /**
    * Gets the position step per image y coordinate.
    * @return the y step value.
    */
   public float getStepY() {
   	return this.stepY;
   }
  
  /**
   * Computes the camera's forward vector and position.
   * @param ix Image x coordinate
   * @param iy Image y coordinate
   */
  public void computeRay(int ix, int iy) {

    float vx = (float) (Math.cos(yaw) * Math.cos(pitch));
    float vy = (float) (Math.sin(yaw) * Math.cos(pitch));
    float vz = (float) (Math.sin(pitch));

    forward = new Vector3(vx, vy, vz);
    forward.normalize();
    
    if (mode != 1) {
	    vx *= distance;
	    vy *= distance;
	    vz *= distance;
	    
	    vx += ix * stepX;
	    vy += iy * stepY;
    }
    
    position = new Vector3(vx, vy, vz);

    material.setColor(new Color(color));
    material.setIntensity(intensity);
    
    cosFov = (float) Math.cos(fov);
      
  }

  /**
   * Returns a shallow copy of this camera.
   * @return clone of camera object, or null if cloning is not supported.
   */
  @Override
  public Object clone() {
    try {
			return super.clone();
		} 
    catch (CloneNotSupportedException e) {
			return null;
		}
  }
  
	/**
	 * {@inheritDoc}
	 */
  @Override
  public String toString() {
    return label;
  }
  
}
