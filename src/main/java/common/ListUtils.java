package common;

import java.util.List;

/**
 * Small string and list helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * Joins the parts in order, e.g. concat("a", "=", "1") gives "a=1".
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * The two parts joined, e.g. a folder ending in "/" and a file name.
     */
    public static String join(String first, String second) {
        return concat(first, second);
    }

    /**
     * The item n places from the end: 1 is the last item.
     */
    public static Object getFromEnd(List list, int n) {
        return list.get(list.size() - n);
    }

    public static Object getItem(List list, int n) {
        return getFromEnd(list, n);
    }
}
