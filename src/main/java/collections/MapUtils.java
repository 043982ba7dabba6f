package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.CodeEntry;

public abstract class MapUtils {
  /**
   * Builds a map in the entries' order; a later entry with the same key replaces an earlier one.
   */
  public static <K, V> Map<K, V> toMap(CodeEntry<K, V>[] entries) {
    Map<K, V> map = new LinkedHashMap<>();
    for (CodeEntry<K, V> entry : entries) {
      map.put(entry.key, entry.value);
    }
    return map;
  }
}
