/*
 * Part of the stand-in for the app's servers (see AppServerStandIn), written from the app's
 * requests: the REST API under /api that AccountServiceWorker, RegistriaServiceWorker and the
 * street view classes call (JSON; access_token query parameters; the encrypted bodies of
 * EncryptRequestBody), and the workout manifests (workouts/get/NAME/PART) that DownloadWorkout and
 * WplNameToWorkoutIdConverter read.
 */
package com.solmelia.server;

import com.solmelia.server.AppServerStandIn.Answer;
import com.solmelia.server.AppServerStandIn.Request;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

final class RestServices {

    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final ServerData data;

    RestServices(ServerData data) {
        this.data = data;
    }

    Answer handle(Request r, String path, String base) {
        Map<String, String> q = AppServerStandIn.params(r.query);
        boolean get = "GET".equals(r.method);
        boolean post = "POST".equals(r.method);
        if (post && path.equals("/oauth/token")) {
            return token(r.body);
        }
        if (get && path.equals("/user")) {
            return user(q.get("access_token"));
        }
        if (get && path.equals("/user/lowercase-username")) {
            ServerData.Account a = data.accountByUsername(q.get("username"));
            if (a == null) {
                return Answer.json(404, Json.obj("success", false, "error", "No user " + q.get("username")));
            }
            return Answer.json(200, Json.obj("success", true, "lusername", a.lusername()));
        }
        if (get && path.equals("/geoip")) {
            return geoIp(q.get("ip"));
        }
        if (get && path.equals("/cardio-machine")) {
            String brand = data.brands.get(q.get("part_number"));
            if (brand == null) {
                return Answer.json(404, Json.obj("success", false, "error", "Unknown part number " + q.get("part_number")));
            }
            return Answer.json(200, Json.obj("success", true, "brand", brand));
        }
        if (get && path.equals("/workout-of-the-day")) {
            return workoutOfTheDay(q.get("type"), q.get("access_token"), base);
        }
        if (get && path.equals("/challenges")) {
            if (account(q.get("access_token")) == null) {
                return unauthorized();
            }
            return Answer.json(200, challenges(q.get("workout_id")));
        }
        if (get && path.startsWith("/challenges/") && path.endsWith("/statuses")) {
            if (account(q.get("access_token")) == null) {
                return unauthorized();
            }
            return challengeStatuses(path.substring("/challenges/".length(), path.length() - "/statuses".length()));
        }
        if ((get || post) && path.equals("/rmr/usage")) {
            return musicUsage(r, q, post);
        }
        if (get && path.equals("/music/free-playlists")) {
            List<String> ids = new ArrayList<String>();
            for (ServerData.Mix mix : data.mixes.values()) {
                if (mix.level == ServerData.MUSIC_FREE) {
                    ids.add(String.valueOf(mix.id));
                }
            }
            return Answer.json(200, ids);
        }
        if (get && path.equals("/streetview/points")) {
            return streetViewPoints(q.get("workout_id"));
        }
        if (get && path.equals("/production/v1")) {
            return AppServerStandIn.streetViewImage(r);
        }
        if (post && path.equals("/segment/workout-event")) {
            return workoutEvent(r.body);
        }
        if (post && path.equals("/crash-log")) {
            return crashLog(r.body);
        }
        if (post && path.equals("/registrations")) {
            return machineRegistration(r.body);
        }
        return Answer.json(404, Json.obj("success", false, "error", "No such call: " + r.method + " " + path));
    }

    private ServerData.Account account(String token) {
        return token == null ? null : data.tokens.get(token);
    }

    private static Answer unauthorized() {
        return Answer.json(401, Json.obj("success", false, "error", "invalid_token"));
    }

    /** The JSON inside {"encryptedRequestBody": "..."}, or null. */
    private static Map<String, Object> decrypted(String body) {
        Map<String, Object> outer = Json.parseObject(body);
        String plain = Crypto.decrypt(Json.string(outer, "encryptedRequestBody"));
        return plain == null ? null : Json.parseObject(plain);
    }

