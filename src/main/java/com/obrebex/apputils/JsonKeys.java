/*
 * JSON field names grouped into general response, login and audio sets. The login set includes
 * userInfo. As interface fields, they are public static final compile-time constants.
 */
package com.obrebex.apputils;

public interface JsonKeys {

    /*  JSON KEYS FOR DATA */
    String JSON_KEY_RESPONSE = "response";
    String JSON_KEY_MESSAGE = "message";
    String JSON_KEY_CHECK_INFO = "info";
    String JSON_KEY_CHECK_HOSTNAME = "hostname";
    String JSON_KEY_CHECK_EMAIL = "email";
    String JSON_KEY_CODE = "code";

    /*LOGIN JSON KEYS */
    String JSON_KEY_LOGIN_EMAIL = "email";
    String JSON_KEY_LOGIN_CONTACT_EMAIL = "contact_email";
    String JSON_KEY_LOGIN_NAME = "name";
    String JSON_KEY_LOGIN_LOGO = "logo";
    String JSON_KEY_LOGIN_ID = "id";
    String JSON_KEY_LOGIN_STATUS = "status";
    String JSON_KEY_LOGIN_HOSTNAME = "hostname";
    String JSON_KEY_LOGIN = "userInfo";
    String JSON_KEY_LOGIN_COLOR_CODE = "android_color_code";
    String JSON_KEY_LOGIN_COLOR_CODE_TEXT = "android_text_color";;
    String JSON_KEY_LOGIN_EMPLOYEE_ID = "employee_id";
    String JSON_KEY_LOGIN_CONTACT_NUMBER = "contact_number";
    String JSON_KEY_LOGIN_CONTACT_PERSON_NAME = "contact_person_name";
    String JSON_KEY_LOGIN_ORGANIZATION = "organization_id";
    String JSON_KEY_LOGIN_CONTACT_LANGUAGE = "language";
    String JSON_KEY_LOGIN_WEBSITE = "website";


    /*  AUDIO MODULE JSON KEYS */
    String JSON_KEY_AUDIO_FILE_ID = "id";
    String JSON_KEY_AUDIO_FILE_NAME = "name";
    String JSON_KEY_AUDIO_FILE_FORMAT = "audio_format";
    String JSON_KEY_AUDIO_FILE_AUTHOR = "audio_author";
    String JSON_KEY_AUDIO_FILE = "audio_file";
    String JSON_KEY_AUDIO_FILE_ORGANIZATION = "organization_id";
    String JSON_KEY_AUDIO_FILE_URL = "audio_url";
    String JSON_KEY_AUDIO_FILE_TIME = "audio_time";
    String JSON_KEY_AUDIO_FILE_THIMBNAIL = "audio_thumbnail";

    /**
     * The constant's name mentions a day, but the key itself is plain title.
     */
    String JSON_KEY_AUDIO_TITLE_DAY = "title";


}
