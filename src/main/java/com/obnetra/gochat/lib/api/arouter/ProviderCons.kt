/*
 * Defines the path strings, plus a few parameter keys and values, by which pages and providers are
 * looked up, grouped into one nested object per feature. Most groups build their paths from a
 * private prefix such as "/i_mine/", so MINE becomes "/i_mine/mine", and many also carry an APP
 * path written out in full. ProHelper passes a subset of these paths to AroHelper.get, and a path
 * only resolves if its string matches the one its target was registered under. All values are
 * const, so they are inlined into callers at compile time, and any change needs those callers
 * rebuilt.
 */
package com.obnetra.gochat.lib.api.arouter

/**
 * Nested objects only namespace the constants. Two groups can reuse a member name with different
 * values, as Pay and OpenThird do with PAY_H5.
 */
object ProviderCons {

    object Common {
        const val APP = "/i_common/app"

        /**
         * Private prefixes are visible only inside their own group, so callers see just the
         * finished paths. Each prefix ends in a slash, so "${I_COMMON}webview" gives
         * "/i_common/webview".
         */
        private const val I_COMMON = "/i_common/"

        const val WEB_VIEW = "${I_COMMON}webview"
        const val AND_WEB_VIEW = "${I_COMMON}andwebview"
        const val COUNTRY_SELECT = "${I_COMMON}country_select"
        const val GC_WEB_VIEW = "${I_COMMON}gc_webview"
        const val GC_TRANSPARENT_WEB_VIEW = "${I_COMMON}gc_transparent_webview"
        /**
         * The value is split over two lines only for length. It is one string,
         * "/i_common/gc_save_status_h5_game_webview".
         */
        const val GC_SAVE_STATUS_H5_GAME_WEB_VIEW =
            "${I_COMMON}gc_save_status_h5_game_webview"
    }

    object Login {
        const val APP = "/i_login/app"

        private const val I_LOGIN = "/i_login/"

        const val MAIN = "${I_LOGIN}main"
        const val PROVIDER = "${I_LOGIN}provider"
    }

    object Base {
        const val APP = "/i_base/app"

        private const val I_BASE = "/i_base/"
    }

    object Main {
        const val APP = "/i_main/app"

        private const val I_MAIN = "/i_main/"

        const val MAIN_ACTIVITY = "${I_MAIN}main"
        const val DEBUG_ACTIVITY = "${I_MAIN}debug"
        const val MAIN_BADGE_PROVIDER = "${I_MAIN}badge_provider"

        /**
         * Param holds plain strings, not paths, and none of them starts with a slash.
         */
        object Param {
            /**
             * The key's value is "key_type". The four GO_TYPE_ values below name sections, and
             * every KEY_GO_ value starts with one of them; for example, "message_call" starts with
             * "message".
             */
            const val KEY_MAIN_GO_TYPE = "key_type"

            const val KEY_GO_MESSAGE_MESSAGE = "message_message"
            const val KEY_GO_MESSAGE_CALL = "message_call"
            const val KEY_GO_MESSAGE_CUSTOMER = "message_customer"
            const val KEY_GO_MESSAGE_REQUEST = "message_request"
            const val KEY_GO_MESSAGE_FRIENDS = "message_friends"
            const val KEY_GO_MESSAGE_FRIENDS_FOLLOW = "message_friends_follow"
            const val KEY_GO_MESSAGE_FRIENDS_FANS = "message_friends_fans"

            const val KEY_GO_DATING_RECOMMEND = "dating_recommend"
            const val KEY_GO_DATING_COUNTRY = "dating_country"
            const val KEY_GO_DATING_EXPLORE = "dating_explore"
            const val KEY_GO_DATING_MINE = "dating_mine"

            const val KEY_GO_DYNAMIC_FOLLOW = "dynamic_follow"
            const val KEY_GO_DYNAMIC_ALL = "dynamic_all"

