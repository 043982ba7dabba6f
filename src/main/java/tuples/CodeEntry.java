package tuples;

/**
 * A key and the value it maps to.
 */
public final class CodeEntry<K, V> {
  public final K key;
  public final V value;

  public CodeEntry(K key, V value) {
    this.key = key;
    this.value = value;
  }
}
