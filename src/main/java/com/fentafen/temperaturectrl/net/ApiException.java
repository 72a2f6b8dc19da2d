/*
 * Unchecked, so it passes through Rx error paths undeclared; getCode gives the code and getMessage
 * the text to show.
 */
package com.fentafen.temperaturectrl.net;

/**
 * 带返回码的异常：服务器的码或 CustomException 中客户端的码，message 用于提示
 */
public class ApiException extends RuntimeException {
    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
