/*
 * Supplies competition standings either from the competition-status SOAP service or from a locally
 * made mock, and publishes them as COMPETITION_STATUS_REPORT_LOADED events. The server path runs
 * setRequest, then addParams, then parseData, all through requestString and report, as the other
 * services here do. updateMockCompetition instead fills report from a MockCompetition and the
 * machine's distance, then calls onResult itself. A playback listener registered in the
 * constructor clears report on playback event type 1, so the next mock update starts from a fresh
 * response and mock.
 */
package com.solmelia.android.webservice;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.constant.Global;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.CompetitionStatus;
import com.solmelia.android.vo.CompetitionStatusReportRequest;
import com.solmelia.android.vo.CompetitionStatusReportResponse;
import com.solmelia.android.vo.MockCompetition;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;

public class CompetitionStatusReportService extends WebServiceBase {

    private static CompetitionStatusReportService _instance;

    /**
     * Lazily builds the single instance; since the constructor is private, this is the only way to
     * get one, and the listener is registered exactly once.
     */
    public static CompetitionStatusReportService getInstance() {
        if (_instance == null)
            _instance = new CompetitionStatusReportService();
        return _instance;
    }

    /**
     * Shared between the server path and the mock path: whichever ran last decides its contents,
     * and updateMockCompetition writes into whatever object is here.
     */
    public CompetitionStatusReportResponse report;
    /**
     * Created together with a fresh report, or on its own when still null, and reused on later
     * updates.
     */
    private MockCompetition mockComp;
    public String requestString;

    private CompetitionStatusReportService() {
        // playbackListener is initialized before this body runs, because Java runs field
        // initializers ahead of the constructor body, so a non-null listener is registered.
        Ifit.playback().addListener(playbackListener);
    }

    public void updateMockCompetition() {
        // A new response and mock are made only when report is null, meaning on first use or after
        // the playback listener clears it; a mock alone is made when no mock exists yet. Otherwise
        // the same objects are refilled on each call, including a report that came from the server.
        if (report == null || mockComp == null) {
            if (report == null) {
                report = new CompetitionStatusReportResponse();
            }

            // The two constructor values switch with the unit mode: 17.0 and 8.0 when metric, 11.0
            // and 5.0 otherwise.
            mockComp = new MockCompetition(Ifit.isMetric() ? 17.0f : 11.0f,
                    Ifit.isMetric() ? 8.0f : 5.0f);
        }

        CompetitionStatus bestPerformerStatus = new CompetitionStatus();
        // Numbers become strings by concatenation with an empty string, so the distances can be
        // parsed back with Float.parseFloat below.
        bestPerformerStatus.speed = "" + mockComp.getLeaderSpeed();
        bestPerformerStatus.distance = "" + mockComp.getLeaderDistance();
        bestPerformerStatus.label = Ifit.appRoot.getString(R.string.best);
        // Both entries show the same time, the current playback position formatted by Values.
        bestPerformerStatus.time = Values.formatedMinuteTimeFromSeconds(
                Ifit.playback().getCurrentSeconds());

        CompetitionStatus averagePerformerStatus = new CompetitionStatus();
        averagePerformerStatus.speed = "" + mockComp.getAverageSpeed();
        averagePerformerStatus.distance = "" + mockComp.getAverageDistance();
        averagePerformerStatus.label = Ifit.appRoot.getString(R.string.average);
        averagePerformerStatus.time = Values.formatedMinuteTimeFromSeconds(
                Ifit.playback().getCurrentSeconds());

        // Starts with only the leader; the average entry is appended after the rank is known.
        List<CompetitionStatus> statuses = new ArrayList<CompetitionStatus>();
        statuses.add(bestPerformerStatus);

        report.competitionStatus = statuses;
        report.numberOfActiveParticipants = "3";

        //now we set the user's rank
        String userRank = "3";

        //multiply by 1,000; miles are converted to km first in metric mode
        float userDistance = (float)((Ifit.isMetric() ?
                Values.ensureKm(Ifit.machine().getMiles()) : Ifit.machine().getMiles()) * 1000.0);

        float averageDistance = Float.parseFloat(averagePerformerStatus.distance);
        float leaderDistance = Float.parseFloat(bestPerformerStatus.distance);

        // Comparisons are strict, so equal distances match no branch and the rank stays at its
        // default of 3. Example: user 1200, leader 1500, average 900 gives rank 2; user 1600 gives
        // rank 1. A user between the two with the average above the leader also keeps rank 3.
        if (userDistance > averageDistance  && userDistance > leaderDistance) {
            userRank = "1";
        } else if (userDistance > averageDistance && userDistance < leaderDistance){
            userRank = "2";
        } else if (userDistance < averageDistance && userDistance < leaderDistance){
            userRank = "3";
        }

        // When the user leads, the list holds only the leader entry; otherwise it holds the leader
        // and then the average.
        if (userRank != "1") {
            statuses.add(averagePerformerStatus);
        }

        // Worked number: imperial mode with getMiles() returning 1.2 gives a userDistance string
        // of about 1200.
        report.userRank = userRank;

        //user distance, scaled the same way as above
        report.userDistance = ((Ifit.isMetric() ?
                Values.ensureKm(Ifit.machine().getMiles()) : Ifit.machine().getMiles()) * 1000.0) + "";
        // Publishes the mock through the same event path as a server reply, always with success
        // true.
        onResult(true);
    }

