/*
 * Holds one statistic of a match as a type name with its home and away values, all strings that
 * stay null until set; EventModel keeps a list of them.
 */
package com.pelbetor.footballlivescore;

/**
 * One statistic of a match: its type and the home and away values.
 */
public class Statistic {
    private String type;
    private String home;
    private String away;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }
}
