/*
 * Plain holder with no constructor: each of its three strings and two ints is filled only through
 * its setter, and reads null or 0 until then. No value is checked or converted on the way in or
 * out.
 */
package com.dalvalia.secondoffice.mode;

public class StudyWeChatrOrQQ  {

    private String codeUrl;
    private int id;
    private String qqstr;
    private int type;
    private String qqKey;

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQqstr() {
        return qqstr;
    }

    public void setQqstr(String qqstr) {
        this.qqstr = qqstr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQqKey() {
        return qqKey;
    }

    public void setQqKey(String qqKey) {
        this.qqKey = qqKey;
    }
}
