/*
 * Checks XmlParser's static parsers against small RMRResponse documents built inline, each
 * starting with the same XML declaration. parseIds, parseMixes, parseMix and parseRMRError each
 * get one test method. Every expectation is read straight off the returned lists and RMRMix
 * getters, so these documents fix how repeated, empty and missing elements are handled.
 */
package com.quamevio.access.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quamevio.access.models.RMRMix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {

    /**
     * Prepended to every document so each one parses as a complete XML file with a UTF-8
     * declaration.
     */
    private static final String HEAD = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";

    @Test
    public void idsAreTheCommaListOfTheLastNonEmptyTagAndNoneWithoutIt() throws Exception {
        // A single tag's text is split at its commas, giving the three ids in document order.
        assertEquals(Arrays.asList("1001", "1002", "1006"),
                XmlParser.parseIds(HEAD + "<RMRResponse><mix_id>1001,1002,1006</mix_id></RMRResponse>", "mix_id"));
        // With 5,6 then 7 then an empty tag, only 7 comes back: a later non-empty tag replaces the
        // earlier list, and the empty one is passed over.
        assertEquals(Arrays.asList("7"), XmlParser.parseIds(
                HEAD + "<RMRResponse><mix_id>5,6</mix_id><mix_id>7</mix_id><mix_id></mix_id></RMRResponse>", "mix_id"));
        // A different tag holding ids does not count; a missing tag gives an empty list, not null.
        assertTrue(XmlParser.parseIds(HEAD + "<RMRResponse><dj_id>1,2</dj_id></RMRResponse>", "mix_id").isEmpty());
    }

    @Test
    public void mixesAreReadPerMixElementUpToTheResponsesEnd() throws Exception {
        List<RMRMix> mixes = XmlParser.parseMixes(HEAD + "<RMRResponse>"
                + "<Mix><mix_id>1001</mix_id><mix_title>Morning House</mix_title>"
                + "<mix_file>http://host/files/music/1001.mp3</mix_file><mix_genres>House</mix_genres>"
                + "<mix_dj>DJ Sample</mix_dj><mix_length>3004</mix_length><explicitlyrics>false</explicitlyrics>"
                + "<subscription_level>1</subscription_level></Mix>"
                + "<Mix><mix_id>1006</mix_id><mix_title>Eighties Sprint</mix_title><mix_title></mix_title>"
                + "<explicitlyrics>TRUE</explicitlyrics></Mix>"
                + "</RMRResponse>");
        // Each Mix element yields one RMRMix in document order, even the second one, which lacks
        // most fields.
        assertEquals(2, mixes.size());
        RMRMix first = mixes.get(0);
        assertEquals(1001, first.getMixId());
        assertEquals("Morning House", first.getMixTitle());
        assertEquals("http://host/files/music/1001.mp3", first.getMixAudioFile());
        assertEquals("DJ Sample", first.getMixDjName());
        // mix_length comes back as a string, while mix_id is read as a number.
        assertEquals("3004", first.getMixLength());
        assertFalse(first.isMixExplicitLyrics());
        // an empty element leaves the value read before it
        assertEquals("Eighties Sprint", mixes.get(1).getMixTitle());
        // An explicitlyrics value of TRUE in capitals still reads as true.
        assertTrue(mixes.get(1).isMixExplicitLyrics());
    }

    @Test
    public void oneMixTakesItsFieldsAndTheTracksThatClose() throws Exception {
        RMRMix mix = XmlParser.parseMix(HEAD + "<RMRResponse><Mix><mix_id>1002</mix_id><mix_title>Rock Run</mix_title>"
                + "<mix_file>http://host/files/music/1002.mp3</mix_file>"
                + "<track><track_number>1</track_number><track_title>Loud Road</track_title><trackartist>Band Two</trackartist></track>"
                + "<track><track_number>2</track_number><track_title>Big Finish</track_title><trackartist>Band Two</trackartist></track>"
                + "</Mix></RMRResponse>");
        assertEquals(1002, mix.getMixId());
        assertEquals("Rock Run", mix.getMixTitle());
        assertEquals("http://host/files/music/1002.mp3", mix.getMixAudioFile());
        // Each track element inside the mix becomes one entry of the track list, and the second
        // entry's index comes from its track_number of 2.
        assertEquals(2, mix.getMixTrackList().size());
        assertEquals("Big Finish", mix.getMixTrackList().get(1).getTrackTitle());
        assertEquals(2, mix.getMixTrackList().get(1).getTrackIndex());
    }

    @Test
    public void errorsAreTheNonEmptyErrorElements() throws Exception {
        // Only the non-empty error element is kept, so one message comes back.
        assertEquals(Arrays.asList("No mix 9"),
                XmlParser.parseRMRError(HEAD + "<RMRResponse><error>No mix 9</error><error></error></RMRResponse>"));
        // A response without error elements gives an empty list.
        assertTrue(XmlParser.parseRMRError(HEAD + "<RMRResponse><mix_id>1</mix_id></RMRResponse>").isEmpty());
    }
}
