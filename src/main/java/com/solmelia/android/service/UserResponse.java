/*
 * Gives Gson a structure to fill from the JSON of a user lookup: a success flag plus a nested user
 * record that is built from account, calendar, login, personal and privacy parts. Gson matches
 * JSON keys to field names, so a field's name is its wire name unless @SerializedName gives
 * another. A key absent from the JSON leaves its field at the Java default, such as null, false or
 * 0.
 */
package com.solmelia.android.service;

import com.google.gson.annotations.SerializedName;

/**
 * The top-level object maps the whole response body, and the inner classes only describe the shape
 * of nested JSON objects.
 */
public class UserResponse {
    public User user;
    public boolean success;

    public class User {
        public Account account;
        public String[] acl;
        public Calendar calendar;
        public String crmUpdate;
        public String[] equipment;
        public String extendedFall2012;
        /**
         * The names come from prefixed keys such as "es_firstname", which differ from the plain
         * firstname and lastname fields inside Personal.
         */
        @SerializedName(value="es_firstname")
        public String firstname;
        public String[] followRequests;
        public String[] followers;
        public String[] following;
        public String hash;
        public Health health;
        public String lastLoginIP;
        @SerializedName(value="es_lastname")
        public String lastname;
        public String[] linkedUsers;
        public Login login;
        @SerializedName(value="es_lusername")
        public String lusername;
        public String[] pendingFollowing;
        public Personal personal;
        public Privacy privacy;
        public boolean secondaryUser;
        public boolean tourComplete;
        /**
         * The JSON "_id" key is mapped to userId, so the record's identifier is read from that key
         * and not from a key named userId.
         */
        @SerializedName(value="_id")
        public String userId;
        public int userLandingPageViews;
        @SerializedName(value="es_username")
        public String username;
    }

    public class Account {
        public String downgradeAccount;
        public String subscriptionType;
    }

    public class Calendar {
        public String missedWorkout;
        public String[] workoutDays;
    }

    public class Health {
        public String activityLevel;
    }

    public class Login {
        public Facebook facebook;
        public GooglePlus googleplus;
        public Ifit ifit;
        public String type;
    }

    public class Facebook {
        public String authToken;
        public String link;
        public String userId;
        public String username;
    }

    public class Ifit {
        public String email;
        public String username;
    }

    public class GooglePlus {
        public String authToken;
        public String userId;
    }

    public class Personal {
        public String birthday;
        public String country;
        public String firstname;
        public String gender;
        public String[] geo;
        /**
         * A JSON number is read into a double, and the unit is not fixed here.
         */
        public double height;
        public String lastname;
        public String locale;
        public String location;
        public String timezone;
        public String unitSystem;
        public boolean usesEquipment;
    }

    public class Privacy {
        public boolean approveFollowers;
        public boolean privateProfile;
    }
}
