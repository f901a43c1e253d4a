/*
 * Wraps a gson array; get makes a fresh wrapper on each call that shares the gson element, so
 * edits through it change the array.
 */
package unnamed;

/** A JSON array of objects of the project store, kept by gson. */
public class JsonArray {
  final com.google.gson.JsonArray json;

  public JsonArray() {
    this(new com.google.gson.JsonArray());
  }

  JsonArray(com.google.gson.JsonArray json) {
    this.json = json;
  }

  public void add(JsonObject object) {
    json.add(object.json);
  }

  public int size() {
    return json.size();
  }

  public JsonObject get(int index) {
    // Fails where the element is not a JSON object.
    return new JsonObject(json.get(index).getAsJsonObject());
  }

  public Object[] toArray() {
    Object[] objects = new Object[size()];
    for (int i = 0; i < objects.length; i++)
      objects[i] = get(i);
    return objects;
  }
}