    /**
     * Only event type 1 matters here: it drops report, so the next updateMockCompetition builds a
     * new response and a new mock. The other callbacks do nothing.
     */
    private PlaybackEventListener playbackListener = new PlaybackEventListener() {
        @Override
        public void onPlaybackLifeCycleEvent(int eventType) {
            if (eventType == 1) {
                report = null;
            }
        }
        @Override
        public void onCompetitionStatusUpdate() {

        }
        @Override
        public void onPlaybackProgressChanged() {
        }
        @Override
        public void onSegmentChanged(int newSegmentSeconds) {
        }
        @Override
        public void onSecondsChanged() {
        }
    };

    /**
     * Runs the base handling, then dispatches report with the flag; this is reached by both the
     * server path and updateMockCompetition.
     */
    public void onResult(Boolean b) {
        super.onResult(b);
        XmlLoadedEvent event = new XmlLoadedEvent(this, XmlLoadedEvent.COMPETITION_STATUS_REPORT_LOADED, report, b);
        event.service = this;
        dispatchEvent(XmlLoadedEvent.COMPETITION_STATUS_REPORT_LOADED, event);
    }

    @Override
    protected String getWebServiceUrl() {
        return Global.getHost() + "/iFitLiveServices/services/CompetitionStatusWebServiceV1";
    }

    @Override
    protected boolean parseData(String xmlResult) {

        boolean result = true;

        // A null or empty reply fails and leaves report as it is, whether that holds a mock or an
        // earlier reply.
        if (xmlResult != null && xmlResult != "") {
            StringReader stringReader = new StringReader(xmlResult);
            try {
                InputNode rootNode = NodeBuilder.read(stringReader);
                // Three first-child steps skip the SOAP Body and the response wrapper; a missing
                // level yields null and then an exception, caught as false.
                InputNode node = rootNode.getNext().getNext().getNext();
                Persister serializer = new Persister();
                // Replaces any mock report with a new object; read non-strictly, it ignores reply
                // content without matching fields.
                report = serializer.read(CompetitionStatusReportResponse.class, node, false);
            } catch (Exception e) {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    protected void addParams() {
        client.paramSoapXml = requestString;
    }

    /**
     * Wraps the serialized request in an ns0-prefixed doGetNearCompetitionStatusReport element;
     * the result is sent only after addParams copies requestString.
     */
    public void setRequest(CompetitionStatusReportRequest req) {
        Serializer serializer = new Persister();
        StringWriter writer = new StringWriter();
        String xmlRequest;

        try {
            serializer.write(req, writer);
            xmlRequest = writer.toString();
        } catch (Exception e) {
            // A serialization failure leaves the operation element empty, but the envelope is
            // still stored.
            xmlRequest = "";
        }

        requestString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                "<soapenv:Envelope "+
                    "xmlns:ns0=\"http://webservices.v1.liveservices.vendor.example\" "+
                    "xmlns:ns1=\"http://domain.webservices.v1.liveservices.vendor.example\" "+
                    "xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "+
                    "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "+
                    "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"+
                "<soapenv:Body>"+
                    "<ns0:doGetNearCompetitionStatusReport>"+ xmlRequest +"</ns0:doGetNearCompetitionStatusReport>"+
                "</soapenv:Body>"+
                "</soapenv:Envelope>";
    }
}
