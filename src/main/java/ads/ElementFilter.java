package ads;

/**
 * Decides which list elements FileUtil.removeMatching removes.
 */
public interface ElementFilter {
    boolean matches(Object element);
}
