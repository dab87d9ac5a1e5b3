/*
 * Holds six view ID constants, all carrying type byte 0x0a, as static non-final ints in a class
 * with a private constructor.
 */
package tech.belvizo.semester;

public final class R$id {
    public static int body = 0x7f0a00a9;
    public static int card_text = 0x7f0a00b4;
    public static int cta = 0x7f0a00d3;
    public static int icon = 0x7f0a015f;
    public static int native_ad_view = 0x7f0a01c4;
    public static int primary = 0x7f0a0200;

    private R$id() {
    }
}
