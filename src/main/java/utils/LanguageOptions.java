package utils;

/**
 * The languages the app has strings for: names as shown in the language list and their locale
 * codes, in the same order. "LANG_SELECTION" stores an index into both; 0 (English) is the
 * default.
 */
public final class LanguageOptions {
    public static final String[] names = {"English", "Español", "Français", "Deutsch", "Português", "हिन्दी"};
    public static final String[] codes = {"en", "es", "fr", "de", "pt", "hi"};

    private LanguageOptions() {
    }
}
