// Stand-in for the UI library's Range (the library itself can't be had): a stretch of text.
package netscape.application;

public class Range {
    public int index, length;

    public Range(int index, int length) {
        this.index = index;
        this.length = length;
    }
}
