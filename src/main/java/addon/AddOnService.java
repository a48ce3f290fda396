/*
 * Retrofit API: the argument is the request URL itself, resolved against the base URL.
 */
package addon;

import app.menu.PromoCard;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AddOnService {

    @GET
    Call<PromoCard> getAddOn(@Url String addOnId);
}
