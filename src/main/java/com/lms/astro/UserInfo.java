/*
 * Keeps one user's profile in static fields, so every part of the process reads and writes the
 * same single copy. The static getters and setters only read and assign those fields; strings stay
 * null and pastEvent stays 0 until something sets them, and nothing here persists them.
 */
package com.lms.astro;

public class UserInfo {
    /**
     * The fields are public, so code may assign them directly as well as through the setters, and
     * both routes change the same value.
     */
    public static String fullname;
    public static String dateofbirth;
    public static String email;
    public static String user_id;
    public static String birth_place;
    public static String birth_time;
    public static String mobile_no;
    public static int pastEvent;

    public static String getFullname() {
        return fullname;
    }

    public static void setFullname(String fullname) {
        UserInfo.fullname = fullname;
    }

    public static String getDateofbirth() {
        return dateofbirth;
    }

    public static void setDateofbirth(String dateofbirth) {
        UserInfo.dateofbirth = dateofbirth;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        UserInfo.email = email;
    }

    public static String getUser_id() {
        return user_id;
    }

    public static void setUser_id(String user_id) {
        UserInfo.user_id = user_id;
    }

    public static String getBirth_place() {
        return birth_place;
    }

    public static void setBirth_place(String birth_place) {
        UserInfo.birth_place = birth_place;
    }

    public static String getBirth_time() {
        return birth_time;
    }

    public static void setBirth_time(String birth_time) {
        UserInfo.birth_time = birth_time;
    }

    public static String getMobile_no() {
        return mobile_no;
    }

    public static void setMobile_no(String mobile_no) {
        UserInfo.mobile_no = mobile_no;
    }

    public static int getPastEvent() {
        return pastEvent;
    }

    public static void setPastEvent(int pastEvent) {
        UserInfo.pastEvent = pastEvent;
    }
}
