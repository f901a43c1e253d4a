package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** A JSON object of the project store, kept by gson. */
public class JsonObject {
  static final Gson gson = new Gson();

  final com.google.gson.JsonObject json;

  public JsonObject() {
    this(new com.google.gson.JsonObject());
  }

  JsonObject(com.google.gson.JsonObject json) {
    this.json = json;
  }

  public static JsonObject parse(String text) {
    return new JsonObject(JsonParser.parseString(text).getAsJsonObject());
  }

  /** Puts a JSON array or object as it is, and any other value as gson writes it. */
  public void put(String key, Object value) {
    JsonElement element = value instanceof JsonArray ? ((JsonArray) value).json
        : value instanceof JsonObject ? ((JsonObject) value).json : gson.toJsonTree(value);
    json.add(key, element);
  }

  public JsonArray getArray(String key) {
    return new JsonArray(json.getAsJsonArray(key));
  }

  public boolean containsKey(String key) {
    return json.has(key);
  }

  @Override
  public String toString() {
    return json.toString();
  }
}
