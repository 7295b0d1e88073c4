/*
 * Part of the stand-in for the app's servers (see AppServerStandIn), written from the app's
 * requests: the sample data the stand-in holds (accounts, the workout catalogue with the machine
 * manifest of the machine stand-in's part number, goals, clubs, music mixes) and what it has
 * received since it started. Workouts are built from a few parts (time, speed, incline); their
 * workout files, pictures and sounds are computed from them. All access is synchronized on this
 * object.
 */
package com.solmelia.server;

import com.solmelia.machine.MachineStandIn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Each Workout turns its parts into running totals of seconds, miles, elevation and calories at
 * every part boundary, and wplJson writes these out as segments, stats and views. asset makes a
 * workout's pictures and start sound on first request and keeps them in assetCache, so the sizes
 * wplJson reports match the bytes later served. Accounts are keyed by hash, and accountByLogin
 * never returns one with a primaryHash, such as the sample user's linked second user. musicLevel
 * uses a matching account's premium flag before the music user's own level.
 */
final class ServerData {

    static final String PART_NUMBER = MachineStandIn.PART_NUMBER;
    static final String BRAND = "SOLMELIA";
    static final String FIRMWARE_FILE_PREFIX = "console-firmware-";
    static final String APK_FILE_PREFIX = "console-app-";

    static final double KM_PER_MILE = 1.609344;
    private static final double SAMPLE_WEIGHT_KG = 80;

    // ------------------------------------------------------------------------------ accounts

    static final class Account {
        final String id;
        final String hash;
        String username;
        String email;
        String firstName = "";
        String lastName = "";
        /** The password as typed, when known (the sample user and users added by tests). */
        String password;
        /** SHA-1(password{salt}) as RegistrationProfileRequest sends it, with its salt. */
        String passwordHash;
        String passwordSalt;
        boolean premium;
        double weightLbs = 180;
        String primaryHash;
        final List<String> linked = new ArrayList<String>();
        final List<QueueEntry> queue = new ArrayList<QueueEntry>();
        String clubToken;
        final Map<String, Integer> musicMinutes = new HashMap<String, Integer>();
        final Map<String, String> profile = new LinkedHashMap<String, String>();

        Account(String id, String hash) {
            this.id = id;
            this.hash = hash;
        }

        String lusername() {
            return username == null ? null : username.toLowerCase(Locale.US);
        }

        boolean checkPassword(String typed) {
            if (typed == null) {
                return false;
            }
            if (password != null) {
                return password.equals(typed);
            }
            return passwordHash != null && passwordHash.equals(Crypto.sha(typed, passwordSalt));
        }

        /** The SOAP login's userPassword: SHA(SHA(password{username}){private key}). */
        boolean checkLoginHash(String loginName, String sent) {
            if (sent == null) {
                return false;
            }
            String first = password != null ? Crypto.sha(password, loginName)
                    : (loginName != null && loginName.equals(passwordSalt) ? passwordHash : null);
            return first != null && Crypto.sha(first, Crypto.PRIVATE_KEY).equals(sent);
        }
    }

    static final class QueueEntry {
        final Workout workout;
        final String buttonId;
        final String queueId;

        QueueEntry(Workout workout, String buttonId, String queueId) {
            this.workout = workout;
            this.buttonId = buttonId;
            this.queueId = queueId;
        }
    }

    // ------------------------------------------------------------------------------ workouts

    /** A catalogue workout: built from parts of {seconds, mph, incline}. */
    static final class Workout {
        final int number;
        final String id;
        final String name;
        final String title;
        final String subtitle;
        final String description;
        final String typeKey;
        final String trainer;
        /** Manifest section, or null for a library workout (premium, reached by the queue). */
        final String section;
        final double[][] parts;
        /** {lat, lng} at the start of each part and at the end; null for workouts without a map. */
        final double[][] path;
        /** The hash of the user who built it (WorkoutBuilder), who may download it; else null. */
        String owner;
        /** The video the workout plays (its file's name), or null for a workout without one. */
        String video;

        final int[] times;
        final double[] miles;
        final double[] elevation;
        final double[] calories;

