/*
 * Holds eight font resource IDs under type byte 0x09, numbered without gaps in name order from
 * entry 0, so nunito is 0x7f090000 and nunito_semibold, the eighth, is 0x7f090007.
 */
package tech.belvizo.semester;

public final class R$font {
    public static int nunito = 0x7f090000;
    public static int nunito_black = 0x7f090001;
    public static int nunito_bold = 0x7f090002;
    public static int nunito_extrabold = 0x7f090003;
    public static int nunito_extralight = 0x7f090004;
    public static int nunito_extralight_italic = 0x7f090005;
    public static int nunito_light = 0x7f090006;
    public static int nunito_semibold = 0x7f090007;

    private R$font() {
    }
}
