package collections;

import java.util.Collections;
import java.util.List;

public abstract class Singletons {
  public static <T> List<T> of(T item) {
    return Collections.singletonList(item);
  }
}
