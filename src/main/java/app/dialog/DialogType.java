/*
 * Maps each kind of app dialog to the Android resource ids it shows: an icon (itself a string
 * resource, R.string.sli_*), a title, a body and up to three button labels. Each constant picks
 * one of four constructors by how many ids it passes. The shorter constructors chain down to the
 * six-argument one, which fills every omitted button slot with R.string.empty, so all six fields
 * are always set and every getter returns a real id. all() hands back the constants as a fresh
 * array in declaration order.
 */
package app.dialog;

import com.elnono.tenants.blueowlcoffee.R;

/**
 * Constant arguments bind by position: icon, title, body, then positive, negative and neutral
 * button. A slot's role comes from where the id sits, not from the label it names, so reordering
 * two ids swaps the buttons' roles.
 */
public enum DialogType {
    /**
     * Three ids select the three-argument constructor, which chains twice: positiveButton,
     * negativeButton and neutralButton all end up as R.string.empty. This is the only constant
     * built that way.
     */
    DIALOG_TOPUP(R.string.sli_money, R.string.dialog_top_up_title,R.string.dialog_top_up_text),
    DIALOG_ADD_CARD(R.string.sli_money, R.string.dialog_add_card_title,R.string.dialog_add_card_text,R.string.button_add_card,R.string.button_later),
    /**
     * Six ids reach the full constructor directly, so all three button slots carry their own
     * labels and nothing is defaulted.
     */
    DIALOG_ADD_CARD_SOFT(R.string.sli_money, R.string.dialog_add_card_soft_title,R.string.dialog_add_card_soft_text,R.string.button_add_card_soft_add,R.string.button_add_card_soft_later,R.string.button_add_card_soft_dismiss),
    DIALOG_REMOVE_CARD(R.string.sli_card, R.string.dialog_remove_card_title,R.string.dialog_remove_card_body,R.string.dialog_remove_card_ok,R.string.dialog_remove_card_cancel),
    DIALOG_CHANGE_PHOTO(R.string.sli_camera, R.string.dialog_change_photo_title,R.string.dialog_change_photo_text,R.string.button_take_photo,R.string.button_choose_photo),
    DIALOG_ADD_PHOTO(R.string.sli_camera, R.string.dialog_add_photo_title,R.string.dialog_add_photo_text,R.string.button_take_photo,R.string.button_choose_photo, R.string.button_later),
    /**
     * Four ids: the body slot is given R.string.empty explicitly, and the chain fills
     * negativeButton and neutralButton with the same id.
     */
    DIALOG_UNABLE_TO_CHECKIN(R.string.sli_location, R.string.dialog_unable_to_checkin_title, R.string.empty, R.string.button_ok),
    DIALOG_OPENING_TIMES(R.string.empty, R.string.dialog_opening_times_title, R.string.empty, R.string.button_ok),
    /**
     * Every slot except positiveButton holds R.string.empty, so only the ok label is fixed by this
     * constant; DIALOG_ERROR below is built the same way.
     */
    DIALOG_MESSAGE(R.string.empty, R.string.empty, R.string.empty, R.string.button_ok),
    DIALOG_ERROR_FIND_LOCATION(R.string.empty,R.string.locations_no_lat_long_title, R.string.locations_no_lat_long, R.string.locations_no_lat_long_btn_title),
    DIALOG_REST_ERROR(R.string.empty,R.string.dialog_rest_error_title, R.string.empty, R.string.button_ok),
    DIALOG_ERROR(R.string.empty,R.string.empty, R.string.empty, R.string.button_ok),
    DIALOG_UNKNOWN_ERROR(R.string.empty,R.string.dialog_unknown_error_title, R.string.dialog_unknown_error_text, R.string.button_ok),
    /**
     * This and DIALOG_CARD_ERROR share icon, title and button and differ only in body: this one
     * names dialog_card_error_text, the next passes R.string.empty.
     */
    DIALOG_CARD_ERROR_GENERIC(R.string.sli_money,R.string.dialog_card_error_title, R.string.dialog_card_error_text, R.string.button_ok),
    DIALOG_CARD_ERROR(R.string.sli_money,R.string.dialog_card_error_title, R.string.empty, R.string.button_ok),
    DIALOG_TOP_UP_ERROR(R.string.sli_money,R.string.dialog_top_up_error_title, R.string.empty, R.string.button_ok),
    DIALOG_TOP_UP_SUCCESS(R.string.sli_money,R.string.dialog_top_up_success_title, R.string.empty, R.string.button_ok),
    DIALOG_PENDING_ACCOUNT(R.string.sli_user, R.string.dialog_pending_account_title, R.string.dialog_pending_account_text, R.string.button_send_new_activation, R.string.cancel),
    /**
     * By position, button_cancel lands in positiveButton and button_ok in negativeButton;
     * DIALOG_CONFIRM_BIRTHDATE below uses the same order.
     */
    DIALOG_AUTO_TOPUP(R.string.sli_money, R.string.dialog_auto_top_up_title,R.string.dialog_auto_top_up_text,R.string.button_cancel, R.string.button_ok),
    /**
     * Here button_later is the positive slot and button_yes the negative one.
     */
    DIALOG_TOP_UP_NOW(R.string.sli_money, R.string.dialog_top_up_now_title, R.string.dialog_top_up_now_text, R.string.button_later, R.string.button_yes),
    DIALOG_LOGOUT(R.string.sli_user,R.string.dialog_logout_title, R.string.dialog_logout_text, R.string.button_logout,R.string.cancel),
    DIALOG_FORM_INCOMPLETE(R.string.empty, R.string.dialog_form_incomplete_title, R.string.dialog_form_incomplete_text, R.string.button_ok),
    DIALOG_VOUCHER_SUCCESS(R.string.sli_gift, R.string.dialog_voucher_success_title, R.string.empty, R.string.button_ok),
    DIALOG_REFERRAL_SUCCESS(R.string.sli_user, R.string.dialog_referral_success_title, R.string.empty, R.string.button_ok),
    DIALOG_REFERRAL_FAILURE(R.string.sli_user, R.string.dialog_referral_failure_title, R.string.empty, R.string.button_ok),
    DIALOG_CONFIRM_PREORDER(R.string.sli_preorder, R.string.dialog_confirm_preorder_title, R.string.empty, R.string.button_confirm, R.string.button_cancel),
    DIALOG_CONFIRM_PREORDER_AHEAD(R.string.sli_preorder, R.string.dialog_confirm_preorder_ahead_title, R.string.empty, R.string.button_confirm,R.string.button_cancel),
    DIALOG_CONFIRM_OTT(R.string.sli_preorder, R.string.dialog_confirm_ott_title, R.string.empty, R.string.dialog_confirm_ott_ok, R.string.dialog_confirm_ott_cancel),
    DIALOG_PREORDER_SUCCESS_CARD(R.string.sli_preorder, R.string.dialog_preorder_success_title, R.string.dialog_preorder_w_card_success_body, R.string.dialog_preorder_success_ok),
    DIALOG_PREORDER_SUCCESS_GPAY(R.string.sli_preorder, R.string.dialog_preorder_success_title, R.string.empty, R.string.dialog_preorder_success_ok),
    DIALOG_OTT_SUCCESS_CARD(R.string.sli_preorder, R.string.dialog_ott_success_title, R.string.dialog_ott_w_card_success_body, R.string.dialog_ott_success_ok),
    DIALOG_OTT_SUCCESS_GPAY(R.string.sli_preorder, R.string.dialog_ott_success_title, R.string.empty, R.string.dialog_ott_success_ok),
    DIALOG_PREORDER_ERROR(R.string.sli_preorder, R.string.dialog_preorder_time_out_title, R.string.empty, R.string.button_ok),
    DIALOG_TOP_UP_TIME_OUT(R.string.sli_money, R.string.dialog_top_up_time_out_title, R.string.dialog_top_up_time_out_text, R.string.button_ok, R.string.button_show_history),
    DIALOG_CONFIRM_BIRTHDATE(R.string.sli_user, R.string.dialog_birthdate_confirmation_title, R.string.empty, R.string.button_cancel, R.string.button_ok),
    /**
     * This and DIALOG_UPDATE_DEFAULT_TIP share icon and title; only the button ids and their order
     * differ (ok/cancel here, no/yes there).
     */
    DIALOG_CONFIRM_DEFAULT_TIP(R.string.sli_money, R.string.dialog_default_tip_confirmation_title, R.string.empty, R.string.button_ok, R.string.button_cancel),
    DIALOG_UPDATE_DEFAULT_TIP(R.string.sli_money, R.string.dialog_default_tip_confirmation_title, R.string.empty, R.string.button_no, R.string.button_yes),
    DIALOG_USER_UPDATE_SUCCESS(R.string.sli_user, R.string.dialog_user_update_success_title, R.string.empty, R.string.button_ok),
    DIALOG_PREORDER_COMPLEMENTARY_PRODUCT(R.string.sli_coffee, R.string.dialog_preorder_complementary_product_title, R.string.empty, R.string.button_no, R.string.button_add_to_basket),
    /**
     * Five ids, so preorder_close is positiveButton, preorder_browse_menu is negativeButton, and
     * neutralButton defaults to R.string.empty.
     */
    DIALOG_LOCATION_CLOSED_WARNING(R.string.sli_user, R.string.preorder_location_closed_warning_title, R.string.preorder_location_closed_warning_text, R.string.preorder_close, R.string.preorder_browse_menu),
    /**
     * These few constants take the ok label from the com.elnono.secretdj R class instead of this
     * tenant's R, while others use R.string.button_ok. The two are separate resource ids and need
     * not hold the same text.
     */
    DIALOG_LOCATION_CLOSED_ERROR(R.string.sli_user, R.string.preorder_location_closed_error_title, R.string.preorder_location_closed_error_text, com.elnono.secretdj.R.string.ok),
    DIALOG_USER_HAS_TAB_ERROR(R.string.sli_user, R.string.empty, R.string.error_user_has_tab, com.elnono.secretdj.R.string.ok),
    /**
     * These three tab-payment constants pair the secretdj ok id with this tenant's
     * R.string.cancel, so one dialog draws its labels from two resource classes.
     */
    DIALOG_PAY_CLOSE_TAB_FULLY(R.string.sli_card, R.string.dialog_pay_tab_fully_title, R.string.empty, com.elnono.secretdj.R.string.ok, R.string.cancel),
    DIALOG_PAY_CLOSE_TAB_PARTIAL_PRIMARY(R.string.sli_card, R.string.dialog_pay_tab_partial_primary_title, R.string.empty, com.elnono.secretdj.R.string.ok, R.string.cancel),
    DIALOG_PAY_CLOSE_TAB_PARTIAL_SECONDARY(R.string.sli_card, R.string.dialog_pay_tab_partial_secondary_title, R.string.empty, com.elnono.secretdj.R.string.ok, R.string.cancel),
    /**
     * One of the five constants that pass six ids, giving keep, close and cancel labels to the
     * positive, negative and neutral slots in that order.
     */
    DIALOG_PROMPT_PRIMARY_LEAVE_TAB_EMPTY(R.string.sli_card, R.string.dialog_primary_user_leave_tab_empty_title,R.string.dialog_primary_user_leave_tab_empty_body, R.string.dialog_primary_user_leave_tab_empty_keep_btn, R.string.dialog_primary_user_leave_tab_empty_close_btn, R.string.dialog_primary_user_leave_tab_empty_cancel_btn),
    DIALOG_PROMPT_PRIMARY_LEAVE_TAB(R.string.sli_card, R.string.dialog_primary_user_leave_tab_title, R.string.empty, R.string.dialog_primary_user_leave_tab_ok_btn, R.string.dialog_primary_user_leave_tab_not_now_btn, R.string.dialog_primary_user_leave_tab_cancel_btn),
    DIALOG_TAB_ALREADY_CLOSED(R.string.empty, R.string.error_tab_already_closed_title,R.string.error_tab_already_closed_body,com.elnono.secretdj.R.string.ok),
    DIALOG_PROMPT_SECONDARY_LEAVE_TAB(R.string.sli_card, R.string.dialog_prompt_secondary_leave_tab_title, R.string.dialog_prompt_secondary_leave_tab_body, R.string.dialog_prompt_secondary_leave_tab_leave_btn,R.string.dialog_prompt_secondary_leave_tab_dont_leave_btn,R.string.dialog_prompt_secondary_leave_tab_cancel_btn),
    DIALOG_ERROR_LOGOUT_OPEN_TAB(R.string.sli_user, R.string.dialog_error_logout_open_tab_title, R.string.dialog_error_logout_open_tab_body, com.elnono.secretdj.R.string.ok),
    DIALOG_SIGN_IN_REQUIRED(R.string.empty, R.string.sign_in_required_title, R.string.sign_in_required_body, R.string.profile_action_auth,R.string.cancel),
    DIALOG_ERROR_UPDATING_LAYOUT(R.string.empty,R.string.dialog_error_update_layouts_title,R.string.dialog_update_layouts_body,R.string.try_again,R.string.skip),
    DIALOG_RETRY_OPERATION(R.string.empty,R.string.error_retry_operation_dialog_title, R.string.empty, R.string.retry,R.string.cancel),
    /**
     * Same icon and title as DIALOG_RETRY_OPERATION, but with four ids negativeButton falls back
     * to R.string.empty instead of R.string.cancel.
     */
    DIALOG_RETRY_OPERATION_NOT_CANCELLABLE(R.string.empty,R.string.error_retry_operation_dialog_title, R.string.empty, R.string.retry),
    DIALOG_ERROR_NO_ITEMS_IN_BASKET(R.string.empty,R.string.dialog_basket_empty_title, R.string.dialog_basket_empty_body,com.elnono.secretdj.R.string.ok),
    DIALOG_ERROR_LOCATION_NO_TABS(R.string.empty, R.string.dialog_error_location_no_tabs_title, R.string.empty, R.string.dialog_error_location_no_tabs_btn1, R.string.dialog_error_location_no_tabs_cancel),
    DIALOG_CONFIRM_OTT_START(R.string.empty, R.string.dialog_confirm_start_ott_title, R.string.empty, R.string.dialog_confirm_start_ott_ok, R.string.dialog_confirm_start_ott_cancel),
    DIALOG_RESEND_RECEIPT(R.string.sli_receipt, R.string.dialog_resend_receipt_title, R.string.dialog_resend_receipt_body, R.string.dialog_resend_receipt_ok, R.string.dialog_resend_receipt_cancel),
    DIALOG_RESEND_RECEIPT_SUCCESS(R.string.sli_receipt, R.string.dialog_resend_receipt_success_title, R.string.dialog_resend_receipt_success_body, R.string.dialog_resend_receipt_success_ok),
    DIALOG_TAB_PAYMENT_WITH_CARD_SUCCESSFUL(R.string.sli_card, R.string.dialog_tab_payment_with_card_successful_title, R.string.dialog_tab_payment_with_card_successful_body, R.string.dialog_tab_payment_with_card_successful_ok),
    DIALOG_TAB_PAYMENT_WITH_GPAY_SUCCESSFUL(R.string.sli_card, R.string.dialog_tab_payment_with_gpay_successful_title, R.string.empty, R.string.dialog_tab_payment_with_gpay_successful_ok),
    DIALOG_ADD_CREDENTIAL_SUCCESS(R.string.sli_user, R.string.dialog_add_credential_success_title, R.string.dialog_add_credential_success_body, com.elnono.secretdj.R.string.ok),
    DIALOG_CLOSE_PREORDER_PROMPT(R.string.sli_card, R.string.dialog_close_order_prompt_title, R.string.dialog_close_order_prompt_body, R.string.dialog_close_order_prompt_proceed, R.string.dialog_close_order_prompt_close),
    DIALOG_PREORDER_BASKET_INVALIDATED(R.string.empty, R.string.dialog_preorder_basket_invalidated_title, R.string.dialog_preorder_basket_invalidated_body, R.string.dialog_preorder_basket_invalidated_btn),
    DIALOG_PREORDER_TIME_SLOT_NOT_AVAILABLE(R.string.sli_stopwatch, R.string.dialog_preorder_time_slot_not_available_title, R.string.dialog_preorder_time_slot_not_available_body, R.string.dialog_preorder_time_slot_not_available_pick_another_btn, R.string.dialog_preorder_time_slot_not_available_finish_btn),
    DIALOG_TAB_PRICE_CHANGED_WHILE_PAYING(R.string.empty, R.string.dialog_tab_updated_while_paying_title,R.string.dialog_tab_updated_while_paying_message, R.string.dialog_tab_updated_while_paying_ok),
    DIALOG_CONFIRM_PAT_START(R.string.empty, R.string.dialog_confirm_start_pat_title, R.string.empty, R.string.dialog_confirm_start_pat_ok, R.string.dialog_confirm_start_pat_cancel),
    DIALOG_PREORDER_PREP_TIME_CONFIRMATION(R.string.sli_clock, R.string.dialog_preorder_prep_time_confirmation_title, R.string.empty, R.string.dialog_preorder_prep_time_confirmation_ok, R.string.dialog_preorder_prep_time_confirmation_cancel),
    DIALOG_CONFIRM_FIRST_TIME_ORDER_TIP(R.string.sli_money, R.string.bill_checkout_tips_title, R.string.empty, R.string.dialog_confirm_first_time_order_tip_ok, R.string.dialog_confirm_first_time_order_tip_cancel),
    /**
     * The last constant takes no trailing comma; a new constant placed after it needs a comma
     * here, and should also be appended to all().
     */
    DIALOG_MPO_SUCCESS(R.string.sli_receipt, R.string.dialog_mpo_success_title, R.string.dialog_mpo_success_body, R.string.dialog_mpo_success_ok)
    ;

