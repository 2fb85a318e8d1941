/*
 * Groups seven string fields, six named as URLs plus certificatePost, into one object filled only
 * through setters. Nothing is parsed or validated, so each string is kept exactly as given.
 */
package com.dalvalia.secondoffice.mode;

public class UrlInfo {

    private String scoreUrl;
    private String certificateUrl;
    private String fxbgUrl;
    private String certificatePost;
    private String computerDownUrl;
    private String softDownUrl;
    private String filesDownUrl;

    /**
     * Every getter returns null for a field whose setter was never called, so a caller that builds
     * a link or request from one of these values must check it first.
     */
    public String getScoreUrl() {
        return scoreUrl;
    }

    public void setScoreUrl(String scoreUrl) {
        this.scoreUrl = scoreUrl;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public String getFxbgUrl() {
        return fxbgUrl;
    }

    public void setFxbgUrl(String fxbgUrl) {
        this.fxbgUrl = fxbgUrl;
    }

    public String getCertificatePost() {
        return certificatePost;
    }

    public void setCertificatePost(String certificatePost) {
        this.certificatePost = certificatePost;
    }

    public String getComputerDownUrl() {
        return computerDownUrl;
    }

    public void setComputerDownUrl(String computerDownUrl) {
        this.computerDownUrl = computerDownUrl;
    }

    public String getSoftDownUrl() {
        return softDownUrl;
    }

    public void setSoftDownUrl(String softDownUrl) {
        this.softDownUrl = softDownUrl;
    }

    public String getFilesDownUrl() {
        return filesDownUrl;
    }

    public void setFilesDownUrl(String filesDownUrl) {
        this.filesDownUrl = filesDownUrl;
    }
}
