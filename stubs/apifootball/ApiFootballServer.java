/*
 * Stand-in for the football data service (https://apifootball.com/api/), which cannot be reached
 * here: a small HTTP server on this machine that answers the app's three actions from a JSON data
 * file of the form {"leagues": [...], "events": [...]}, each event holding its league_id. Tests
 * and the start point TeamsFragment.apiUrl at it. The API key is not checked.
 */
package apifootball;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiFootballServer {

    /** Serves GET /api/?action=... from dataFile on 127.0.0.1:port (0: any free port). */
    public static HttpServer start(int port, String dataFile) throws IOException, JSONException {
        final JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body;
                try {
                    body = answer(data, query(exchange.getRequestURI().getRawQuery()));
                } catch (JSONException e) {
                    body = "{\"error\":500,\"message\":" + JSONObject.quote(e.getMessage()) + "}";
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static String answer(JSONObject data, Map<String, String> params) throws JSONException {
        String action = String.valueOf(params.get("action"));
        switch (action) {
            case "get_leagues":
                return data.getJSONArray("leagues").toString();
            case "get_events":
                return new JSONArray(events(data, params.get("from"), params.get("to"), params.get("league_id"))).toString();
            case "get_standings":
                return standings(events(data, null, null, params.get("league_id"))).toString();
            default:
                return "{\"error\":404,\"message\":" + JSONObject.quote("Unknown action: " + action) + "}";
        }
    }

    /** The events of leagueId (any league when null) dated from..to (both inclusive, open when null), by date then time. */
    private static List<JSONObject> events(JSONObject data, String from, String to, String leagueId) throws JSONException {
        JSONArray all = data.getJSONArray("events");
        List<JSONObject> events = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject event = all.getJSONObject(i);
            String date = event.getString("match_date");
            if ((from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0)
                    && (leagueId == null || leagueId.equals(event.getString("league_id")))) {
                events.add(event);
            }
        }
        Collections.sort(events, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return (a.optString("match_date") + a.optString("match_time")).compareTo(b.optString("match_date") + b.optString("match_time"));
            }
        });
        return events;
    }

    /** One row a team from the played matches (both scores given): 3 points a win, 1 a draw; by points, then goal difference. */
    private static JSONArray standings(List<JSONObject> events) throws JSONException {
        // played, won, drawn, lost, goal difference, points
        final Map<String, int[]> table = new LinkedHashMap<>();
        for (JSONObject event : events) {
            String home = event.getString("match_hometeam_score");
            String away = event.getString("match_awayteam_score");
            if (home.isEmpty() || away.isEmpty()) {
                continue;
            }
            record(table, event.getString("match_hometeam_name"), Integer.parseInt(home), Integer.parseInt(away));
            record(table, event.getString("match_awayteam_name"), Integer.parseInt(away), Integer.parseInt(home));
        }
        List<String> teams = new ArrayList<>(table.keySet());
        Collections.sort(teams, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int[] x = table.get(a), y = table.get(b);
                return x[5] != y[5] ? y[5] - x[5] : y[4] - x[4];
            }
        });
        JSONArray rows = new JSONArray();
        for (String team : teams) {
            int[] t = table.get(team);
            // Rows here carry only these seven fields. Standings rows from the public apifootball
            // service also give goals for and against (overall_league_GF, overall_league_GA) and
            // home and away figures, which this server never sends.
            rows.put(new JSONObject()
                    .put("team_name", team)
                    .put("overall_league_position", String.valueOf(rows.length() + 1))
                    .put("overall_league_payed", String.valueOf(t[0]))
                    .put("overall_league_W", String.valueOf(t[1]))
                    .put("overall_league_D", String.valueOf(t[2]))
                    .put("overall_league_L", String.valueOf(t[3]))
                    .put("overall_league_PTS", String.valueOf(t[5])));
        }
        return rows;
    }

    private static void record(Map<String, int[]> table, String team, int scored, int conceded) {
        int[] t = table.get(team);
        if (t == null) {
            t = new int[6];
            table.put(team, t);
        }
        t[0]++;
        t[scored > conceded ? 1 : scored == conceded ? 2 : 3]++;
        t[4] += scored - conceded;
        t[5] += scored > conceded ? 3 : scored == conceded ? 1 : 0;
    }

    /** Runs the stand-in alone: ApiFootballServer port dataFile. */
    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("apifootball stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }
}
