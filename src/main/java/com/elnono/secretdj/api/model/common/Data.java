/*
 * A flat item payload whose fields are named for several kinds of item: song fields (artist,
 * title, songId, preview), venue fields (venueName, venueAddress, telephone, lat, lng, distance,
 * checkedIn) and link or action fields. Only the keys present in a given JSON object get set. Gson
 * leaves missing strings and objects null and missing numbers at 0 or 0.0. toString prints every
 * field, in its own order, for logging.
 */
package com.elnono.secretdj.api.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable
{
    @SerializedName( "Description" )
    public String description;

    @SerializedName( "Artist" )
    public String artist;

    @SerializedName( "Title" )
    public String title;

    @SerializedName( "SongId" )
    public String songId;

    @SerializedName( "Id" )
    public int id;

    @SerializedName( "ItemTypeId" )
    public int itemTypeId;

    /**
     * A payload can carry a single action here, a list in actions, both, or neither, so readers
     * must check each one.
     */
    @SerializedName( "Action" )
    public Action action;

    @SerializedName( "TextColour" )
    public String textColour;

    @SerializedName( "VenuePromotionUrl" )
    public String venuePromotionUrl;

    @SerializedName( "VenueAddress" )
    public String venueAddress;

    @SerializedName( "TypeId" )
    public int typeId;

    @SerializedName( "Venue" )
    public String venue;

    @SerializedName( "Telephone" )
    public String telephone;

    /**
     * When the Lng or Lat key is missing, Gson leaves 0.0, which cannot be told apart from a real
     * zero coordinate.
     */
    @SerializedName( "Lng" )
    public double lng;

    @SerializedName( "VenueName" )
    public String venueName;

    @SerializedName( "Properties" )
    public int properties;

    @SerializedName( "ZoneName" )
    public String zoneName;

    @SerializedName( "MachineControl" )
    public int machineControl;

    @SerializedName( "LikeInfo" )
    public LikeInfo likeInfo;

    @SerializedName( "CheckedIn" )
    public boolean checkedIn;

    @SerializedName( "TopupAllowed" )
    public boolean topupAllowed;

    @SerializedName( "Lat" )
    public double lat;

    @SerializedName( "Preview" )
    public String preview;

    /**
     * Distance is an int, so Gson rejects a JSON value with a fractional part, such as 1.5, with a
     * parse error instead of rounding it.
     */
    @SerializedName( "Distance" )
    public int distance;

    @SerializedName( "Share" )
    public String share;

    @SerializedName( "Url" )
    public String url;

    @SerializedName( "Actions" )
    public List<Action> actions;

    @Override
    public String toString()
    {
        return "Data{" + "id=" + id + ", description='" + description + '\'' + ", itemTypeId="
                + itemTypeId + ", action=" + action + ", textColour='" + textColour + '\''
                + ", venuePromotionUrl='" + venuePromotionUrl + '\'' + ", venueAddress='"
                + venueAddress + '\'' + ", typeId=" + typeId + ", venue='" + venue + '\''
                + ", telephone='" + telephone + '\'' + ", lng=" + lng + ", venueName='" + venueName
                + '\'' + ", properties=" + properties + ", zoneName='" + zoneName + '\''
                + ", machineControl=" + machineControl + ", likeInfo=" + likeInfo + ", checkedIn="
                + checkedIn + ", topupAllowed=" + topupAllowed + ", lat=" + lat + ", distance="
                + distance + ", artist='" + artist + '\'' + ", songId='" + songId + '\''
                + ", actions=" + actions + ", title='" + title + '\'' + ", preview='" + preview
                + '\'' + ", share='" + share + '\'' + ", url='" + url + '\'' + '}';
    }
}
