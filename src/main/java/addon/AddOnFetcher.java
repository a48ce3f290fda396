/*
 * Fetches a promo card asynchronously through Retrofit and reports exactly one of three outcomes
 * to a Callback: the card, a network error, or any other error.
 */
package addon;

import app.menu.PromoCard;

import java.io.EOFException;
import java.io.IOException;

import retrofit2.Response;

import retrofit2.Call;

public class AddOnFetcher {

    public final AddOnService service;

    public AddOnFetcher(AddOnService service) {
        this.service = service;
    }

    public void fetchAddOn(String addOnId, final Callback callback) {
        service.getAddOn(addOnId).enqueue(new retrofit2.Callback<PromoCard>() {
            @Override
            public void onResponse(Call<PromoCard> call, Response<PromoCard> response) {
                // An HTTP error status or an empty body counts as an other error, not a network
                // one.
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onOtherError();
                } else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<PromoCard> call, Throwable t) {
                // Only I/O failures count as network errors; an EOFException, though an
                // IOException, and every non-I/O failure go to onOtherError.
                if (t instanceof IOException && !(t instanceof EOFException)) {
                    callback.onNetworkError();
                } else {
                    callback.onOtherError();
                }
            }
        });
    }

    public interface Callback {

        void onSuccess(PromoCard promoCard);

        void onNetworkError();

        void onOtherError();
    }
}
