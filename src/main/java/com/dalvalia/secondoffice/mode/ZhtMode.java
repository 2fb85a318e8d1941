package com.dalvalia.secondoffice.mode;

/**
 * A table the open helper carries over on upgrade; only its id column is used.
 */
public class ZhtMode {
    private Long id;

    public ZhtMode(Long id) {
        this.id = id;
    }
    public ZhtMode() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
