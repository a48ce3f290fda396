package account;

import com.elnono.tenants.tenantname.data.model.NavigationItem;
import com.dorvono.peppersdk.model.users.User;

import app.injection3.BaseController;
import app.util.Optional;

import io.reactivex.Observable;

import java.util.List;

/**
 * Presenter contract for the account screen; the fragment drives it from clicks and renders its
 * two streams.
 */
public abstract class AccountPresenter extends BaseController<AccountView> {

    /**
     * Invoked with the section the user tapped in the sections list.
     */
    public abstract void onSectionSelected(NavigationItem section);

    /**
     * Invoked when the avatar is tapped.
     */
    public abstract void onChangePhotoClicked();

    /**
     * Called when logout is requested
     */
    public abstract void onLogoutClicked();

    /**
     * Returns an {@link Observable} containing profile sections
     *
     * @return {@link Observable} containing {@link List} of {@link NavigationItem}
     */
    public abstract Observable<List<NavigationItem>> observeSections();

    /**
     * Returns an {@link Observable} emitting an event containing current {@link User}
     * when one is available. Emits an 'empty' {@link Optional} when there is no stored user.
     *
     * @return An {@link Observable} containing {@link Optional} {@link User}
     */
    public abstract Observable<Optional<User>> observeUser();
}
