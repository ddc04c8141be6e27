package com.obnetra.gochat.lib.report;

public final class R {
    private R() { }

    /**
     * Drawable resource type.
     */
    public static final class drawable {
        private drawable() {
        }

        /**
         * The resource identifier.
         * <p>
         * Type: DRAWABLE
         */
        public static int icon_appeal_photo_add = 2131233403;
        /**
         * The resource identifier.
         * <p>
         * Type: DRAWABLE
         */
        public static int icon_appeal_reject = 2131233404;
        /**
         * The resource identifier.
         * <p>
         * Type: DRAWABLE
         */
        public static int icon_appeal_under_review = 2131233405;
        /**
         * The resource identifier.
         * <p>
         * Type: DRAWABLE
         */
        public static int icon_hand_id_card = 2131233871;
        /**
         * The resource identifier.
         * <p>
         * Type: DRAWABLE
         */
        public static int icon_report_plus = 2131234334;
        /**
         * The resource identifier.
         * <p>
         * Type: DRAWABLE
         */
        public static int report_add_new_bg = 2131235496;
        /**
         * The resource identifier.
         * <p>
         * Type: DRAWABLE
         */
        public static int report_icon_add_new_report = 2131235497;
    }


    /**
     * Layout resource type.
     */
    public static final class layout {
        private layout() {
        }

        /**
         * The resource identifier.
         * <p>
         * Type: LAYOUT
         */
        public static int activity_account_all_ban_tips = 2131558429;
        /**
         * The resource identifier.
         * <p>
         * Type: LAYOUT
         */
        public static int activity_appeal = 2131558433;
        /**
         * The resource identifier.
         * <p>
         * Type: LAYOUT
         */
        public static int activity_report_edit = 2131558491;
        /**
         * The resource identifier.
         * <p>
         * Type: LAYOUT
         */
        public static int item_report_add = 2131559057;
        /**
         * The resource identifier.
         * <p>
         * Type: LAYOUT
         */
        public static int view_appeal_top_reject = 2131559297;
        /**
         * The resource identifier.
         * <p>
         * Type: LAYOUT
         */
        public static int view_appeal_top_under_review = 2131559298;
    }


    /**
     * String resource type.
     */
    public static final class string {
        private string() {
        }

        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_account = 2132017309;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_already = 2132017310;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_appeal_select_img = 2132017311;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_appeal_success = 2132017312;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_ban_by = 2132017313;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_ban_reason = 2132017314;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_be_reject = 2132017315;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_commit_success_and_will_be = 2132017316;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_edit_all_appeal_data = 2132017317;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_family_id = 2132017318;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_has_appeal_success = 2132017319;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_i_agree = 2132017320;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_letter_of_commitment = 2132017322;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_letter_of_commitment_single = 2132017323;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_read_promise_and_check = 2132017324;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_recommit = 2132017325;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_reject = 2132017326;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_reject_reason_append = 2132017327;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_report_describe = 2132017328;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_report_error = 2132017329;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_report_input_desc = 2132017330;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_report_photo = 2132017331;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_report_reason = 2132017332;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_report_select_img = 2132017333;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_room_account = 2132017334;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_title = 2132017335;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_under_review = 2132017336;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int appeal_your_account_has_ban = 2132017337;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int report_desc_edit = 2132020722;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int report_reporting_str = 2132020723;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int report_reporting_success = 2132020724;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int report_reporting_upload_img_failure = 2132020725;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int report_reporting_uploading = 2132020726;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int report_time_audit_need = 2132020727;
        /**
         * The resource identifier.
         * <p>
         * Type: STRING
         */
        public static int report_title_reason = 2132020728;
    }

    public static final class id {
        private id() {
        }

        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int action_bar = 2131361856;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int cusActionBar = 2131362325;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int et_appeal_reason = 2131362463;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int et_reason = 2131362480;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int inc_reject = 2131362941;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int inc_under_review = 2131362943;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int iv_add_new = 2131363009;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int iv_delete = 2131363091;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int qmui_image = 2131364238;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int rv_reason_img = 2131364508;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int scroll_view_edit_appeal = 2131364555;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int tv_ban_reason = 2131364926;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int tv_commit = 2131365007;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int tv_content = 2131365015;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int tv_content2 = 2131365017;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int tv_count = 2131365020;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int tv_i_know = 2131365147;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int tv_recommit = 2131365355;
        /**
         * The resource identifier.
         * <p>
         * Type: ID
         */
        public static int tv_title = 2131365487;
    }
}
