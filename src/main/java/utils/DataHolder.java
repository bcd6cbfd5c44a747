package utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Data shared between screens for the app's lifetime. categories is filled from the home feed's
 * category row and shown by the categories page.
 */
public final class DataHolder {
    public static DataHolder instance = new DataHolder();

    public List categories = new ArrayList();
}
