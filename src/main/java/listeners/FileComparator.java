package listeners;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last-modified time: order 1 puts the newest first, any other value the oldest.
 */
public final class FileComparator implements Comparator<File> {

    public final int order;

    public FileComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(File a, File b) {
        int oldestFirst = Long.compare(a.lastModified(), b.lastModified());
        return order == 1 ? -oldestFirst : oldestFirst;
    }
}
