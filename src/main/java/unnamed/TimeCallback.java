/*
 * Callback interface with a single onTick method that receives a long time value.
 */
package unnamed;

public interface TimeCallback {

    public void onTick(long time);
}
