/*
 * Holds the web service base address and endpoint names as constants. BASE_URL ends in a slash and
 * no endpoint name starts with one, so joining BASE_URL and an endpoint by plain concatenation
 * gives exactly one separator between them, for example BASE_URL + LOGIN.
 */
package com.lms.astro.utils;

/**
 * this class gives urls of the all webservice to connect with the server
 */
public class URL_BASE_CLASS {


    public static final String BASE_URL = "https://sampleapp.example/v1/api/";
    public static final String REGISTRATION = "register";
    public static final String LOGIN = "login";

    public static final String ADD_QUESTION = "add_question";
    public static final String CHANGE_PASSWORD = "change_password";
    public static final String GET_USER_INFO = "get_user_info";
    public static final String FORGOT_PASSWORD = "forgot_password";
    public static final String PROMOCODE = "promo_code";
    public static final String QUESTION_FEES = "get_question_price";
    public static final String DELETE_EVENT = "delete_event";

}
