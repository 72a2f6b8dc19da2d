/*
 * Lombok bean for one past alarm: its creation time and message text, both strings.
 */
package com.fentafen.temperaturectrl.bean.response;

import lombok.Data;

@Data
public class HistoryWarnResponseBean {
    private String createTime;
    private String content;
}
