/*
 * Maps raw resource names to packed IDs whose second byte is 0x12. The entries start at 0x7f120000
 * and rise with the alphabetical names, with some numbers skipped, such as entries 1 to 3 between
 * ai_twinkle and bot_enhanced. Several names repeat ones in R$drawable, and each such pair is two
 * distinct resources.
 */
package tech.belvizo.semester;

public final class R$raw {
    /**
     * This is entry 0x0000 of the raw type, and it is a different resource from
     * R$drawable.ai_twinkle at 0x7f080089.
     */
    public static int ai_twinkle = 0x7f120000;
    public static int bot_enhanced = 0x7f120004;
    public static int calendar = 0x7f120005;
    public static int classroom_showcase_lottie = 0x7f120006;
    public static int coming_soon = 0x7f120009;
    public static int confetti = 0x7f12000a;
    public static int confusion = 0x7f12000b;
    public static int documents = 0x7f12000c;
    public static int downloading = 0x7f12000d;
    public static int email_sent = 0x7f12000e;
    /**
     * R$drawable.error is 0x7f080152, so passing one where the other is expected makes a lookup
     * against the wrong resource type.
     */
    public static int error = 0x7f12000f;
    public static int failed = 0x7f120010;
    public static int fire = 0x7f120011;
    public static int five_star_rating = 0x7f120014;
    /**
     * instagram, linkedin, twitter and youtube each also appear in R$drawable with 0x08-type IDs,
     * so the class a caller reads from decides which of the two resources is meant.
     */
    public static int instagram = 0x7f120015;
    public static int item_search = 0x7f120016;
    public static int linkedin = 0x7f120018;
    public static int loading = 0x7f120019;
    public static int magic_book = 0x7f12001a;
    public static int my_course_showcase = 0x7f12001b;
    public static int no_internet = 0x7f12001c;
    public static int not_found = 0x7f12001d;
    public static int notes_app = 0x7f12001e;
    public static int notification_area_video_highlight = 0x7f12001f;
    public static int on_device_circling = 0x7f120021;
    public static int pdf_reader = 0x7f120022;
    public static int pdf_scan = 0x7f120023;
    public static int pdf_showcase = 0x7f120024;
    public static int phone_pdf = 0x7f120025;
    public static int profile_showcase_lottie = 0x7f120026;
    public static int rating_bar = 0x7f120027;
    public static int registered = 0x7f120028;
    public static int scanner = 0x7f120029;
    public static int scanner_animation = 0x7f12002a;
    public static int scanner_showcase = 0x7f12002b;
    public static int searching_for_docs = 0x7f12002c;
    public static int send_plane = 0x7f12002d;
    public static int set_as_default_video = 0x7f12002e;
    public static int star_badge = 0x7f12002f;
    public static int student_writing = 0x7f120030;
    public static int submitting_form = 0x7f120031;
    public static int thank_you = 0x7f120032;
    public static int tick = 0x7f120033;
    public static int tools_showcase_lottie = 0x7f120034;
    public static int tutor_showcase = 0x7f120035;
    public static int twinkle = 0x7f120036;
    public static int twitter = 0x7f120037;
    public static int under_construction = 0x7f120038;
    public static int video_tutorial = 0x7f120039;
    public static int youtube = 0x7f12003a;

    private R$raw() {
    }
}
