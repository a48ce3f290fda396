/*
 * Builds the Play services API client, turning the options object into ClientImpl constructor
 * arguments.
 */
package app.parcel;

import android.content.Context;
import android.os.Looper;

import client.ClientImpl;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientFactory extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
      ClientApi.ClientOptions resolved = (ClientApi.ClientOptions)options;
      // Null options are replaced with a default ClientOptions, so scopes, account and extras are
      // always read from an object. A non-null options value of any other type fails the cast
      // above.
      if (options == null) {
         resolved = new ClientApi.ClientOptions((ClientFactory)null);
      }

      return new ClientImpl(context, looper, settings, connectionCallbacks, failedListener, resolved.scopes, resolved.account, resolved.extras);
   }
}
