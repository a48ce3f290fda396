/*
 * Retrofit calls for a user's payment cards: starting a card setup, getting a client token, adding
 * a card, deleting one by id and toggling its auto top-up.
 */
package app.network.api;

import com.dorvono.peppersdk.model.cards.AddCardRequest;
import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.cards.CardSetupResponse;
import com.dorvono.peppersdk.model.cards.ClientToken;
import com.dorvono.peppersdk.model.cards.PaymentClientTokenRequest;
import com.dorvono.peppersdk.model.cards.ToggleAutoTopupRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;

public interface CardsApi {
    @POST("cards/setup")
    Single<CardSetupResponse> createCardSetup();

    /**
     * Shares POST cards with addCard; the two differ only in body and response type, so the
     * request object alone decides which kind of call is sent.
     */
    @POST("cards")
    Single<ClientToken> requestClientToken(@Body PaymentClientTokenRequest paymentClientTokenRequest);

    @POST("cards")
    Single<Card> addCard(@Body AddCardRequest addCardRequest);

    /**
     * Delete and the auto top-up update return Completable, so only success or failure reaches the
     * caller and any response body is dropped.
     */
    @DELETE("cards/{id}")
    Completable deleteCard(@Path("id") String cardId);

    @PUT("cards/{id}")
    Completable updateCardAutoTopup(@Path("id") String cardId, @Body ToggleAutoTopupRequest toggleAutoTopupRequest);
}