            const val GO_TYPE_MESSAGE = "message"
            const val GO_TYPE_DATING = "dating"
            const val GO_TYPE_DYNAMIC = "dynamic"
            const val GO_TYPE_MINE = "mine"

            /**
             * The three KEY_POSITION_ strings stand apart from the KEY_GO_ values and carry a key_
             * prefix instead of a section name.
             */
            const val KEY_POSITION_FIRST = "key_position_first"
            const val KEY_POSITION_SECOND = "key_position_second"
            const val KEY_POSITION_THIRD = "key_position_third"
        }
    }


    object Moment {
        const val APP = "/i_moment/app"

        private const val I_MOMENT = "/i_moment/"

        const val MAIN = "${I_MOMENT}main"

        const val MOMENT_DETAIL = "${I_MOMENT}moment_detail"
        const val MOMENT_POST = "${I_MOMENT}moment_post"
        const val MOMENT_BLOCK = "${I_MOMENT}moment_block_list"
        const val MOMENT_FAMILY = "${I_MOMENT}moment_family_list"
        const val MOMENT_EXPOSED = "${I_MOMENT}moment_exposed"

        const val MOMENT_PROVIDER = "${I_MOMENT}moment_provider"
    }


    object Mine {
        const val APP = "/i_mine/app"

        private const val I_MINE = "/i_mine/"

        const val MAIN = "${I_MINE}main"

        /**
         * ProHelper looks up MINE and STORE through getMine and getStore, and GUARD below through
         * getGuard. No other path in this group is used there.
         */
        const val MINE = "${I_MINE}mine"
        const val STORE = "${I_MINE}store"

        const val PERSONAL = "${I_MINE}personal"

        const val GIFT = "${I_MINE}gift"

        const val PERSONAL_PROP_SHOW = "${I_MINE}personal_prop_show"

        const val SETTING = "${I_MINE}setting"

        const val ACCOUNT_CANCEL = "${I_MINE}account_cancel"

        const val WALLET = "${I_MINE}wallet"

        const val PROBLEM_REPORT = "${I_MINE}problem_report"

        const val PERSONAL_FRAGMENT_ACTIVITY = "${I_MINE}personal_fragment_act"

        const val SHIPPING_LIST = "${I_MINE}shipping_list"

        const val BANNER_SHIPPING = "${I_MINE}banner_shipping"

        const val HONOR_MEDAL_MAIN = "${I_MINE}honor_medal"

        const val HONOR_MEDAL_EDIT = "${I_MINE}honor_medal_edit"

        const val MINE_EXPOSED_PAGE = "${I_MINE}mine_exposed_page"

        const val MEDAL_WALL = "${I_MINE}meal_wall"

        const val NETWORK_TEST = "${I_MINE}network_test"

        const val GUARD = "${I_MINE}guard"

        const val PROP_STORE = "${I_MINE}prop_store"

        const val PROP_MY = "${I_MINE}prop_my"

        const val COUPLE_MY = "${I_MINE}couple_my"


        const val RELATIONSHIP = "${I_MINE}relationship"
        const val RELATIONSHIP_RANK = "${I_MINE}relationship_rank"
        const val RELATIONSHIP_RULE = "${I_MINE}relationship_rule"


        /*--------------------------------------------------provider */
        const val PROP_PROVIDER = "${I_MINE}prop_provider"
        /*--------------------------------------------------provider */
    }

    object Message {
        const val APP = "/i_message/app"

        private const val I_MESSAGE = "/i_message/"

        const val MAIN = "${I_MESSAGE}main"

        const val FORWARD = "${I_MESSAGE}forward"

        const val ACT_HOME = "${I_MESSAGE}home"
        /**
         * The template adds a slash after a prefix that already ends in one, so this value is
         * "/i_message//message_pro", and FAMILY_PRO becomes "/i_message//family_pro".
         * ProHelper.getMessage looks up this exact string.
         */
        const val MESSAGE_PRO = "${I_MESSAGE}/message_pro"
        const val FAMILY_PRO = "${I_MESSAGE}/family_pro"

