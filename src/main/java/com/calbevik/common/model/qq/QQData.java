/*
 * Getter-only holder of five profile fields. The values are filled when the reply is parsed, and
 * toString prints all of them on one line.
 */
package com.calbevik.common.model.qq;

/** QQ get_user_info reply. */
public class QQData {
    private String nickname;
    private String figureurl;
    private String city;
    private String province;
    private int gender_type;

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl() {
        return figureurl;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public int getGender_type() {
        return gender_type;
    }

    @Override
    public String toString() {
        return "QQData{nickname='" + nickname + "', figureurl='" + figureurl + "', city='" + city
                + "', province='" + province + "', gender_type=" + gender_type + "}";
    }
}
