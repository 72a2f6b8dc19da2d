/*
 * Plain holder for one download: the source URL, the save path, total and already-read byte
 * counts, and the DownLoadService used. Both counts are 0 until set. toString prints every field
 * except the service.
 */
package com.fentafen.temperaturectrl.net.download;

/**
 * 下载信息：地址、保存路径、总长度和已下载长度(用于断点续传)
 */
public class DownloadInfo {
    private String url;
    private String savePath;
    /**
     * The bytes still to fetch are contentLength minus readLength, e.g. 1000 - 400 = 600.
     */
    private long contentLength;
    private long readLength;
    private DownLoadService service;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public DownLoadService getService() {
        return service;
    }

    public void setService(DownLoadService service) {
        this.service = service;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                "url='" + url + '\'' +
                ", savePath='" + savePath + '\'' +
                ", contentLength=" + contentLength +
                ", readLength=" + readLength +
                '}';
    }
}
