/*
 * Holds a Context and parses language tags into Locale objects.
 */
package localization;

import android.content.Context;

import java.util.Locale;

public class LocaleResources {
    public Context context;

    public LocaleResources(final Context context) {
        this.context = context;
    }

    /** Reads a language tag such as "de" or "pt-BR"; "_" separates as well as "-". */
    public static Locale parseLocale(final String tag) {
        // forLanguageTag drops ill-formed subtags and everything after them; a null tag throws
        // NullPointerException at replace.
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
