/*
 * Sends named analytics events to Firebase Analytics and keeps the Crashlytics screen and user
 * keys in step with them. Every track method funnels into logEvent. logEvent drops null-valued
 * parameters, packs the rest into a Bundle with bundleOf and passes it to logFirebaseEvent, which
 * forwards it to the FirebaseAnalytics instance. That instance lives in a lateinit field that only
 * initialize sets, so initialize must run before any event is logged or setUser is called.
 * trackScreenView and setUser also write to the shared FirebaseCrashlytics instance.
 */
package app.payment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorvono.peppersdk.model.users.User
import com.dorvono.peppersdk.model.view.ItemAction
import androidx.core.os.bundleOf

/**
 * A Kotlin object, so the analytics handle is a single process-wide instance shared by every
 * caller.
 */
object AnalyticsTracker {

    /**
     * Reading this before initialize has run throws UninitializedPropertyAccessException. That
     * applies to both logFirebaseEvent and setUser.
     */
    private lateinit var analytics: FirebaseAnalytics

    fun trackCloseTabPromptCloseChosen() {
        // Event names are sent verbatim. Changing any of these strings starts a separate event in
        // the reports rather than continuing the existing one.
        logEvent(eventName = "Close_Tab_Prompt_Close_Chosen")
    }

    fun trackReviewFlowRequested() {
        logEvent(eventName = "Review_Flow_Requested")
    }

    fun trackCloseTabPromptKeepChosen() {
        logEvent(eventName = "Close_Tab_Prompt_Keep_Chosen")
    }

    fun trackReviewInfoRequested() {
        logEvent(eventName = "Review_Info_Requested")
    }

    fun trackCloseTabPromptShown() {
        logEvent(eventName = "Close_Tab_Prompt_Shown")
    }

    /**
     * Logs the standard screen_view event with the class's simple name. It also records the screen
     * name as "Current_Screen" through FirebaseCrashlytics, so both carry the same value.
     */
    fun trackScreenView(activity: Activity, screenName: String, clazz: Class<*>) {
        // Goes through logEvent, so the same null filtering applies; both values here are non-null
        // Strings and are therefore always sent.
        logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            FirebaseAnalytics.Param.SCREEN_NAME to screenName,
            FirebaseAnalytics.Param.SCREEN_CLASS to clazz.simpleName
        )

