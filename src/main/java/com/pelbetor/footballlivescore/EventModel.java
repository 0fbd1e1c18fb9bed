/*
 * Holds one match of a get_events answer: the two team names, their scores, the time and date, and
 * a list of statistics. Every field is a string or a list stored as given by a plain setter, and
 * stays null until set; nothing here checks or converts it.
 */
package com.pelbetor.footballlivescore;

import java.util.List;

/**
 * One match of a get_events answer.
 */
public class EventModel {
    private String matchHometeamName;
    private String matchAwayteamName;
    /**
     * Scores stay the strings the answer gave, so a value that is not a number is kept as is, and
     * any arithmetic needs a parse first.
     */
    private String matchHometeamScore;
    private String matchAwayteamScore;
    private String matchTime;
    private String matchDate;
    /**
     * Kept by reference: setStatistics stores the list it is given, so later changes to that list
     * show here.
     */
    private List<Statistic> statistics;

    public String getMatchHometeamName() {
        return matchHometeamName;
    }

    public void setMatchHometeamName(String matchHometeamName) {
        this.matchHometeamName = matchHometeamName;
    }

    public String getMatchAwayteamName() {
        return matchAwayteamName;
    }

    public void setMatchAwayteamName(String matchAwayteamName) {
        this.matchAwayteamName = matchAwayteamName;
    }

    public String getMatchHometeamScore() {
        return matchHometeamScore;
    }

    public void setMatchHometeamScore(String matchHometeamScore) {
        this.matchHometeamScore = matchHometeamScore;
    }

    public String getMatchAwayteamScore() {
        return matchAwayteamScore;
    }

    public void setMatchAwayteamScore(String matchAwayteamScore) {
        this.matchAwayteamScore = matchAwayteamScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public List<Statistic> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<Statistic> statistics) {
        this.statistics = statistics;
    }
}
