package com.dalvalia.secondoffice.model;

/**
 * The signed-in user (login, getUserInfo), kept as JSON in the preferences.
 */
public class UserInfo {

    private int userId;
    private String name;
    private String pic;
    private String desc;
    private String token;
    /** 1 male, 2 female, 0 not set. */
    private int sex;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getDesc() {
        return desc;
    }

    public String getToken() {
        return token;
    }

    public int getSex() {
        return sex;
    }
}
