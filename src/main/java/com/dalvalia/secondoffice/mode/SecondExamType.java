package com.dalvalia.secondoffice.mode;

/**
 * A question topic. id is the title_type of its questions, type the group (chapter) it is listed
 * under, emphasis its name.
 */
public class SecondExamType {
    private long id;
    private int type;
    private String emphasis;

    public SecondExamType(long id, int type, String emphasis) {
        this.id = id;
        this.type = type;
        this.emphasis = emphasis;
    }
    public SecondExamType() {
    }
    public long getId() {
        return this.id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public int getType() {
        return this.type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getEmphasis() {
        return this.emphasis;
    }
    public void setEmphasis(String emphasis) {
        this.emphasis = emphasis;
    }
}
