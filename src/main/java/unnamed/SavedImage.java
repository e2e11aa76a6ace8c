package unnamed;

/**
 * Where the editor saved its last image, for the share screen.
 */
public class SavedImage {
    /** Absolute path of the last saved JPEG; null before the first save. */
    public static String path;
}
