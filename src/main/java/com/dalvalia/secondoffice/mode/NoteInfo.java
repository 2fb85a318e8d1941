package com.dalvalia.secondoffice.mode;

/**
 * Posted by EditActivity: the note text and the 1-based page it belongs to.
 */
public class NoteInfo {

    private String note;
    private int pos;

    public NoteInfo(String note, int pos) {
        this.note = note;
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public String getNote() {
        return note;
    }
}