        Workout(int number, String name, String title, String subtitle, String description,
                String typeKey, String trainer, String section, double[][] parts, double[][] path) {
            this.number = number;
            this.id = String.format("5a%022x", number);
            this.name = name;
            this.title = title;
            this.subtitle = subtitle;
            this.description = description;
            this.typeKey = typeKey;
            this.trainer = trainer;
            this.section = section;
            this.parts = parts;
            this.path = path;
            int n = parts.length;
            times = new int[n + 1];
            miles = new double[n + 1];
            elevation = new double[n + 1];
            calories = new double[n + 1];
            for (int i = 0; i < n; i++) {
                double seconds = parts[i][0];
                double mph = parts[i][1];
                double grade = parts[i][2] / 100.0;
                double partMiles = mph * seconds / 3600.0;
                times[i + 1] = times[i] + (int) seconds;
                miles[i + 1] = miles[i] + partMiles;
                elevation[i + 1] = elevation[i] + partMiles * KM_PER_MILE * 1000 * grade;
                calories[i + 1] = calories[i] + kcalPerMinute(mph, grade) * seconds / 60.0;
            }
        }

        /** ACSM walking (below 4 mph) and running equations, for an 80 kg person. */
        private static double kcalPerMinute(double mph, double grade) {
            double metersPerMinute = mph * 26.8224;
            double vo2 = mph < 4
                    ? 0.1 * metersPerMinute + 1.8 * metersPerMinute * grade + 3.5
                    : 0.2 * metersPerMinute + 0.9 * metersPerMinute * grade + 3.5;
            return vo2 * SAMPLE_WEIGHT_KG / 1000.0 * 5.0;
        }

        boolean builtIn() {
            return section != null;
        }

        boolean isMap() {
            return path != null;
        }

        int totalSeconds() {
            return times[times.length - 1];
        }

        double totalMiles() {
            return miles[miles.length - 1];
        }

        int totalCalories() {
            return (int) Math.round(calories[calories.length - 1]);
        }

        double maxMph() {
            double m = 0;
            for (double[] p : parts) {
                m = Math.max(m, p[1]);
            }
            return m;
        }

        double maxIncline() {
            double m = -100;
            for (double[] p : parts) {
                m = Math.max(m, p[2]);
            }
            return m;
        }

        double minIncline() {
            double m = 100;
            for (double[] p : parts) {
                m = Math.min(m, p[2]);
            }
            return m;
        }

        int intensity() {
            return (int) Math.max(1, Math.min(10, Math.round(maxMph() / 1.5 + maxIncline() / 3)));
        }

        /** Per part, speed and incline on a 0..1 scale: what the previews draw. */
        double[] profile() {
            double[] v = new double[parts.length];
            for (int i = 0; i < parts.length; i++) {
                v[i] = 0.5 * parts[i][1] / 12.0 + 0.5 * (parts[i][2] + 3) / 18.0;
            }
            return v;
        }

        String wplFile() {
            return name + ".wpl";
        }

        String soundFile() {
            return name + "_start.mp3";
        }

        /** Picture file name to {width, height}. */
        Map<String, int[]> images() {
            Map<String, int[]> m = new LinkedHashMap<String, int[]>();
            m.put(name + "_preview_615x262.png", new int[] { 615, 262 });
            m.put(name + "_preview_162x106.png", new int[] { 162, 106 });
            if (isMap()) {
                m.put(name + "_map_615x262.png", new int[] { 615, 262 });
                m.put(name + "_map_1024x437.png", new int[] { 1024, 437 });
            }
            return m;
        }

        private Map<String, Object> view(String kind, int id, ServerData data) {
            Map<String, Object> files = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, int[]> e : images().entrySet()) {
                if (e.getKey().startsWith(name + "_" + kind + "_")) {
                    files.put(e.getValue()[0] + "x" + e.getValue()[1],
                            Json.obj("url", "images/" + e.getKey(), "size", data.asset("images/" + e.getKey()).length));
                }
            }
            return Json.obj("id", id, "name", name + "_" + kind, "files", files);
        }

