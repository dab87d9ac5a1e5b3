/*
 * Maps drawable resource names to integer IDs in Android's packed form. The top byte 0x7f is the
 * app package, the next byte 0x08 is the drawable type, and the low 16 bits are the entry index.
 * The IDs rise in the same order as the alphabetical names but skip values, so neighbours are not
 * always one apart. The fields are static but not final, so they are not compile-time constants,
 * and code that uses one reads the field when it runs.
 */
package tech.belvizo.semester;

public final class R$drawable {
    /**
     * Worked example: 0x7f080082 splits into package 0x7f, type 0x08 and entry 0x0082, which is
     * 130 in decimal.
     */
    public static int account = 0x7f080082;
    /**
     * A drawable and a raw resource can share a name. ai_twinkle here is 0x7f080089 while
     * R$raw.ai_twinkle is 0x7f120000, and only the type byte and entry tell them apart, so reading
     * the wrong class yields the ID of a different resource type.
     */
    public static int ai_catalog_banner_image = 0x7f080086;
    public static int ai_chat = 0x7f080087;
    public static int ai_tools = 0x7f080088;
    public static int ai_twinkle = 0x7f080089;
    /**
     * The step from 0x7f080089 to 0x7f0800b6 shows that adjacent names need not have adjacent IDs,
     * so no ID can be computed by adding an offset to another.
     */
    public static int alarm_clock_24 = 0x7f0800b6;
    public static int ask = 0x7f08010e;
    public static int baseline_image_24 = 0x7f080112;
    public static int baseline_keyboard_arrow_down_24 = 0x7f080113;
    public static int baseline_keyboard_arrow_up_24 = 0x7f080114;
    public static int baseline_open_in_new_24 = 0x7f080115;
    public static int calculator = 0x7f08011f;
    /**
     * Same name as R$raw.calendar (0x7f120005), but the two are separate resources with separate
     * IDs.
     */
    public static int calendar = 0x7f080120;
    public static int camera = 0x7f080121;
    public static int camera_view = 0x7f080122;
    public static int catalogue = 0x7f080123;
    public static int chat_1 = 0x7f080124;
    public static int chat_menu = 0x7f080125;
    public static int chat_vector = 0x7f080126;
    public static int chats = 0x7f080127;
    public static int chess = 0x7f080128;
    public static int comment_24 = 0x7f080129;
    public static int comments_24 = 0x7f08012a;
    public static int community_nav_icon = 0x7f08013e;
    public static int concepts = 0x7f08013f;
    public static int content_resources = 0x7f080140;
    public static int contour_background = 0x7f080141;
    public static int conversations = 0x7f080142;
    public static int cookie = 0x7f080143;
    public static int copy_text = 0x7f080144;
    public static int course_nav_icon = 0x7f080145;
    public static int deserted_colored = 0x7f080146;
    public static int doodle_icon_preview = 0x7f08014c;
    public static int download = 0x7f08014d;
    public static int dreamy_sunset = 0x7f08014e;
    public static int edit = 0x7f08014f;
    /**
     * R$string.empty (0x7f130092) has this name too, but it is a string resource, not this
     * drawable.
     */
    public static int empty = 0x7f080150;
    public static int enrolled = 0x7f080151;
    public static int error = 0x7f080152;
    public static int exam = 0x7f080153;
    public static int exclamation_24 = 0x7f080154;
    public static int exit = 0x7f080155;
    public static int explain_book = 0x7f0801a7;
    public static int facebook = 0x7f0801a8;
    public static int file_pdf_24 = 0x7f0801a9;
    public static int fill_in_the_blanks = 0x7f0801aa;
    public static int flipping_game = 0x7f0801ab;
    public static int gallery = 0x7f0801ac;
    public static int google = 0x7f0801ad;
    public static int highlight = 0x7f0801b0;
    public static int home_nav_icon = 0x7f0801b1;
    public static int ic_launcher_foreground = 0x7f0801bc;
    public static int idea = 0x7f0801c8;
    public static int information = 0x7f0801ca;
    public static int instagram = 0x7f0801cb;
    public static int interview = 0x7f0801cc;
    public static int jar = 0x7f0801cd;
    /**
     * R$string.learning_games (0x7f1300ec) has the same name but belongs to a different resource
     * type.
     */
    public static int learning_games = 0x7f0801ce;
    public static int lesson = 0x7f0801cf;
    public static int letter_a = 0x7f0801d0;
    public static int letter_q = 0x7f0801d1;
    public static int linkedin = 0x7f0801d2;
    public static int logout_24 = 0x7f0801d3;
    public static int magical_library = 0x7f0801df;
    public static int make_research = 0x7f0801e0;
    public static int matching = 0x7f0801e1;
    public static int math = 0x7f0801ec;
    public static int math_problem = 0x7f0801ed;
    public static int message = 0x7f08023a;
    public static int multiple_choice_question_quiz = 0x7f080260;
    public static int my_pdfs_nav_icon = 0x7f080261;
    public static int new_folder = 0x7f080263;
    public static int notification = 0x7f080264;
    public static int notification_icon = 0x7f08026c;
    public static int on_demand = 0x7f080275;
    public static int open_ended_qns = 0x7f080276;
    public static int parallax_n_back = 0x7f080277;
    public static int parallax_n_front = 0x7f080278;
    public static int pdf_0 = 0x7f080279;
    public static int pdf_3 = 0x7f08027a;
    public static int pdf_lesson = 0x7f08027b;
    public static int playstore_icon = 0x7f08027c;
    public static int research_agent = 0x7f08027d;
    public static int right_arrow = 0x7f08027e;
    public static int sachet = 0x7f08027f;
    public static int scan = 0x7f080280;
    public static int scattered_paper = 0x7f080281;
    public static int school = 0x7f080282;
    public static int scroll = 0x7f080283;
    public static int semester = 0x7f080284;
    public static int semester_dark_theme = 0x7f080285;
    public static int semester_logo = 0x7f080286;
    public static int share = 0x7f080287;
    public static int shilling = 0x7f080288;
    public static int simplify = 0x7f080289;
    public static int sky_blue_card = 0x7f08028a;
    public static int stop = 0x7f08028b;
    public static int stop_button = 0x7f08028c;
    public static int summary = 0x7f08028d;
    public static int teal_green_card = 0x7f08028e;
    public static int true_or_flase_quiz = 0x7f080292;
    public static int tutor_placeholder = 0x7f080293;
    public static int tutoring = 0x7f080294;
    public static int tutoring2 = 0x7f080295;
    public static int twitter = 0x7f080296;
    public static int university = 0x7f080297;
    public static int university_location = 0x7f080298;
    public static int update = 0x7f080299;
    public static int volume = 0x7f08029a;
    public static int youtube = 0x7f08029b;

    /**
     * The private constructor keeps the class from being instantiated, so it serves only as a
     * holder for the static IDs.
     */
    private R$drawable() {
    }
}
