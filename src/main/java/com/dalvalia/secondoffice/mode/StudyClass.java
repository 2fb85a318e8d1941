/*
 * Holds an entry with a title string, a number string and an int difficulty, and may nest more
 * entries of the same type in dataLsit, so entries can form a tree. The three constructors differ
 * only in whether type or a child list is also filled; whichever is left out keeps its default, 0
 * for type and null for the list.
 */
package com.dalvalia.secondoffice.mode;

import java.util.List;

public class StudyClass {

    private String titleStr;
    private String numStr;
    private int difficulty;
    private int type;
    private List<StudyClass> dataLsit;

    public StudyClass(String titleStr, String numStr, int difficulty) {
        this.titleStr = titleStr;
        this.numStr = numStr;
        this.difficulty = difficulty;
    }

    public StudyClass(String titleStr, String numStr, int difficulty, int type) {
        this.titleStr = titleStr;
        this.numStr = numStr;
        this.difficulty = difficulty;
        this.type = type;
    }

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show through getDataLsit(); an entry built by either other constructor returns null there.
     */
    public StudyClass(String titleStr, String numStr, int difficulty, List<StudyClass> dataLsit) {
        this.titleStr = titleStr;
        this.numStr = numStr;
        this.difficulty = difficulty;
        this.dataLsit = dataLsit;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public String getNumStr() {
        return numStr;
    }

    public void setNumStr(String numStr) {
        this.numStr = numStr;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public List<StudyClass> getDataLsit() {
        return dataLsit;
    }

    public void setDataLsit(List<StudyClass> dataLsit) {
        this.dataLsit = dataLsit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