    private Answer token(String body) {
        Map<String, Object> credentials = decrypted(body);
        if (credentials == null) {
            return Answer.json(400, Json.obj("error", "invalid_request"));
        }
        ServerData.Account a = data.accountByLogin(Json.string(credentials, "username"));
        if (a == null || !a.checkPassword(Json.string(credentials, "password"))) {
            return Answer.json(401, Json.obj("error", "invalid_grant", "error_description", "Wrong user name or password"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        data.tokens.put(token, a);
        return Answer.json(200, Json.obj("access_token", token, "token_type", "bearer"));
    }

    private Answer user(String token) {
        ServerData.Account a = account(token);
        if (a == null) {
            return unauthorized();
        }
        List<String> linked = new ArrayList<String>();
        for (String hash : a.linked) {
            ServerData.Account l = data.accountByHash(hash);
            if (l != null) {
                linked.add(l.id);
            }
        }
        Map<String, Object> u = new LinkedHashMap<String, Object>();
        u.put("_id", a.id);
        u.put("hash", a.hash);
        u.put("es_username", a.username);
        u.put("es_lusername", a.lusername());
        u.put("es_firstname", a.firstName);
        u.put("es_lastname", a.lastName);
        u.put("account", Json.obj("subscriptionType", a.premium ? "premium" : "free", "downgradeAccount", "free"));
        u.put("login", Json.obj("type", "ifit", "ifit", Json.obj("email", a.email, "username", a.username)));
        u.put("personal", Json.obj("firstname", a.firstName, "lastname", a.lastName, "country", "US",
                "locale", "en_US", "unitSystem", "imperial", "usesEquipment", true));
        u.put("privacy", Json.obj("approveFollowers", false, "privateProfile", false));
        u.put("acl", new String[0]);
        u.put("linkedUsers", linked);
        u.put("followers", new String[0]);
        u.put("following", new String[0]);
        u.put("secondaryUser", a.primaryHash != null);
        u.put("tourComplete", true);
        u.put("userLandingPageViews", 0);
        return Answer.json(200, Json.obj("success", true, "user", u));
    }

    private Answer geoIp(String ip) {
        String address = ip == null || ip.length() == 0 ? AppServerStandIn.HOST : ip;
        double[] at = data.geo.get(address);
        if (at == null) {
            return Answer.json(404, Json.obj("success", false, "error", "Unknown address " + address));
        }
        return Answer.json(200, Json.obj("success", true, "country", data.geoCountry.get(address),
                "latitude", String.valueOf(at[0]), "longitude", String.valueOf(at[1])));
    }

    /**
     * Today's workout: for "run", a built-in workout for free users (no token) and a library
     * workout for premium users, turning with the day of the year. The sample workouts are all
     * treadmill workouts, so "cycle" has none.
     */
    private Answer workoutOfTheDay(String type, String token, String base) {
        boolean premium = false;
        if (token != null && token.length() > 0) {
            ServerData.Account a = account(token);
            if (a == null) {
                return unauthorized();
            }
            premium = a.premium;
        }
        if (!"run".equals(type)) {
            return Answer.json(404, Json.obj("success", false, "error", "No workout of the day for " + type));
        }
        List<ServerData.Workout> candidates = new ArrayList<ServerData.Workout>();
        for (ServerData.Workout w : data.workouts) {
            // not the video workout: a video's start goes through the video warning first
            if (w.builtIn() != premium && w.owner == null && w.video == null) {
                candidates.add(w);
            }
        }
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        ServerData.Workout w = candidates.get(c.get(Calendar.DAY_OF_YEAR) % candidates.size());
        String today = ServerData.date(c.getTimeInMillis(), "yyyy-MM-dd");
        return Answer.json(200, Json.obj("success", true,
                "id", "wotd-" + today.replace("-", "") + "-" + type,
                "workout_id", w.id,
                "user_type", premium ? "premium" : "free",
                "image_uri", base + "/files/wpl/images/" + w.name + "_preview_615x262.png",
                "schedule_date", today,
                "workout_type", type));
    }

    // ------------------------------------------------------------------------- challenges

    /** A challenge for each workout that a user's queue holds on the compete button ("5"). */
    private List<Object> challenges(String workoutId) {
        List<Object> list = new ArrayList<Object>();
        for (ServerData.Workout w : data.workouts) {
            if (workoutId != null && !workoutId.equals(w.id) && !workoutId.equals(w.name)) {
                continue;
            }
            List<ServerData.Account> users = challengers(w);
            if (users.isEmpty()) {
                continue;
            }
            List<Object> entries = new ArrayList<Object>();
            int rank = 1;
            for (ServerData.Account a : users) {
                entries.add(Json.obj("id", a.id, "rank", rank++,
                        "status", latestResult(a, w) != null ? "completed" : "accepted"));
            }
            list.add(Json.obj("id", challengeId(w), "workout_id", w.id, "creator_id", users.get(0).id,
                    "title", w.title, "description", w.description, "type", "race",
                    "start", ServerData.date(data.startedAt - DAY, ISO),
                    "end", ServerData.date(data.startedAt + 7 * DAY, ISO),
                    "users", entries));
        }
        return list;
    }

    private static String challengeId(ServerData.Workout w) {
        return "5c" + w.id.substring(2);
    }

    /** The users with the workout on the compete button, the farthest result first. */
    private List<ServerData.Account> challengers(ServerData.Workout w) {
        List<ServerData.Account> users = new ArrayList<ServerData.Account>();
        for (ServerData.Account a : data.accountsByHash.values()) {
            for (ServerData.QueueEntry e : a.queue) {
                if (e.workout == w && "5".equals(e.buttonId) && !users.contains(a)) {
                    users.add(a);
                }
            }
        }
        List<ServerData.Account> ranked = new ArrayList<ServerData.Account>();
        while (!users.isEmpty()) {
            ServerData.Account best = users.get(0);
            for (ServerData.Account a : users) {
                if (meters(latestResult(a, w)) > meters(latestResult(best, w))) {
                    best = a;
                }
            }
            users.remove(best);
            ranked.add(best);
        }
        return ranked;
    }

    /** The last segment of the user's latest stored result on the workout, or null. */
    private Map<String, String> latestResult(ServerData.Account a, ServerData.Workout w) {
        Map<String, String> last = null;
        for (AppServerStandIn.Received r : data.received(AppServerStandIn.WORKOUT_COMPLETE)) {
            if (a.hash.equals(r.get("userHash")) && (w.name.equals(r.get("workoutHash")) || w.id.equals(r.get("workoutHash")))
                    && !r.items.isEmpty()) {
                last = r.items.get(r.items.size() - 1);
            }
        }
        return last;
    }

    private static double meters(Map<String, String> segment) {
        return segment == null ? -1 : ServerData.segmentMiles(segment) * ServerData.KM_PER_MILE * 1000;
    }

    private static double number(String s) {
        return ServerData.number(s);
    }

    /** Each challenger's latest result on the challenge's workout. */
    private Answer challengeStatuses(String id) {
        for (ServerData.Workout w : data.workouts) {
            if (!challengeId(w).equals(id)) {
                continue;
            }
            List<Object> statuses = new ArrayList<Object>();
            for (ServerData.Account a : challengers(w)) {
                Map<String, String> s = latestResult(a, w);
                if (s == null) {
                    continue;
                }
                int time = ServerData.segmentSeconds(s);
                double meters = ServerData.round(meters(s));
                statuses.add(Json.obj("id", id + "-" + a.id, "username", a.username, "user_id", a.id,
                        "challenge_id", id, "workout_id", w.id, "time", time, "meters", meters,
                        "incline", ServerData.segmentIncline(s),
                        "resistance", (int) Math.round(number(s.get("workoutResistance"))),
                        "mps", time > 0 ? ServerData.round(meters / time) : 0.0,
                        "calories", ServerData.segmentCalories(s),
                        "bpm", (int) Math.round(number(s.get("workoutPulseRate"))),
                        "elevation", number(s.get("workoutElevation")), "lat", 0.0, "lng", 0.0));
            }
            return Answer.json(200, statuses);
        }
        return Answer.json(404, Json.obj("success", false, "error", "No challenge " + id));
    }

    // ------------------------------------------------------------------------- music usage

    private Answer musicUsage(Request r, Map<String, String> q, boolean post) {
        ServerData.Account a = account(q.get("access_token"));
        if (a == null) {
            return unauthorized();
        }
        String month = q.get("year") + "-" + q.get("month");
        Integer minutes = a.musicMinutes.get(month);
        int total = minutes == null ? 0 : minutes;
        if (post) {
            Map<String, Object> body = Json.parseObject(r.body);
            String added = Json.string(body, "minutes");
            if (added == null) {
                return Answer.json(400, Json.obj("success", false, "error", "minutes is required"));
            }
            total += (int) Math.round(number(added));
            a.musicMinutes.put(month, total);
        }
        return Answer.json(200, Json.obj("success", true, "minutes", String.valueOf(total)));
    }

    // ------------------------------------------------------------------------- street view

    private Answer streetViewPoints(String workoutId) {
        ServerData.Workout w = data.workout(workoutId);
        if (w == null || !w.isMap()) {
            return Answer.json(404, Json.obj("success", false, "error", "No street view for workout " + workoutId));
        }
        List<Object> points = new ArrayList<Object>();
        for (int i = 0; i < w.path.length; i++) {
            int from = i < w.path.length - 1 ? i : i - 1;
            double heading = bearing(w.path[from], w.path[from + 1]);
            points.add(Json.obj("id", w.id + "-" + i, "lat", w.path[i][0], "lng", w.path[i][1],
                    "heading", ServerData.round(heading), "pitch", 0, "fov", 90,
                    "elevation", ServerData.round(w.elevation[i]),
                    "meters", (int) Math.round(w.miles[i] * ServerData.KM_PER_MILE * 1000)));
        }
        return Answer.json(200, Json.obj("id", "sv" + w.id.substring(2), "workout_id", w.id,
                "expires_on", ServerData.date(System.currentTimeMillis() + 30 * DAY, ISO),
                "complete", true, "points", points));
    }

    private static double bearing(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    // ------------------------------------------------------------------------- posts

    private Answer workoutEvent(String body) {
        Map<String, Object> event = decrypted(body);
        if (event == null || Json.string(event, "event") == null) {
            return Answer.json(400, Json.obj("success", false, "error", "Unreadable event"));
        }
        Map<String, String> fields = new LinkedHashMap<String, String>();
        fields.put("userId", Json.string(event, "userId"));
        fields.put("event", Json.string(event, "event"));
        Object props = event.get("properties");
        if (props instanceof Map) {
            for (Object o : ((Map<?, ?>) props).entrySet()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
                fields.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        data.record(AppServerStandIn.WORKOUT_EVENT, new AppServerStandIn.Received(AppServerStandIn.WORKOUT_EVENT, fields, null));
        return Answer.json(200, Json.obj("success", true));
    }

    private Answer crashLog(String body) {
        Map<String, Object> log = decrypted(body);
        String id = Json.string(log, "id");
        String file = Json.string(log, "logFile");
        byte[] zip;
        try {
            zip = file == null ? null : Base64.getDecoder().decode(file.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            zip = null;
        }
        if (id == null || zip == null) {
            return Answer.json(400, Json.obj("success", false, "error", "Unreadable crash log"));
        }
        Map<String, String> fields = new LinkedHashMap<String, String>();
        fields.put("id", id);
        fields.put("logFile", file);
        fields.put("bytes", String.valueOf(zip.length));
        data.record(AppServerStandIn.CRASH_LOG, new AppServerStandIn.Received(AppServerStandIn.CRASH_LOG, fields, null));
        return Answer.json(200, Json.obj("success", true));
    }

    private Answer machineRegistration(String body) {
        Map<String, Object> reg = Json.parseObject(body);
        String email = Json.string(reg, "email");
        if (email == null || email.indexOf('@') < 1) {
            return Answer.json(400, Json.obj("success", false, "error", "A valid email is required"));
        }
        Map<String, String> fields = new LinkedHashMap<String, String>();
        for (String key : new String[] { "email", "brand", "source", "part_number" }) {
            fields.put(key, Json.string(reg, key));
        }
        data.record(AppServerStandIn.MACHINE_REGISTRATION,
                new AppServerStandIn.Received(AppServerStandIn.MACHINE_REGISTRATION, fields, null));
        return Answer.json(201, Json.obj("success", true,
                "id", "reg-" + data.received(AppServerStandIn.MACHINE_REGISTRATION).size()));
    }

    // ------------------------------------------------------------------------- manifests

    /**
     * The JSON manifest of a workout for a part number: the workout file, then its pictures and
     * start sound. Library workouts need a premium user (the hash query). Refusals are answered
     * with status 200 and {"success":false,"error":...}: the app downloads the answer as a file and
     * JsonManifestParser shows the error from it.
     */
    Answer workoutManifest(Request r, String rest, String base) {
        String[] parts = rest.split("/");
        if (parts.length != 2) {
            return Answer.json(404, Json.obj("success", false, "error", "Use workouts/get/NAME/PART"));
        }
        ServerData.Workout w = data.workout(parts[0]);
        if (w == null) {
            return Answer.json(200, Json.obj("success", false, "error", "Workout " + parts[0] + " not found"));
        }
        if (!ServerData.PART_NUMBER.equals(parts[1])) {
            return Answer.json(200, Json.obj("success", false, "error", "No workouts for part number " + parts[1]));
        }
        if (!w.builtIn()) {
            ServerData.Account a = data.accountByHash(r.param("hash"));
            boolean own = a != null && a.hash.equals(w.owner);
            if (a == null || !(a.premium || own)) {
                return Answer.json(200, Json.obj("success", false,
                        "error", "A premium membership is required for this workout"));
            }
        }
        String files = base + "/files/wpl/";
        List<Object> assets = new ArrayList<Object>();
        for (String image : w.images().keySet()) {
            assets.add(Json.obj("url", files + "images/" + image, "size", data.asset("images/" + image).length,
                    "type", "image", "name", image));
        }
        assets.add(Json.obj("url", files + "sounds/" + w.soundFile(), "size", data.asset("sounds/" + w.soundFile()).length,
                "type", "start_sound", "name", w.soundFile()));
        int size;
        try {
            size = w.wplJson(data).getBytes("UTF-8").length;
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return Answer.json(200, Json.obj(
                "workout", Json.obj("url", files + w.id + "/" + w.wplFile(), "size", size, "type", "wpl"),
                "assets", assets));
    }
}
