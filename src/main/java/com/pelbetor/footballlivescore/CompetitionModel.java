/*
 * Carries one league from the get_leagues answer to the competitions list. TeamsFragment fills its
 * id, name and country as strings, and each field stays null until its setter runs.
 */
package com.pelbetor.footballlivescore;

/**
 * One league of get_leagues.
 */
public class CompetitionModel {
    private String leagueId;
    private String leagueName;
    private String countryName;

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
