// Part of the Facebook SDK stand-in: the local Graph replacement. It keeps the fake account the
// logins sign in to, its friends and the scores posted, in <files dir>/facebook_graph.json
// (in memory before the SDK has a context), and answers the Graph paths the code requests:
// me or <id> (id, name), <id>/friends, <id>/scores (GET lists, POST with "score" stores).
// Other paths, unknown users and a missing token answer a Graph error.
package com.facebook;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

public final class GraphStore {
    private static JSONObject data;
    private static File file;

    private GraphStore() {
    }

    // For tests and scripts: adds a friend of the local account.
    public static synchronized void addFriend(String id, String name) {
        try {
            JSONObject users = load().getJSONObject("users");
            users.put(id, new JSONObject().put("id", id).put("name", name));
            load().getJSONArray("friends").put(id);
            save();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // For tests: the whole store.
    public static synchronized String dump() {
        return load().toString();
    }

    static synchronized String myId() {
        return load().optString("me");
    }

    // Whether a user id is the local account or one of its friends.
    public static synchronized JSONObject user(String id) {
        return load().optJSONObject("users").optJSONObject(id);
    }

    static synchronized GraphResponse handle(AccessToken token, String graphPath, Bundle parameters, String method) {
        if (token == null) {
            return error(104, "An access token is required to request this resource.");
        }
        String path = graphPath == null ? "" : graphPath;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        String[] parts = path.isEmpty() ? new String[0] : path.split("/");
        if (parts.length == 0 || parts.length > 2) {
            return error(2500, "Unknown path components: /" + path);
        }
        try {
            String id = parts[0].equals("me") ? token.getUserId() : parts[0];
            JSONObject user = user(id);
            if (user == null) {
                return error(803, "Some of the aliases you requested do not exist: " + parts[0]);
            }
            // Ignores the parameters, so a fields parameter has no effect here, unlike the Graph
            // API, which returns only the fields asked for; the stored id and name always come
            // back.
            if (parts.length == 1 && method.equals("GET")) {
                return ok(new JSONObject(user.toString()));
            }
            if (parts.length == 2 && parts[1].equals("friends") && method.equals("GET")) {
                JSONArray list = new JSONArray();
                if (id.equals(myId()) && token.getPermissions().contains("user_friends")) {
                    JSONArray friends = load().getJSONArray("friends");
                    for (int i = 0; i < friends.length(); i++) {
                        list.put(new JSONObject(user(friends.getString(i)).toString()));
                    }
                }
                return ok(new JSONObject().put("data", list)
                        .put("summary", new JSONObject().put("total_count", list.length())));
            }
            if (parts.length == 2 && parts[1].equals("scores") && method.equals("POST")) {
                if (!id.equals(myId())) {
                    return error(200, "Permissions error");
                }
                if (parameters == null || !parameters.containsKey("score")) {
                    return error(100, "(#100) The parameter score is required");
                }
                load().getJSONObject("scores").put(id, Integer.parseInt(String.valueOf(parameters.get("score"))));
                save();
                return ok(new JSONObject().put("success", true));
            }
            if (parts.length == 2 && parts[1].equals("scores") && method.equals("GET")) {
                JSONArray list = new JSONArray();
                JSONObject scores = load().getJSONObject("scores");
                if (scores.has(id)) {
                    list.put(new JSONObject().put("user", new JSONObject(user.toString())).put("score", scores.getInt(id)));
                }
                return ok(new JSONObject().put("data", list));
            }
            return error(2500, "Unknown path components: /" + path);
        } catch (JSONException | NumberFormatException e) {
            return error(100, "Invalid parameter: " + e.getMessage());
        }
    }

    // A successful Graph answer with the given JSON body, for the other Facebook stand-ins.
    public static GraphResponse answer(String body) {
        try {
            return ok(new JSONObject(body));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static GraphResponse ok(JSONObject body) {
        return new GraphResponse(null, body);
    }

    private static GraphResponse error(int code, String message) {
        return new GraphResponse(new FacebookRequestError(code, message), null);
    }

    private static JSONObject load() {
        Context context = FacebookSdk.getApplicationContext();
        if (file == null && context != null) {
            file = new File(context.getFilesDir(), "facebook_graph.json");
            if (file.exists()) {
                try {
                    data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException | JSONException e) {
                    data = null;
                }
            }
        }
        if (data == null) {
            try {
                String me = String.valueOf(100000000000000L + (long) (new Random().nextDouble() * 899999999999999L));
                data = new JSONObject();
                data.put("me", me);
                data.put("users", new JSONObject().put(me, new JSONObject().put("id", me).put("name", "Local Player")));
                data.put("friends", new JSONArray());
                data.put("scores", new JSONObject());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            save();
        }
        return data;
    }

    private static void save() {
        if (file == null) {
            return;
        }
        try {
            Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // kept in memory
        }
    }
}
