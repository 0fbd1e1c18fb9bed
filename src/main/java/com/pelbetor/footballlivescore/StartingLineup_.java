package com.pelbetor.footballlivescore;

/**
 * One player of a starting line-up, as LineupTeambAdapter shows it: the same fields as
 * StartingLineup.
 */
public class StartingLineup_ extends StartingLineup {
}
