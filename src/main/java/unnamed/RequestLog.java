/*
 * Keeps, for one request id, a list of named min/max ranges; ranges can be looked up by name, and
 * toString prints all of them.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class RequestLog {
  private final List entries = new LinkedList();
  public final int requestId;

  public RequestLog(int requestId) {
    this.requestId = requestId;
  }

  /**
   * Duplicate names are kept as separate entries; getMin and getMax return the values of the first
   * one added.
   */
  public final void addEntry(String name, int min, int max) {
    entries.add(new NamedRange(name, min, max));
  }

  /**
   * Scans in insertion order and returns the first match's min, or 0 when no entry matches; a null
   * name throws NullPointerException.
   */
  public final int getMin(String name) {
    for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
      NamedRange namedrange = (NamedRange) iterator.next();
      if (name.equals(namedrange.name)) {
        return namedrange.min;
      }
    }

    return 0;
  }

  public final int getMax(String name) {
    for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
      NamedRange namedrange = (NamedRange) iterator.next();
      if (name.equals(namedrange.name)) {
        return namedrange.max;
      }
    }

    return 0;
  }

  @Override
  public final String toString() {
    StringBuilder stringbuilder = new StringBuilder();
    stringbuilder.append("Request ").append(requestId).append(": ");
    NamedRange namedrange;
    // The separator is appended after every entry, including the last, so with entries present the
    // text ends in ", ", as in "Request 7: a(2:5), ".
    for (Iterator iterator = entries.iterator(); iterator.hasNext(); stringbuilder.append(", ")) {
      namedrange = (NamedRange) iterator.next();
      stringbuilder.append(namedrange.toString());
    }

    return stringbuilder.toString();
  }
}
