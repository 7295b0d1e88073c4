/*
 * Part of the stand-in for the app's servers (see AppServerStandIn), written from the app's
 * requests: the SOAP 1.1 services under /iFitLiveServices/services/NAME. A request's operation is
 * the first element of its Body (webservice/*: the envelope, with the vo/*Request fields inside);
 * the answer is Envelope/Body/OPResponse/OPReturn with the fields of the matching vo/*Response,
 * and no Header, since the parsers read exactly three levels below the Envelope. Elements are
 * matched by local name: the requests write their namespace prefixes literally.
 * Answers carry responseCode 010 and responseMessage/responseText SUCCESS, or 020, a message
 * and FAILURE. The keys (publicKey, hashedKey) and user tokens are checked where a request has
 * them.
 */
package com.solmelia.server;

import com.solmelia.server.AppServerStandIn.Answer;
import com.solmelia.server.AppServerStandIn.Received;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Parses each SOAP request without namespace awareness and with DOCTYPE declarations refused, then
 * takes the first element under Body as the operation and checks it against the OPERATIONS list
 * for the service path. The operation's leaf elements are flattened into a field map, keeping the
 * first value of each name and skipping list elements, which items reads separately. Once the keys
 * pass, answer dispatches to one method per operation; these read and change the shared ServerData
 * (accounts, queues, workouts, competition reports, live messages) and mostly store requests
 * through record, which drops publicKey and hashedKey. An unreadable body, a missing operation, or
 * an unknown service or operation gets a SOAP Fault with HTTP 500, while every other outcome
 * returns HTTP 200, with a failure shown as responseCode 020 inside the Return element.
 */
final class SoapServices {

    /** The operations of each service path. */
    private static final Map<String, List<String>> OPERATIONS = new LinkedHashMap<String, List<String>>();

    static {
        OPERATIONS.put("UserLoginWebServiceV1", Arrays.asList("doGetUserDetails"));
        OPERATIONS.put("WorkoutDownloadWebServiceV1", Arrays.asList("doUserListUpdateRequest", "doWorkoutDownloadById"));
        OPERATIONS.put("UserWorkoutQueueWebServiceV1", Arrays.asList("doGetUserWorkoutQueueByButtonId"));
        OPERATIONS.put("UserWorkoutHistoryWebServiceV1", Arrays.asList("doGetUserWorkoutHistory"));
        OPERATIONS.put("WorkoutStatusReportWebServiceV1", Arrays.asList("doWorkoutStatusReportCompleteLite", "doWorkoutStatusReport"));
        OPERATIONS.put("RegistrationProfileWebServiceV1", Arrays.asList("doPrimaryProfileRegistration",
                "doCheckUsernameAvailability", "doCheckEmailAvailability"));
        OPERATIONS.put("WorkoutGoalWebServiceV1", Arrays.asList("doWorkoutGoalListRequest"));
        OPERATIONS.put("EquipmentUsageWebServiceV1", Arrays.asList("doLogEquipmentUsage", "doRegisterClubEquipment",
                "doAssociateUserWithClub"));
        OPERATIONS.put("EmailLeadWebServiceV1", Arrays.asList("doSendBasicEmailLead", "doSendEmailLeadBrag"));
        OPERATIONS.put("CompetitionStatusWebServiceV1", Arrays.asList("doGetSecondsToCompetitionStart",
                "doGetNearCompetitionStatusReport"));
        OPERATIONS.put("WorkoutBuilderWebServiceV1", Arrays.asList("doSaveMappedWorkoutBuildOrder"));
        OPERATIONS.put("FirmwareUpdateWebServiceV1", Arrays.asList("doConsoleFirmwareUpdateCheck"));
        OPERATIONS.put("ActivationCodeWebServiceV1", Arrays.asList("doActivationCodeValidRequest"));
        OPERATIONS.put("LiveCommunicationWebServiceV1", Arrays.asList("doLiveCommunicationGetRequest"));
    }

    /** Elements whose children are list items, kept out of a request's plain fields. */
    private static final List<String> LISTS = Arrays.asList("timeDistanceSegmentsDetail", "mediaWayPoints",
            "intervalSegments");

