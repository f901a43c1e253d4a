package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

/** Codes and merging of the project store's nodes. */
class ProjectUtils {
  /** A new code of 16 hex digits. */
  static String generateCode() {
    return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
  }

  /** Gives a node without a code a new one; true if the node has a name. */
  static boolean prepare(LibraryNode node) {
    if (node.getCode() == null)
      node.setCode(generateCode());
    return node.getName() != null;
  }

  /** Both lists, one node per code: the one changed last. */
  static <T extends LibraryNode> ArrayList<T> merge(ArrayList<T> older, ArrayList<T> newer, T kind) {
    LinkedHashMap<Object, T> byCode = new LinkedHashMap<Object, T>();
    for (ArrayList<T> list : java.util.Arrays.asList(older, newer))
      for (T node : list) {
        Object key = node.getCode() != null ? node.getCode() : node;
        T known = byCode.get(key);
        if (known == null || known.modifiedAt <= node.modifiedAt)
          byCode.put(key, node);
      }
    return new ArrayList<T>(byCode.values());
  }
}
