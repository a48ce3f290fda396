package com.elnono.secretdj.api;

import com.elnono.secretdj.api.model.createuser.CreateUserResponse;
import com.elnono.secretdj.api.model.getuserdetails.GetUserDetailsResponse;
import com.elnono.secretdj.api.model.musicdigest.MusicDigestResponse;
import com.elnono.secretdj.api.model.musicselection.MusicSelectionResponse;
import com.elnono.secretdj.api.model.placesnearby.PlacesNearbyResponse;
import com.elnono.secretdj.api.model.playhistory.PlayHistoryResponse;
import com.elnono.secretdj.api.model.requestsong.RequestSongResponse;
import com.elnono.secretdj.api.model.signin.SignInResponse;
import com.elnono.secretdj.api.model.venuedetails.VenueDetailsResponse;

import vs.a_2;

import zs.f_2;
import zs.t_2;

/**
 * Endpoint definitions. Each relative path names the call, and each annotated parameter supplies
 * one query value of the given name.
 */
interface SecretDjService
{
    // region USER

    @f_2( "createuser" )
    a_2<CreateUserResponse> createUser( @t_2( "firstname" ) String firstname,
            @t_2( "lastname" ) String lastname, @t_2( "screenname" ) String screenname,
            @t_2( "password" ) String password, @t_2( "email" ) String email,
            @t_2( "testuser" ) Integer testUser );

    @f_2( "signin" )
    a_2<SignInResponse> signIn( @t_2( "screenname" ) String username,
            @t_2( "password" ) String password );

    /**
     * The signature is passed with encoded set, so it goes out as given and must already be in
     * encoded form.
     */
    @f_2( "userdetails" )
    a_2<GetUserDetailsResponse> getUserDetails( @t_2( "user" ) String user,
            @t_2( encoded = true, value = "sig" ) String sig );

    // endregion

    // region MUSIC

    @f_2( "musicselection" )
    a_2<MusicSelectionResponse> musicSelection( @t_2( "user" ) String user,
            @t_2( "venue" ) String venueId, @t_2( encoded = true, value = "sig" ) String signature,
            @t_2( "hash" ) String hash, @t_2( "coords" ) String coords,
            @t_2( "appmask" ) String appMask );

    /**
     * Same path as musicSelection, but with paging fields instead of hash, coords and appmask, and
     * read as a digest response.
     */
    @f_2( "musicdigest" )
    a_2<MusicDigestResponse> musicDigest( @t_2( "user" ) String user,
            @t_2( "venue" ) String venueId, @t_2( "hash" ) String hash,
            @t_2( encoded = true, value = "sig" ) String signature );

    /**
     * The three int parameters are primitives, so each of them is always sent. Offset and
     * numEntries choose the page window; for example, offset 20 with numEntries 10 requests the
     * third page of ten.
     */
    @f_2( "musicselection" )
    a_2<MusicDigestResponse> getSongsForJukebox( @t_2( "user" ) String user, @t_2(
            "venue" ) String venueId, @t_2( encoded = true, value = "sig" ) String signature,
            @t_2( "item" ) int item, @t_2( "type" ) int type, @t_2( "offset" ) int offset,
            @t_2( "numentries" ) int numEntries );

    // endregion

    // region VENUE

    @f_2( "venuedetails" )
    a_2<VenueDetailsResponse> venueDetails( @t_2( "user" ) String user,
            @t_2( "venue" ) String venueId, @t_2( encoded = true, value = "sig" ) String signature,
            @t_2( "coords" ) String coords, @t_2( "appmask" ) String appMask );

    @f_2( "placesnearby" )
    a_2<PlacesNearbyResponse> placesNearby( @t_2( "user" ) String user,
            @t_2( encoded = true, value = "sig" ) String signature, @t_2( "coords" ) String coords,
            @t_2( "appmask" ) String appMask );

    @f_2( "requestsong" )
    a_2<RequestSongResponse> requestSong( @t_2( "user" ) String user, @t_2(
            "venue" ) String venueId, @t_2( encoded = true, value = "sig" ) String signature,
            @t_2( "coords" ) String coords, @t_2( "songid" ) String songId );

    /**
     * numEntries is a boxed Integer, so a caller may pass null here where the int parameters above
     * cannot.
     */
    @f_2( "playhistory" )
    a_2<PlayHistoryResponse> getVenuePlayHistory( @t_2( "user" ) String user, @t_2(
            "venue" ) String venueId, @t_2( encoded = true, value = "sig" ) String signature,
            @t_2( "numentries" ) Integer numEntries );

    // endregion
}
