/*
 * Turns XML response strings into model objects and plain values: id lists, lists of mixes, one
 * mix with its tracks, a DJ, a mix rating, a user, error messages, a subscription and a bare user
 * id. Each parse method asks getXmlPullParser for a fresh parser over the string. It then walks
 * the event stream and copies the text of elements it recognises by local name into a new result
 * through setters, usually skipping empty text. Matching is by element name alone, whatever the
 * parent, so in the single-object parsers a repeated name overwrites the earlier value. No state
 * is shared between calls.
 */
package com.quamevio.access.parsers;

import com.solmelia.android.constant.Global;
import android.util.Log;

import com.quamevio.access.models.RMRDj;
import com.quamevio.access.models.RMRMix;
import com.quamevio.access.models.RMRMixRating;
import com.quamevio.access.models.RMRMixTrack;
import com.quamevio.access.models.RMRUser;
import com.quamevio.access.models.Subscription;
import com.quamevio.access.utils.StringUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Has only static methods and no fields; each call creates and owns its parser, so one call never
 * sees another's position or values.
 */
public class XmlParser {

    /**
     * Returns the values inside the element named tag, split on commas: <ids>4,9,12</ids> with tag
     * "ids" gives ["4", "9", "12"]. Values are not trimmed, so "4, 9" gives "4" and " 9". If the
     * tag occurs more than once, each non-empty occurrence replaces the list, so the last one
     * wins. Empty text keeps whatever list came before.
     */
    public static List<String> parseIds(String xml, String tag) throws XmlPullParserException, IOException{
        // Stays an empty ArrayList when no element named tag carries text.
        List<String> idList = new ArrayList<String>();

        XmlPullParser xpp = getXmlPullParser(xml);
        // Starts with next(), moving off START_DOCUMENT, which has no name to compare.
        int eventType = xpp.next();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            // The tag.equals(...) order means a null tag argument throws NullPointerException on
            // the first start tag, while a null element name simply fails the match.
            if (eventType == XmlPullParser.START_TAG && tag.equals(xpp.getName())) {
                // nextText returns the element's text and leaves the parser on that element's
                // END_TAG, so the next() below moves past it. An element that contains child
                // elements makes nextText throw XmlPullParserException.
                String ids = xpp.nextText();
                // The replacement list comes from Arrays.asList and is fixed-size, backed by the
                // split array, so callers cannot add or remove ids from it.
                if(ids != null && !ids.equals(""))
                    idList = Arrays.asList(ids.split(","));
            }

            eventType = xpp.next();
        }
        return idList;
    }

    /**
     * Builds one RMRMix per Mix element, in document order. Field elements write into the mix
     * currently under construction; a new one begins at each <Mix> and is added to the list at
     * </Mix>. Parsing stops at </RMRResponse>. If that end tag never appears, it runs to the end
     * of the document. A response without Mix elements returns an empty list.
     */
    public static List<RMRMix> parseMixes(String xml) throws XmlPullParserException, IOException{
        List<RMRMix> mixList = new ArrayList<RMRMix>();
        // Receives any field elements that appear before the first <Mix>. The first <Mix> then
        // replaces the reference, so those values are dropped unless a </Mix> arrives first.
        RMRMix mix = new RMRMix();

        XmlPullParser xpp = getXmlPullParser(xml);
        // Unlike the other parse methods, this one begins on START_DOCUMENT itself. Its getName()
        // is null, but the switch sends that event to default, so name is never dereferenced
        // there.
        int eventType = xpp.getEventType();
        // Set from inside the switch so that </RMRResponse> can end the while loop, which a break
        // in the switch alone cannot do.
        boolean end = false;

        while (eventType != XmlPullParser.END_DOCUMENT && !end) {
            // Captured once per event, before any nextText call. Each field branch compares this
            // saved name, so at most one branch matches a given start tag even though nextText has
            // moved the parser on.
            String name = xpp.getName();
            switch (eventType){
                case XmlPullParser.START_TAG:
                    // A fresh object per <Mix> keeps values of the previous mix from carrying
                    // over. A mix lacking some element leaves that field at the model default.
                    if(name.equals("Mix"))
                        mix = new RMRMix();
                    // The id text is read as a decimal int, e.g. "1052" gives 1052.
                    if(name.equals("mix_id")){
                        String mixIdParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixIdParsed)){
                            try{
                                mix.setMixId(Integer.parseInt(mixIdParsed));
                            } catch (IllegalFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if(name.equals("mix_title")){
                        String mixTitleParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixTitleParsed)){
                            mix.setMixTitle(mixTitleParsed);
                        }
                    }
                    if(name.equals("mix_file")){
                        String mixAudioParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixAudioParsed)){
                            mix.setMixAudioFile(mixAudioParsed);
                        }
                    }
                    // The stream file is stored as given, and an Ogg name is derived by replacing
                    // every ".aac" with ".ogg", e.g. "mixes/1052.aac" gives "mixes/1052.ogg". Text
                    // without ".aac" yields the same string for both fields.
                    if(name.equals("mix_stream_file")){
                        String mixStreamFileParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixStreamFileParsed)){
                            mix.setMixStreamFile(mixStreamFileParsed);
                            mix.setMixOggFile(mixStreamFileParsed.replace(".aac", ".ogg"));
                        }
                    }
                    if(name.equals("mix_sample_file")){
                        String mixSampleFileParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixSampleFileParsed)){
                            mix.setMixSampleFile(mixSampleFileParsed);
                        }
                    }
                    // Art arrives as a relative path and is stored as the string returned by
                    // Global.customServer for the default media host, followed by that path. The
                    // hi-res art here, both art fields in parseMix and the DJ image in parseDj
                    // build their values the same way.
                    if(name.equals("mix_art")){
                        String mixArtParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixArtParsed)){
                            mix.setMixArt(Global.customServer("http://media.musicapp.example/") + mixArtParsed);
                        }
                    }
                    if(name.equals("mix_art_hires")){
                        String mixArtHiResParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixArtHiResParsed)){
                            mix.setMixArtHiRes(Global.customServer("http://media.musicapp.example/") + mixArtHiResParsed);
                        }
                    }
                    // Genres, DJ id, DJ name, bpm, length, their class values and the description
                    // are all stored as raw strings with no parsing or splitting.
                    if(name.equals("mix_genres")){
                        String mixGenreParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixGenreParsed)){
                            mix.setMixGenres(mixGenreParsed);
                        }
                    }
                    if(name.equals("mix_dj_id")){
                        String mixDjIdParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixDjIdParsed)){
                            mix.setMixDjId(mixDjIdParsed);
                        }
                    }
                    if(name.equals("mix_dj")){
                        String mixDjNameParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixDjNameParsed)){
                            mix.setMixDjName(mixDjNameParsed);
                        }
                    }
                    if(name.equals("mix_bpm")){
                        String mixBpmParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixBpmParsed)){
                            mix.setMixBpm(mixBpmParsed);
                        }
                    }
                    if(name.equals("mix_bpm_class")){
                        String mixBpmClassParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixBpmClassParsed)){
                            mix.setMixBpmClass(mixBpmClassParsed);
                        }
                    }
                    if(name.equals("mix_length")){
                        String mixLengthParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixLengthParsed)){
                            mix.setMixLength(mixLengthParsed);
                        }
                    }
                    if(name.equals("mix_length_class")){
                        String mixLengthClassParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixLengthClassParsed)){
                            mix.setMixLengthClass(mixLengthClassParsed);
                        }
                    }
                    if(name.equals("mix_description")){
                        String mixDescriptionParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixDescriptionParsed)){
                            mix.setMixDescription(mixDescriptionParsed);
                        }
                    }
                    // Boolean.parseBoolean yields true only for the text "true" in any letter
                    // case, so "1" or "yes" gives false. parseBoolean does not throw on other
                    // text.
                    if(name.equals("explicitlyrics")){
                        String mixExplicityLyricsParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixExplicityLyricsParsed)){
                            try{
                                mix.setMixExplicitLyrics(Boolean.parseBoolean(mixExplicityLyricsParsed.toLowerCase()));
                            } catch (IllegalFormatException e) {
                                Log.e("XmlParser", "Error parsing: "+mixExplicityLyricsParsed, e);
                                e.printStackTrace();
                            }
                        }
                    }
                    // Subscription level and vote count are read as ints, and the rating below as
                    // a double, e.g. "4.5" gives 4.5.
                    if(name.equals("subscription_level")){
                        String mixSubLevelParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixSubLevelParsed)){
                            try{
                                mix.setMixSubscriptionLevel(Integer.parseInt(mixSubLevelParsed));
                            } catch (IllegalFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if(name.equals("mix_rating")){
                        String mixRatingParsed = xpp.nextText(); 
                        if(StringUtil.isNotEmpty(mixRatingParsed)){
                            try{
                                mix.setMixRating(Double.parseDouble(mixRatingParsed));
                            } catch (IllegalFormatException e) {
                                e.printStackTrace();
                            }                           
                        }
                    }
                    if(name.equals("number_votes")){
                        String mixVotesParsed = xpp.nextText();
                        if(StringUtil.isNotEmpty(mixVotesParsed)){
                            try{
                                mix.setMixVotes(Integer.parseInt(mixVotesParsed));
                            } catch (IllegalFormatException e) {
                                e.printStackTrace();
                            }                           
                        }
                    }
                    break;
                // Only two end tags matter here. Every other END_TAG, including the ones nextText
                // leaves the parser on, reaches default and changes nothing.
                case XmlPullParser.END_TAG:
                    // Stops reading at the root's close, so nothing after it is examined.
                    if (name.equals("RMRResponse")) {
                        end = true;
                    } else if (name.equals("Mix")) {
                        // Adds the reference to the mix under construction. The next <Mix> swaps
                        // in a new object rather than clearing this one, so the listed mix keeps
                        // its values.
                        mixList.add(mix);
                    }
                default:
                    break;
            }
            // Advances after handling. After a nextText this steps off the field's END_TAG.
            eventType = xpp.next();
        }
        return mixList;
    }

    /**
     * Reads one mix with its track listing. There is no Mix wrapper handling here: every
     * recognised element anywhere in the document writes into the single RMRMix, so a repeated
     * name keeps its last value. It also reads mix_downloads and mix_price, which parseMixes does
     * not. Tracks are gathered into a list that is attached to the mix once the whole document is
     * read.
     */
    public static RMRMix parseMix(String xml) throws XmlPullParserException, IOException{
        RMRMix mix = new RMRMix();
        // Null whenever the parser is outside a <track> element. The track field branches require
        // it to be non-null, so track fields outside a track are ignored.
        RMRMixTrack mixTrack = null;
        List<RMRMixTrack> mixTrackList = new ArrayList<RMRMixTrack>();

        XmlPullParser xpp = getXmlPullParser(xml);
        int eventType = xpp.next();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            // Each branch retests eventType and the parser's current name. After a nextText, the
            // eventType variable still says START_TAG, but the parser sits on the matching
            // END_TAG, whose name is the same element. So no later branch with a different name
            // fires in the same pass.
            if (eventType == XmlPullParser.START_TAG && "mix_id".equals(xpp.getName())) {
                String mixIdParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixIdParsed)){
                    try{
                        mix.setMixId(Integer.parseInt(mixIdParsed));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_title".equals(xpp.getName())) {
                String mixTitleParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixTitleParsed)){
                    mix.setMixTitle(mixTitleParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_file".equals(xpp.getName())) {
                String mixAudioParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(mixAudioParsed)){
                    mix.setMixAudioFile(mixAudioParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_stream_file".equals(xpp.getName())) {
                String mixStreamFileParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(mixStreamFileParsed)){
                    mix.setMixStreamFile(mixStreamFileParsed);
                    // Same Ogg name derivation as in parseMixes: every ".aac" in the stream file
                    // name becomes ".ogg".
                    mix.setMixOggFile(mixStreamFileParsed.replace(".aac", ".ogg"));
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_sample_file".equals(xpp.getName())) {
                String mixSampleFileParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(mixSampleFileParsed)){
                    mix.setMixSampleFile(mixSampleFileParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_art".equals(xpp.getName())) {
                String mixArtParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixArtParsed)){
                    mix.setMixArt(Global.customServer("http://media.musicapp.example/") + mixArtParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_art_hires".equals(xpp.getName())) {
                String mixArtHiResParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixArtHiResParsed)){
                    mix.setMixArtHiRes(Global.customServer("http://media.musicapp.example/") + mixArtHiResParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_genres".equals(xpp.getName())) {
                String mixGenreParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixGenreParsed)){
                    mix.setMixGenres(mixGenreParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_dj_id".equals(xpp.getName())) {
                String mixDjIdParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixDjIdParsed)){
                    mix.setMixDjId(mixDjIdParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_dj".equals(xpp.getName())) {
                String mixDjNameParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixDjNameParsed)){
                    mix.setMixDjName(mixDjNameParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_bpm".equals(xpp.getName())) {
                String mixBpmParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixBpmParsed)){
                    mix.setMixBpm(mixBpmParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_bpm_class".equals(xpp.getName())) {
                String mixBpmClassParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixBpmClassParsed)){
                    mix.setMixBpmClass(mixBpmClassParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_length".equals(xpp.getName())) {
                String mixLengthParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixLengthParsed)){
                    mix.setMixLength(mixLengthParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_length_class".equals(xpp.getName())) {
                String mixLengthClassParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixLengthClassParsed)){
                    mix.setMixLengthClass(mixLengthClassParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_description".equals(xpp.getName())) {
                String mixDescriptionParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixDescriptionParsed)){
                    mix.setMixDescription(mixDescriptionParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "explicitlyrics".equals(xpp.getName())) {
                String mixExplicityLyricsParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixExplicityLyricsParsed)){
                    try{
                        mix.setMixExplicitLyrics(Boolean.parseBoolean(mixExplicityLyricsParsed.toLowerCase()));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The download count is read as an int, e.g. "230" gives 230.
            if (eventType == XmlPullParser.START_TAG && "mix_downloads".equals(xpp.getName())) {
                String mixDownloadsParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixDownloadsParsed)){
                    try{
                        mix.setMixDownloads(Integer.parseInt(mixDownloadsParsed));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (eventType == XmlPullParser.START_TAG && "subscription_level".equals(xpp.getName())) {
                String mixSubLevelParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixSubLevelParsed)){
                    try{
                        mix.setMixSubscriptionLevel(Integer.parseInt(mixSubLevelParsed));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The price is kept as the raw string; it is not converted to a number here.
            if (eventType == XmlPullParser.START_TAG && "mix_price".equals(xpp.getName())) {
                String mixPriceParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixPriceParsed)){
                    mix.setMixPrice(mixPriceParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "mix_rating".equals(xpp.getName())) {
                String mixRatingParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(mixRatingParsed)){
                    try{
                        mix.setMixRating(Double.parseDouble(mixRatingParsed));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace(); 
                    }
                }
            }
            if (eventType == XmlPullParser.START_TAG && "number_votes".equals(xpp.getName())) {
                String mixVotesParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(mixVotesParsed)){
                    try{
                        mix.setMixVotes(Integer.parseInt(mixVotesParsed));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }                           
                }
            }
            // TRACKS SECTION
            if (eventType == XmlPullParser.START_TAG && "track".equals(xpp.getName())) {
                // A new <track> replaces any track not yet closed, so only tracks ended by
                // </track> reach the list.
                mixTrack = new RMRMixTrack();
            }
            // Unlike the mix fields, the track number has no emptiness check. Its text must be a
            // decimal int, or Integer.parseInt throws NumberFormatException out of parseMix.
            if (eventType == XmlPullParser.START_TAG && "track_number".equals(xpp.getName()) && mixTrack != null) {
                String mixTrackNumber = xpp.nextText();
                mixTrack.setTrackIndex(Integer.parseInt(mixTrackNumber));
            }
            if (eventType == XmlPullParser.START_TAG && "track_title".equals(xpp.getName()) && mixTrack != null) {
                // Title and artist are stored exactly as read, empty text included, since these
                // two skip the emptiness check.
                mixTrack.setTrackTitle(xpp.nextText());
            }
            if (eventType == XmlPullParser.START_TAG && "trackartist".equals(xpp.getName()) && mixTrack != null) {
                mixTrack.setTrackArtist(xpp.nextText());
            }
            // This branch sees only a real </track> event, because after a nextText the eventType
            // variable still holds START_TAG. Resetting mixTrack to null makes later track fields
            // wait for the next <track>.
            if (eventType == XmlPullParser.END_TAG && "track".equals(xpp.getName()) && mixTrack != null) {
                mixTrackList.add(mixTrack);
                mixTrack = null;
            }
            eventType = xpp.next();
        }
        // Set even when no track was found, so the returned mix always carries a list, possibly
        // empty.
        mix.setMixTrackList(mixTrackList);  
        return mix;
    }

    /**
     * Fills one RMRDj from DJ elements found anywhere in the document. The id is the only value
     * read as a number; the others are stored as strings. Absent or empty elements leave model
     * defaults, and a repeated element keeps its last value.
     */
    public static RMRDj parseDj(String xml) throws XmlPullParserException, IOException{
        RMRDj dj = new RMRDj();

        XmlPullParser xpp = getXmlPullParser(xml);
        int eventType = xpp.next();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && "dj_id".equals(xpp.getName())) {
                String djIdParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(djIdParsed)){
                    try{
                        dj.setDjId(Integer.parseInt(djIdParsed));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (eventType == XmlPullParser.START_TAG && "dj_name".equals(xpp.getName())) {
                String djNameParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(djNameParsed)){
                    dj.setDjName(djNameParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "dj_image".equals(xpp.getName())) {
                String djImageParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(djImageParsed)){
                    // The image path gets the same Global.customServer prefix as mix art.
                    dj.setDjImage(Global.customServer("http://media.musicapp.example/") + djImageParsed);

                }
            }
            if (eventType == XmlPullParser.START_TAG && "dj_bio".equals(xpp.getName())) {
                String djBioParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(djBioParsed)){
                    dj.setDjBio(djBioParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "dj_twitter".equals(xpp.getName())) {
                String djTwitterParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(djTwitterParsed)){
                    dj.setDjTwitter(djTwitterParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && "dj_facebook".equals(xpp.getName())) {
                String djFacebookParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(djFacebookParsed)){
                    dj.setDjFacebook(djFacebookParsed);
                }
            }
            eventType = xpp.next();
        } 
        return dj;
    }

    /**
     * Reads the rating total and the vote count as ints into a new RMRMixRating. No average or
     * other value is computed here. Absent elements leave the model defaults.
     */
    public static RMRMixRating parseMixRating(String xml) throws XmlPullParserException, IOException{
        RMRMixRating mixRating = new RMRMixRating();

        XmlPullParser xpp = getXmlPullParser(xml);
        int eventType = xpp.next();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && "rating_sum".equals(xpp.getName())) {
                String ratingSumParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(ratingSumParsed)){
                    try{
                        mixRating.setRatingSum(Integer.parseInt(ratingSumParsed));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The same number_votes element name is also read by parseMixes and parseMix into a
            // mix's vote count.
            if (eventType == XmlPullParser.START_TAG && "number_votes".equals(xpp.getName())) {
                String ratingVotesParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(ratingVotesParsed)){
                    try{
                        mixRating.setRatingVotes(Integer.parseInt(ratingVotesParsed));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            eventType = xpp.next();
        } 
        return mixRating;
    }

    /**
     * Builds an RMRUser from account and subscription elements. Dates stay the raw strings from
     * the XML, while user_id, subscription_id and sub_months are read as ints. Every condition
     * tests START_TAG before calling getName().equals, so that call only happens when a name
     * exists.
     */
    public static RMRUser parseUser(String xml) throws XmlPullParserException, IOException{
        RMRUser user = new RMRUser();

        XmlPullParser xpp = getXmlPullParser(xml);
        int eventType = xpp.next();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("user_id")) {
                String userIdParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(userIdParsed)){
                    try{
                        user.setUserId(Integer.parseInt(userIdParsed));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("username")) {
                String usernameParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(usernameParsed)){
                    user.setUsername(usernameParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("first_name")) {
                String userFirstNameParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(userFirstNameParsed)){
                    user.setFirstName(userFirstNameParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("last_name")) {
                String userLastNameParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(userLastNameParsed)){
                    user.setLastName(userLastNameParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("email")) {
                String userEmailParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(userEmailParsed)){
                    user.setEmail(userEmailParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("register_date")) {
                String userRegisterDateParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(userRegisterDateParsed)){
                    user.setRegisterDate(userRegisterDateParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("last_visit_date")) {
                String userLastVisitDateParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(userLastVisitDateParsed)){
                    user.setLastVisitDate(userLastVisitDateParsed);
                }
            }
            // The subscription_id element fills the user's subscription level; parseSubscription
            // reads the same element into a subscription id.
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("subscription_id")) {
                String userSubLevelParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(userSubLevelParsed)){
                    try{
                        user.setSubscriptionLevel(Integer.parseInt(userSubLevelParsed));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("expire_date")) {
                String userExpireDateParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(userExpireDateParsed)){
                    user.setExpireDate(userExpireDateParsed);
                }
            }
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("sub_months")) {
                String userSubMonthsParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(userSubMonthsParsed)){
                    try{
                        user.setSubscriptionMonths(Integer.parseInt(userSubMonthsParsed));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("start_date")) {
                String userSubStartDateParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(userSubStartDateParsed)){
                    user.setSubscriptionStartDate(userSubStartDateParsed);
                }
            }
            // The subscription download value is kept as a string, not parsed.
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("subscription_downloads")) {
                String userSubDownloadsParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(userSubDownloadsParsed)){
                    user.setSubscriptionsDownloads(userSubDownloadsParsed);
                }
            }
            eventType = xpp.next();
        } 
        return user;
    }

    /**
     * Collects the text of every error element in document order, skipping empty ones. Two <error>
     * elements reading A and B give [A, B]. A response with no error elements gives an empty list
     * rather than null.
     */
    public static List<String> parseRMRError(String xml) throws XmlPullParserException, IOException {
        List<String> errorMessageList = new ArrayList<String>();

        XmlPullParser xpp = getXmlPullParser(xml);
        int eventType = xpp.next();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && "error".equals(xpp.getName())) {
                String errorMessage = xpp.nextText();
                if(StringUtil.isNotEmpty(errorMessage))
                    errorMessageList.add(errorMessage);
            }
            eventType = xpp.next();
        } 
        return errorMessageList;
    }

    /**
     * Builds a Subscription from one response. Ids, month counts and credits become ints, the
     * price a float, the active flag a boolean, and dates, payment reference and expiration action
     * stay strings. Elements are matched anywhere in the document, so the last occurrence of a
     * name wins.
     */
    public static Subscription parseSubscription(String xml)throws XmlPullParserException, IOException {
        Subscription subscription = new Subscription();

        XmlPullParser xpp = getXmlPullParser(xml);
        int eventType = xpp.next();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("user_id")) {
                String userIdParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(userIdParsed)){
                    try{
                        subscription.setUserId(Integer.parseInt(userIdParsed));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("subscription_id")) {
                String subIdParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subIdParsed)){      
                    // The text must be a decimal int; otherwise Integer.parseInt throws
                    // NumberFormatException out of this method. The same holds for sub_months,
                    // download_credits and the three id elements further down.
                    subscription.setSubscriptionId(Integer.parseInt(subIdParsed));
                }
            }    
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("start_date")) {
                String subStartDateParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subStartDateParsed)){      
                    subscription.setStartDate(subStartDateParsed);
                }
            }        
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("expire_date")) {
                String subExpireDateParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subExpireDateParsed)){      
                    subscription.setExpireDate(subExpireDateParsed);
                }
            }            
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("last_payment")) {
                String subLastPaymentParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subLastPaymentParsed)){      
                    subscription.setLastPayment(subLastPaymentParsed);
                }
            }           
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("sub_months")) {
                String subSubMonths = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subSubMonths)){      
                    subscription.setSubscriptionMonths(Integer.parseInt(subSubMonths));
                }
            }           
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("price")) {
                String subPriceParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subPriceParsed)){      
                    // Read as a float, e.g. "9.99" gives 9.99f. Text that Float.parseFloat cannot
                    // read throws NumberFormatException.
                    subscription.setPrice(Float.parseFloat(subPriceParsed));
                }
            }           
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("payment_reference")) {
                String subPaymentReferenceParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subPaymentReferenceParsed)){      
                    subscription.setPaymentReference(subPaymentReferenceParsed);
                }
            }            
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("download_credits")) {
                String subDownloadCreditsParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subDownloadCreditsParsed)){      
                    subscription.setDownloadCredits(Integer.parseInt(subDownloadCreditsParsed));
                }
            }            
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("prepaid_months")) {
                String subPrepaidMonthsParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subPrepaidMonthsParsed)){      
                    try{
                        subscription.setPrepaidMonths(Integer.parseInt(subPrepaidMonthsParsed));
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }
                }
            }            
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("active")) {
                String subActiveParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subActiveParsed)){    
                    // Only the exact text "1" marks the subscription active. "0", "true" or any
                    // other non-empty text gives false.
                    boolean isActive = "1".equals(subActiveParsed);
                    subscription.isActive(isActive);
                }
            }          
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("exp_action")) {
                String subExpActionParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subExpActionParsed)){      
                    subscription.setExpirationAction(subExpActionParsed);
                }
            }            
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("authnet_prof_id")) {
                String subAuthnetProfIdParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subAuthnetProfIdParsed)){      
                    // Read as an int, so the digits must fit int range, at most 2147483647; a
                    // value such as "3000000000" throws NumberFormatException. The pay id and
                    // receipt id below have the same limit.
                    subscription.setAuthorizeNetProfileId(Integer.parseInt(subAuthnetProfIdParsed));
                }
            }            
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("authnet_pay_id")) {
                String subAuthnetPayIdParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subAuthnetPayIdParsed)){      
                    subscription.setAuthorizeNetPayId(Integer.parseInt(subAuthnetPayIdParsed));
                }
            }           
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equals("googleplay_receipt_id")) {
                String subGooglePlayReceiptIdParsed = xpp.nextText(); 
                if(StringUtil.isNotEmpty(subGooglePlayReceiptIdParsed)){      
                    subscription.setGoogleplayReceiptId(Integer.parseInt(subGooglePlayReceiptIdParsed));
                }
            }               

            // Advances to the next event; after a nextText this moves off the END_TAG that
            // nextText left the parser on.
            eventType = xpp.next();

        } 
        return subscription;
    }

    /**
     * Returns the int in the last non-empty user_id element, e.g. <user_id>37</user_id> gives 37.
     * Without such an element the result is -1, which marks "not found".
     */
    public static int parseUserId(String xml) throws IOException, XmlPullParserException{
        // Starts at -1 so an absent or empty user_id is distinguishable from any real id found.
        int userId = -1;

        XmlPullParser xpp = getXmlPullParser(xml);
        int eventType = xpp.next();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && "user_id".equals(xpp.getName())) {
                String userIdParsed = xpp.nextText();
                if(StringUtil.isNotEmpty(userIdParsed)){
                    try{
                        userId = Integer.parseInt(userIdParsed);
                    } catch (IllegalFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            eventType = xpp.next();
        }
        return userId;
    }

    /**
     * Creates a new factory and parser on every call and feeds it the whole string from memory
     * through a StringReader. The returned parser is positioned at START_DOCUMENT. A null xml
     * makes the StringReader constructor throw NullPointerException.
     */
    public static XmlPullParser getXmlPullParser(String xml) throws XmlPullParserException{
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // With namespace awareness on, getName() returns the local name without any prefix, which
        // is the form all the name comparisons above match against.
        factory.setNamespaceAware(true);
        XmlPullParser xpp = factory.newPullParser();
        xpp.setInput(new StringReader(xml)); 
        return xpp;
    }
}