        // Written after the analytics event. The key is overwritten on every call, so crash
        // reports carry only the most recently tracked screen.
        FirebaseCrashlytics.getInstance().setCustomKey("Current_Screen", screenName)
    }

    /**
     * Every track method ends here. Parameters arrive as name-value pairs. bundleOf throws
     * IllegalArgumentException for value types it cannot store; the String, Boolean and Int values
     * passed by this object are accepted.
     */
    fun logEvent(eventName: String, vararg argsVararg: Pair<String, Any?>) {
        // Pairs with a null value are removed first, so an optional argument is left out of the
        // event entirely. For example, trackTabJoinError(null) sends Tab_Join_Error with an empty
        // bundle, while trackTabJoinError("timeout") sends it with Error set to timeout.
        val args = argsVararg
            .filter { it.second != null }
            .toTypedArray()

        // The spread turns the filtered array back into varargs. With no pairs left, bundleOf
        // returns an empty Bundle, and that is still logged.
        val bundle: Bundle = bundleOf(*args)
        logFirebaseEvent(eventName, bundle)
    }

    fun trackRegistrationInvalidPhone(phonePrefix: String) {
        // Only the phone prefix is passed, under the key prefix.
        logEvent(eventName = "Registration_Invalid_Phone", "prefix" to phonePrefix)
    }

    fun trackFavouriteLocationSwitchTapped(locationId: String, selectedState: Boolean) {
        // The switch state is stored as a Boolean value, so the parameter is true or false rather
        // than text.
        logEvent(
            eventName = "Favourite_Location_Switch_Tapped",
            "item_id" to locationId,
            "value" to selectedState
        )
    }

    fun trackTabJoinError(errorMessage: String?) {
        // Error messages use the key Error throughout this object. When the message is null the
        // event is still sent, just without that parameter.
        logEvent(eventName = "Tab_Join_Error", "Error" to errorMessage)
    }

    fun trackForgotPasswordError(errorMessage: String?) {
        logEvent(eventName = "Forgot_Password_Error", "Error" to errorMessage)
    }

    fun trackTabJoinSuccess() {
        logEvent(eventName = "Tab_Join_Success")
    }

    fun trackForgotPasswordSuccess() {
        logEvent(eventName = "Forgot_Password_Success")
    }

    fun trackOpenTabClick() {
        logEvent(eventName = "Open_Tab_Click")
    }

    /**
     * Public, so a caller can log a prebuilt Bundle directly; that path skips the null filtering
     * done in logEvent.
     */
    fun logFirebaseEvent(eventName: String, bundle: Bundle) {
        // Throws if initialize has not run, because analytics is lateinit.
        analytics.logEvent(eventName, bundle)
    }

    fun trackTabOpenError(errorMessage: String?) {
        logEvent(eventName = "Tab_Open_Error", "Error" to errorMessage)
    }

    fun trackJoinTabClick() {
        logEvent(eventName = "Join_Tab_Click")
    }

    fun trackTabOpenSuccess() {
        logEvent(eventName = "Tab_Open_Success")
    }

    fun trackLocationButtonClick(locationId: String, action: String) {
        // action goes under item_category, the same key the marketing widget, module secondary
        // action and preorder filter events use for their category value.
        logEvent(
            eventName = "Location_Button_Click",
            "item_id" to locationId,
            "item_category" to action
        )
    }

    fun trackProfileAddPhotoTakePhotoPressed() {
        logEvent(eventName = "Profile_Add_Photo_Take_Photo_Pressed")
    }

    fun trackLocationFiltersApplied() {
        logEvent(eventName = "Location_Filters_Applied")
    }

    fun trackUserActivationError(errorMessage: String?) {
        logEvent(eventName = "User_Activation_Error", "Error" to errorMessage)
    }

    fun trackLocationFiltersCleared() {
        logEvent(eventName = "Location_Filters_Cleared")
    }

    fun trackUserActivationStarted() {
        logEvent(eventName = "User_Activation_Started")
    }

    fun trackLocationSearch(searchQ: String) {
        // The raw search text is sent as value. An empty query is still sent, because only null
        // values are filtered.
        logEvent(eventName = "Location_Search", "value" to searchQ)
    }

    fun trackUserActivationSuccess() {
        logEvent(eventName = "User_Activation_Success")
    }

    fun trackLocationSelected(locationId: String, locationName: String?) {
        // locationName goes under the key source. When it is null, only item_id is sent.
        logEvent(
            eventName = "Location_Selected",
            "item_id" to locationId,
            "source" to locationName
        )
    }

    fun trackCtaBookRoomClick() {
        logEvent(eventName = "CTA_Book_Room_Click")
    }

    fun trackLocationWidgetItemClick(locationId: String) {
        logEvent(eventName = "Location_Widget_Item_Click", "item_id" to locationId)
    }

    fun trackCtaBookTableClick() {
        logEvent(eventName = "CTA_Book_Table_Click")
    }

    fun trackMpoSubmitBasketTapped() {
        logEvent(eventName = "MPO_Submit_Basket_Tapped")
    }

    fun trackCtaCheckInClick() {
        logEvent(eventName = "CTA_Check_In_Click")
    }

    fun trackLocationMapClick() {
        logEvent(eventName = "Location_Map_Click")
    }

    fun trackCtaCheckOutClick() {
        logEvent(eventName = "CTA_Check_Out_Click")
    }

    fun trackMarketingWidgetClick(action: ItemAction) {
        // Sends the action's name String under item_category rather than the ItemAction itself.
        logEvent(
            eventName = "Marketing_Widget_Click",
            "item_category" to action.name
        )
    }

    fun trackCtaMyTabClick() {
        logEvent(eventName = "CTA_My_Tab_Click")
    }

    fun trackPreorderCategoryPickerOpen() {
        logEvent(eventName = "Preorder_Category_Picker_Open")
    }

    fun trackCtaOpenTabClick() {
        logEvent(eventName = "CTA_Open_Tab_Click")
    }

    fun trackPreorderCategoryPickedFromList() {
        logEvent(eventName = "Preorder_Category_Picked_From_List")
    }

    fun trackForgotPasswordButtonTapped() {
        logEvent(eventName = "Forgot_Password_Button_Tapped")
    }

    fun trackPreorderFilterTicked(filterType: String, selectedValue: String?, filterId: String) {
        // item_id joins the two values with a slash when selectedValue is present. For example,
        // selectedValue "vegan" and filterId "12" give "vegan/12", while a null or empty
        // selectedValue gives just "12". filterType is sent separately as item_category.
        logEvent(
            eventName = "Preoder_Filter_Ticked",
            "item_id" to "${if (selectedValue.isNullOrEmpty()) filterId else selectedValue + "/" + filterId}",
            "item_category" to filterType
        )
    }

    fun trackUserLogInError(logInMethod: String, errorMessage: String?) {
        // Both parameters are sent when present; a null errorMessage leaves only method.
        logEvent(
            eventName = "User_Log_In_Error",
            "method" to logInMethod,
            "Error" to errorMessage
        )
    }

    fun trackPreorderFilterButtonClick() {
        logEvent(eventName = "Preorder_Filter_Button_Click")
    }

    fun trackUserLogInSuccess(logInMethod: String) {
        logEvent(eventName = "User_Log_In_Success", "method" to logInMethod)
    }

    fun trackPreorderMenuItemClick(productId: String) {
        logEvent(
            eventName = "Preorder_Menu_Item_Click",
            "item_id" to productId
        )
    }

    fun trackOnboardingUserLogInTapped() {
        logEvent(eventName = "Onboarding_User_Log_In_Tapped")
    }

    fun trackModuleSecondaryActionClick(moduleType: String) {
        logEvent(eventName = "Module_Secondary_Action_Click", "item_category" to moduleType)
    }

    fun trackUserLogoutCanceled() {
        logEvent(eventName = "User_Logout_Canceled")
    }

    fun trackPaymentMethodAddFailed(errorMessage: String?) {
        logEvent(eventName = "Payment_Method_Add_Failed", "Error" to errorMessage)
    }

    fun trackUserLogoutClick() {
        logEvent(eventName = "User_Logout_Click")
    }

    fun trackPaymentMethodAddSuccess() {
        logEvent(eventName = "Payment_Method_Add_Success")
    }

    fun trackUserLogoutConfirmed() {
        logEvent(eventName = "User_Logout_Confirmed")
    }

    fun trackPhysicalStampCaptured(awardId: String) {
        logEvent(eventName = "Physical_Stamp_Captured", "item_id" to awardId)
    }

    fun trackUserSignUpError(method: String, infoAuth: Boolean, newsAuth: Boolean, errorMessage: String?) {
        // The two consent flags are stored as Booleans under accepted_info_use and
        // accepted_marketing, the same keys the sign-up Started and Success events use.
        logEvent(
            eventName = "User_Sign_Up_Error",
            "method" to method,
            "accepted_info_use" to infoAuth,
            "accepted_marketing" to newsAuth,
            "Error" to errorMessage
        )
    }

    fun initialize(context: Context) {
        // Must run before any event or user call. Calling it again just reassigns the field from
        // getInstance.
        analytics = FirebaseAnalytics.getInstance(context)
    }

    fun trackPhysicalStampAwardEarnError(awardId: String, errorMessage: String?) {
        logEvent(
            eventName = "Physical_Stamp_Award_Earn_Error",
            "item_id" to awardId,
            "Error" to errorMessage
        )
    }

    fun trackUserSignUpSuccess(method: String, infoAuth: Boolean, newsAuth: Boolean) {
        logEvent(
            eventName = "User_Sign_Up_Success",
            "method" to method,
            "accepted_info_use" to infoAuth,
            "accepted_marketing" to newsAuth
        )
    }

    fun trackLocationWidgetAddAnotherLocation() {
        logEvent(eventName = "Location_Widget_Add_Another_Location")
    }

    fun trackPhysicalStampAwardEarnSuccess(awardId: String) {
        logEvent(eventName = "Physical_Stamp_Award_Earn_Success", "item_id" to awardId)
    }

    fun trackOnboardingUserSignUpTapped() {
        logEvent(eventName = "Onboarding_User_Sign_Up_Tapped")
    }

    fun trackProfileAddPhotoLaterPressed() {
        logEvent(eventName = "Profile_Add_Photo_Later_Pressed")
    }

    fun trackPhysicalStampAwardRedeemError(awardId: String, errorMessage: String?) {
        logEvent(
            eventName = "Physical_Stamp_Award_Redeem_Error",
            "item_id" to awardId,
            "Error" to errorMessage
        )
    }

    fun trackOnboardingUserSkippedAuth() {
        logEvent(eventName = "Onboarding_User_Skipped_Auth")
    }

    fun trackProfilePromptAddPhotoShowed() {
        logEvent(eventName = "Profile_Prompt_Add_Photo_Showed")
    }

    fun trackPhysicalStampAwardRedeemSuccess(awardId: String) {
        logEvent(eventName = "Physical_Stamp_Award_Redeem_Success", "item_id" to awardId)
    }

    fun trackForgotPasswordStarted() {
        logEvent(eventName = "Forgot_Password_Started")
    }

    fun trackAnchorScreenPullToRefresh() {
        logEvent(eventName = "Anchor_Screen_Pull_To_Refresh")
    }

    fun trackPhysicalStampScreenOpened(awardId: String, screenName: String) {
        // The screen name is sent as item_id and the award id as award_id. The captured, earn and
        // redeem stamp events instead put the award id in item_id.
        logEvent(
            eventName = "Physical_Stamp_Screen_Opened", "item_id" to screenName,
            "award_id" to awardId
        )
    }

    fun trackUserLogInStarted(logInMethod: String) {
        logEvent(eventName = "User_Log_In_Started", "method" to logInMethod)
    }

    fun trackOrderCheckoutBackTapped() {
        logEvent(eventName = "Order_Checkout_Back_Tapped")
    }

    fun trackPhysicalStampNotEnoughPoints(awardId: String, awardPointsRequired: Int) {
        // count holds awardPointsRequired as an Int value, next to award_id.
        logEvent(
            eventName = "Physical_Stamp_Not_Enough_Points",
            "award_id" to awardId,
            "count" to awardPointsRequired
        )
    }

    fun trackResetPasswordStarted() {
        logEvent(eventName = "Reset_Password_Started")
    }

    fun trackOrderCheckoutPayTapped() {
        logEvent(eventName = "Order_Checkout_Pay_Tapped")
    }

    fun trackPreorderCancelOrderTapped() {
        logEvent(eventName = "Preorder_Cancel_Order_Tapped")
    }

    fun trackUserSignUpStarted(method: String, infoAuth: Boolean, newsAuth: Boolean) {
        logEvent(
            eventName = "User_Sign_Up_Started",
            "method" to method,
            "accepted_info_use" to infoAuth,
            "accepted_marketing" to newsAuth
        )
    }

    fun trackOrderAddItemsTapped(tabIsEmpty: Boolean) {
        // The Boolean is stored under Is_Empty. Like Is_Asap and the check-in keys, it is
        // capitalised, unlike the lower-case keys used elsewhere.
        logEvent(eventName = "Order_Add_Items_Tapped", "Is_Empty" to tabIsEmpty)
    }

    fun trackPreorderRecentOrderClick() {
        logEvent(eventName = "Preoder_Recent_Order_Click")
    }

    fun trackPayCloseTabError(errorMessage: String?) {
        logEvent(eventName = "Pay_Close_Tab_Error", "Error" to errorMessage)
    }

    fun trackOrderItemSplittingBackTapped() {
        logEvent(eventName = "Order_Item__Splitting_Back_Tapped")
    }

    fun trackPreorderOrderNoteClick(title: String) {
        logEvent(eventName = "Preorder_Order_Note_Click", "item_id" to title)
    }

    fun trackPayCloseTabStarted(tipsAdded: Boolean) {
        // tips_added records the caller's Boolean as a true or false parameter.
        logEvent(eventName = "Pay_Close_Tab_Started", "tips_added" to tipsAdded)
    }

    fun trackOrderItemSplitClaimRemainingTapped() {
        logEvent(eventName = "Order_Item_Split_Claim_Remaining_Tapped")
    }

    fun trackPreorderOrderNoteDismissed(title: String) {
        logEvent(eventName = "Preorder_Order_Note_Dismissed", "item_id" to title)
    }

    fun trackPayCloseTabSuccess(payingOpenOrder: Boolean) {
        // payingOpenOrder is sent under the key is_order_open.
        logEvent(eventName = "Pay_Close_Tab_Success", "is_order_open" to payingOpenOrder)
    }

    fun trackOrderItemSplitClaimNoneTapped() {
        logEvent(eventName = "Order_Item_Split_Claim_None_Tapped")
    }

    fun trackPreorderOrderNoteSaved(title: String) {
        logEvent(eventName = "Preorder_Order_Note_Saved", "item_id" to title)
    }

    fun trackOrderSummaryBackTapped() {
        logEvent(eventName = "Order_Summary_Back_Tapped")
    }

    fun trackOrderItemSplitPtr() {
        logEvent(eventName = "Order_Item_Split_PTR")
    }

    fun trackPreorderRecentOrderAddToBasket() {
        logEvent(eventName = "Preoder_Recent_Order_Add_To_Basket")
    }

    fun trackOrderSummaryDoneLeaveTapped() {
        logEvent(eventName = "Order_Summary_Done_Leave_Tapped")
    }

    fun trackOrderShareSplitDismissed() {
        logEvent(eventName = "Order_Share_Split_Dismissed")
    }

    fun trackOrderTimeslotButtonTapped() {
        logEvent(eventName = "Order_Timeslot_Button_Tapped")
    }

    fun trackOrderSummaryPayTapped() {
        logEvent(eventName = "Order_Summary_Pay_Tapped")
    }

    fun trackOrderShareSplitDecrease() {
        logEvent(eventName = "Order_Share_Split_Decrease")
    }

    fun trackOrderTimeslotPicked(isAsapDelivery: Boolean) {
        // isAsapDelivery is sent as the Boolean Is_Asap, so an ASAP choice and a picked timeslot
        // share one event name.
        logEvent(eventName = "Order_Timeslot_Picked", "Is_Asap" to isAsapDelivery)
    }

    fun trackOrderSummaryPtr() {
        logEvent(eventName = "Order_Summary_PTR")
    }

    fun trackOrderShareSplitIncrease() {
        logEvent(eventName = "Order_Share_Split_Increase")
    }

    fun trackPreorderProdDetVariantsPickerClose() {
        logEvent(eventName = "Preoder_Prod_Det_Variants_Picker_Close")
    }

    fun trackOrderSummarySplitTapped() {
        logEvent(eventName = "Order_Summary_Split_Tapped")
    }

    fun trackOrderShareSplitGuestDecrease() {
        logEvent(eventName = "Order_Share_Split_Guest_Decrease")
    }

    fun trackPreorderProdDetVariantsPickerOpen() {
        logEvent(eventName = "Preoder_Prod_Det_Variants_Picker_Open")
    }

    fun trackVoucherCodeRedeemError(errorMessage: String?) {
        logEvent(eventName = "Voucher_Code_Redeem_Error", "Error" to errorMessage)
    }

    fun trackOrderShareSplitGuestIncrease() {
        logEvent(eventName = "Order_Share_Split_Guest_Increase")
    }

    fun trackPreorderProdDetVariantPicked() {
        logEvent(eventName = "Preoder_Prod_Det_Variant_Picked")
    }

    fun trackVoucherCodeRedeemSuccess() {
        logEvent(eventName = "Voucher_Code_Redeem_Success")
    }

    fun trackOrderShareSplitSubmitTapped() {
        logEvent(eventName = "Order_Share_Split_Submit_Tapped")
    }

    fun trackProfilePhotoAddFailed(message: String) {
        // Unlike the other error events, this takes a non-null message, so the Error parameter is
        // always present.
        logEvent(eventName = "Profile_Photo_Add_Failed", "Error" to message)
    }

    fun trackMarketingWidgetOpenWebView() {
        logEvent(eventName = "Markething_Widget_Open_WebView")
    }

    fun trackCheckinError(errorMessage: String?) {
        logEvent(eventName = "Checkin_Error", "Error" to errorMessage)
    }

    fun trackProfilePhotoAdded() {
        logEvent(eventName = "Profile_Photo_Added")
    }

    /**
     * Both user identity sinks are updated together. Passing null clears the analytics user id and
     * sets the FirebaseCrashlytics user id to an empty string, so logging out should call this with null.
     */
    fun setUser(user: User?) {
        if (user != null) {
            analytics.setUserId(user.id)
            FirebaseCrashlytics.getInstance().setUserId(user.id)
        } else {
            analytics.setUserId(null)
            FirebaseCrashlytics.getInstance().setUserId("")
        }
    }

    fun trackCheckinSuccess(isGeofenceEvent: Boolean, locationId: String) {
        // Both values are non-null, so every check-in success event carries Location_Id and
        // Is_Geo_Check_In.
        logEvent(
            eventName = "Checkin_Success",
            "Location_Id" to locationId,
            "Is_Geo_Check_In" to isGeofenceEvent
        )
    }

    fun trackReferralCodeFailed(errorMessage: String?) {
        logEvent(eventName = "Referral_Code_Failed", "Error" to errorMessage)
    }

    fun trackUserCheckedOut() {
        logEvent(eventName = "User_Checked_Out")
    }

    fun trackReferralCodeEntered() {
        logEvent(eventName = "Referral_Code_Entered")
    }

    fun trackProfileAddPhotoChoosePhotoPressed() {
        logEvent(eventName = "Profile_Add_Photo_Choose_Photo_Pressed")
    }

    fun trackReferralCodeRedeemed() {
        logEvent(eventName = "Referral_Code_Redeemed")
    }

    fun trackCloseEmptyTabPromptCloseChosen() {
        logEvent(eventName = "Close_Empty_Tab_Prompt_Close_Chosen")
    }

    fun trackResetPasswordError(errorMessage: String?) {
        logEvent(eventName = "Reset_Password_Error", "Error" to errorMessage)
    }

    fun trackCloseEmptyTabPromptKeepChosen() {
        logEvent(eventName = "Close_Empty_Tab_Prompt_Keep_Chosen")
    }

    fun trackResetPasswordSuccess() {
        logEvent(eventName = "Reset_Password_Success")
    }

    fun trackCloseEmptyTabPromptShown() {
        logEvent(eventName = "Close_Empty_Tab_Prompt_Shown")
    }

    fun trackReviewFlowRequestSuccess() {
        logEvent(eventName = "Review_Flow_Request_Success")
    }
}