    /** Minutes from the stand-in's start to a competition's start, unless a test sets it. */
    private static final long COMPETITION_DELAY_MILLIS = 5 * 60 * 1000;

    private final ServerData data;

    SoapServices(ServerData data) {
        this.data = data;
    }

    Answer handle(String service, String body, String base) {
        Element op;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(false);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder b = f.newDocumentBuilder();
            Document doc = b.parse(new ByteArrayInputStream(body.getBytes("UTF-8")));
            Element soapBody = child(doc.getDocumentElement(), "Body");
            op = soapBody == null ? null : firstChild(soapBody);
        } catch (Exception e) {
            return fault("Client", "Unreadable SOAP request: " + e.getMessage());
        }
        if (op == null) {
            return fault("Client", "No operation in the SOAP Body");
        }
        String name = local(op);
        List<String> ops = OPERATIONS.get(service);
        if (ops == null) {
            return fault("Client", "No service " + service);
        }
        if (!ops.contains(name)) {
            return fault("Client", "Service " + service + " has no operation " + name);
        }
        Map<String, String> f = fields(op);
        String inner = keysValid(f) ? answer(name, f, op, base) : fail("Invalid public or hashed key");
        return Answer.xml(200, "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                + "<" + name + "Response><" + name + "Return>" + inner + "</" + name + "Return></" + name + "Response>"
                + "</soapenv:Body></soapenv:Envelope>");
    }

    private String answer(String op, Map<String, String> f, Element request, String base) {
        if (op.equals("doGetUserDetails")) {
            return login(f);
        } else if (op.equals("doUserListUpdateRequest")) {
            return userList(f);
        } else if (op.equals("doGetUserWorkoutQueueByButtonId")) {
            return queue(f, base);
        } else if (op.equals("doGetUserWorkoutHistory")) {
            return history(f, base);
        } else if (op.equals("doWorkoutStatusReportCompleteLite")) {
            return workoutComplete(f, items(request, "timeDistanceSegmentsDetail"));
        } else if (op.equals("doWorkoutStatusReport")) {
            return statusReport(f);
        } else if (op.equals("doCheckUsernameAvailability")) {
            String u = f.get("username");
            if (empty(u)) {
                return fail("The field 'Username' is missing");
            }
            return ok("username", u, "usernameAvailable", String.valueOf(data.accountByUsername(u) == null));
        } else if (op.equals("doCheckEmailAvailability")) {
            String e = f.get("emailAddress");
            if (!isEmail(e)) {
                return fail("The field 'EmailAddress' is not an email address");
            }
            return ok("emailAddress", e, "emailAddressAvailable", String.valueOf(data.accountByEmail(e) == null));
        } else if (op.equals("doPrimaryProfileRegistration")) {
            return register(f);
        } else if (op.equals("doWorkoutGoalListRequest")) {
            StringBuilder goals = new StringBuilder("<workoutGoals>");
            for (Map.Entry<String, String> g : data.goals.entrySet()) {
                goals.append("<workoutGoals>").append(el("workoutGoalDescription", g.getValue()))
                        .append(el("workoutGoalKey", g.getKey())).append("</workoutGoals>");
            }
            return ok() + goals.append("</workoutGoals>");
        } else if (op.equals("doLogEquipmentUsage")) {
            if (!data.clubs.containsKey(f.get("clubToken"))) {
                return fail("Unknown club token");
            }
            if (empty(f.get("equipmentId"))) {
                return fail("The field 'EquipmentId' is missing");
            }
            record(AppServerStandIn.EQUIPMENT_USAGE, f, null);
            return ok();
        } else if (op.equals("doRegisterClubEquipment")) {
            if (!data.clubs.containsKey(f.get("clubToken"))) {
                return fail("Unknown club token");
            }
            if (empty(f.get("equipmentId"))) {
                return fail("The field 'EquipmentId' is missing");
            }
            record(AppServerStandIn.CLUB_EQUIPMENT, f, null);
            return ok();
        } else if (op.equals("doAssociateUserWithClub")) {
            return associate(f);
        } else if (op.equals("doSendBasicEmailLead") || op.equals("doSendEmailLeadBrag")) {
            if (!isEmail(f.get("emailAddress"))) {
                return fail("The field 'EmailAddress' is not an email address");
            }
            if (!Arrays.asList("1", "2", "3", "4").contains(f.get("emailLeadTypeId"))) {
                return fail("Unknown email lead type " + f.get("emailLeadTypeId"));
            }
            record(AppServerStandIn.EMAIL_LEAD, f, items(request, "timeDistanceSegmentsDetail"));
            return ok();
        } else if (op.equals("doGetSecondsToCompetitionStart")) {
            return secondsToStart(f);
        } else if (op.equals("doGetNearCompetitionStatusReport")) {
            return competitionReport(f);
        } else if (op.equals("doWorkoutDownloadById")) {
            return workoutDownload(f, base);
        } else if (op.equals("doSaveMappedWorkoutBuildOrder")) {
            return buildWorkout(f, items(request, "mediaWayPoints"));
        } else if (op.equals("doConsoleFirmwareUpdateCheck")) {
            return firmware(f, base);
        } else if (op.equals("doActivationCodeValidRequest")) {
            // A licence check: the stand-in never accepts an activation code.
            return el("responseCode", "010") + el("responseMessage", "Activation code is not valid")
                    + el("responseText", "SUCCESS") + el("activationCode", f.get("activationCode"))
                    + el("activationCodeValidResponse", "N");
        } else if (op.equals("doLiveCommunicationGetRequest")) {
            return liveMessage(f);
        }
        return fail("Operation " + op + " is not served");
    }

    // ---------------------------------------------------------------------------- users

    private String login(Map<String, String> f) {
        String name = f.get("username");
        ServerData.Account a = data.accountByLogin(name);
        boolean valid = a != null && a.checkLoginHash(name, f.get("userPassword"));
        return ok("userHash", valid ? a.hash : "", "username", valid ? a.username : name,
                "validUser", valid ? "Y" : "N");
    }

    private String userList(Map<String, String> f) {
        ServerData.Account a = data.accountByHash(f.get("userHash"));
        if (a == null) {
            return fail("Unknown user") + "<userList/>";
        }
        ServerData.Account primary = a.primaryHash != null ? data.accountByHash(a.primaryHash) : a;
        List<ServerData.Account> users = new ArrayList<ServerData.Account>();
        users.add(primary);
        for (String hash : primary.linked) {
            ServerData.Account l = data.accountByHash(hash);
            if (l != null) {
                users.add(l);
            }
        }
        StringBuilder x = new StringBuilder("<userList>");
        for (ServerData.Account u : users) {
            x.append("<userList>").append(el("userHash", u.hash)).append(el("userName", u.username))
                    .append(el("userWeight", number(u.weightLbs)))
                    .append(el("userPrimaryFlag", u == primary ? "Y" : "N")).append("</userList>");
        }
        return ok() + x.append("</userList>");
    }

    /** The user, checked with the request's authentication token when it has one; else null. */
    private ServerData.Account user(Map<String, String> f) {
        ServerData.Account a = data.accountByHash(f.get("userHash"));
        if (a == null) {
            return null;
        }
        if (f.containsKey("userAuthenticationToken") && !Crypto.authToken(a.hash).equals(f.get("userAuthenticationToken"))) {
            return null;
        }
        return a;
    }

    private String register(Map<String, String> f) {
        String username = f.get("username");
        String email = f.get("emailAddress");
        if (empty(username)) {
            return fail("The field 'Username' is missing");
        }
        if (empty(f.get("password"))) {
            return fail("The field 'Password' is missing");
        }
        if (!isEmail(email)) {
            return fail("The field 'EmailAddress' is not an email address");
        }
        if (data.accountByUsername(username) != null) {
            return fail("The user name is taken");
        }
        if (data.accountByEmail(email) != null) {
            return fail("The email address is registered");
        }
        ServerData.Account a = data.addAccount(username, null, email, f.get("firstName"), f.get("lastName"), null, null);
        a.passwordHash = f.get("password");
        a.passwordSalt = username;
        for (Map.Entry<String, String> e : f.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("hashedKey") && !e.getKey().equals("publicKey")) {
                a.profile.put(e.getKey(), e.getValue());
            }
        }
        double weight = ServerData.number(f.get("actualWeight"));
        if (weight > 0) {
            a.weightLbs = weight;
        }
        Map<String, String> stored = new LinkedHashMap<String, String>(a.profile);
        stored.put("userHash", a.hash);
        record(AppServerStandIn.REGISTRATION, stored, null);
        return ok("username", a.username, "userHash", a.hash, "userType", a.premium ? "PREMIUM" : "FREE");
    }

    private String associate(Map<String, String> f) {
        ServerData.Account a = user(f);
        if (a == null) {
            return fail("Unknown user or invalid authentication token");
        }
        if (!data.clubs.containsKey(f.get("clubToken"))) {
            return fail("Unknown club token");
        }
        a.clubToken = f.get("clubToken");
        record(AppServerStandIn.CLUB_ASSOCIATION, f, null);
        return ok();
    }

    // ---------------------------------------------------------------------------- workouts

    private String queue(Map<String, String> f, String base) {
        ServerData.Account a = user(f);
        if (a == null) {
            return fail("Unknown user or invalid authentication token");
        }
        String button = f.get("buttonId");
        StringBuilder x = new StringBuilder("<workoutQueueItems>");
        int position = 1;
        for (ServerData.QueueEntry e : a.queue) {
            if (!empty(button) && !button.equals("0") && !button.equals(e.buttonId)) {
                continue;
            }
            ServerData.Workout w = e.workout;
            x.append("<workoutQueueItem>")
                    .append(el("workoutBase36Hash", w.name))
                    .append(el("workoutQueueId", e.queueId))
                    .append(el("workoutName", w.title))
                    .append(el("workoutId", w.id))
                    .append(el("workoutDescription", w.description))
                    .append(el("workoutTrainer", w.trainer))
                    .append(el("workoutType", w.typeKey))
                    .append(el("workoutIntensity", String.valueOf(w.intensity())))
                    .append(el("workoutMaxIncline", number(w.maxIncline())))
                    .append(el("workoutMinIncline", number(w.minIncline())))
                    .append(el("workoutMaxSpeedMph", number(w.maxMph())))
                    .append(el("workoutMaxRpm", "0"))
                    .append(el("workoutMaxVfpm", "0"))
                    .append(el("workoutDuration", String.valueOf(w.totalSeconds())))
                    .append(el("workoutCalories", String.valueOf(w.totalCalories())))
                    .append(el("workoutDistance", number(w.totalMiles())))
                    .append(el("libraryImageUrl", base + "/files/wpl/images/" + w.name + "_preview_162x106.png"))
                    .append(el("profileImageUrl", base + "/files/wpl/images/" + w.name + "_preview_615x262.png"))
                    .append(el("programGoalType", goalType(e.buttonId)))
                    .append(el("programGoalTypeButtonId", e.buttonId))
                    .append(el("programName", w.subtitle))
                    .append(el("programLevel", "1"))
                    .append(el("programWorkout", "N"))
                    .append(el("queuePosition", String.valueOf(position)))
                    .append(el("workoutPosition", String.valueOf(position)))
                    .append(el("softwareNumber", f.get("machineSoftwareNumber")))
                    .append(el("equipmentKey", "T0"))
                    .append(el("workoutIsFavorite", "N"))
                    .append("</workoutQueueItem>");
            position++;
        }
        return ok() + x.append("</workoutQueueItems>");
    }

    private static String goalType(String button) {
        if ("1".equals(button)) {
            return "Lose Weight";
        } else if ("5".equals(button)) {
            return "Compete";
        } else if ("7".equals(button)) {
            return "Video";
        }
        return "Train";
    }

    /** The user's stored results, newest first, a page at a time. */
    private String history(Map<String, String> f, String base) {
        ServerData.Account a = user(f);
        if (a == null) {
            return fail("Unknown user or invalid authentication token") + "<userWorkoutHistory/>";
        }
        List<Received> results = new ArrayList<Received>();
        for (Received r : data.received(AppServerStandIn.WORKOUT_COMPLETE)) {
            if (a.hash.equals(r.get("userHash"))) {
                results.add(0, r);
            }
        }
        int rows = Math.max(1, (int) ServerData.number(f.get("rowsPerPage")));
        if (empty(f.get("rowsPerPage"))) {
            rows = 20;
        }
        int page = Math.max(1, (int) ServerData.number(f.get("pageNumber")));
        int pages = Math.max(1, (results.size() + rows - 1) / rows);
        StringBuilder x = new StringBuilder("<userWorkoutHistory>");
        for (int i = (page - 1) * rows; i < Math.min(results.size(), page * rows); i++) {
            x.append(historyItem(a, results.get(i), base));
        }
        x.append("</userWorkoutHistory>");
        return ok("displayPageNumber", String.valueOf(page), "displayRowsPerPage", String.valueOf(rows),
                "displayTotalResultsPageCount", String.valueOf(pages),
                "displayTotalResultsCount", String.valueOf(results.size())) + x;
    }

    private String historyItem(ServerData.Account a, Received r, String base) {
        ServerData.Workout w = data.workout(r.get("workoutHash"));
        double maxIncline = 0, sumIncline = 0, maxMph = 0, sumMph = 0, maxPulse = 0, sumPulse = 0;
        double maxResistance = 0, sumResistance = 0;
        for (Map<String, String> s : r.items) {
            maxIncline = Math.max(maxIncline, ServerData.segmentIncline(s));
            sumIncline += ServerData.segmentIncline(s);
            maxMph = Math.max(maxMph, ServerData.segmentMph(s));
            sumMph += ServerData.segmentMph(s);
            maxPulse = Math.max(maxPulse, ServerData.number(s.get("workoutPulseRate")));
            sumPulse += ServerData.number(s.get("workoutPulseRate"));
            maxResistance = Math.max(maxResistance, ServerData.number(s.get("workoutResistance")));
            sumResistance += ServerData.number(s.get("workoutResistance"));
        }
        int n = Math.max(1, r.items.size());
        Map<String, String> last = r.items.isEmpty() ? new LinkedHashMap<String, String>() : r.items.get(r.items.size() - 1);
        return "<userWorkoutHistory>"
                + el("summaryId", r.get("workoutSessionId"))
                + el("userId", a.id)
                + el("workoutId", w != null ? w.id : r.get("workoutHash"))
                + el("workoutTitle", w != null ? w.title : "Manual Workout")
                + el("workoutTypeKey", w != null ? w.typeKey : "MANL")
                + el("machineType", "Treadmill")
                + el("workoutDate", r.get("workoutGmtDate"))
                + el("workoutTime", r.get("workoutGmtTime"))
                + el("workoutDuration", String.valueOf(ServerData.segmentSeconds(last)))
                + el("workoutDistance", number(ServerData.segmentMiles(last)))
                + el("workoutCalories", String.valueOf((int) Math.round(ServerData.segmentCalories(last))))
                + el("workoutMaxIncline", number(maxIncline))
                + el("workoutAvgIncline", number(sumIncline / n))
                + el("workoutMaxSpeed", number(maxMph))
                + el("workoutAvgSpeed", number(sumMph / n))
                + el("workoutMaxPulseRate", number(maxPulse))
                + el("workoutAvgPulseRate", number(sumPulse / n))
                + el("workoutMaxResistance", number(maxResistance))
                + el("workoutAvgResistance", number(sumResistance / n))
                + el("libraryImageUrl", w != null ? base + "/files/wpl/images/" + w.name + "_preview_162x106.png" : null)
                + "</userWorkoutHistory>";
    }

    /** Stores a result; a resent one (same user and session) is stored once. */
    private String workoutComplete(Map<String, String> f, List<Map<String, String>> segments) {
        String hash = f.get("userHash");
        if (empty(hash)) {
            return fail("The field 'UserHash' is missing");
        }
        if (data.accountByHash(hash) == null) {
            return fail("Unknown user");
        }
        String session = f.get("workoutSessionId");
        for (Received r : data.received(AppServerStandIn.WORKOUT_COMPLETE)) {
            if (!empty(session) && session.equals(r.get("workoutSessionId")) && hash.equals(r.get("userHash"))) {
                return ok();
            }
        }
        record(AppServerStandIn.WORKOUT_COMPLETE, f, segments);
        return ok();
    }

    private String statusReport(Map<String, String> f) {
        if (empty(f.get("userHash"))) {
            return fail("The field 'UserHash' is missing");
        }
        if (data.accountByHash(f.get("userHash")) == null) {
            return fail("Unknown user");
        }
        record(AppServerStandIn.STATUS_REPORT, f, null);
        ServerData.Workout w = data.workout(f.get("workoutName"));
        return ok("userHash", f.get("userHash"), "workoutHash", w != null ? w.name : "", "workoutName", f.get("workoutName"));
    }

    private String workoutDownload(Map<String, String> f, String base) {
        ServerData.Workout w = data.workout(f.get("workoutId"));
        if (w == null) {
            return fail("Workout " + f.get("workoutId") + " not found");
        }
        List<String[]> files = new ArrayList<String[]>();
        files.add(new String[] { w.wplFile(), base + "/files/wpl/" + w.id + "/" + w.wplFile(), "wpl",
                String.valueOf(utf8Length(w.wplJson(data))) });
        for (String image : w.images().keySet()) {
            files.add(new String[] { image, base + "/files/wpl/images/" + image, "images",
                    String.valueOf(data.asset("images/" + image).length) });
        }
        files.add(new String[] { w.soundFile(), base + "/files/wpl/sounds/" + w.soundFile(), "sounds",
                String.valueOf(data.asset("sounds/" + w.soundFile()).length) });
        long total = 0;
        StringBuilder x = new StringBuilder("<fileDownloads>");
        for (String[] file : files) {
            total += Long.parseLong(file[3]);
            x.append(fileEntry(file[0], file[1], file[2], file[3], "1"));
        }
        x.append("</fileDownloads>");
        return ok("fileDownloadsCount", String.valueOf(files.size()), "fileDownloadsSize", String.valueOf(total),
                "workoutHash", w.name, "workoutTitle", w.title) + x;
    }

    private String fileEntry(String name, String url, String directory, String size, String version) {
        return "<fileDownloads>" + el("fileName", name) + el("fileUrl", url)
                + el("fileDate", ServerData.date(data.startedAt, "yyyy-MM-dd"))
                + el("fileTime", ServerData.date(data.startedAt, "HH:mm:ss"))
                + el("fileSize", size) + el("fileDirectory", directory) + el("fileVersion", version)
                + "</fileDownloads>";
    }

    /**
     * A map workout from the waypoints: one part per leg, at a speed from the intensity (0..10:
     * 3 to 8 mph), climbing by the waypoints' elevations. It joins the user's queue (Train).
     */
    private String buildWorkout(Map<String, String> f, List<Map<String, String>> points) {
        ServerData.Account a = user(f);
        if (a == null) {
            return fail("Unknown user or invalid authentication token");
        }
        if (empty(f.get("workoutName"))) {
            return fail("The field 'WorkoutName' is missing");
        }
        if (points.size() < 2) {
            return fail("A workout needs two waypoints or more");
        }
        double mph = 3 + Math.max(0, Math.min(10, ServerData.number(f.get("workoutIntensity")))) * 0.5;
        double[][] path = new double[points.size()][];
        double[] elevation = new double[points.size()];
        for (int i = 0; i < points.size(); i++) {
            path[i] = new double[] { ServerData.number(points.get(i).get("wayPointLat")),
                    ServerData.number(points.get(i).get("wayPointLong")) };
            elevation[i] = ServerData.number(points.get(i).get("wayPointElevation"));
        }
        double[][] parts = new double[points.size() - 1][];
        for (int i = 0; i < parts.length; i++) {
            double miles = miles(path[i], path[i + 1]);
            double seconds = Math.max(1, Math.round(miles / mph * 3600));
            double grade = miles > 0 ? (elevation[i + 1] - elevation[i]) / (miles * ServerData.KM_PER_MILE * 1000) * 100 : 0;
            parts[i] = new double[] { seconds, mph, ServerData.round(Math.max(-3, Math.min(15, grade))) };
        }
        int number = data.workouts.size() + 1;
        ServerData.Workout w = new ServerData.Workout(number, "mybuild_" + number, f.get("workoutName"), "Built map",
                "A map workout built on the console.", "GOOG", a.username, null, parts, path);
        w.owner = a.hash;
        data.workouts.add(w);
        data.queue(a, w.name, "4");
        record(AppServerStandIn.WORKOUT_BUILD, f, points);
        return ok();
    }

    private static double miles(double[] from, double[] to) {
        double r = 3958.8;
        double dLat = Math.toRadians(to[0] - from[0]);
        double dLng = Math.toRadians(to[1] - from[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from[0]))
                * Math.cos(Math.toRadians(to[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // ---------------------------------------------------------------------------- competitions

    private long competitionStart(ServerData.Workout w) {
        Long start = data.competitionStarts.get(w.name);
        return start != null ? start : data.startedAt + COMPETITION_DELAY_MILLIS;
    }

    private String secondsToStart(Map<String, String> f) {
        ServerData.Workout w = data.workout(f.get("workoutHash"));
        if (w == null) {
            return fail("No competition for workout " + f.get("workoutHash"));
        }
        long seconds = Math.max(0, (competitionStart(w) - System.currentTimeMillis() + 999) / 1000);
        return ok("label", w.title, "seconds", String.valueOf(seconds));
    }

    /** Stores the user's time and distance; ranks the users on the workout by distance. */
    private String competitionReport(Map<String, String> f) {
        String user = f.get("userHash");
        ServerData.Workout w = data.workout(f.get("workoutHash"));
        if (empty(user) || data.accountByHash(user) == null) {
            return fail("Unknown user") + "<competitionStatus/>";
        }
        if (w == null) {
            return fail("No competition for workout " + f.get("workoutHash")) + "<competitionStatus/>";
        }
        Received report = new Received(AppServerStandIn.COMPETITION_REPORT, f, null);
        data.competitionReports.put(w.name + "|" + user, report);
        data.record(AppServerStandIn.COMPETITION_REPORT, report);

        List<Received> all = new ArrayList<Received>();
        for (Map.Entry<String, Received> e : data.competitionReports.entrySet()) {
            if (e.getKey().startsWith(w.name + "|")) {
                all.add(e.getValue());
            }
        }
        double distance = ServerData.number(f.get("workoutDistance"));
        int rank = 1;
        Received best = all.get(0);
        double sumDistance = 0, sumTime = 0;
        for (Received r : all) {
            double d = ServerData.number(r.get("workoutDistance"));
            if (d > distance) {
                rank++;
            }
            if (d > ServerData.number(best.get("workoutDistance"))) {
                best = r;
            }
            sumDistance += d;
            sumTime += ServerData.number(r.get("workoutTime"));
        }
        String statuses = "<competitionStatus>"
                + status("Best", ServerData.number(best.get("workoutDistance")), ServerData.number(best.get("workoutTime")))
                + status("Average", sumDistance / all.size(), sumTime / all.size())
                + "</competitionStatus>";
        return ok("numberOfActiveParticipants", String.valueOf(all.size()), "userRank", String.valueOf(rank),
                "userDistance", f.get("workoutDistance")) + statuses;
    }

    private static String status(String label, double distance, double seconds) {
        double perHour = seconds > 0 ? distance / seconds * 3600 : 0;
        int s = (int) Math.round(seconds);
        return "<competitionStatus>" + el("distance", number(distance)) + el("label", label)
                + el("speed", number(perHour)) + el("time", String.format("%d:%02d", s / 60, s % 60))
                + "</competitionStatus>";
    }

    // ---------------------------------------------------------------------------- other

    private String firmware(Map<String, String> f, String base) {
        String pn = f.get("softwareNumber");
        if (!data.brands.containsKey(pn)) {
            return fail("No firmware for part number " + pn) + "<fileDownloads/>";
        }
        String file = ServerData.FIRMWARE_FILE_PREFIX + pn + "-" + data.firmwareVersion + ".bin";
        String content = "Stand-in firmware " + data.firmwareVersion + " for part " + pn + "\n";
        return ok("softwareNumber", pn) + "<fileDownloads>"
                + fileEntry(file, base + "/files/firmware/" + file, "firmware", String.valueOf(utf8Length(content)),
                        data.firmwareVersion)
                + "</fileDownloads>";
    }

    private String liveMessage(Map<String, String> f) {
        String hash = f.get("userHash");
        if (data.accountByHash(hash) == null) {
            return fail("Unknown user");
        }
        List<String[]> messages = data.liveMessages.get(hash);
        if (messages == null || messages.isEmpty()) {
            return ok("userHash", hash);
        }
        String[] m = messages.remove(0);
        return ok("userHash", hash, "msgTimeout", "10", "msgTitle", m[0], "msgBody", m[1], "msgBeep", "Y",
                "msgSoundFile", "", "machineCommands", "");
    }

    // ---------------------------------------------------------------------------- helpers

    private boolean keysValid(Map<String, String> f) {
        if (f.containsKey("publicKey") && !Crypto.PUBLIC_KEY.equals(f.get("publicKey"))) {
            return false;
        }
        return !f.containsKey("hashedKey") || Crypto.hashedKey().equals(f.get("hashedKey"));
    }

    private void record(String kind, Map<String, String> f, List<Map<String, String>> items) {
        Map<String, String> fields = new LinkedHashMap<String, String>(f);
        fields.remove("publicKey");
        fields.remove("hashedKey");
        data.record(kind, new Received(kind, fields, items));
    }

    static String ok(String... keysAndValues) {
        StringBuilder x = new StringBuilder();
        x.append(el("responseCode", "010")).append(el("responseMessage", "SUCCESS")).append(el("responseText", "SUCCESS"));
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            x.append(el(keysAndValues[i], keysAndValues[i + 1]));
        }
        return x.toString();
    }

    static String fail(String message) {
        return el("responseCode", "020") + el("responseMessage", message) + el("responseText", "FAILURE");
    }

    private static Answer fault(String code, String message) {
        return Answer.xml(500, "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                + "<soapenv:Fault><faultcode>soapenv:" + code + "</faultcode><faultstring>" + escape(message)
                + "</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>");
    }

    /** An element, or nothing when the value is null. */
    static String el(String name, String value) {
        return value == null ? "" : "<" + name + ">" + escape(value) + "</" + name + ">";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String number(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    private static int utf8Length(String s) {
        try {
            return s.getBytes("UTF-8").length;
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().length() == 0;
    }

    private static boolean isEmail(String s) {
        return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String local(Element e) {
        String n = e.getTagName();
        return n.substring(n.indexOf(':') + 1);
    }

    private static Element firstChild(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element child(Element e, String localName) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && local((Element) n).equals(localName)) {
                return (Element) n;
            }
        }
        return null;
    }

    private static boolean hasElementChild(Element e) {
        return firstChild(e) != null;
    }

    /** The request's leaf elements by local name (the first of each), outside list elements. */
    private static Map<String, String> fields(Element op) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        collect(op, map);
        return map;
    }

    private static void collect(Element e, Map<String, String> map) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            Element c = (Element) n;
            String name = local(c);
            if (LISTS.contains(name)) {
                continue;
            }
            if (hasElementChild(c)) {
                collect(c, map);
            } else if (!map.containsKey(name)) {
                map.put(name, c.getTextContent().trim());
            }
        }
    }

    /** The items of the first list element of this name: each item's leaves by local name. */
    private static List<Map<String, String>> items(Element op, String listName) {
        List<Map<String, String>> items = new ArrayList<Map<String, String>>();
        Element list = find(op, listName);
        if (list == null) {
            return items;
        }
        for (Node n = list.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Map<String, String> item = new LinkedHashMap<String, String>();
                collect((Element) n, item);
                items.add(item);
            }
        }
        return items;
    }

    private static Element find(Element e, String localName) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                if (local((Element) n).equals(localName)) {
                    return (Element) n;
                }
                Element inner = find((Element) n, localName);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
