/*
 * Plain holder for one past event: an id plus description, month and year, all kept as strings in
 * package-level fields that other classes in this package can also read or write directly.
 */
package com.lms.astro;

/**
 * this class have setter/getter methods for one past event of the user
 */
public class Event_Detail {

    String event_id;
    String event_discrip;
    String event_month;
    String event_year;

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEvent_discrip(String event_discrip) {
        this.event_discrip = event_discrip;
    }

    public String getEvent_month() {
        return event_month;
    }

    public void setEvent_month(String event_month) {
        this.event_month = event_month;
    }

    public String getEvent_year() {
        return event_year;
    }

    public void setEvent_year(String event_year) {
        this.event_year = event_year;
    }
}
