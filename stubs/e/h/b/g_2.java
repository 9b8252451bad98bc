// Stand-in for a class-reference helper (obfuscated name e.h.b.g_2): gives the type that
// PreferenceReader.getPreference takes.
package e.h.b;

public class g_2 {
    public static <T> Class<T> a(Class<T> type) { return type; }
}
