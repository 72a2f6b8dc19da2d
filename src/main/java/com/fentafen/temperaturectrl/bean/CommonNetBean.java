package com.fentafen.temperaturectrl.bean;

import lombok.Data;

/**
 * 服务器返回的统一结构 {code, msg, data}；code 为 "000000" 时 data 才有意义。
 */
@Data
public class CommonNetBean<T> {
    /**
     * Compared as text, so the leading zeros of "000000" count.
     */
    private String code;
    private String msg;
    private T data;
}
