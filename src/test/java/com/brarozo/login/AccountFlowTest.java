/*
 * Drives the account flows by building each presenter by hand, injecting one shared
 * AccountUseCasesImpl and a background executor, and calling it as its screen would. Views,
 * trackers and holder delegates are dynamic proxies from recorder, and every one of them appends
 * "name [args]" to the same calls list, so assertions read what the presenters told the UI and
 * analytics. setUp must run first: it starts the backend, makes AsyncTask work run inline and
 * points the session store at the backend URL. Each helper then idles the main looper so posted
 * results reach the view before the test asserts. Session state lives in the activity's "session"
 * preferences and carries over from one helper to the next within a test.
 */
package com.brarozo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundAsyncTaskExecutor;
import br.com.miretec.ifoodsdk.core.backgroundtask.BackgroundTaskExecutor;
import br.com.miretec.ifoodsdk.core.exceptions.GeneralBusinessErrorException;
import br.com.miretec.ifoodsdk.core.view.ViewContext;

import com.brarozo.account.model.DeletionConfirmation;
import com.brarozo.account.model.EditableAccount;
import com.brarozo.account.presenter.AccountPresenter;
import com.brarozo.account.presenter.AccountPresenterInjector;
import com.brarozo.account.presenter.AccountRemovalPresenter;
import com.brarozo.account.presenter.AccountRemovalPresenterInjector;
import com.brarozo.account.presenter.AccountSettingsPresenter;
import com.brarozo.account.presenter.AccountSettingsPresenterInjector;
import com.brarozo.account.view.AccountSettingsView;
import com.brarozo.account.view.AccountView;
import com.brarozo.account.view.ProfileView;
import com.brarozo.core.analytics.business.login.LoginTracker;
import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.di.modules.BusinessProvider;
import com.brarozo.core.di.modules.ServicesProvider;
import com.brarozo.core.providers.BusinessHolder;
import com.brarozo.core.providers.OrderAnalyticsHolder;
import com.brarozo.core.session.SessionConfig;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.login.facebook.AccountUseCasesImpl;
import com.brarozo.login.presenter.EmailLoginInjector;
import com.brarozo.login.presenter.EmailLoginPresenter;
import com.brarozo.login.presenter.PhoneLoginInjector;
import com.brarozo.login.presenter.PhoneLoginPresenter;
import com.brarozo.login.presenter.RegisterInjector;
import com.brarozo.login.presenter.RegisterPresenter;
import com.brarozo.login.session.LoginType;
import com.brarozo.login.session.PreferencesSessionStore;
import com.brarozo.login.view.EmailConfirmationView;
import com.brarozo.login.view.EmailLoginView;
import com.brarozo.login.view.RegisterView;
import com.brarozo.order.service.CpfStorage;
import com.brarozo.stubs.backend.BackendServer;
import com.brarozo.toolkit.view.MaskedTextWatcher;
import com.miretec.webservice.model.account.Account;
import com.miretec.webservice.model.account.Phone;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The login and account presenters over AccountUseCasesImpl and the session store, against the
 * stand-in backend; the screens are stood in for by views that record what they are told.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    /**
     * Shared by every recorder proxy and never cleared within a test, so entries from several
     * helper calls pile up; tests check them with contains or with count by prefix.
     */
    private final List<String> calls = new ArrayList<>();
    private BackendServer backend;
    private Activity activity;
    private SharedPreferences preferences;
    private AccountUseCases accountUseCases;
    private BackgroundTaskExecutor executor;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // Runs AsyncTask background work synchronously on the calling thread; without this the
        // backend request would stay queued and idling the looper would deliver no result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        preferences = activity.getSharedPreferences("session", Context.MODE_PRIVATE);
        // The base URL is handed over as a method reference to the running backend, so session
        // requests go to the server started above.
        SessionConfig sessionConfig = SessionConfig.create(activity, backend::baseUrl, preferences);
        // This single store instance is injected into every presenter, which is why a login made
        // by one helper is seen by the next and by direct accountUseCases calls.
        accountUseCases = new AccountUseCasesImpl(new PreferencesSessionStore(sessionConfig, preferences));
        executor = BackgroundAsyncTaskExecutor.newInstance(ViewContext.newInstance(activity));
        // BusinessProvider methods that return a LoginTracker answer with a recording
        // LoginTracker, which is how calls such as "trackLoginFailure [EMAIL]" reach calls.
        BusinessHolder.setDelegate(recorder(BusinessProvider.class, recorder(LoginTracker.class)));
    }

    @After
    public void tearDown() {
        // Stops the server so the next test starts with a backend holding no accounts from this
        // one.
        backend.stop();
    }

    @Test
    public void registeringThenLoggingInWithEmailKeepsTheAccount() {
        // With null prefilled data and token, register passes a null login type to the presenter;
        // the finish call still reports EMAIL.
        register(account("Ana Souza", "ana@example.com", "segredo1"), null, null);
        assertTrue(calls.contains("finishWithLoginType [EMAIL]"));
        // Logging out first makes the next login go to the backend with the stored credentials
        // instead of reusing the session.
        accountUseCases.logout();

        login("ana@example.com", "segredo1");

        assertTrue(calls.contains("finishWithResult [false]"));
        assertTrue(accountUseCases.isLoggedIn());
        assertEquals("Ana Souza", accountUseCases.getAccount().getName());
        assertEquals(LoginType.EMAIL, accountUseCases.getLoginType());
    }

    @Test
    public void aWrongPasswordIsShownAsAnErrorAndLogsNobodyIn() {
        register(account("Ana Souza", "ana@example.com", "segredo1"), null, null);
        accountUseCases.logout();

        login("ana@example.com", "errada");

        // The toast carries the same text the use case puts in its GeneralBusinessErrorException,
        // as the password-change test confirms.
        assertTrue(calls.contains("showToast [E-mail ou senha incorretos]"));
        assertTrue(calls.contains("trackLoginFailure [EMAIL]"));
        // No finishWithResult means the login screen was not closed after the failure.
        assertFalse(calls.contains("finishWithResult [false]"));
        assertFalse(accountUseCases.isLoggedIn());
    }

    @Test
    public void logoutFromMyAccountClearsTheSessionButNotTheUserUuid() {
        // Saved before registering so the test can show that signOut leaves the uuid in place.
        accountUseCases.saveUserUuid("user-1");
        register(account("Ana Souza", "ana@example.com", "segredo1"), null, null);
        assertEquals("user-1", accountUseCases.getUserId());
        // Gives signOut recorders to reach through OrderAnalyticsHolder, so its side calls also
        // land in calls.
        OrderAnalyticsHolder.setDelegate(recorder(ServicesProvider.class, recorder(CpfStorage.class)));
        // A recorder with no answers returns false from boolean methods and null from everything
        // else.
        AccountSettingsPresenter presenter = AccountSettingsPresenter.create(recorder(AccountView.class));
        AccountSettingsPresenterInjector.injectAccountService(presenter, accountUseCases);

        presenter.signOut();

        assertTrue(calls.contains("clearPushUser []"));
        assertTrue(calls.contains("showLoggedOut []"));
        assertFalse(accountUseCases.isLoggedIn());
        assertNull(accountUseCases.getAccount());
        assertNull(accountUseCases.getLoginType());
        assertEquals("user-1", accountUseCases.getUserId());
    }

    @Test
    public void changingThePasswordSendsTheCurrentOneAndChecksTheConfirmation() throws Exception {
        register(account("Ana Souza", "ana@example.com", "segredo1"), null, null);

        // Arguments run current, new, confirmation: this attempt fails on the mismatched
        // confirmation, the next on the wrong current password, and only the third succeeds.
        changePassword(new DeletionConfirmation("segredo1", "novasenha", "outrasenha"));
        changePassword(new DeletionConfirmation("errada", "novasenha", "novasenha"));
        // Checked between attempts so neither failure can be counted as a success.
        assertEquals(0, count("trackPasswordChangeSuccess []"));
        changePassword(new DeletionConfirmation("segredo1", "novasenha", "novasenha"));

        // Counted by prefix because the error call carries arguments, while the success call
        // carries none.
        assertEquals(2, count("trackPasswordChangeError"));
        assertEquals(1, count("trackPasswordChangeSuccess []"));
        accountUseCases.logout();
        // Calls the use case directly without a presenter, proving the backend now accepts only
        // the new password.
        assertEquals("Ana Souza", accountUseCases.login("ana@example.com", "novasenha", LoginType.EMAIL, null).getName());
        try {
            accountUseCases.login("ana@example.com", "segredo1", LoginType.EMAIL, null);
            throw new AssertionError("the old password still logs in");
        } catch (GeneralBusinessErrorException expected) {
            assertEquals("E-mail ou senha incorretos", expected.getMessage());
        }
    }

    @Test
    public void aPhoneRegistrationKeepsItsTokenForTheEmailConfirmationLogin() throws Exception {
        // prefilled holds the phone the register screen starts with; typed reuses the same list so
        // the submitted phone matches it.
        EditableAccount prefilled = new EditableAccount();
        Phone phone = new Phone();
        phone.setAreaCode(11);
        phone.setPhone(987654321L);
        prefilled.setPhones(Collections.singletonList(phone));
        EditableAccount typed = account("Bia Lima", "bia@example.com", null);
        typed.setPhones(prefilled.getPhones());
        // A non-null prefilled account makes register pass LoginType.PHONE together with the
        // token.
        register(typed, prefilled, "accountkit-token");
        accountUseCases.logout();
        assertEquals("bi***@example.com", accountUseCases.checkPhone("11987654321", LoginType.PHONE, "accountkit-token"));

        // Confirms with the same token that was saved at registration.
        confirmPhoneLogin("accountkit-token", "bia@example.com");

        assertTrue(calls.contains("finishWithSuccess []"));
        assertTrue(accountUseCases.isLoggedIn());
        assertEquals(LoginType.PHONE, accountUseCases.getLoginType());
    }

    @Test
    public void aPhoneSignInOfAnEmailAccountIsConfirmedOnlyWithItsEmail() throws Exception {
        Phone phone = new Phone();
        phone.setAreaCode(21);
        phone.setPhone(912340004L);
        EditableAccount ana = account("Ana Souza", "ana@example.com", "segredo1");
        ana.setPhones(Collections.singletonList(phone));
        register(ana, null, null);
        accountUseCases.logout();
        // Here the phone was added to an account registered by e-mail, and a different token is
        // used for the check.
        assertEquals("an***@example.com", accountUseCases.checkPhone("21912340004", LoginType.PHONE, "kit-1"));

        // A wrong e-mail neither finishes the screen nor logs in, but the progress indicator is
        // still hidden.
        confirmPhoneLogin("kit-1", "bia@example.com");
        assertFalse(calls.contains("finishWithSuccess []") || accountUseCases.isLoggedIn());
        assertTrue(calls.contains("hideProgress []"));
        confirmPhoneLogin("kit-1", "ana@example.com");
        assertTrue(calls.contains("finishWithSuccess []") && accountUseCases.isLoggedIn());
        accountUseCases.logout();
        // After a successful confirmation and a logout, the wrong e-mail still fails with the same
        // token.
        confirmPhoneLogin("kit-1", "bia@example.com");
        assertFalse(accountUseCases.isLoggedIn());
    }

    @Test
    public void savingTheAccountInfoKeepsTheSignedInAccountWithTheEditedValues() {
        register(account("Ana Souza", "ana@example.com", "segredo1"), null, null);
        // Captured to prove that save edits the signed-in account rather than creating a new one.
        Long id = accountUseCases.getAccount().getId();
        // Methods returning a ViewContext answer with one built on the test activity.
        AccountPresenter presenter = AccountPresenter.create(recorder(ProfileView.class, ViewContext.newInstance(activity)));
        AccountPresenterInjector.injectTaskExecutor(presenter, executor);
        AccountPresenterInjector.injectAccountService(presenter, accountUseCases);

        // Same e-mail and a null password, so only the name changes.
        presenter.save(account("Fábio Nunes Costa", "ana@example.com", null));
        // The executor posts its result to the main looper; idling delivers showSaveSuccess.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(calls.contains("showSaveSuccess []"));
        assertEquals(id, accountUseCases.getAccount().getId());
        assertEquals("Fábio Nunes Costa", accountUseCases.getAccount().getName());
    }

    @Test
    public void deletingAnAreaCodeDigitOfThePhoneRemasksTheRest() {
        EditText phone = new EditText(activity);
        // In the mask each # takes one digit and the other characters are copied as they are.
        phone.addTextChangedListener(new MaskedTextWatcher(phone, "(##) #########"));
        phone.setText("119");
        // Places the cursor inside the area code before deleting one of its characters.
        phone.setSelection(2);
        phone.getText().delete(1, 2);

        // The remaining digits 1 and 9 are laid into the mask again from the start, stopping where
        // the digits run out, so nothing follows "(19".
        assertEquals("(19", phone.getText().toString());
    }

    /**
     * Builds a fresh phone-login presenter on each call; onCreate must run before loginWithPhone,
     * and the idle delivers the result to the recording view.
     */
    private void confirmPhoneLogin(String token, String email) {
        EmailConfirmationView view = recorder(EmailConfirmationView.class, ViewContext.newInstance(activity));
        PhoneLoginPresenter presenter = PhoneLoginPresenter.create(view, "masked", token);
        PhoneLoginInjector.setTaskExecutor(presenter, executor);
        PhoneLoginInjector.setLoginRepository(presenter, accountUseCases);
        PhoneLoginInjector.setAnalytics(presenter, recorder(AnalyticsTracker.class));
        presenter.onCreate(null);
        presenter.loginWithPhone(email);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void register(EditableAccount typed, EditableAccount prefilled, String token) {
        RegisterView view = recorder(RegisterView.class, ViewContext.newInstance(activity));
        // The login type is PHONE only when the screen was opened with prefilled data, and null
        // otherwise.
        RegisterPresenter presenter = RegisterPresenter.create(view, prefilled, prefilled == null ? null : LoginType.PHONE, token);
        RegisterInjector.setTaskExecutor(presenter, executor);
        RegisterInjector.setLoginRepository(presenter, accountUseCases);
        RegisterInjector.setAnalytics(presenter, recorder(AnalyticsTracker.class));
        presenter.onCreate(null);
        presenter.register(typed, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void login(String email, String password) {
        // Methods returning an EditableAccount answer with these credentials, so submit reads the
        // e-mail and password from the recording view.
        EmailLoginView view = recorder(EmailLoginView.class, ViewContext.newInstance(activity), account(null, email, password));
        EmailLoginPresenter presenter = EmailLoginPresenter.create(view);
        EmailLoginInjector.setTaskExecutor(presenter, executor);
        EmailLoginInjector.setLoginRepository(presenter, accountUseCases);
        EmailLoginInjector.setAnalytics(presenter, recorder(AnalyticsTracker.class));
        presenter.onCreate(null);
        presenter.submit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void changePassword(DeletionConfirmation confirmation) {
        // A new presenter for each attempt, while all of them log into the same calls list.
        AccountRemovalPresenter presenter = AccountRemovalPresenter.create(recorder(AccountSettingsView.class));
        AccountRemovalPresenterInjector.injectTaskExecutor(presenter, executor);
        AccountRemovalPresenterInjector.injectAccountService(presenter, accountUseCases);
        presenter.changePassword(confirmation);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditableAccount account(String name, String email, String password) {
        EditableAccount account = new EditableAccount();
        account.setName(name);
        account.setEmail(email);
        account.setPassword(password);
        return account;
    }

    /**
     * Prefix matching lets calls with any arguments be counted together.
     */
    private long count(String prefix) {
        return calls.stream().filter(call -> call.startsWith(prefix)).count();
    }

    /**
     * Records each call as "name [arguments]" and answers with the given object of the method's
     * return type, if any.
     */
    private <T> T recorder(Class<T> type, Object... answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A method with no parameters receives null args, so it is logged as "[]".
            calls.add(method.getName() + " " + (args == null ? "[]" : Arrays.toString(args)));
            for (Object answer : answers) {
                // The first answer that fits the return type wins, so the order of answers matters
                // when several could fit.
                if (method.getReturnType().isInstance(answer)) {
                    return answer;
                }
            }
            // A null returned for a primitive boolean cannot be unboxed by the proxy, so boolean
            // methods answer false instead.
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }));
    }
}
