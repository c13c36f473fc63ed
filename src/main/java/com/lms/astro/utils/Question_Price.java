/*
 * Plain holder for one question price entry: title, type and price, all kept as strings, unparsed,
 * and null until set.
 */
package com.lms.astro.utils;

/**
 * this class have setter/getter methods for access question price value
 */
public class Question_Price {

    private String ques_title;
    private String ques_type;
    private String ques_price;

    public String getQues_title() {
        return ques_title;
    }

    public void setQues_title(String ques_title) {
        this.ques_title = ques_title;
    }

    public String getQues_type() {
        return ques_type;
    }

    public void setQues_type(String ques_type) {
        this.ques_type = ques_type;
    }

    public String getQues_price() {
        return ques_price;
    }

    public void setQues_price(String ques_price) {
        this.ques_price = ques_price;
    }

}
