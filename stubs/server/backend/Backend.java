package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend, which can't be had here. It answers the form posts of the app
 * over HTTPS on 127.0.0.1 port 443 under /v1/api/, keeping accounts and their past events in
 * memory. Its key is target/backend.p12, which the build makes and the tests' JVM trusts.
 * Start it with: mvn -q test-compile exec:java
 */
public class Backend implements HttpHandler {

    static class Account {
        String id, name = "", email, password, dob = "", mobile = "", place = "", time = "";
        Map<String, JSONObject> events = new LinkedHashMap<>();
    }

    private final List<Account> accounts = new ArrayList<>();
    private int lastEventId;

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        start();
    }

    public static void start() throws IOException, GeneralSecurityException {
        char[] password = "backend".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/backend.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/v1/api/", new Backend());
        server.start();
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String endpoint = exchange.getRequestURI().getPath().substring("/v1/api/".length());
        JSONObject answer = null;
        try {
            answer = answer(endpoint, form);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        byte[] bytes = (answer == null ? "" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 400 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String endpoint, Map<String, String> form) throws JSONException {
        String email = form.getOrDefault("email", "");
        switch (endpoint) {
            case "register": {
                String userId = form.getOrDefault("user_id", "");
                if (userId.isEmpty()) {
                    if (byEmail(email) != null) {
                        return failed("The email " + email + " is already registered.");
                    }
                    Account account = new Account();
                    account.id = String.valueOf(accounts.size() + 1);
                    account.email = email;
                    account.password = form.getOrDefault("password", "");
                    accounts.add(account);
                    update(account, form);
                    return success("Registered successfully.").put("data", new JSONObject().put("user_id", account.id).put("email", email));
                }
                Account account = byId(userId);
                if (account == null) {
                    return failed("No user with id " + userId + ".");
                }
                for (Account other : accounts) {
                    if (other != account && !form.getOrDefault("dob", "").isEmpty() && other.dob.equals(form.get("dob"))
                            && other.place.equals(form.getOrDefault("birth_place", "")) && other.time.equals(form.getOrDefault("birth_time", ""))) {
                        return failed("User already exist with given birth info.").put("key", "NOT_UPDATE_INFO");
                    }
                }
                update(account, form);
                return success("Profile of " + account.email + " updated.");
            }
            case "login": {
                Account account = byEmail(email);
                if (account == null || !account.password.equals(form.get("password"))) {
                    return failed("Invalid email or password.");
                }
                return success("Logged in.").put("data", new JSONObject().put("user_id", account.id).put("email", account.email));
            }
            case "forgot_password":
                return byEmail(email) == null ? failed("No account with the email " + email + ".")
                        : success("Password reset instructions were sent to " + email + ".");
            case "change_password": {
                Account account = byId(form.getOrDefault("user_id", ""));
                if (account == null || !account.password.equals(form.get("old_password"))) {
                    return failed("Old password is wrong.");
                }
                account.password = form.getOrDefault("new_password", "");
                return success("Password changed.");
            }
            case "get_user_info": {
                Account account = byId(form.getOrDefault("user_id", ""));
                if (account == null) {
                    return failed("No user with id " + form.get("user_id") + ".");
                }
                JSONObject data = new JSONObject().put("user_name", account.name).put("email", account.email)
                        .put("dob", account.dob.isEmpty() ? "00-00-0000" : account.dob).put("user_id", account.id)
                        .put("birth_place", account.place).put("birth_time", account.time.isEmpty() ? "00:00:00" : account.time)
                        .put("mobile_no", account.mobile);
                return new JSONObject().put("status", "success").put("data", data).put("pastEvent", new JSONArray(account.events.values()));
            }
            case "delete_event": {
                String eventId = form.getOrDefault("event_id", "");
                for (Account account : accounts) {
                    if (account.events.remove(eventId) != null) {
                        return success("Event " + eventId + " deleted.");
                    }
                }
                return failed("No event with id " + eventId + ".");
            }
            default:
                return null;
        }
    }

    /**
     * Takes the profile fields sent, and the events: one with an id of this account is updated,
     * one without is added.
     */
    private void update(Account account, Map<String, String> form) throws JSONException {
        account.name = form.getOrDefault("user_name", "");
        account.dob = form.getOrDefault("dob", "");
        account.mobile = form.getOrDefault("mobile_no", "");
        account.place = form.getOrDefault("birth_place", "");
        account.time = form.getOrDefault("birth_time", "");
        JSONArray events = new JSONObject(form.getOrDefault("event", "{\"event\":[]}")).getJSONArray("event");
        for (int i = 0; i < events.length(); i++) {
            JSONObject sent = events.getJSONObject(i);
            String eventId = sent.optString("event_id");
            JSONObject event = account.events.get(eventId);
            if (event == null) {
                eventId = String.valueOf(++lastEventId);
                event = new JSONObject().put("event_id", eventId);
                account.events.put(eventId, event);
            }
            event.put("event_description", sent.getString("event_desc")).put("event_month", sent.getString("event_month"))
                    .put("event_year", sent.getString("event_year"));
        }
    }

    private Account byId(String id) {
        for (Account account : accounts) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }

    private Account byEmail(String email) {
        for (Account account : accounts) {
            if (account.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    private static JSONObject success(String message) throws JSONException {
        return new JSONObject().put("status", "success").put("message", message);
    }

    private static JSONObject failed(String message) throws JSONException {
        return new JSONObject().put("status", "failed").put("message", message);
    }
}
