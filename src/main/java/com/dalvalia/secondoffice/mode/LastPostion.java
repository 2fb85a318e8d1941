package com.dalvalia.secondoffice.mode;

/**
 * Where a practice list was left: level, index (chapter) and type (practice type, or the topic for
 * topic practice) pick the list, position is the 0-based question in it.
 */
public class LastPostion {
    private Long id;
    private int level;
    private int index;
    private int type;
    private int position;

    public LastPostion(Long id, int level, int index, int type, int position) {
        this.id = id;
        this.level = level;
        this.index = index;
        this.type = type;
        this.position = position;
    }
    public LastPostion() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public int getLevel() {
        return this.level;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public int getIndex() {
        return this.index;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public int getType() {
        return this.type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getPosition() {
        return this.position;
    }
    public void setPosition(int position) {
        this.position = position;
    }
}