        object Param {

        }
    }

    /**
     * Call has no APP constant. All of its paths begin "/i_call/".
     */
    object Call {
        private const val I_CALL = "/i_call/"

        const val BEAUTY_OPTIONS = "${I_CALL}beauty_options"

        const val VOICE_MATCH = "${I_CALL}voice_match"

        const val VIDEO_MATCH = "${I_CALL}video_match"

        const val CALL_PRO = "${I_CALL}message_pro"
    }

    object Dating {
        const val APP = "/i_dating/app"

        /**
         * The prefix name is mixed-case but its value is lower-case, so every path here begins
         * "/i_dating/". DATING_PRO, which ProHelper.getDating resolves, adds its own slash and
         * comes out as "/i_dating//message_pro".
         */
        private const val I_Dating = "/i_dating/"

        const val MAIN = "${I_Dating}main"
        const val DATING_ME = "${I_Dating}me"
        const val DATING_LIVE_PREVIEW = "${I_Dating}live_preview"
        const val DATING_LIVE_PREVIEW_DETAIL = "${I_Dating}live_preview_detail"
        const val DATING_SEARCH = "${I_Dating}search"
        const val DATING_RANK_BOARD = "${I_Dating}rank_board"
        const val DATING_TV_WALL = "${I_Dating}tv_wall"
        const val DATING_PK2_RANK_BOARD = "${I_Dating}pk2_rank_board"
        const val DATING_PK2_HISTORY = "${I_Dating}pk2_history"
        const val DATING_ROOM_PK2_HISTORY = "${I_Dating}room_pk2_history"

        /*--------------------------------------------------provider */
        const val DATING_PRO = "${I_Dating}/message_pro"
        /*--------------------------------------------------provider */


    }

    object Family {
        const val APP = "/i_family/app"

        private const val I_FAMILY = "/i_family/"

        const val FAMILY_HOME = "${I_FAMILY}home"
        const val FAMILY_DETAIL = "${I_FAMILY}detail"
        const val FAMILY_RANK = "${I_FAMILY}rank"
        const val FAMILY_MEMBER = "${I_FAMILY}member"

        const val PROVIDER = "${I_FAMILY}provider"

        object Param {
            const val PARAMS_FAMILY_ID = "family_id"

            const val KEY_FAMILY_MANAGER = "key_family_manager"

            const val KEY_FAMILY_DESTINATION = "key_family_destination"

            const val KEY_FAMILY_APPLY_EDIT = "key_family_apply_edit"

            /**
             * The key's value is "family_member_type". The two KEY_MEMBER_TYPE_ strings after it
             * share its member_type part and are plain strings, not paths.
             */
            const val PARAMS_FAMILY_MEMBER_TYPE = "family_member_type"
            const val KEY_MEMBER_TYPE_TRANSFER = "member_type_transfer"
            const val KEY_MEMBER_TYPE_ALL = "member_type_all"
        }
    }

    object Album {
        private const val I_ALBUM = "/i_album/"
        /**
         * The path is "/i_album/main", though the constant is named PROVIDER.
         */
        const val PROVIDER = "${I_ALBUM}main"

    }

    object Pay {
        private const val I_PAY = "/i_pay/"
        const val PAY_H5 = "${I_PAY}pay_h5"


        /**
         * PAY_PROVIDER, "/i_pay/pay_provider", is the path ProHelper.getPay resolves.
         */
        const val PAY_PROVIDER = "${I_PAY}pay_provider"

        const val PAY_HUAWEI = "${I_PAY}pay_huawei"
    }

    object Games {
        private const val I_GAMES = "/i_games/"
        /**
         * This gives "/i_games//games_provider", because the template's slash follows the prefix's
         * own.
         */
        const val GAMES_PROVIDER = "${I_GAMES}/games_provider"

    }

    object GameMain {
        const val APP = "/i_game_main/app"

        private const val I_GameMain = "/i_game_main/"

