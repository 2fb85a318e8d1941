/*
 * Holds a phone string, two more strings, outOfDate and vipTime, two ints and an untyped List
 * title, all set only through setters with no checks. outOfDate and vipTime stay plain strings, so
 * any comparison or formatting must parse them outside this class.
 */
package com.dalvalia.secondoffice.mode;

import java.util.List;

public class YhqDd {

    private String phone;
    private String outOfDate;
    private int money;
    private String vipTime;
    private int accountNum;
    /**
     * Declared as a raw List, so the compiler checks no element type; a reader must cast each
     * element, and a wrong cast fails only at run time with ClassCastException.
     */
    private List title;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOutOfDate() {
        return outOfDate;
    }

    public void setOutOfDate(String outOfDate) {
        this.outOfDate = outOfDate;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public int getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(int accountNum) {
        this.accountNum = accountNum;
    }

    public List getTitle() {
        return title;
    }

    public void setTitle(List title) {
        this.title = title;
    }
}
