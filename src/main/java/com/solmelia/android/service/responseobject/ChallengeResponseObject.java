/*
 * Plain data holder for a challenge, with its ids, title, description, type and start and end
 * strings, plus a list of participants that each hold an id, a rank and a status.
 */
package com.solmelia.android.service.responseobject;

import java.util.List;

public class ChallengeResponseObject {
    public String workout_id;

    public String id;
    public String creator_id;
    public String title;
    public String description;
    public String type;
    public String start;
    public String end;

    public List<Users> users;

    public static class Users {
        public String id;
        public int rank;
        public String status;
    }
}
