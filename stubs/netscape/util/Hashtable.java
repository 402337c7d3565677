// Stand-in for the UI library's netscape.util.Hashtable (the library itself can't be had),
// built on the JDK's Hashtable.
package netscape.util;

public class Hashtable extends java.util.Hashtable {

    public int count() {
        return size();
    }

    public Object[] keysArray() {
        return keySet().toArray();
    }
}
