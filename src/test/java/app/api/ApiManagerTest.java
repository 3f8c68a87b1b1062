/*
 * Drives ApiManager end to end against a CourierServer and collects every delivered response
 * through a listener. Each test gets a fresh singleton pointed at the server's base URL. Where
 * needed it signs in by posting the login form and exchanging the redirect code for a token. Then
 * it checks success data, error types and the two cache modes against the requests the server has
 * logged.
 */
package app.api;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.garvatix.ceptesokcourier.AppHarness;

import app.config.AppConfig;
import app.courier.TokenData;
import app.courier.VehicleListData;
import app.push.model.BaseRequest;
import app.push.model.BaseResponse;
import app.request.AssignVehicleRequest;
import app.request.LoginRequest;
import app.request.PlateListRequest;
import standin.CourierServer;

/** Requests through ApiManager against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiManagerTest {
    /**
     * Holds every response the listener receives, in order; send finds its own result by the index
     * it had before sending.
     */
    private final List<BaseResponse> responses = new ArrayList<>();
    private CourierServer server;
    private ApiManager manager;

    @Before
    public void setUp() {
        server = CourierServer.start(0);
        // Set before the first manager is built, so that manager's requests go to this server.
        AppConfig.baseUrl = server.baseUrl();
        newManager();
    }

    @After
    public void tearDown() {
        // Stopping the request queue keeps its worker threads from running on after the test.
        manager.volleyClient.queue.stop();
        // The next test's app must not get this stopped manager
        ApiManager.Companion.setInstance(null);
        // server is null here when bringIfErrorIsServedWhenServerIsGone has already stopped it.
        if (server != null) server.stop();
    }

    @Test
    public void signedInRequestIsAnswered() throws Exception {
        signIn();
        VehicleListData data = (VehicleListData) send(new PlateListRequest());
        assertTrue(data.isSuccess());
        assertEquals(Endpoint.PLATE_LIST, data.getEndpoint());
        assertTrue(data.getVehicleList().contains("34 KRY 101"));
    }

    @Test
    public void offlineRequestFailsWithoutConnection() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the manager answers NO_CONNECTION by itself; the empty request
        // log shows nothing reached the server.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        BaseResponse response = send(new PlateListRequest());
        assertFalse(response.isSuccess());
        assertEquals(ErrorType.NO_CONNECTION, response.getApiErrorType());
        assertTrue(server.state().requests().isEmpty());
    }

    @Test
    public void serverErrorMessageReachesListener() throws Exception {
        signIn();
        AssignVehicleRequest request = new AssignVehicleRequest();
        // The server does not know this plate, so it answers with an error whose message must
        // reach the listener as it was sent.
        request.setPlateNumber("00 XX 000");
        BaseResponse response = send(request);
        assertFalse(response.isSuccess());
        assertEquals(ErrorType.SERVER, response.getApiErrorType());
        assertEquals("Plaka bulunamadı: 00 XX 000", response.getErrorMessage(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void unauthorizedIsAuthFailure() {
        // Without signIn no authorization is set, and the server's refusal has to map to
        // AUTH_FAILURE with status Unauthorized.
        BaseResponse response = send(new PlateListRequest());
        assertFalse(response.isSuccess());
        assertEquals(ErrorType.AUTH_FAILURE, response.getApiErrorType());
        assertEquals(StatusCode.Unauthorized, response.getStatusCode());
    }

    @Test
    public void bringImmediatelyIsServedFromStoredCache() throws Exception {
        signIn();
        PlateListRequest first = new PlateListRequest();
        first.setCacheType(CacheType.BRING_IMMEDIATELY);
        send(first);
        // a new manager has an empty memory cache: the entry is read back from storage
        newManager();
        PlateListRequest second = new PlateListRequest();
        second.setCacheType(CacheType.BRING_IMMEDIATELY);
        VehicleListData cached = (VehicleListData) send(second);
        assertTrue(cached.isSuccess());
        assertTrue(cached.getVehicleList().contains("34 KRY 101"));
        // Only the first request reached the vehicles route; the second was answered from storage.
        assertEquals(1, server.state().requests().stream().filter("GET vehicles"::equals).count());
    }

    @Test
    public void bringIfErrorIsServedWhenServerIsGone() throws Exception {
        signIn();
        PlateListRequest first = new PlateListRequest();
        first.setCacheType(CacheType.BRING_IF_ERROR);
        send(first);
        // With the server gone the second request fails, and BRING_IF_ERROR has to fall back to
        // the response the first request cached.
        server.stop();
        server = null;
        PlateListRequest second = new PlateListRequest();
        second.setCacheType(CacheType.BRING_IF_ERROR);
        VehicleListData cached = (VehicleListData) send(second);
        assertTrue(cached.isSuccess());
        assertTrue(cached.getVehicleList().contains("34 KRY 101"));
    }

    private void newManager() {
        // Clearing the singleton first makes getInstance build a new manager instead of returning
        // the old one.
        ApiManager.Companion.setInstance(null);
        manager = ApiManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        manager.listeners.add(new ResponseListener() {
            @Override
            public void onResponse(Endpoint endpoint, BaseResponse response, boolean success) {
                responses.add(response);
            }

            @Override
            public void onRequest(Endpoint endpoint, BaseRequest request) {
            }
        });
    }

    // Sends the request and runs the main looper, where Volley delivers, until the response is in
    private BaseResponse send(BaseRequest request) {
        int before = responses.size();
        manager.sendRequest(request);
        AppHarness.waitFor(() -> responses.size() > before);
        // Exactly one response per request; a second delivery for the same request would fail
        // here.
        assertEquals(before + 1, responses.size());
        return responses.get(before);
    }

    // Signs in on the server's page as the login web view does, then exchanges the code via LOGIN
    private void signIn() throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(server.baseUrl() + "auth/login").openConnection();
        // Redirects are not followed, so the Location header that carries the code can be read.
        page.setInstanceFollowRedirects(false);
        page.setDoOutput(true);
        page.getOutputStream().write("username=kurye&password=123456&redirect_uri=kurye://login-callback".getBytes(UTF_8));
        LoginRequest login = new LoginRequest();
        // The code comes from the redirect's query, as the callback URI would receive it.
        login.setCode(Uri.parse(page.getHeaderField("Location")).getQueryParameter("code"));
        TokenData token = (TokenData) send(login);
        assertEquals("Bearer", token.getTokenType());
        // Every request sent after this in the test carries the token.
        manager.setAuthorization(token.getTokenType(), token.getAccessToken());
    }
}
