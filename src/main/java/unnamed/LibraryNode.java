package unnamed;

import java.io.File;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

/** A project or folder of the store: its fields are its JSON snapshot, kept in the file at path. */
public class LibraryNode {
  String name;
  String code;
  String parentName;
  long timestamp;
  long modifiedAt;
  long lastOpened;
  /** The file that holds the node. */
  transient String path;
  transient int index;

  public String getName() {
    return name;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getParentName() {
    return parentName;
  }

  public void setParentName(String parentName) {
    this.parentName = parentName;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setModifiedAt(long modifiedAt) {
    this.modifiedAt = modifiedAt;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public int getIndex() {
    return index;
  }

  public JsonObject toJson() {
    return new JsonObject(JsonObject.gson.toJsonTree(this, LibraryNode.class).getAsJsonObject());
  }

  /** Takes the fields from the snapshot into this node. */
  public void fromJson(JsonObject data) {
    new GsonBuilder().registerTypeAdapter(LibraryNode.class, (InstanceCreator<LibraryNode>) t -> this)
        .create().fromJson(data.json, LibraryNode.class);
  }

  public void load() throws Exception {
    fromJson(JsonObject.parse(Utils.readText(path)));
  }

  public void save() throws Exception {
    save(true);
  }

  /** Writes the node to its file; with touch, as modified now. */
  public void save(boolean touch) throws Exception {
    name = getName();
    if (touch)
      modifiedAt = System.currentTimeMillis();
    new File(path).getAbsoluteFile().getParentFile().mkdirs();
    Utils.writeText(toJson().toString(), path);
  }
}
