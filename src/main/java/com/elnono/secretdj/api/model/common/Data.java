package com.elnono.secretdj.api.model.common;

import aa.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Shared item payload that fills song, venue and action data. For any one item only some keys are
 * present, and the rest keep Java defaults: null, 0 or false.
 */
public class Data implements Serializable
{
    @c_2( "Description" )
    public String description;

    @c_2( "Artist" )
    public String artist;

    @c_2( "Title" )
    public String title;

    @c_2( "SongId" )
    public String songId;

    @c_2( "Id" )
    public int id;

    @c_2( "ItemTypeId" )
    public int itemTypeId;

    @c_2( "Action" )
    public Action action;

    @c_2( "TextColour" )
    public String textColour;

    @c_2( "VenuePromotionUrl" )
    public String venuePromotionUrl;

    @c_2( "VenueAddress" )
    public String venueAddress;

    @c_2( "TypeId" )
    public int typeId;

    @c_2( "Venue" )
    public String venue;

    @c_2( "Telephone" )
    public String telephone;

    /**
     * Longitude and latitude are doubles. If they are absent they read as 0.0, which cannot be
     * told apart from a real zero coordinate.
     */
    @c_2( "Lng" )
    public double lng;

    @c_2( "VenueName" )
    public String venueName;

    @c_2( "Properties" )
    public int properties;

    @c_2( "ZoneName" )
    public String zoneName;

    @c_2( "MachineControl" )
    public int machineControl;

    @c_2( "LikeInfo" )
    public LikeInfo likeInfo;

    @c_2( "CheckedIn" )
    public boolean checkedIn;

    @c_2( "TopupAllowed" )
    public boolean topupAllowed;

    @c_2( "Lat" )
    public double lat;

    @c_2( "Preview" )
    public String preview;

    /**
     * The unit for distance is not stated anywhere here. The value is an int, so any fractional
     * part in the payload is not kept.
     */
    @c_2( "Distance" )
    public int distance;

    @c_2( "Share" )
    public String share;

    @c_2( "Url" )
    public String url;

    @c_2( "Actions" )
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
