/*
 * Collects Closeable objects and closes them together. register stores each one in insertion
 * order, and close sets closed, closes every stored object in that order, then empties the map.
 * Both methods lock on this instance, so after close has run, a later register closes its argument
 * at once instead of keeping it. Checked exceptions such as IOException are rethrown unchanged
 * without being declared.
 */
package app.resources;

import java.io.Closeable;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class CloseableRegistry implements Closeable {
  public boolean closed;
  public final LinkedHashMap closeables = new LinkedHashMap();

  public final synchronized void register(Closeable closeable) {
    try {
      if (this.closed) {
        closeable.close();
      } else {
        // Each object serves as its own key, so registering the same instance twice keeps a single
        // entry and close calls it once.
        this.closeables.put(closeable, closeable);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final synchronized void close() {
    try {
      this.closed = true;
      Iterator iterator = this.closeables.values().iterator();
      while (iterator.hasNext()) {
        ((Closeable) iterator.next()).close();
      }
      this.closeables.clear();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
