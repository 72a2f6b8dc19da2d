/*
 * Latest app version from the server: version number, package download path, the isEnforce flag, a
 * title and the update notes.
 */
package com.fentafen.temperaturectrl.bean.response;

import lombok.Data;

/**
 * 最新版本信息；isEnforce 1 为强制升级，0 为可选
 */
@Data
public class NewestVersionResponseBean {
    private String versionNo;
    private String packagePath;//安装包下载地址
    private int isEnforce;
    private String title;
    private String content;//升级说明(HTML)
}
