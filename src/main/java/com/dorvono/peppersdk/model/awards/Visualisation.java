/*
 * Gson-mapped display settings for an award card, with some values read straight from fields and
 * others looked up by name in three name/value lists: templates, media and colours. The first
 * named lookup merges those lists into one Hashtable, which every later lookup reuses. Label
 * getters return an empty string for a missing name, and colour getters parse the stored string
 * with Color.parseColor or return a fixed default. Alignment strings are mapped to enums on each
 * call, with CENTER for anything unmatched.
 */
package com.dorvono.peppersdk.model.awards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class Visualisation implements Serializable {


    public enum TextAlignment {

        LEFT,
        RIGHT,
        CENTER,
        JUSTIFY;

        /**
         * Case-insensitive match on the constant name, so right and Right both give RIGHT; null or
         * any other text gives CENTER.
         */
        public static TextAlignment forName( final String titleToMatch ) {

            TextAlignment result = CENTER;

            if( titleToMatch != null ) {
                for (final TextAlignment type : values()) {
                    if (type.name().equalsIgnoreCase( titleToMatch )) {
                        result = type;
                        break;
                    }
                }
            }

            return result;
        }
    }


    public enum VerticalAlignment {
        TOP,
        CENTER,
        BOTTOM;

        /**
         * Same rule as TextAlignment.forName: case-insensitive, with CENTER for null or unmatched
         * text.
         */
        public static VerticalAlignment forName( final String titleToMatch ) {

            VerticalAlignment result = CENTER;

            if( titleToMatch != null ) {
                for (final VerticalAlignment type : values()) {
                    if (type.name().equalsIgnoreCase( titleToMatch )) {
                        result = type;
                        break;
                    }
                }
            }

            return result;
        }
    }




    /**
     * Lookup names in the merged pair table; the string text, not the constant name, must match a
     * pair's name, e.g. the terms button colours are read from the info button names.
     */
    private static final String CARD_BACKGROUND_IMAGE_URL = "cardBackground";

    private static final String CARD_OVERLAY_TEXT_COLOR = "overlayTextColour";

    private static final String DONATE_BUTTON_BACKGROUND_COLOUR = "donateButtonBackgroundColour";
    private static final String DONATE_BUTTON_LABEL = "donateButtonLabel";
    private static final String DONATE_BUTTON_TEXT_COLOUR = "donateButtonTextColour";

    private static final String HOME_SCREEN_BUTTON_BACKGROUND_IMAGE_URL = "loyaltyButtonBackground";
    private static final String HOME_SCREEN_BUTTON_PRIMARY_LABEL = "loyaltyButtonPrimary";
    private static final String HOME_SCREEN_BUTTON_SECONDARY_LABEL = "loyaltyButtonSecondary";
    private static final String HOME_SCREEN_BUTTON_TEXT_COLOR = "loyaltyButtonTextColour";

    private static final String REDEEM_BUTTON_BACKGROUND_COLOUR = "redeemButtonBackgroundColour";
    private static final String REDEEM_BUTTON_LABEL = "redemptionButtonLabel";
    private static final String REDEEM_BUTTON_TEXT_COLOUR = "redeemButtonTextColour";

    private static final String STACKED_LABEL = "stackedLabel";

    private static final String TERMS_BUTTON_BACKGROUND_COLOUR = "infoButtonBackgroundColour";
    private static final String TERMS_BUTTON_TEXT_COLOUR = "infoButtonTextColour";





    /**
     * Built lazily by initialiseAllPairsTable when null; if the JSON itself carries an
     * allPairsTable object, that map is used as is and the three lists are never merged into it.
     */
    @Expose
    @SerializedName( "allPairsTable" )
    private Map<String, String> allPairsTable;


    @Expose
    @SerializedName( "description" )
    private String description;


    @Expose
    @SerializedName( "subtitleText" )
    private String subtitleText;


    @Expose
    @SerializedName( "nextCardProgressCopy" )
    private String nextCardProgressCopy;


    @Expose
    @SerializedName( "availableCardCopy" )
    private String availableCardCopy;


    @Expose
    @SerializedName( "subtitleTwoText" )
    private String subtitleTwoText;


    @Expose
    @SerializedName( "backgroundImageUrl" )
    private String backgroundImageUrl;


    @Expose
    @SerializedName( "backgroundOverlayColour" )
    private String backgroundOverlayColor;


    @Expose
    @SerializedName( "backgroundOverlayOpacity" )
    private float backgroundOverlayOpacity;


    @Expose
    @SerializedName( "textColour" )
    private String textColor;


    @Expose
    @SerializedName( "textAlignment" )
    private String textAlignment;


    @Expose
    @SerializedName( "verticalAlignment" )
    private String verticalAlignment;


    @Expose
    @SerializedName( "stampColour" )
    private String stampColor;


    @Expose
    @SerializedName( "stampImageUrl" )
    private String stampImageUrl;


    @Expose
    @SerializedName( "randomiseStampPositions" )
    private boolean randomiseStampPositions;


    /**
     * Starts empty so the merge in initialiseAllPairsTable has a list to walk when the key is
     * absent from the JSON.
     */
    @Expose
    @SerializedName( "templates" )
    private List<VisualisationPair> templates = new ArrayList<>();


    @Expose
    @SerializedName( "media" )
    private List<VisualisationPair> media = new ArrayList<>();


    @Expose
    @SerializedName( "colours" )
    private List<VisualisationPair> colours = new ArrayList<>();




    /**
     * Later puts overwrite earlier ones, so for a name present in several lists the value from the
     * list added last wins. Hashtable rejects null keys and values, so a pair with a null name or
     * value throws NullPointerException here.
     */
    private void addAllPairsToTable( final List<VisualisationPair> pairs ) {

        for( VisualisationPair pair : pairs ) {
            allPairsTable.put( pair.getName(), pair.getValue() );
        }
    }


    /**
     * The default 0 is a fully transparent colour int.
     */
    private int getColourForName(final String lookupTitle ) {
        return getColourForName( lookupTitle, 0 );
    }




    /**
     * Only a missing name yields defaultColor; a name that is present but holds text
     * Color.parseColor cannot read throws IllegalArgumentException.
     */
    private int getColourForName(final String lookupTitle, final int defaultColor ) {

        String result = getValueForName(lookupTitle);
        return result != null ? Color.parseColor( result ) : defaultColor;
    }




    /**
     * A missing label reads as empty text rather than null.
     */
    private String getLabelForName(final String lookupTitle ) {
        String result = getValueForName(lookupTitle);
        return result == null ? "" : result;
    }




    /**
     * Builds the table on first use and never rebuilds it, so lookups reflect the lists as they
     * were at that first call.
     */
    private String getValueForName(final String lookupTitle ) {

        if( allPairsTable == null ) {
            initialiseAllPairsTable();
        }

        return allPairsTable.get( lookupTitle );
    }




    /**
     * The merge order templates, media, colours makes colours win for a duplicate name.
     */
    private void initialiseAllPairsTable() {

        allPairsTable = new Hashtable<>();

        addAllPairsToTable(templates );
        addAllPairsToTable(media);
        addAllPairsToTable(colours);
    }




    public String getAvailableCardCopy() {
        return availableCardCopy;
    }




    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }




    public String getBackgroundOverlayColor() {
        return backgroundOverlayColor;
    }




    public float getBackgroundOverlayOpacity() {
        return backgroundOverlayOpacity;
    }




    /**
     * Unlike getBackgroundImageUrl, which returns the raw field and may be null, this returns an
     * empty string when cardBackground is missing.
     */
    public String getCardBackgroundImageURL() {
        return getLabelForName(CARD_BACKGROUND_IMAGE_URL);
    }




    /**
     * White when overlayTextColour is absent; the button background getters below default to black
     * and their text colours to white.
     */
    public int getCardOverlayTextColour() {
        return getColourForName( CARD_OVERLAY_TEXT_COLOR, Color.WHITE );
    }




    public List<VisualisationPair> getColours() {
        return colours;
    }




    public String getDescription() {
        return description;
    }




    public int getDonateButtonBackgroundColour() {
        return getColourForName( DONATE_BUTTON_BACKGROUND_COLOUR, Color.BLACK );
    }




    public String getDonateButtonLabel() {
        return getLabelForName(DONATE_BUTTON_LABEL);
    }




    public int getDonateButtonTextColour() {
        return getColourForName( DONATE_BUTTON_TEXT_COLOUR, Color.WHITE );
    }




    @Deprecated
    public String getHomeScreenButtonBackgroundImageURL() {
        return getLabelForName(HOME_SCREEN_BUTTON_BACKGROUND_IMAGE_URL);
    }




    public String getHomeScreenButtonPrimaryLabel() {
        return getLabelForName(HOME_SCREEN_BUTTON_PRIMARY_LABEL);
    }




    public String getHomeScreenButtonSecondaryLabel() {
        return getLabelForName(HOME_SCREEN_BUTTON_SECONDARY_LABEL);
    }




    public int getHomeScreenButtonTextColour() {
        return getColourForName( HOME_SCREEN_BUTTON_TEXT_COLOR, Color.WHITE );
    }




    public List<VisualisationPair> getMedia() {
        return media;
    }




    public String getNextCardProgressCopy() {
        return nextCardProgressCopy;
    }




    public int getRedeemButtonBackgroundColour() {
        return getColourForName( REDEEM_BUTTON_BACKGROUND_COLOUR, Color.BLACK );
    }




    public String getRedeemButtonLabel() {
        return getLabelForName(REDEEM_BUTTON_LABEL);
    }




    public int getRedeemButtonTextColour() {
        return getColourForName( REDEEM_BUTTON_TEXT_COLOUR, Color.WHITE );
    }




    public String getStackedLabel() {
        return getLabelForName(STACKED_LABEL );
    }

    /**
     * Returned as the raw string, not parsed like the named colours.
     */
    public String getStampColor() {
        return stampColor;
    }




    public String getStampImageUrl() {
        return stampImageUrl;
    }




    public String getSubtitleText() {
        return subtitleText;
    }




    public String getSubtitleTwoText() {
        return subtitleTwoText;
    }




    public List<VisualisationPair> getTemplates() {
        return templates;
    }




    public int getTermsButtonBackgroundColour() {
        return getColourForName( TERMS_BUTTON_BACKGROUND_COLOUR, Color.BLACK );
    }




    public int getTermsButtonTextColour() {
        return getColourForName( TERMS_BUTTON_TEXT_COLOUR, Color.WHITE );
    }




    /**
     * Parsed from the raw string on every call, so a missing or unknown value gives CENTER.
     */
    public TextAlignment getTextAlignment() {
        return TextAlignment.forName( textAlignment );
    }




    public String getTextColor() {
        return textColor;
    }




    public VerticalAlignment getVerticalAlignment() {
        return VerticalAlignment.forName( verticalAlignment );
    }




    public boolean isRandomiseStampPositions() {
        return randomiseStampPositions;
    }




    /**
     * Replacing this or the other lists after the first named lookup does not change lookups,
     * because the merged table is already built.
     */
    public void setColours( final List<VisualisationPair> colours ) {
        this.colours = colours;
    }




    public void setMedia( final List<VisualisationPair> media ) {
        this.media = media;
    }




    public void setTemplates( final List<VisualisationPair> templates ) {
        this.templates = templates;
    }




}
