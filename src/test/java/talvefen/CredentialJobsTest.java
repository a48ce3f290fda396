package talvefen;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import addcredential.AddCredentialPresenter;
import addcredential.AddCredentialView;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.di.AppModule;
import app.injection3.BaseActivity;
import app.injection3.BaseController;
import app.payment.InstanceIdProvider;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.theme.UiDecorator;
import app.util2.CredentialManager;
import app.util2.NetworkErrorHandler;

import client.ApiClient;

import com.dorvono.peppersdk.model.users.UserCredential;
import com.elnono.tenants.tenantname.managers.AntiFraudManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import start.ShadowAppResources;

import stubs.server.StandInServer;

/**
 * Verified login (a code sent to the credential, and the password) and adding a second credential
 * (the phone number, then the code sent to it), through the app's presenters against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class CredentialJobsTest {
    private static final String EMAIL = "ada@blueowl.example";
    private static final String PASSWORD = "flatwhite1";

    /** The activity that the loading dialogs hang on. */
    public static final class HostActivity extends BaseActivity<Object, BaseController<Object>, ViewBinding> {
        @Override
        protected Function1<LayoutInflater, ViewBinding> getBindingInflater() {
            return null;
        }

        @Override
        public void initViews() {
        }
    }

    /** Records what the verified-login screen shows. */
    private static final class LoginScreen implements TalveFenView {
        boolean loggedIn;
        String error;

        @Override public void navigateToNextScreen() { loggedIn = true; }
        @Override public void showIncompleteFormDialog() { error = "incomplete"; }
        @Override public void showLoginError(String message, boolean shouldGoBack) { error = message; }
    }

    /** Records what the add-credential sheet shows. */
    private static final class CredentialSheet implements AddCredentialView {
        boolean added;
        String error;

        @Override public void showError(String error) { this.error = error; }
        @Override public void showSuccess() { added = true; }
    }

    private StandInServer server;
    private HostActivity activity;
    private PreferencesStore preferences;
    private PepperRepository repository;
    private LocalizedResources resources;
    private NetworkErrorHandler errors;
    private CredentialManager credentials;
    private UiDecorator decorator;
    private final AppModule module = new AppModule();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        activity = Robolectric.buildActivity(HostActivity.class).get();
        Application app = (Application) activity.getApplicationContext();
        if (ApiClient.instance == null) {
            ApiClient.initialize("com.elnono.tenants.blueowlcoffee", app.getCacheDir(), 1024 * 1024);
        }
        ApiClient.setBaseUrl(server.getBaseUrl());
        ApiClient.setAccessToken(null);
        EventBus bus = EventBus.builder().build();
        resources = module.provideResourceManager(app);
        errors = new NetworkErrorHandler(bus, resources);
        preferences = new PreferencesStore(app.getSharedPreferences("credential-jobs", Context.MODE_PRIVATE), new Gson());
        repository = new PepperRepository(preferences, ApiClient.getInstance(), bus, errors);
        credentials = module.provideFormatter(resources, module.providePhoneNumberUtil(), new TenantSettingsManager(resources, repository, preferences));
        decorator = module.provideTemplateResolver(module.provideTemplatedUiSettings(
                module.provideUiSettingsProvider(app, new Gson(), resources)), resources);
    }

    @After
    public void tearDown() {
        // the next test's Application starts the image loader again, as one process does once
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        server.stop();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    private static <T> T value(Single<T> call) throws InterruptedException {
        TestObserver<T> observer = call.test();
        for (int i = 0; i < 1000 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            idle();
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    @Test
    public void verifiedLoginTakesTheCodeSentToTheCredentialAndThePassword() throws Exception {
        TalveFenPresenter presenter = new TalveFenPresenter(repository, new InstanceIdProvider(preferences), resources,
                new ProgressDialogHelper(activity, decorator), credentials,
                new AntiFraudManager(activity.getApplicationContext(), resources));
        LoginScreen screen = new LoginScreen();
        presenter.setCurrent(screen);

        presenter.start(EMAIL);
        for (int i = 0; i < 500 && server.state().loginCode(EMAIL) == null; i++) {
            idle();
        }
        presenter.verifyLogin(server.state().loginCode(EMAIL), PASSWORD);
        for (int i = 0; i < 500 && !screen.loggedIn && screen.error == null; i++) {
            idle();
        }

        assertNull(screen.error);
        assertTrue(screen.loggedIn);
        assertTrue(preferences.isLoggedIn());
    }

    @Test
    public void aSecondCredentialIsAddedWithTheCodeSentToIt() throws Exception {
        value(repository.loginWithPassword(EMAIL, PASSWORD, "device-1", null));
        AddCredentialPresenter presenter = new AddCredentialPresenter(repository, errors, resources, credentials);
        CredentialSheet sheet = new CredentialSheet();
        presenter.setCurrent(sheet);
        presenter.setStep(1);

        presenter.requestActivationCode("+447400123456");
        for (int i = 0; i < 500 && presenter.getCurrentStep().getValue() != 1 && sheet.error == null; i++) {
            idle();
        }
        assertNull(sheet.error);
        // a new code can be asked for only once the 60 s countdown is over
        for (int i = 0; i < 500 && presenter.countdownSubject().getValue() == null; i++) {
            idle();
        }
        int remaining = presenter.countdownSubject().getValue();
        assertTrue(remaining > 0 && remaining <= 60);
        presenter.activate(server.state().verificationCode("+447400123456"));
        for (int i = 0; i < 500 && !sheet.added && sheet.error == null; i++) {
            idle();
        }

        assertNull(sheet.error);
        assertTrue(sheet.added);
        boolean listed = false;
        for (UserCredential credential : value(repository.syncUser(null)).getCredentials()) {
            listed |= "+447400123456".equals(credential.getCredential());
        }
        assertTrue(listed);
    }
}