        /**
         * MAIN and both GAMES_ paths carry a double slash, for example "/i_game_main//main".
         * PROVIDER does not: it is "/i_game_main/game_main_provider".
         */
        const val MAIN = "${I_GameMain}/main"

        const val GAMES_ROULETTE = "${I_GameMain}/games_roulette"
        const val GAMES_BS = "${I_GameMain}/games_baishun"

        const val PROVIDER = "${I_GameMain}game_main_provider"
    }

    object OpenThird {
        private const val I_OPEN = "/i_open/"
        /**
         * OPEN_THIRD, "/i_open/open_third", is the path behind ProHelper.getOpenThird.
         */
        const val OPEN_THIRD = "${I_OPEN}open_third"


        /**
         * This shares the name PAY_H5 with Pay.PAY_H5 but is "/i_open/pay_h5", a different path.
         */
        const val PAY_H5 = "${I_OPEN}pay_h5"
    }

    object Share {
        private const val I_SHARE = "/i_share/"
        const val SHARE = "${I_SHARE}share"

    }

    object Task {
        const val APP = "/i_task/app"

        private const val I_TASK = "/i_task/"
        const val TASK_CENTER = "${I_TASK}task_center"

        const val TASK_PROVIDER = "${I_TASK}task_provider"

    }

    object Report {
        private const val I_REPORT = "/i_report/"
        /**
         * Both Report paths keep a double slash, for example "/i_report//report_provider" and
         * "/i_report//appeal_provider".
         */
        const val REPORT_PROVIDER = "${I_REPORT}/report_provider"

        const val APPEAL_PROVIDER = "${I_REPORT}/appeal_provider"

    }

    /**
     * ProHelper uses all three Props paths. It casts PROVIDER_MEDAL and PROVIDER_HONOR_MEDAL to
     * the same IMedalProvider.
     */
    object Props {

        private const val I_Props = "/i_props/"
        const val PROVIDER_MEDAL = "${I_Props}medal_provider"

        const val PROVIDER_HONOR_MEDAL = "${I_Props}honor_medal_provider"

        /**
         * This is "/i_props/prop_provider", distinct from Mine.PROP_PROVIDER,
         * "/i_mine/prop_provider", though both end alike.
         */
        const val PROVIDER = "${I_Props}prop_provider"

    }

    object Union {
        private const val I_Union = "/i_union/"
        const val UNION_ACT = "${I_Union}union_act"
        const val GUILD_HOME = "${I_Union}guild_home"

        /**
         * This is "/i_union/union_provider", the path ProHelper.getUnion resolves.
         */
        const val PROVIDER = "${I_Union}union_provider"

    }

    object Preview {
        private const val I_PREVIEW = "/i_preview/"
        /**
         * "$I_PREVIEW" without braces expands the same way, so the value is
         * "/i_preview//preview_act".
         */
        const val PREVIEW_ACT = "$I_PREVIEW/preview_act"

    }

    object Web {
        private const val I_Web = "/i_web/"
        /**
         * This is "/i_web/web_provider", the path ProHelper.getWebAudio resolves and casts to
         * IWebAudioProvider.
         */
        const val PROVIDER = "${I_Web}web_provider"

    }

    object GameRoom {
        private const val I_GameRoom = "/i_game_room/"
        /**
         * MAIN comes out as "/i_game_room//main", while the other paths in this group have a
         * single slash after the prefix.
         */
        const val MAIN = "$I_GameRoom/main"

        const val GAME_DATING = "${I_GameRoom}game_dating"

        const val GAME_ROOM_HOME = "${I_GameRoom}game_room_home"

        /**
         * Unlike most groups' APP literals, this one is built from the prefix, yet it has the same
         * form: "/i_game_room/app".
         */
        const val APP = "${I_GameRoom}app"
        /**
         * This is "/i_game_room/game_room_provider", the path ProHelper.getGameRoom resolves.
         */
        const val PROVIDER = "${I_GameRoom}game_room_provider"

    }

}
