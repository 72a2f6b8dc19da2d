/*
 * Holds the string result codes that envelope codes are compared against, and converts raw
 * Throwables from transport or parsing into ApiException so that subscribers see one error type.
 * ResponseTransformer branches on SUCCESS and TOKEN_OUT_ERROR and routes upstream failures through
 * handleException.
 */
package com.fentafen.temperaturectrl.net;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public class CustomException {

    /**
     * Codes 1000 to 1002 are the ones handleException assigns; the rest are compared with codes
     * from the envelope.
     */
    public static final String SUCCESS = "000000";
    public static final String UNKNOWN = "1000";
    public static final String PARSE_ERROR = "1001";
    public static final String NETWORK_ERROR = "1002";

    public static final String SYSTEM_ERROR = "100001";
    public static final String ACCOUNT_PWD_ERROR = "100011";
    public static final String TOKEN_OUT_ERROR = "100012";
    public static final String USER_EXIST_ERROR = "100013";
    public static final String TOKEN_NULL_ERROR = "100014";
    public static final String TOKEN_INFO_ERROR = "100015";
    public static final String VERIFY_CODE_ERROR = "100016";
    public static final String GET_VERIFY_ERROR = "100017";
    public static final String INFO_CHECK_ERROR = "100005";

    public static final String PARAMS_NULL = "900008";
    public static final String PARAMS_ERROR = "900009";

    /**
     * Checks run in order: JSON and parse exceptions become PARSE_ERROR; connect, unknown-host and
     * socket-timeout failures become NETWORK_ERROR; anything else becomes UNKNOWN. The message is
     * copied from e.getMessage() and can be null.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {         //均视为解析错误
            return new ApiException(PARSE_ERROR, e.getMessage());
        } else if (e instanceof ConnectException) {//网络错误
            return new ApiException(NETWORK_ERROR, e.getMessage());
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {   //均视为网络错误
            return new ApiException(NETWORK_ERROR, e.getMessage());
        } else {  //未知错误
            return new ApiException(UNKNOWN, e.getMessage());
        }
    }

}
