package collections;

import java.util.Arrays;
import java.util.List;

public abstract class Lists {
  public static <T> List<T> asList(T[] array) {
    return Arrays.asList(array);
  }
}
