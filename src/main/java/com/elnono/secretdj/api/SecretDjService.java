/*
 * Declares the service's HTTP endpoints as Retrofit GET calls, and each method argument becomes a
 * query parameter. The interface is package-private, so only code in this package can obtain an
 * implementation from Retrofit. Each method returns an unexecuted Call, which the caller must run
 * with execute or enqueue, and the response body is converted into the named response model.
 * Retrofit leaves out a query parameter whose value is null, so boxed Integer arguments such as
 * testuser can be passed as null.
 */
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

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

interface SecretDjService
{
    // region USER

    @GET( "createuser" )
    Call<CreateUserResponse> createUser( @Query( "firstname" ) String firstname,
            @Query( "lastname" ) String lastname, @Query( "screenname" ) String screenname,
            @Query( "password" ) String password, @Query( "email" ) String email,
            @Query( "testuser" ) Integer testUser );

    /**
     * The username argument is sent under the query name screenname.
     */
    @GET( "signin" )
    Call<SignInResponse> signIn( @Query( "screenname" ) String username,
            @Query( "password" ) String password );

    /**
     * With encoded = true, Retrofit sends the sig value exactly as given. The caller must
     * therefore encode it beforehand, or characters such as '&' or '+' will change the query.
     */
    @GET( "userdetails" )
    Call<GetUserDetailsResponse> getUserDetails( @Query( "user" ) String user,
            @Query( encoded = true, value = "sig" ) String sig );

    // endregion

    // region MUSIC

    @GET( "musicselection" )
    Call<MusicSelectionResponse> musicSelection( @Query( "user" ) String user,
            @Query( "venue" ) String venueId, @Query( encoded = true, value = "sig" ) String signature,
            @Query( "hash" ) String hash, @Query( "coords" ) String coords,
            @Query( "appmask" ) String appMask );

    /**
     * Unlike musicSelection, this call sends no coords or appmask. Here hash is encoded by
     * Retrofit as usual, while sig is sent unchanged.
     */
    @GET( "musicdigest" )
    Call<MusicDigestResponse> musicDigest( @Query( "user" ) String user,
            @Query( "venue" ) String venueId, @Query( "hash" ) String hash,
            @Query( encoded = true, value = "sig" ) String signature );

    /**
     * Calls the same musicselection path as musicSelection, but adds item, type, offset and
     * numentries for paging and parses the reply as a MusicDigestResponse. These four are
     * primitive ints, so each one is always sent, including 0.
     */
    @GET( "musicselection" )
    Call<MusicDigestResponse> getSongsForJukebox( @Query( "user" ) String user, @Query(
            "venue" ) String venueId, @Query( encoded = true, value = "sig" ) String signature,
            @Query( "item" ) int item, @Query( "type" ) int type, @Query( "offset" ) int offset,
            @Query( "numentries" ) int numEntries );

    // endregion

    // region VENUE

    @GET( "venuedetails" )
    Call<VenueDetailsResponse> venueDetails( @Query( "user" ) String user,
            @Query( "venue" ) String venueId, @Query( encoded = true, value = "sig" ) String signature,
            @Query( "coords" ) String coords, @Query( "appmask" ) String appMask );

    /**
     * This is the only venue call without a venue parameter; it sends just user, sig, coords and
     * appmask.
     */
    @GET( "placesnearby" )
    Call<PlacesNearbyResponse> placesNearby( @Query( "user" ) String user,
            @Query( encoded = true, value = "sig" ) String signature, @Query( "coords" ) String coords,
            @Query( "appmask" ) String appMask );

    /**
     * Sends songid as a string next to the venue, coords and the pre-encoded sig.
     */
    @GET( "requestsong" )
    Call<RequestSongResponse> requestSong( @Query( "user" ) String user, @Query(
            "venue" ) String venueId, @Query( encoded = true, value = "sig" ) String signature,
            @Query( "coords" ) String coords, @Query( "songid" ) String songId );

    /**
     * Because numEntries is an Integer, passing null makes Retrofit drop the numentries parameter
     * from the request.
     */
    @GET( "playhistory" )
    Call<PlayHistoryResponse> getVenuePlayHistory( @Query( "user" ) String user, @Query(
            "venue" ) String venueId, @Query( encoded = true, value = "sig" ) String signature,
            @Query( "numentries" ) Integer numEntries );

    // endregion
}
