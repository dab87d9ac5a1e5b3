/*
 * Holds three layout resource IDs, each with type byte 0x0d in its second-highest byte.
 */
package tech.belvizo.semester;

public final class R$layout {
    public static int native_banner_ad_layout = 0x7f0d009a;
    public static int native_notes_item_ad_layout = 0x7f0d009b;
    public static int recent_notes_native_ad_layout = 0x7f0d00ac;

    private R$layout() {
    }
}