    /**
     * Public and final, so callers may read the fields directly or through the getters and always
     * get the same id; nothing can change them after construction.
     */
    public final int icon;
    public final int title;
    public final int body;
    public final int positiveButton;
    /**
     * R.string.empty for any constant that passes four or fewer ids.
     */
    public final int negativeButton;
    /**
     * Only the five constants passing six ids (DIALOG_ADD_CARD_SOFT, DIALOG_ADD_PHOTO and the
     * three leave-tab prompts) set something other than R.string.empty here.
     */
    public final int neutralButton;


    /**
     * The only constructor that assigns fields; the others all delegate here, so a new field must
     * be initialised in this body.
     */
    DialogType(int icon, int title, int body, int positiveButton, int negativeButton, int neutralButton) {
        this.icon = icon;
        this.title = title;
        this.body  = body;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton  = neutralButton;
    }

    // Omitted buttons default to the empty string resource
    DialogType(int icon, int title, int body, int positiveButton, int negativeButton) {
        // For example DIALOG_ADD_CARD passes five ids and ends with neutralButton = R.string.empty
        // while its two given labels stay as passed.
        this(icon, title, body, positiveButton, negativeButton, R.string.empty );
    }

    DialogType(int icon, int title, int body, int positiveButton) {
        // Passes R.string.empty as the negative button to the five-argument constructor, which
        // then passes it again as neutral. For example DIALOG_MESSAGE ends with both slots set to
        // R.string.empty.
        this(icon, title, body, positiveButton, R.string.empty );
    }

