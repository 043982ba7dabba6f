package tuples;

public abstract class CodeEntries {
  public static <K, V> CodeEntry<K, V> of(K key, V value) {
    return new CodeEntry<>(key, value);
  }
}
