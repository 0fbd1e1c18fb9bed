/*
 * Holds one substitute of a match: shirt number, name, position and the time of the change, all
 * strings that stay null until set. It repeats StartingLineup's three fields rather than extending
 * it.
 */
package com.pelbetor.footballlivescore;

/**
 * One substitute of a match, with the time of the change.
 */
public class Substitution_ {
    private String lineupNumber;
    private String lineupPlayer;
    private String lineupPosition;
    /**
     * The time stays text as given, so comparing two times needs a parse first.
     */
    private String lineupTime;

    public String getLineupNumber() {
        return lineupNumber;
    }

    public void setLineupNumber(String lineupNumber) {
        this.lineupNumber = lineupNumber;
    }

    public String getLineupPlayer() {
        return lineupPlayer;
    }

    public void setLineupPlayer(String lineupPlayer) {
        this.lineupPlayer = lineupPlayer;
    }

    public String getLineupPosition() {
        return lineupPosition;
    }

    public void setLineupPosition(String lineupPosition) {
        this.lineupPosition = lineupPosition;
    }

    public String getLineupTime() {
        return lineupTime;
    }

    public void setLineupTime(String lineupTime) {
        this.lineupTime = lineupTime;
    }
}
