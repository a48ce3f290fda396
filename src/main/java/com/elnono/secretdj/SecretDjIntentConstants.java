/*
 * String keys for the broadcast protocol between the Secret DJ client code and its host app. They
 * cover request and response actions for getting and saving credentials and for check-in, a
 * now-playing action, and the extra names these intents carry. SecretDjAccountManager listens for
 * the credentials response and sends the credentials and save requests under these names.
 */
package com.elnono.secretdj;

/**
 * Defines String constants used in Secret DJ broadcast intents.
 */
public class SecretDjIntentConstants {

    public static final String SECRET_DJ_LAUNCH_ACTIVITY_CLASS = "com.elnono.secretdj.ui.activity.SecretDjActivity";

    /*
     * Requests and Responses relevant for users who are not signed in.
     * These intents are used to sign in or sign up.
     */
    public static final String SECRET_DJ_CREDENTIALS_REQUEST = "SECRET_DJ_CREDENTIALS_REQUEST";
    public static final String SECRET_DJ_SAVE_CREDENTIALS_REQUEST = "SECRET_DJ_SAVE_CREDENTIALS_REQUEST";
    /**
     * SecretDjAccountManager registers for this action. The intent must carry EXTRA_CREDENTIALS
     * plus profile and UI settings extras, or it is dropped.
     */
    public static final String SECRET_DJ_CREDENTIALS_RESPONSE = "SECRET_DJ_CREDENTIALS_RESPONSE";

    /*
     * Requests and Responses for checking in to a venue.
     */
    public static final String SECRET_DJ_CHECK_IN_REQUEST = "SECRET_DJ_CHECK_IN_REQUEST";
    public static final String SECRET_DJ_CHECK_IN_RESPONSE = "SECRET_DJ_CHECK_IN_RESPONSE";

    /*
     * Action about the item that is now playing.
     */
    public static final String SECRET_DJ_ACTION_NOW_PLAYING = "SECRET_DJ_ACTION_NOW_PLAYING";

    /*
     * Extra keys carried by the Request, Response, and Action Intents.
     */
    public static final String EXTRA_CREDENTIALS = "EXTRA_CREDENTIALS";
    public static final String EXTRA_PROFILE = "EXTRA_PROFILE";
    public static final String EXTRA_CHECKIN_ERROR = "EXTRA_CHECKIN_ERROR";
    public static final String EXTRA_DID_CHECKIN = "EXTRA_DID_CHECKIN";
    public static final String EXTRA_UI_SETTINGS = "EXTRA_UI_SETTINGS";
    /**
     * EXTRA_SCREEN_NAME and EXTRA_PASSWORD_HASH carry a newly created account in the
     * save-credentials request.
     */
    public static final String EXTRA_SCREEN_NAME = "EXTRA_SCREEN_NAME";
    public static final String EXTRA_PASSWORD_HASH = "EXTRA_PASSWORD_HASH";
}
