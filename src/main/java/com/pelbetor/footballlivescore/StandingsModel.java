/*
 * Holds one team's row of the get_standings answer as StandingsFragment parses it: name, league
 * position, games played, won, drawn and lost, and points. Every value stays the string the answer
 * gave and is null until set.
 */
package com.pelbetor.footballlivescore;

/**
 * One team's row of get_standings.
 */
public class StandingsModel {
    private String teamName;
    /**
     * Text, not a number: compared as strings, "10" sorts before "2", so ordering by position
     * needs a parse first.
     */
    private String position;
    private String played;
    private String won;
    private String drawn;
    private String lost;
    private String points;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPlayed() {
        return played;
    }

    public void setPlayed(String played) {
        this.played = played;
    }

    public String getWon() {
        return won;
    }

    public void setWon(String won) {
        this.won = won;
    }

    public String getDrawn() {
        return drawn;
    }

    public void setDrawn(String drawn) {
        this.drawn = drawn;
    }

    public String getLost() {
        return lost;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
