package com.evdenix.tm.webserver;

/**
 * Controller behind ProjectControllerAdapter; each route returns the matching WebData string as
 * it is at request time.
 */
public class ProjectController {

    public String getWeek() {
        return WebData.week;
    }

    public String getHour() {
        return WebData.hour;
    }

    public String getAges() {
        return WebData.ages;
    }

    public String getWordCloud() {
        return WebData.wordCloud;
    }
}
