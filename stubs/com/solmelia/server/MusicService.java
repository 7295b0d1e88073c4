/*
 * Part of the stand-in for the app's servers (see AppServerStandIn), written from the app's
 * requests: the music service's XML API that the com.quamevio.access tasks call (GET with query
 * parameters, POST with form fields; answers in an RMRResponse element that parsers/XmlParser
 * reads by element name). Any path ending in /2.0/OPERATION is served, whatever comes before it.
 * Mix audio is silence made in code, as long as the mix's mix_length (milliseconds) says.
 * A music user's level follows the linked account's premium flag (free until a test sets it);
 * upgrades take no payment here, so they leave the level as it is.
 */
package com.solmelia.server;

import com.solmelia.server.AppServerStandIn.Answer;
import com.solmelia.server.AppServerStandIn.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MusicService {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final ServerData data;

    MusicService(ServerData data) {
        this.data = data;
    }

    Answer handle(Request r, String op, String base) {
        Map<String, String> p = parameters(r);
        String xml;
        if (op.equals("mix_id_list")) {
            xml = ids("mix_id", mixIds(null));
        } else if (op.equals("mix_id_list_bygenre")) {
            String genre = p.get("genre");
            xml = empty(genre) ? error("genre is required") : ids("mix_id", mixIds(genre));
        } else if (op.equals("mix_info_newtable")) {
            xml = mixInfo(p.get("mix_id"), base);
        } else if (op.equals("mix_rating")) {
            ServerData.Mix mix = mix(p.get("mix_id"));
            xml = mix == null ? error("No mix " + p.get("mix_id"))
                    : response(el("mix_id", mix.id) + el("mix_rating", rating(mix)) + el("rating_sum", mix.ratingSum)
                            + el("number_votes", mix.votes));
        } else if (op.equals("dj_id_list")) {
            List<String> ids = new ArrayList<String>();
            for (Integer id : data.djs.keySet()) {
                ids.add(String.valueOf(id));
            }
            xml = ids("dj_id", ids);
        } else if (op.equals("dj_info")) {
            xml = djInfo(p.get("dj_id"), base);
        } else if (op.equals("recommended_mixes")) {
            xml = ids("mix_id", recommended((int) ServerData.number(p.get("num_mixes"))));
        } else if (op.equals("user_info")) {
            ServerData.MusicUser u = user(p.get("user_id"));
            xml = u == null ? error("No user " + p.get("user_id")) : response(userXml(u));
        } else if (op.equals("partner_mix_exclusions")) {
            List<String> excluded = data.mixExclusions.get(p.get("partner_name"));
            xml = ids("mix_exclusions", excluded == null ? new ArrayList<String>() : excluded);
        } else if (op.equals("mix_log")) {
            xml = playLog(p);
        } else if (op.equals("validate_user_external")) {
            xml = validate(p);
        } else if (op.equals("create_user_external")) {
            xml = create(p);
        } else if (op.equals("upgrade_user_external") || op.equals("downgrade_user_external")) {
            ServerData.MusicUser u = user(p.get("user_id"));
            if (u == null) {
                xml = error("No user " + p.get("user_id"));
            } else {
                if (op.startsWith("downgrade")) {
                    u.ownLevel = ServerData.MUSIC_FREE;
                }
                xml = response(subscriptionXml(u));
            }
        } else if (op.equals("mix_access")) {
            ServerData.MusicUser u = user(p.get("user_id"));
            ServerData.Mix mix = mix(p.get("mix_id"));
            if (u == null || mix == null) {
                xml = error(u == null ? "No user " + p.get("user_id") : "No mix " + p.get("mix_id"));
            } else {
                if (!u.mixes.contains(mix.id)) {
                    u.mixes.add(mix.id);
                }
                xml = response(el("user_id", u.id) + el("mix_access", join(u.mixes)));
            }
        } else {
            return Answer.xml(404, "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + error("No operation " + op));
        }
        // Errors too are answered with 200: the tasks read <error> elements from the body.
        return Answer.xml(200, "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + xml);
    }

    /** Query parameters, then form fields (or a JSON object) of the body. */
    private static Map<String, String> parameters(Request r) {
        Map<String, String> p = AppServerStandIn.params(r.query);
        String body = r.body == null ? "" : r.body.trim();
        if (body.startsWith("{")) {
            Map<String, Object> json = Json.parseObject(body);
            if (json != null) {
                for (String key : json.keySet()) {
                    p.put(key, Json.string(json, key));
                }
            }
        } else if (body.length() > 0) {
            p.putAll(AppServerStandIn.params(body));
        }
        return p;
    }

    // ---------------------------------------------------------------------------- mixes

    private List<String> mixIds(String genre) {
        List<String> ids = new ArrayList<String>();
        for (ServerData.Mix mix : data.mixes.values()) {
            if (genre == null || hasGenre(mix, genre)) {
                ids.add(String.valueOf(mix.id));
            }
        }
        return ids;
    }

    private static boolean hasGenre(ServerData.Mix mix, String genre) {
        for (String g : mix.genres.split(",")) {
            if (g.trim().equalsIgnoreCase(genre.trim())) {
                return true;
            }
        }
        return false;
    }

    private ServerData.Mix mix(String id) {
        try {
            return id == null ? null : data.mixes.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double rating(ServerData.Mix mix) {
        return mix.votes == 0 ? 0 : Math.round(mix.ratingSum * 100.0 / mix.votes) / 100.0;
    }

    /** The mixes named (ids joined by "|" or ","), or every mix when none are named. */
    private String mixInfo(String ids, String base) {
        List<ServerData.Mix> mixes = new ArrayList<ServerData.Mix>();
        if (empty(ids)) {
            mixes.addAll(data.mixes.values());
        } else {
            for (String id : ids.split("[|,]")) {
                ServerData.Mix mix = mix(id);
                if (mix != null) {
                    mixes.add(mix);
                }
            }
            if (mixes.isEmpty()) {
                return error("No mix " + ids);
            }
        }
        StringBuilder x = new StringBuilder();
        for (ServerData.Mix mix : mixes) {
            String[] dj = data.djs.get(mix.djId);
            String audio = base + "/files/music/" + mix.id + ".mp3";
            x.append("<Mix>").append(el("mix_id", mix.id)).append(el("mix_title", mix.title))
                    .append(el("mix_file", audio)).append(el("mix_sample_file", audio))
                    .append(el("mix_art", "art/" + mix.id + ".jpg")).append(el("mix_art_hires", "art/" + mix.id + "_hires.jpg"))
                    .append(el("mix_genres", mix.genres)).append(el("mix_dj_id", mix.djId))
                    .append(el("mix_dj", dj == null ? "" : dj[0])).append(el("mix_bpm", mix.bpm))
                    .append(el("mix_bpm_class", mix.bpm < 120 ? "slow" : mix.bpm < 140 ? "medium" : "fast"))
                    .append(el("mix_length", Media.mp3Millis(mix.millis)))
                    .append(el("mix_length_class", "short"))
                    .append(el("mix_description", mix.title + " by " + (dj == null ? "" : dj[0])))
                    .append(el("explicitlyrics", "false"))
                    .append(el("subscription_level", mix.level))
                    .append(el("mix_rating", rating(mix))).append(el("number_votes", mix.votes))
                    .append(el("mix_price", "0.00")).append(el("mix_downloads", 0));
            for (int i = 0; i < mix.tracks.length; i++) {
                x.append("<track>").append(el("track_number", i + 1)).append(el("track_title", mix.tracks[i][0]))
                        .append(el("trackartist", mix.tracks[i][1])).append("</track>");
            }
            x.append("</Mix>");
        }
        return response(x.toString());
    }

    private List<String> recommended(int count) {
        List<ServerData.Mix> sorted = new ArrayList<ServerData.Mix>(data.mixes.values());
        List<String> ids = new ArrayList<String>();
        while (!sorted.isEmpty() && ids.size() < Math.max(0, count)) {
            ServerData.Mix best = sorted.get(0);
            for (ServerData.Mix m : sorted) {
                if (rating(m) > rating(best)) {
                    best = m;
                }
            }
            sorted.remove(best);
            ids.add(String.valueOf(best.id));
        }
        return ids;
    }

    private String djInfo(String id, String base) {
        try {
            String[] dj = data.djs.get(Integer.parseInt(id));
            if (dj != null) {
                return response("<DJ>" + el("dj_id", id) + el("dj_name", dj[0]) + el("dj_bio", dj[1])
                        + el("dj_image", "art/dj" + id + ".jpg") + el("dj_facebook", "") + el("dj_twitter", dj[2]) + "</DJ>");
            }
        } catch (NumberFormatException e) {
            // no such dj
        }
        return error("No DJ " + id);
    }

    // ---------------------------------------------------------------------------- users

    private ServerData.MusicUser user(String id) {
        try {
            return id == null ? null : data.musicUsers.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String validate(Map<String, String> p) {
        ServerData.MusicUser u = data.musicUserByExternal(p.get("external_user_id"), p.get("username"));
        if (u == null) {
            return error("User does not exist");
        }
        if (!empty(p.get("password")) && u.password != null && !u.password.equals(p.get("password"))) {
            return error("Wrong password");
        }
        return response(userXml(u));
    }

    private String create(Map<String, String> p) {
        String username = p.get("username");
        if (empty(username)) {
            return error("username is required");
        }
        if (data.musicUserByExternal(p.get("external_user_id"), username) != null) {
            return error("User exists");
        }
        ServerData.MusicUser u = new ServerData.MusicUser(data.nextMusicUserId++,
                ServerData.date(System.currentTimeMillis(), "yyyy-MM-dd"));
        u.username = username;
        u.externalId = p.get("external_user_id");
        u.email = p.containsKey("email") ? p.get("email") : "";
        u.firstName = p.containsKey("first_name") ? p.get("first_name") : "";
        u.lastName = p.containsKey("last_name") ? p.get("last_name") : "";
        u.password = p.get("password");
        u.source = p.get("reg_source");
        u.ownLevel = ServerData.MUSIC_FREE;
        data.musicUsers.put(u.id, u);
        return response(userXml(u));
    }

    private String userXml(ServerData.MusicUser u) {
        int level = data.musicLevel(u);
        boolean paid = level > ServerData.MUSIC_FREE;
        return "<User>" + el("user_id", u.id) + el("username", u.username) + el("first_name", u.firstName)
                + el("last_name", u.lastName) + el("email", u.email) + el("register_date", u.registered)
                + el("last_visit_date", ServerData.date(System.currentTimeMillis(), "yyyy-MM-dd"))
                + el("subscription_id", level) + el("subscription_level", level)
                + el("start_date", u.registered)
                + el("expire_date", paid ? ServerData.date(System.currentTimeMillis() + 30 * DAY, "yyyy-MM-dd") : "")
                + el("sub_months", paid ? 1 : 0) + el("subscription_downloads", 0)
                + el("mix_access", join(u.mixes)) + "</User>";
    }

    private String subscriptionXml(ServerData.MusicUser u) {
        int level = data.musicLevel(u);
        boolean paid = level > ServerData.MUSIC_FREE;
        return "<Subscription>" + el("user_id", u.id) + el("subscription_id", level) + el("start_date", u.registered)
                + el("expire_date", paid ? ServerData.date(System.currentTimeMillis() + 30 * DAY, "yyyy-MM-dd") : "")
                + el("last_payment", "") + el("sub_months", paid ? 1 : 0) + el("price", "0.00")
                + el("download_credits", 0) + el("prepaid_months", 0) + el("active", paid ? 1 : 0)
                + "</Subscription>";
    }

    private String playLog(Map<String, String> p) {
        if (mix(p.get("mix_id")) == null) {
            return error("No mix " + p.get("mix_id"));
        }
        Map<String, String> fields = new LinkedHashMap<String, String>();
        for (String key : Arrays.asList("user_id", "mix_id", "start_point", "date", "total_time", "play_source", "sub_level")) {
            fields.put(key, p.get(key));
        }
        data.record(AppServerStandIn.PLAY_LOG, new AppServerStandIn.Received(AppServerStandIn.PLAY_LOG, fields, null));
        return response(el("success", 1) + el("log_id", data.received(AppServerStandIn.PLAY_LOG).size()));
    }

    // ---------------------------------------------------------------------------- xml

    private static String response(String inner) {
        return "<RMRResponse>" + inner + "</RMRResponse>";
    }

    private static String error(String message) {
        return response(el("error", message));
    }

    private static String ids(String tag, List<String> ids) {
        return response(el(tag, join(ids)));
    }

    private static String join(List<?> values) {
        StringBuilder s = new StringBuilder();
        for (Object v : values) {
            if (s.length() > 0) {
                s.append(',');
            }
            s.append(v);
        }
        return s.toString();
    }

    private static String el(String name, Object value) {
        return SoapServices.el(name, String.valueOf(value));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
