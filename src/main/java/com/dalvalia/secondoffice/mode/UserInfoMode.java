package com.dalvalia.secondoffice.mode;

/**
 * A table the open helper carries over on upgrade; only its id column is used.
 */
public class UserInfoMode {
    private Long id;

    public UserInfoMode(Long id) {
        this.id = id;
    }
    public UserInfoMode() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
