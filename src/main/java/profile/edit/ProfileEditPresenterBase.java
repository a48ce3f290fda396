/*
 * Abstract contract a profile-edit presenter offers its view, typed to ProfileEditView through
 * BaseController. It declares observables for changes, name validity and credential state, the
 * user subject, and entry points for edits, saving and the add-email flow.
 */
package profile.edit;

import app.injection3.BaseController;

import com.dorvono.peppersdk.model.users.User;

import events.AppEvents;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Date;

public abstract class ProfileEditPresenterBase extends BaseController<ProfileEditView> {

    public abstract Observable<Boolean> getVerifiedSecondaryCredential();

    public abstract Observable<Boolean> getHasChanges();

    public abstract Observable<Boolean> getSecondaryCredentialEnabled();

    /**
     * Exposes the subject itself, so callers can push users into it as well as observe it.
     */
    public abstract BehaviorSubject<User> getUser();

    public abstract void startAddEmailCredentialFlow();

    public abstract void setBirthdate(Date date);

    public abstract void saveDetails();

    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void submitDetails();

    public abstract Observable<Boolean> getNameValid();

    public abstract void onUserUpdated(AppEvents.UserUpdatedEvent userUpdatedEvent);
}
