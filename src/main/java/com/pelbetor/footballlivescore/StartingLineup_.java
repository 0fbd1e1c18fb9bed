package com.pelbetor.footballlivescore;

/**
 * One player of a starting line-up, as LineupTeambAdapter shows it.
 */
public class StartingLineup_ {
    private String lineupNumber;
    private String lineupPlayer;
    private String lineupPosition;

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
}
