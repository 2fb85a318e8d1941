// Stand-in for Luban's CompressionPredicate (not served): which paths Luban compresses.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
