package unnamed;

/** Reads the files of the project store. */
class ProjectFiles {
  /** A file that holds no JSON text, which the store keeps as it is. */
  static boolean isEncrypted(String path) {
    try {
      return !Utils.readText(path).trim().startsWith("{");
    } catch (Exception e) {
      return true;
    }
  }

  /** The project's snapshot, or null where it doesn't parse. */
  static JsonObject readProject(String path) {
    try {
      return JsonObject.parse(Utils.readText(path));
    } catch (Exception e) {
      return null;
    }
  }

  static JsonObject readFolder(String path) {
    return readProject(path);
  }
}
