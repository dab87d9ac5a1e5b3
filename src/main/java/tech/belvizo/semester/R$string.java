/*
 * Maps string resource names to packed IDs with type byte 0x13, rising with the alphabetical
 * names. Each field holds only the ID. The text, including the values behind the API key and
 * project entries, lives in the string resources and has to be resolved from the ID at run time.
 */
package tech.belvizo.semester;

public final class R$string {
    public static int ai_commands = 0x7f13001c;
    public static int app_name = 0x7f130056;
    /**
     * Like every field here, this is an int ID such as 0x7f130076, not the mapping identifier
     * string itself.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f130076;
    public static int continue_learning = 0x7f130089;
    public static int course_units = 0x7f13008b;
    public static int default_web_client_id = 0x7f13008f;
    public static int document_actions = 0x7f130090;
    /**
     * Its name matches R$drawable.empty at 0x7f080150, yet this ID points at a string, so the two
     * are not interchangeable.
     */
    public static int empty = 0x7f130092;
    public static int forgot_password = 0x7f1300e1;
    public static int gcm_defaultSenderId = 0x7f1300e2;
    public static int google_api_key = 0x7f1300e3;
    public static int google_app_id = 0x7f1300e4;
    public static int google_crash_reporting_api_key = 0x7f1300e5;
    public static int google_storage_bucket = 0x7f1300e6;
    public static int learning_games = 0x7f1300ec;
    public static int on_device_pdfs = 0x7f13019f;
    public static int popular_documents = 0x7f1301a5;
    public static int profile_stat_card1 = 0x7f1301a6;
    public static int profile_stat_card2 = 0x7f1301a7;
    public static int profile_title_account = 0x7f1301a8;
    public static int profile_title_statistics = 0x7f1301a9;
    public static int project_id = 0x7f1301aa;
    public static int recommended_video = 0x7f1301ad;
    public static int role = 0x7f1301ae;
    public static int search = 0x7f1301b6;
    public static int send_recovery_email = 0x7f1301bc;
    public static int slogan = 0x7f1301bf;
    public static int tutors = 0x7f1301c9;
    public static int view_details = 0x7f1301ca;
    public static int your_course_units = 0x7f1301cc;

    private R$string() {
    }
}
