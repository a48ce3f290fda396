/*
 * Holds one immutable set of account details: a url, a prefix, first and last names, a screen name
 * and a password hash. Android can pass it between components because it is a Parcelable. The
 * writeToParcel method and the Parcel constructor handle the six strings by position, because a
 * Parcel stores no field names, so both must keep the same order. The no-argument constructor sets
 * every field to an empty string rather than null.
 */
package com.elnono.secretdj.api;

import android.os.Parcel;
import android.os.Parcelable;

public class SecretDjCredentials implements Parcelable
{
    /**
     * Android looks up this field by the name CREATOR when it unparcels an object, and each call
     * hands the Parcel to the Parcel constructor.
     */
    public static final Creator<SecretDjCredentials> CREATOR = new Creator<SecretDjCredentials>()
    {
        @Override
        public SecretDjCredentials createFromParcel( Parcel in )
        {
            return new SecretDjCredentials( in );
        }

        @Override
        public SecretDjCredentials[] newArray( int size )
        {
            return new SecretDjCredentials[ size ];
        }
    };
    /**
     * All six fields are final, so an instance never changes once it is built, and different
     * values need a new instance.
     */
    private final String url;

    private final String prefix;

    private final String firstName;

    private final String lastName;

    private final String screenName;

    private final String passwordHash;

    public SecretDjCredentials()
    {
        this.url = "";
        this.prefix = "";
        this.firstName = "";
        this.lastName = "";
        this.screenName = "";
        this.passwordHash = "";
    }

    public String getFirstName()
    {
        return this.firstName;
    }

    public String getLastName()
    {
        return this.lastName;
    }

    public String getPasswordHash()
    {
        return this.passwordHash;
    }

    public String getPrefix()
    {
        return this.prefix;
    }

    public String getScreenName()
    {
        return this.screenName;
    }

    public String getUrl()
    {
        return this.url;
    }

    @Override
    public String toString()
    {
        return "SecretDjCredentials{" + "url='" + this.url + '\'' + ", prefix='" + this.prefix + '\''
                + ", firstName='" + this.firstName + '\'' + ", lastName='" + this.lastName + '\''
                + ", screenName='" + this.screenName + '\'' + ", passwordHash='" + this.passwordHash + '\'' + '}';
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // The write order is url, prefix, firstName, lastName, screenName, passwordHash. If only
        // this side or only the Parcel constructor is reordered, values land in the wrong fields,
        // for example the prefix in url.
        dest.writeString( this.url );
        dest.writeString( this.prefix );
        dest.writeString( this.firstName );
        dest.writeString( this.lastName );
        dest.writeString( this.screenName );
        dest.writeString( this.passwordHash );
    }

    public SecretDjCredentials( String url, String prefix, String firstName, String lastName,
            String screenName, String passwordHash )
    {
        this.url = url;
        this.prefix = prefix;
        this.firstName = firstName;
        this.lastName = lastName;
        this.screenName = screenName;
        this.passwordHash = passwordHash;
    }

    /**
     * Reads the six strings back in the order writeToParcel wrote them. A field that was null when
     * written with writeString comes back as null.
     */
    public SecretDjCredentials( Parcel parcel )
    {
        this.url = parcel.readString();
        this.prefix = parcel.readString();
        this.firstName = parcel.readString();
        this.lastName = parcel.readString();
        this.screenName = parcel.readString();
        this.passwordHash = parcel.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
}
