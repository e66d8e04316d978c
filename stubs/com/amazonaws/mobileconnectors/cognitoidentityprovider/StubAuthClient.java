// Stand-in for the AWS Mobile SDK for Android (aws-android-sdk-cognitoidentityprovider): the registry does not serve it; only the members the app calls.
// The one place where the Cognito stand-in goes over the wire: it POSTs JSON to the localhost stand-in
// server at ${stub.server.url}/auth/<op> (default http://127.0.0.1:8089), which keeps the accounts and
// decides every sign-in. Wire format: /tmp/auth-protocol.md (written down beside the server).
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.services.cognitoidentityprovider.model.AmazonCognitoIdentityProviderException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.PasswordResetRequiredException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;

public class StubAuthClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Tokens (and, after a sign-in, the device it registered) from signIn and refresh. */
    public static final class Tokens {
        public final String username;
        public final String idToken;
        public final String accessToken;
        public final String refreshToken;
        public final long expiresIn;
        public final Device device;

        Tokens(JSONObject json) {
            username = json.optString("username", null);
            idToken = json.optString("idToken");
            accessToken = json.optString("accessToken");
            refreshToken = json.optString("refreshToken", null);
            expiresIn = json.optLong("expiresIn", 3600);
            JSONObject deviceJson = json.optJSONObject("device");
            device = deviceJson == null ? null : new Device(deviceJson);
        }
    }

    /** One remembered device of a user. */
    public static final class Device {
        public final String deviceKey;
        public final String name;
        public final long createDate;

        Device(JSONObject json) {
            deviceKey = json.optString("deviceKey");
            name = json.optString("name", null);
            createDate = json.optLong("createDate");
        }
    }

    private static String baseUrl() {
        return System.getProperty("stub.server.url", "http://127.0.0.1:8089");
    }

    /**
     * The password itself goes to the server in the request body, while the SDK's default sign-in
     * proves the password through SRP and does not send it.
     */
    public Tokens signIn(String username, String password, String deviceName) throws Exception {
        JSONObject body = new JSONObject();
        body.put("username", username);
        body.put("password", password);
        body.put("deviceName", deviceName);
        return new Tokens(post("signIn", body));
    }

    public Tokens refresh(String username, String refreshToken) throws Exception {
        JSONObject body = new JSONObject();
        body.put("username", username);
        body.put("refreshToken", refreshToken);
        return new Tokens(post("refresh", body));
    }

    public void forgotPassword(String username) throws Exception {
        JSONObject body = new JSONObject();
        body.put("username", username);
        post("forgotPassword", body);
    }

    public void confirmPassword(String username, String code, String newPassword) throws Exception {
        JSONObject body = new JSONObject();
        body.put("username", username);
        body.put("code", code);
        body.put("newPassword", newPassword);
        post("confirmPassword", body);
    }

    public void globalSignOut(String accessToken) throws Exception {
        JSONObject body = new JSONObject();
        body.put("accessToken", accessToken);
        post("globalSignOut", body);
    }

    public List<Device> listDevices(String accessToken) throws Exception {
        JSONObject body = new JSONObject();
        body.put("accessToken", accessToken);
        JSONArray array = post("listDevices", body).optJSONArray("devices");
        List<Device> devices = new ArrayList<>();
        for (int index = 0; array != null && index < array.length(); index++) {
            devices.add(new Device(array.getJSONObject(index)));
        }
        return devices;
    }

    public void forgetDevice(String accessToken, String deviceKey) throws Exception {
        JSONObject body = new JSONObject();
        body.put("accessToken", accessToken);
        body.put("deviceKey", deviceKey);
        post("forgetDevice", body);
    }

    private JSONObject post(String op, JSONObject body) throws Exception {
        Request request = new Request.Builder()
                .url(baseUrl() + "/auth/" + op)
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        try (Response response = HTTP.newCall(request).execute()) {
            String text = response.body().string();
            JSONObject json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            if (!response.isSuccessful()) {
                throw error(json.optString("code", "InternalErrorException"), json.optString("message", "HTTP " + response.code()));
            }
            return json;
        }
    }

    private static AmazonCognitoIdentityProviderException error(String code, String message) {
        switch (code) {
            case "NotAuthorizedException": return new NotAuthorizedException(message);
            case "UserNotFoundException": return new UserNotFoundException(message);
            case "UserNotConfirmedException": return new UserNotConfirmedException(message);
            case "PasswordResetRequiredException": return new PasswordResetRequiredException(message);
            case "InvalidPasswordException": return new InvalidPasswordException(message);
            case "InvalidParameterException": return new InvalidParameterException(message);
            // Any other code, such as CodeMismatchException or ExpiredCodeException, which the SDK
            // throws as classes of their own, comes back here as the base exception carrying the
            // code, so callers can only tell them apart through getErrorCode().
            default: return new AmazonCognitoIdentityProviderException(code, message);
        }
    }
}
