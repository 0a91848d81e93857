/*
 * Server endpoint strings, each built by appending a path to one base address. The forgot-password
 * URL ends in "?", ready for a query string.
 */
package com.obrebex.apputils;

public interface CommonUtils {

    String PRODUCTION_URL_PERFIX = "http://203.0.113.10/";

    String SERVER_IP_50 = "http://203.0.113.10/";

    /*URL FOR JSON RESPONSE*/
    String URL_JSON = SERVER_IP_50 + "index.php/appresponse/jsonresponse";

    String COMPLETE_URL = URL_JSON;

    String FORGOT_JSON = SERVER_IP_50 + "index.php/appresponse/forgot_password?";

}