    DialogType(int icon, int title, int body) {
        // Delegates to the four-argument constructor, so all three button slots become
        // R.string.empty.
        this(icon, title, body, R.string.empty );
    }

    /**
     * Plain accessors over the public final fields. Marking them final stops any constant-specific
     * body from overriding them.
     */
    public final int getPositiveButton() {
        return positiveButton;
    }

    /**
     * Returns R.string.empty for every constant except the five declared with six ids.
     */
    public final int getNeutralButton() {
        return neutralButton;
    }

    public final int getNegativeButton() {
        return negativeButton;
    }

    /**
     * Returns a string resource id, not a drawable id: R.string.sli_* or R.string.empty.
     */
    public final int getIcon() {
        return icon;
    }

    /**
     * Many constants pass R.string.empty here rather than a body id of their own, so this getter
     * always yields an id, never a null or zero default.
     */
    public final int getBody() {
        return body;
    }

    /**
     * DIALOG_MESSAGE, DIALOG_ERROR and DIALOG_USER_HAS_TAB_ERROR pass R.string.empty as their
     * title.
     */
    public final int getTitle() {
        return title;
    }

    /**
     * Builds a new array on each call, so callers may modify the result without affecting later
     * calls. The list is kept by hand: it currently names the same constants in the same order as
     * values(), but a constant added to the enum without being added here will be left out.
     */
    public static final DialogType[] all() {
        return new DialogType[]{
                DIALOG_TOPUP, DIALOG_ADD_CARD, DIALOG_ADD_CARD_SOFT, DIALOG_REMOVE_CARD, DIALOG_CHANGE_PHOTO, DIALOG_ADD_PHOTO, DIALOG_UNABLE_TO_CHECKIN,
                DIALOG_OPENING_TIMES, DIALOG_MESSAGE, DIALOG_ERROR_FIND_LOCATION, DIALOG_REST_ERROR, DIALOG_ERROR, DIALOG_UNKNOWN_ERROR, DIALOG_CARD_ERROR_GENERIC,
                DIALOG_CARD_ERROR, DIALOG_TOP_UP_ERROR, DIALOG_TOP_UP_SUCCESS, DIALOG_PENDING_ACCOUNT, DIALOG_AUTO_TOPUP, DIALOG_TOP_UP_NOW, DIALOG_LOGOUT,
                DIALOG_FORM_INCOMPLETE, DIALOG_VOUCHER_SUCCESS, DIALOG_REFERRAL_SUCCESS, DIALOG_REFERRAL_FAILURE, DIALOG_CONFIRM_PREORDER,
                DIALOG_CONFIRM_PREORDER_AHEAD, DIALOG_CONFIRM_OTT, DIALOG_PREORDER_SUCCESS_CARD, DIALOG_PREORDER_SUCCESS_GPAY, DIALOG_OTT_SUCCESS_CARD,
                DIALOG_OTT_SUCCESS_GPAY, DIALOG_PREORDER_ERROR, DIALOG_TOP_UP_TIME_OUT, DIALOG_CONFIRM_BIRTHDATE, DIALOG_CONFIRM_DEFAULT_TIP, DIALOG_UPDATE_DEFAULT_TIP,
                DIALOG_USER_UPDATE_SUCCESS, DIALOG_PREORDER_COMPLEMENTARY_PRODUCT, DIALOG_LOCATION_CLOSED_WARNING, DIALOG_LOCATION_CLOSED_ERROR,
                DIALOG_USER_HAS_TAB_ERROR, DIALOG_PAY_CLOSE_TAB_FULLY, DIALOG_PAY_CLOSE_TAB_PARTIAL_PRIMARY, DIALOG_PAY_CLOSE_TAB_PARTIAL_SECONDARY,
                DIALOG_PROMPT_PRIMARY_LEAVE_TAB_EMPTY, DIALOG_PROMPT_PRIMARY_LEAVE_TAB, DIALOG_TAB_ALREADY_CLOSED, DIALOG_PROMPT_SECONDARY_LEAVE_TAB,
                DIALOG_ERROR_LOGOUT_OPEN_TAB, DIALOG_SIGN_IN_REQUIRED, DIALOG_ERROR_UPDATING_LAYOUT, DIALOG_RETRY_OPERATION, DIALOG_RETRY_OPERATION_NOT_CANCELLABLE,
                DIALOG_ERROR_NO_ITEMS_IN_BASKET, DIALOG_ERROR_LOCATION_NO_TABS, DIALOG_CONFIRM_OTT_START, DIALOG_RESEND_RECEIPT, DIALOG_RESEND_RECEIPT_SUCCESS,
                DIALOG_TAB_PAYMENT_WITH_CARD_SUCCESSFUL, DIALOG_TAB_PAYMENT_WITH_GPAY_SUCCESSFUL, DIALOG_ADD_CREDENTIAL_SUCCESS, DIALOG_CLOSE_PREORDER_PROMPT,
                DIALOG_PREORDER_BASKET_INVALIDATED, DIALOG_PREORDER_TIME_SLOT_NOT_AVAILABLE, DIALOG_TAB_PRICE_CHANGED_WHILE_PAYING,
                DIALOG_CONFIRM_PAT_START, DIALOG_PREORDER_PREP_TIME_CONFIRMATION, DIALOG_CONFIRM_FIRST_TIME_ORDER_TIP, DIALOG_MPO_SUCCESS
        };
    }
}
