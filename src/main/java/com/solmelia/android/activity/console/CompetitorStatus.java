/*
 * Converts a server challenge report into the short list of rows the race panel draws. The report
 * is read as ordered by place, so index i stands for place i + 1. getCompetitorsFromResponse keeps
 * the leader, the competitor just ahead of the current user and a few behind. It tags each entry
 * with its place, the user's rank and the row where the user and that competitor are drawn. The
 * constructor converts live competitors' values to metric units when needed.
 */
package com.solmelia.android.activity.console;

import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.service.responseobject.ChallengeStatusResponseObject;
import com.solmelia.android.util.Values;

import java.util.ArrayList;
import java.util.List;

public class CompetitorStatus {
    /**
     * The user's rank and row are stored on every entry; the panel reads them from the entry at
     * the end of the list.
     */
    int userRank = 0;
    int userSpotToDraw = 0;
    int competitorSpotToDraw = 0;
    int pinColor = 0;
    double lat = 0.0;
    double longitude = 0.0;

    String label;
    /**
     * Holds kilometres instead when the constructor converted it, despite the field name.
     */
    float miles;
    float mph;
    String time; // put it out as s string as we just draw it
    // overall Rank
    int place;

    float convertedSpeed;
    float convertedDistance;

    /**
     * With metric units, live competitors other than the user are multiplied by 1.609344: 10 miles
     * becomes about 16.09 km. The user and mock competitors keep the values passed in.
     */
    public CompetitorStatus(String label, float miles, float mph, String timeStr, double lat, double longitude) {
        this.label = label;
        // Handle when metric
        if(Ifit.isMetric()) {
            // matches() must match the whole label, so only a label exactly equal to "You" is
            // exempt.
            if (!Ifit.playback().getWorkout().isMockCompetition && !label.matches("You")) {
                // miles per hour to KPH
                convertedSpeed = (float) (mph * 1.609344);
                // miles to km
                convertedDistance = (float) (miles * 1.609344);
            } else {
                convertedSpeed = mph;
                convertedDistance = miles;
            }
        } else {
            convertedSpeed = mph;
            convertedDistance = miles;
        }

        this.miles = convertedDistance;
        this.mph = convertedSpeed;

        this.time = timeStr;
        this.place = 0;
        this.pinColor = 0;
        this.lat = lat;
        this.longitude = longitude;
    }
    public static List<CompetitorStatus> getCompetitorsFromResponse(List<ChallengeStatusResponseObject> statuses) {

        // When nobody is logged in, the report entry named "User" is treated as the current user.
        String currentUser = (Ifit.model().isUserLoggedIn()) ? Ifit.model().getCurrentUser().username : "User";
        List<CompetitorStatus> competitors = new ArrayList<CompetitorStatus>();
        // A leader other than the user is always listed first, drawn on row 0 with place 1. The
        // user's row defaults to 1 beneath it.
        if(!statuses.get(0).username.equals(currentUser)) {
            float miles =(float)Values.metersToMiles(statuses.get(0).meters);
            float mph =(float)Values.MPSToMPH(statuses.get(0).metersPerSecond);
            String timeForStatus = Values.formatedMinuteTimeFromSeconds(statuses.get(0).time);
            CompetitorStatus status = new CompetitorStatus(statuses.get(0).username, miles, mph, timeForStatus, statuses.get(0).lat, statuses.get(0).lng);
            status.place = 1;
            status.userRank =2;
            status.userSpotToDraw = 1;
            status.competitorSpotToDraw = 0;
            competitors.add( status );
        }
        int userPlace = 0;
        int userSpotToDraw = 0;
        for(int i2 = 0; i2 < statuses.size(); i2++) {
            ChallengeStatusResponseObject status = statuses.get(i2);
            String user = status.username;
            if(user.equals(currentUser)) {
                userPlace = i2+1;
                // The user's row depends on place. First place is row 0. Second place, or a place
                // equal to the number of entries collected so far, is row 1. Any other place from
                // 3 up is row 2, and last place is row 3. For example, with the user 3rd of 4,
                // only the leader has been collected, so the user goes on row 2.
                if(userPlace > 2 && userPlace != competitors.size()) {
                    userSpotToDraw = 2;
                }   else if( userPlace == statuses.size()) {
                    userSpotToDraw = 3;
                } else {
                    if(userPlace == 1) {
                        userSpotToDraw = 0;
                    } else {
                        userSpotToDraw = 1;
                    }
                }

            } else {
                {
                    float miles =(float)Values.metersToMiles(status.meters);
                    float mph =(float)Values.MPSToMPH(status.metersPerSecond);
                    String timeForStatus = Values.formatedMinuteTimeFromSeconds(status.time);

                    // if we have processed the user
                    if(userPlace!= 0) {
                        // Only competitors behind the user are added here, until three entries
                        // exist. Their row is 1 for place 2, 2 for place 3, and 3 otherwise.
                        if(i2 > userPlace-1 && competitors.size()<3 ) {
                            CompetitorStatus newStatus = new CompetitorStatus(user, miles, mph, timeForStatus, status.lat, status.lng );
                            newStatus.place = i2+1;
                            newStatus.userRank =userPlace;
                            newStatus.userSpotToDraw = userSpotToDraw;
                            newStatus.competitorSpotToDraw = (newStatus.place == 2)? 1: (newStatus.place == 3)?2:3;
                            competitors.add(newStatus);
                        }
                    }
                    // Three collected entries plus the one inserted below make up to four. The
                    // panel draws the first three, but calculateAllRanks reads the last.
                    if( competitors.size() == 3) { // we have 4 now
                        break;
                    }
                }

            }
        }
        // For a user placed 3rd or lower, the competitor just ahead is inserted after the leader
        // on row 1. With report [A, B, U, C], the list becomes A, B, C, drawn on rows 0, 1 and 3
        // around the user on row 2.
        if(userPlace > 2 && userPlace != statuses.size()) {
            int competitorIdx = userPlace-2;
            float miles =(float)Values.metersToMiles(statuses.get(competitorIdx).meters);
            float mph =(float)Values.MPSToMPH(statuses.get(competitorIdx).metersPerSecond);
            String timeForStatus = Values.formatedMinuteTimeFromSeconds(statuses.get(competitorIdx).time);
            CompetitorStatus status = new CompetitorStatus(statuses.get(competitorIdx).username, miles, mph, timeForStatus, statuses.get(competitorIdx).lat, statuses.get(competitorIdx).lng);
            status.place = userPlace-1;

            status.userRank =userPlace;
            status.userSpotToDraw = userSpotToDraw;
            status.competitorSpotToDraw = 1;
            competitors.add(1, status);

        } else if(userPlace > 2 && userPlace == statuses.size()) {
            // User is actually last
            int competitorIdx = userPlace-2;
            float miles =(float)Values.metersToMiles(statuses.get(competitorIdx).meters);
            float mph =(float)Values.MPSToMPH(statuses.get(competitorIdx).metersPerSecond);
            String timeForStatus = Values.formatedMinuteTimeFromSeconds(statuses.get(competitorIdx).time);
            CompetitorStatus status = new CompetitorStatus(statuses.get(competitorIdx).username, miles, mph, timeForStatus, statuses.get(competitorIdx).lat, statuses.get(competitorIdx).lng);
            status.place = userPlace-1;
            status.userRank =userPlace;
            status.userSpotToDraw = userSpotToDraw;
            status.competitorSpotToDraw = 1;
            competitors.add(1, status);
        }

        return competitors;
    }
    /**
     * Writes a debug-level message under the "COMPETITORS" tag.
     */
    private static void logCompetitorStats(String message) {

        Log.d("COMPETITORS", message);
    }
}