        private Map<String, Object> stat(double[] values) {
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            double sum = 0;
            for (double v : values) {
                min = Math.min(min, v);
                max = Math.max(max, v);
                sum += v;
            }
            return Json.obj("count", values.length, "min", round(min), "max", round(max),
                    "first", round(values[0]), "last", round(values[values.length - 1]), "sum", round(sum));
        }

        /** The workout file (WPL JSON) that vo.Workout.parse reads. */
        String wplJson(ServerData data) {
            int n = parts.length;
            List<Object> segments = new ArrayList<Object>();
            double[] mph = new double[n + 1];
            double[] kph = new double[n + 1];
            double[] incline = new double[n + 1];
            double[] time = new double[n + 1];
            double[] km = new double[n + 1];
            double[] lat = new double[n + 1];
            double[] lon = new double[n + 1];
            for (int i = 0; i <= n; i++) {
                double[] part = parts[Math.min(i, n - 1)];
                mph[i] = part[1];
                kph[i] = round(part[1] * KM_PER_MILE);
                incline[i] = part[2];
                time[i] = times[i];
                km[i] = round(miles[i] * KM_PER_MILE);
                Map<String, Object> s = new LinkedHashMap<String, Object>();
                s.put("CurrentTime", times[i]);
                s.put("CurrentMiles", round(miles[i]));
                s.put("CurrentKilometers", km[i]);
                s.put("TargetMPH", part[1]);
                s.put("TargetKPH", kph[i]);
                s.put("TargetIncline", part[2]);
                s.put("TargetResistance", 0);
                s.put("TargetRPM", 0);
                s.put("CurrentCalories", round(calories[i]));
                s.put("Elevation", round(elevation[i]));
                if (isMap()) {
                    lat[i] = path[i][0];
                    lon[i] = path[i][1];
                    s.put("Latitude", path[i][0]);
                    s.put("Longitude", path[i][1]);
                }
                segments.add(s);
            }
            Map<String, Object> stats = new LinkedHashMap<String, Object>();
            stats.put("time", stat(time));
            stats.put("distance", stat(km));
            stats.put("mph", stat(mph));
            stats.put("kph", stat(kph));
            stats.put("incline", stat(incline));
            stats.put("elev", stat(elevation));
            stats.put("calories", stat(calories));
            if (isMap()) {
                stats.put("lat", stat(lat));
                stats.put("lon", stat(lon));
            }
            Map<String, Object> views = new LinkedHashMap<String, Object>();
            views.put("preview", view("preview", number * 10 + 1, data));
            if (isMap()) {
                views.put("map", view("map", number * 10 + 2, data));
            }
            if (video != null) {
                // the video's stream, which the detail screen downloads before its start shows
                views.put("video", Json.obj("id", number * 10 + 3, "name", name + "_video", "files",
                        Json.obj("mp4", Json.obj("url", "video/r/" + video, "size", Media.videoPlaceholder(video).length))));
            }
            Map<String, Object> sound = Json.obj("id", number, "voice_id", 1, "name", name + "_start",
                    "transcript", "Get ready: " + title + " starts now.",
                    "files", Json.obj("mp3", Json.obj("url", "/sounds/" + soundFile(),
                            "size", data.asset("sounds/" + soundFile()).length)));

            Map<String, Object> w = new LinkedHashMap<String, Object>();
            w.put("title", title);
            w.put("name", name);
            w.put("sub_title", subtitle);
            w.put("description", description);
            w.put("type_key", typeKey);
            w.put("wait_for", "CurrentTime");
            w.put("intensity", intensity());
            w.put("user_defined", false);
            w.put("version", 1.0);
            w.put("profile_id", number);
            w.put("stats", stats);
            w.put("start_sound", sound);
            w.put("views", views);
            if (video != null) {
                w.put("video", Json.obj("url", video, "offset", 0));
            }
            w.put("segments", segments);
            return Json.write(w);
        }
    }

    static double round(double v) {
        return Math.round(v * 10000) / 10000.0;
    }

    static double number(String s) {
        try {
            return s == null || s.trim().length() == 0 ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // A result segment (vo.WorkoutCompleteItem) carries the console's raw numbers: distance in
    // miles x 1000, speed in mph x 10, incline as (incline - minimum incline) x 2, calories x 10.

    /** The minimum incline of the machine stand-in's treadmill, offset in the raw inclines. */
    static final double MIN_INCLINE = -3.0;

    static double segmentMiles(Map<String, String> s) {
        return number(s.get("workoutDistance")) / 1000.0;
    }

    static double segmentMph(Map<String, String> s) {
        return number(s.get("workoutSpeed")) / 10.0;
    }

    static double segmentIncline(Map<String, String> s) {
        return number(s.get("workoutIncline")) / 2.0 + MIN_INCLINE;
    }

    static double segmentCalories(Map<String, String> s) {
        return number(s.get("workoutCalories")) / 10.0;
    }

    static int segmentSeconds(Map<String, String> s) {
        return (int) Math.round(number(s.get("workoutDuration")));
    }

    // ------------------------------------------------------------------------------ music

    static final class Mix {
        final int id;
        final String title;
        final String genres;
        final int djId;
        final int bpm;
        final int level;
        final int millis;
        final String[][] tracks;
        int ratingSum;
        int votes;

        Mix(int id, String title, String genres, int djId, int bpm, int level, int millis,
                int ratingSum, int votes, String[][] tracks) {
            this.id = id;
            this.title = title;
            this.genres = genres;
            this.djId = djId;
            this.bpm = bpm;
            this.level = level;
            this.millis = millis;
            this.ratingSum = ratingSum;
            this.votes = votes;
            this.tracks = tracks;
        }
    }

    static final class MusicUser {
        final int id;
        String username;
        String externalId;
        String email = "";
        String firstName = "";
        String lastName = "";
        String password;
        String source;
        int ownLevel;
        final String registered;
        final List<Integer> mixes = new ArrayList<Integer>();

        MusicUser(int id, String registered) {
            this.id = id;
            this.registered = registered;
        }
    }

    /** Music subscription levels: a mix plays for users at its level or above. */
    static final int MUSIC_FREE = 0;
    static final int MUSIC_PREMIUM = 1;

    // ------------------------------------------------------------------------------ state

    final long startedAt = System.currentTimeMillis();
    final Map<String, Account> accountsByHash = new LinkedHashMap<String, Account>();
    final Map<String, Account> tokens = new HashMap<String, Account>();
    final List<Workout> workouts = new ArrayList<Workout>();
    /** Further manifest sections, each listing a workout of the sections above: the category lists. */
    final Map<String, String> alsoListed = new LinkedHashMap<String, String>();
    final Map<String, String> goals = new LinkedHashMap<String, String>();
    final Map<String, String> clubs = new LinkedHashMap<String, String>();
    final Map<String, String> brands = new LinkedHashMap<String, String>();
    final Map<String, double[]> geo = new LinkedHashMap<String, double[]>();
    final Map<String, String> geoCountry = new LinkedHashMap<String, String>();
    final Map<Integer, Mix> mixes = new LinkedHashMap<Integer, Mix>();
    final Map<Integer, String[]> djs = new LinkedHashMap<Integer, String[]>();
    final Map<String, List<String>> mixExclusions = new HashMap<String, List<String>>();
    final Map<Integer, MusicUser> musicUsers = new LinkedHashMap<Integer, MusicUser>();
    final Map<String, Long> competitionStarts = new HashMap<String, Long>();
    final Map<String, List<String[]>> liveMessages = new HashMap<String, List<String[]>>();
    final Map<String, AppServerStandIn.Received> competitionReports = new LinkedHashMap<String, AppServerStandIn.Received>();
    final Map<String, List<AppServerStandIn.Received>> received = new HashMap<String, List<AppServerStandIn.Received>>();
    final Map<String, byte[]> assetCache = new HashMap<String, byte[]>();

    String appVersion = "1.0";
    String firmwareVersion = "1.0.0";
    long updateModified = startedAt;
    boolean order66;
    int nextMusicUserId = 5001;
    int nextQueueId = 9001;
    int nextAccountNumber = 101;

    ServerData() {
        // Workouts of the machine manifest (its sections name the lists the app shows) and of
        // the library that users' queues hold.
        workouts.add(new Workout(1, "ofu_beach_run", "Ofu Beach Run", "American Samoa",
                "An easy run along the beach road of Ofu island.", "GOOG", "Coach Ana", "demo_map",
                new double[][] { { 60, 3.5, 0 }, { 60, 5.0, 1 }, { 60, 5.5, 2 }, { 60, 5.0, 0 }, { 60, 3.5, 0 } },
                new double[][] { { -14.1650, -169.6540 }, { -14.1662, -169.6558 }, { -14.1676, -169.6578 },
                        { -14.1692, -169.6601 }, { -14.1706, -169.6622 }, { -14.1716, -169.6636 } }));
        workouts.add(new Workout(2, "rolling_hills", "Rolling Hills", "Hills level 1",
                "Gentle hills at a steady walking pace.", "STND", "Coach Ben", "hill",
                new double[][] { { 60, 3.0, 1 }, { 60, 3.0, 4 }, { 60, 3.0, 6 }, { 60, 3.0, 3 }, { 60, 3.0, 0 } }, null));
        workouts.add(new Workout(3, "summit_climb", "Summit Climb", "Hills level 3",
                "A long climb to a steep finish.", "STND", "Coach Ben", "hill",
                new double[][] { { 60, 3.2, 2 }, { 60, 3.2, 6 }, { 60, 3.0, 10 }, { 60, 2.8, 12 }, { 60, 3.0, 2 } }, null));
        workouts.add(new Workout(4, "speed_intervals", "Speed Intervals", "Intervals level 2",
                "Short fast runs with walking breaks.", "STND", "Coach Ana", "interval",
                new double[][] { { 60, 3.5, 0 }, { 45, 6.5, 0 }, { 45, 3.5, 0 }, { 45, 7.0, 0 }, { 45, 3.5, 0 } }, null));
        workouts.add(new Workout(5, "fat_burn_walk", "Fat Burn Walk", "Weight loss level 1",
                "A brisk walk that keeps you in the fat burning zone.", "STND", "Coach Cleo", "demo_weight_loss",
                new double[][] { { 60, 3.0, 2 }, { 120, 3.6, 4 }, { 60, 3.0, 2 } }, null));
        workouts.add(new Workout(6, "beach_race", "Beach Race", "Race the pack",
                "A short race against the other runners.", "STND", "Coach Ana", "demo_comp",
                new double[][] { { 60, 5.0, 0 }, { 120, 6.0, 1 }, { 60, 6.5, 0 } }, null));
        workouts.add(new Workout(7, "tempo_run", "Tempo Run", "Train level 2",
                "Build up to a comfortably hard pace and hold it.", "STND", "Coach Dan", null,
                new double[][] { { 60, 4.0, 1 }, { 120, 6.0, 1 }, { 60, 4.0, 0 } }, null));
        workouts.add(new Workout(8, "weight_loss_walk", "Weight Loss Walk", "Weight loss level 2",
                "An incline walk for steady calorie burn.", "STND", "Coach Cleo", "demo_weight_loss",
                new double[][] { { 60, 3.0, 3 }, { 120, 3.4, 6 }, { 60, 3.0, 3 } }, null));
        workouts.add(new Workout(9, "race_5k", "5K Challenge", "Compete",
                "Race your friends over a short course.", "STND", "Coach Dan", null,
                new double[][] { { 60, 5.5, 0 }, { 120, 6.5, 1 }, { 60, 7.0, 0 } }, null));
        Workout valley = new Workout(10, "valley_video_walk", "Valley Video Walk", "Hills on video",
                "Walk the valley's hills with the video.", "STND", "Coach Ben", null,
                new double[][] { { 60, 3.0, 2 }, { 60, 3.2, 5 }, { 60, 3.0, 1 } }, null);
        valley.video = "valley_video_walk.mp4";
        workouts.add(valley);
        for (String section : new String[] { "speed", "calorie", "intensity", "endurance",
                "glutes_ham_quad_calf", "core_glutes_ham_quad_calf" }) {
            alsoListed.put(section, "rolling_hills");
        }
        for (String section : new String[] { "marathon_novice", "marathon_intermediate", "marathon_advanced",
                "all_terrain_easy" }) {
            alsoListed.put(section, "ofu_beach_run");
        }

        goals.put("LOSE_WEIGHT", "Lose weight");
        goals.put("GET_FIT", "Get fit");
        goals.put("TRAIN_FOR_RACE", "Train for a race");
        goals.put("STAY_HEALTHY", "Stay healthy");

        clubs.put("CLUB42", "Sample Fitness Club");
        brands.put(PART_NUMBER, BRAND);
        geo.put("127.0.0.1", new double[] { 41.7370, -111.8338 });
        geoCountry.put("127.0.0.1", "US");

        djs.put(1, new String[] { "DJ Sample", "Mixes for steady runs.", "@djsample" });
        djs.put(2, new String[] { "DJ Tempo", "Fast mixes for intervals.", "@djtempo" });
        addMix(new Mix(1001, "Morning House", "House", 1, 124, MUSIC_FREE, 3000, 42, 10,
                new String[][] { { "Sunrise", "The Samplers" }, { "Early Steps", "The Samplers" } }));
        addMix(new Mix(1002, "Rock Run", "Rock", 2, 150, MUSIC_FREE, 2000, 38, 9,
                new String[][] { { "Loud Road", "Band Two" }, { "Big Finish", "Band Two" } }));
        addMix(new Mix(1003, "Pop Tempo", "Pop", 2, 128, MUSIC_PREMIUM, 2500, 27, 6,
                new String[][] { { "Bright Day", "Singer Three" } }));
        addMix(new Mix(1004, "Country Miles", "Country", 1, 110, MUSIC_PREMIUM, 2000, 15, 4,
                new String[][] { { "Open Fields", "Singer Four" } }));
        addMix(new Mix(1005, "Hip-hop Hills", "Hip-hop", 2, 95, MUSIC_PREMIUM, 2000, 20, 5,
                new String[][] { { "Uphill", "Crew Five" } }));
        addMix(new Mix(1006, "Eighties Sprint", "80s,Pop", 1, 140, MUSIC_FREE, 2000, 33, 8,
                new String[][] { { "Neon Lights", "Synth Six" }, { "Cassette", "Synth Six" } }));

        // The sample user, with a secondary user and a queue of library workouts.
        Account sample = addAccount(AppServerStandIn.SAMPLE_USERNAME, AppServerStandIn.SAMPLE_PASSWORD,
                AppServerStandIn.SAMPLE_EMAIL, "Sam", "Sample",
                "6f1c2a9e-3b7d-4e52-9a1f-0c8d2e4b7a65", "5b0000000000000000000001");
        Account second = new Account("5b0000000000000000000002", "0d4e9c71-2f5a-4b8e-8c3d-7a6b5e4f3a21");
        second.username = "samjunior";
        second.firstName = "Sam";
        second.lastName = "Junior";
        second.weightLbs = 120;
        second.primaryHash = sample.hash;
        accountsByHash.put(second.hash, second);
        sample.linked.add(second.hash);
        queue(sample, "tempo_run", "4");
        queue(sample, "weight_loss_walk", "1");
        queue(sample, "race_5k", "5");
        queue(sample, "rolling_hills", "4");
    }

    private void addMix(Mix mix) {
        mixes.put(mix.id, mix);
    }

    // ------------------------------------------------------------------------------ look-ups

    Account addAccount(String username, String password, String email, String firstName, String lastName,
            String hash, String id) {
        Account a = new Account(id != null ? id : newId(), hash != null ? hash : UUID.randomUUID().toString());
        a.username = username;
        a.password = password;
        a.email = email;
        a.firstName = firstName == null ? "" : firstName;
        a.lastName = lastName == null ? "" : lastName;
        accountsByHash.put(a.hash, a);
        return a;
    }

    String newId() {
        return String.format("5b%022x", nextAccountNumber++);
    }

    void queue(Account account, String workoutName, String buttonId) {
        Workout w = workout(workoutName);
        if (w != null) {
            account.queue.add(new QueueEntry(w, buttonId, String.valueOf(nextQueueId++)));
        }
    }

    Account accountByHash(String hash) {
        return hash == null ? null : accountsByHash.get(hash);
    }

    /** By user name (any case) or email. */
    Account accountByLogin(String login) {
        if (login == null) {
            return null;
        }
        for (Account a : accountsByHash.values()) {
            if (a.primaryHash != null) {
                continue;
            }
            if (login.equalsIgnoreCase(a.username) || (a.email != null && login.equalsIgnoreCase(a.email))) {
                return a;
            }
        }
        return null;
    }

    Account accountByUsername(String username) {
        if (username == null) {
            return null;
        }
        for (Account a : accountsByHash.values()) {
            if (username.equalsIgnoreCase(a.username)) {
                return a;
            }
        }
        return null;
    }

    Account accountByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Account a : accountsByHash.values()) {
            if (a.email != null && email.equalsIgnoreCase(a.email)) {
                return a;
            }
        }
        return null;
    }

    Account accountById(String id) {
        for (Account a : accountsByHash.values()) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** The workout that plays this video file, or null. */
    Workout workoutWithVideo(String file) {
        for (Workout w : workouts) {
            if (file.equals(w.video)) {
                return w;
            }
        }
        return null;
    }

    /** By name or id. */
    Workout workout(String key) {
        if (key == null) {
            return null;
        }
        for (Workout w : workouts) {
            if (w.name.equals(key) || w.id.equals(key)) {
                return w;
            }
        }
        return null;
    }

    List<String> sections() {
        List<String> names = new ArrayList<String>();
        for (Workout w : workouts) {
            if (w.section != null && !names.contains(w.section)) {
                names.add(w.section);
            }
        }
        names.addAll(alsoListed.keySet());
        return names;
    }

    /** The bytes of a workout asset ("images/NAME", "sounds/NAME"), or null when none. */
    byte[] asset(String path) {
        byte[] cached = assetCache.get(path);
        if (cached != null) {
            return cached;
        }
        byte[] made = null;
        for (Workout w : workouts) {
            if (path.equals("sounds/" + w.soundFile())) {
                made = Media.silentMp3(1500);
            } else if (path.startsWith("images/")) {
                int[] size = w.images().get(path.substring("images/".length()));
                if (size != null) {
                    made = Media.profilePng(size[0], size[1], path, w.profile());
                }
            }
            if (made != null) {
                break;
            }
        }
        if (made != null) {
            assetCache.put(path, made);
        }
        return made;
    }

    /** The music user the app knows by this external id (the account id, hash or name). */
    MusicUser musicUserByExternal(String externalId, String username) {
        for (MusicUser u : musicUsers.values()) {
            if (externalId != null && externalId.length() > 0 && externalId.equals(u.externalId)) {
                return u;
            }
        }
        for (MusicUser u : musicUsers.values()) {
            if (username != null && username.length() > 0 && username.equalsIgnoreCase(u.username)) {
                return u;
            }
        }
        return null;
    }

    /** A music user's level: the linked account's premium flag, else their own level. */
    int musicLevel(MusicUser u) {
        Account a = null;
        if (u.externalId != null) {
            a = accountById(u.externalId);
            if (a == null) {
                a = accountByHash(u.externalId);
            }
        }
        if (a == null) {
            a = accountByUsername(u.username);
        }
        if (a != null) {
            return a.premium ? MUSIC_PREMIUM : MUSIC_FREE;
        }
        return u.ownLevel;
    }

    void record(String kind, AppServerStandIn.Received r) {
        System.out.println("App server stand-in received " + r);
        List<AppServerStandIn.Received> list = received.get(kind);
        if (list == null) {
            list = new ArrayList<AppServerStandIn.Received>();
            received.put(kind, list);
        }
        list.add(r);
    }

    List<AppServerStandIn.Received> received(String kind) {
        List<AppServerStandIn.Received> list = received.get(kind);
        return list == null ? new ArrayList<AppServerStandIn.Received>() : new ArrayList<AppServerStandIn.Received>(list);
    }

    static String date(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }
}
