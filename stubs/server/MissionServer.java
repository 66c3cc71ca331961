// Stand-in for the app's backend API: a small working replacement with its state in memory, seeded
// from seed.json, serving the 36 endpoints the app calls (PilotLoginService, PilotApiService,
// PilotApiServiceFlattened, PilotApiServiceMultipart) in the shapes those services read.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * seed.json's resources.TYPE.ID objects hold JSON:API attributes by key, except that a relationship
 * key (RELATIONSHIPS) holds the related id or ids, and "_" keys are private ("_pilot" is the owner).
 * Seed strings such as "@now-2d", "@now+3h" or "@now-90m" are turned into ISO-8601 times.
 */
public final class MissionServer {

    private static final Map<String, Map<String, String>> RELATIONSHIPS = Map.ofEntries(
            Map.entry("pilots", Map.of("opt_ins", "pilot_opt_ins")),
            Map.entry("drones", Map.of("drone_manufacturer", "drone_manufacturers",
                    "stock_cameras", "drone_cameras", "optional_cameras", "drone_cameras")),
            Map.entry("pilot_drones", Map.of("drone", "drones", "cameras", "drone_cameras")),
            Map.entry("pilot_licenses", Map.of("license", "licenses")),
            Map.entry("pilot_devices", Map.of("device", "devices")),
            Map.entry("pilot_pilot_equipments", Map.of("pilot_equipment", "pilot_equipments")),
            Map.entry("point_of_interests", Map.of("location", "locations")),
            Map.entry("shots", Map.of("shot_type", "shot_types")),
            Map.entry("images", Map.of("shot", "shots")),
            Map.entry("videos", Map.of("shot", "shots")),
            Map.entry("missions", Map.of("location", "locations", "point_of_interest", "point_of_interests",
                    "main_image", "images", "shots", "shots", "images", "images", "videos", "videos",
                    "laanc_flights", "laanc_flights", "laanc_exemptions", "laanc_exemptions",
                    "onsite_contact", "onsite_contacts", "flight_app", "flight_app")));
    /** The resource type listed by GET v1/public/NAME and by GET v1/pilots/NAME. */
    private static final Map<String, String> PUBLIC = Map.of("devices", "devices", "licenses", "licenses",
            "drones", "drones", "pilot_equipment", "pilot_equipments");
    private static final Map<String, String> OWNED = Map.of("pilot_licenses", "pilot_licenses",
            "pilot_drones", "pilot_drones", "pilot_devices", "pilot_devices",
            "pilot_pilot_equipment", "pilot_pilot_equipments", "notifications", "notifications");
    /** The account fields that sign-up and PATCH v1/pilots/account may set. */
    private static final List<String> PROFILE = List.of("first_name", "last_name", "email", "phone",
            "address", "address2", "city", "state", "postal_code", "country", "latitude", "longitude",
            "drone_system", "is_available_weekends", "is_available_weekdays", "travel_distance",
            "birthday", "business_name", "pilot_license", "first_flight_on");
    private static final List<String> REQUIRED = List.of("first_name", "last_name", "phone", "address",
            "city", "postal_code", "country");
    private static final List<String> PAYMENT = List.of("payment_processor", "payment_identifier", "payment_account_number");
    private static final Pattern NOW = Pattern.compile("@now([+-]\\d+)([dhm])");
    private static final Pattern TOKEN = Pattern.compile("token=\"([^\"]+)\"");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final Gson GSON = new Gson();
    private static final Response NO_CONTENT = new Response(204, null, null);

    private final JsonObject seed, resources;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Part> uploads = new HashMap<>();
    private final Random random = new Random();
    private final HttpServer http;
    private int nextId = 1000;

    public MissionServer(int port) {
        try (InputStream in = MissionServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        resolveTimes(seed, OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES));
        resources = seed.getAsJsonObject("resources");
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        MissionServer server = new MissionServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.start();
        System.out.println("MissionServer listening on http://127.0.0.1:" + server.port() + "/");
    }

    private static final class Request {
        String method, path, contentType, host, pilot;
        Map<String, String> query;
        byte[] body;
        final List<String> params = new ArrayList<>();

        /** Whether this is METHOD on PATTERN, where each "*" matches one path segment into params. */
        boolean is(String method, String pattern) {
            String[] want = pattern.split("/"), got = path.split("/");
            if (!this.method.equals(method) || want.length != got.length) return false;
            params.clear();
            for (int i = 0; i < want.length; i++) {
                if (want[i].equals("*")) params.add(got[i]);
                else if (!want[i].equals(got[i])) return false;
            }
            return true;
        }

        String param() {
            return params.get(0);
        }

        Map<String, String> form() {
            return MissionServer.form(new String(body, UTF_8));
        }

        JsonObject json() {
            return JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
        }

        /** The attributes of a JSON:API request document. */
        JsonObject attributes() {
            JsonElement data = json().get("data");
            return data != null && data.isJsonObject() ? data.getAsJsonObject().getAsJsonObject("attributes") : new JsonObject();
        }
    }

    private record Response(int status, String type, byte[] body) {
    }

    private record Part(String fileName, String type, byte[] data) {
        String text() {
            return new String(data, UTF_8);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod();
        r.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        r.query = form(exchange.getRequestURI().getRawQuery());
        r.contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        r.host = exchange.getRequestHeaders().getFirst("Host");
        r.body = exchange.getRequestBody().readAllBytes();
        Matcher token = TOKEN.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        r.pilot = token.find() ? tokens.get(token.group(1)) : null;
        Response response;
        try {
            if (r.is("GET", "uploads/*")) {
                Part upload = uploads.get(r.param());
                response = upload == null ? error(404, "Not found") : new Response(200, upload.type(), upload.data());
            } else if (!text(seed, "apiKey").equals(exchange.getRequestHeaders().getFirst("X-API-TOKEN"))) {
                response = error(401, "Invalid API key");
            } else {
                response = route(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = error(500, e.toString());
        }
        if (response.body() == null) {
            exchange.sendResponseHeaders(response.status(), -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", response.type());
            exchange.sendResponseHeaders(response.status(), response.body().length);
            exchange.getResponseBody().write(response.body());
        }
        exchange.close();
    }

    private Response route(Request r) {
        if (r.is("POST", "v1/authenticate")) return authenticate(r.form());
        if (r.is("POST", "v1/request_reset_password")) {
            return pilotByEmail(r.form().get("pilot[email]")) == null ? error(422, "Unknown email") : json(200, new JsonObject());
        }
        if (r.is("POST", "v1/pilots")) return signUp(r.attributes());
        if (r.is("GET", "v1/public/*") && PUBLIC.containsKey(r.param())) {
            return document(200, PUBLIC.get(r.param()), new ArrayList<>(table(PUBLIC.get(r.param())).keySet()), false);
        }
        if (!r.path.startsWith("v1/pilots/")) return error(404, "Not found");
        String pilot = r.pilot;
        if (pilot == null) return error(401, "Not signed in");
        JsonObject account = table("pilots").getAsJsonObject(pilot);

        if (r.is("GET", "v1/pilots/account")) return document(200, "pilots", List.of(pilot), true);
        if (r.is("PATCH", "v1/pilots/account")) return updateAccount(r, account);
        if (r.is("GET", "v1/pilots/payment") || r.is("PUT", "v1/pilots/payment")) {
            if (r.method.equals("PUT")) copy(r.attributes(), account, PAYMENT);
            JsonObject payment = identifier("pilots", pilot), attributes = new JsonObject();
            PAYMENT.forEach(key -> attributes.addProperty(key, text(account, key)));
            payment.add("attributes", attributes);
            return jsonApi(200, data(payment));
        }
        if (r.is("POST", "v1/pilots/account/devices")) {
            JsonObject credentials = r.json();
            if (!account.has("_push_devices")) account.add("_push_devices", new JsonObject());
            account.getAsJsonObject("_push_devices").add(text(credentials, "device_id"), credentials);
            return NO_CONTENT;
        }
        if (r.is("POST", "v1/pilots/account/payment_accounts")) {
            return json(200, GSON.toJsonTree(Map.of("stripe_link", text(seed, "stripeLinkBase") + pilot + "/" + UUID.randomUUID())));
        }
        if (r.is("GET", "v1/pilots/weather")) return weather(r.query);
        if (r.is("GET", "v1/pilots/version_check")) return versionCheck(r.query.getOrDefault("app_version", ""));
        if (r.is("GET", "v1/pilots/daily_messages/random")) {
            JsonArray messages = seed.getAsJsonArray("dailyMessages");
            return json(200, GSON.toJsonTree(Map.of("message", messages.get(random.nextInt(messages.size())))));
        }
        if (r.is("GET", "v1/pilots/missions")) {
            String status = r.query.get("status");
            if (!"dashboard_default".equals(status) && !"complete".equals(status)) return error(404, "Not found");
            List<String> missions = owned("missions", pilot);
            missions.removeIf(id -> isTrue(table("missions").getAsJsonObject(id), "completed") != status.equals("complete"));
            return document(200, "missions", missions, false);
        }
        if (r.path.startsWith("v1/pilots/missions/")) return missionRoute(r);
        if (r.is("GET", "v1/pilots/*") && OWNED.containsKey(r.param())) {
            return document(200, OWNED.get(r.param()), owned(OWNED.get(r.param()), pilot), false);
        }
        if (r.is("POST", "v1/pilots/pilot_licenses")) return saveLicense(r, new JsonObject(), null);
        if (r.is("PUT", "v1/pilots/pilot_licenses/*")) return saveLicense(r, ownedResource("pilot_licenses", r.param(), pilot), r.param());
        if (r.is("POST", "v1/pilots/pilot_drones")) return saveDrone(r, new JsonObject(), null);
        if (r.is("PUT", "v1/pilots/pilot_drones/*")) return saveDrone(r, ownedResource("pilot_drones", r.param(), pilot), r.param());
        if (r.is("DELETE", "v1/pilots/*/*") && List.of("pilot_licenses", "pilot_drones").contains(r.param())) {
            if (ownedResource(r.param(), r.params.get(1), pilot) == null) return error(404, "Not found");
            table(r.param()).remove(r.params.get(1));
            return NO_CONTENT;
        }
        if (r.is("POST", "v1/pilots/pilot_devices")) {
            return replaceOwned(pilot, r.attributes().get("device_ids"), "pilot_devices", "device", "devices");
        }
        if (r.is("POST", "v1/pilots/pilot_pilot_equipment")) {
            return replaceOwned(pilot, r.attributes().get("pilot_equipment_ids"), "pilot_pilot_equipments",
                    "pilot_equipment", "pilot_equipments");
        }
        if (r.is("PATCH", "v1/pilots/notifications/*")) {
            JsonObject notification = ownedResource("notifications", r.param(), pilot);
            if (notification == null) return error(404, "Notification not found");
            copy(r.attributes(), notification, List.of("read_status"));
            return NO_CONTENT;
        }
        return error(404, "Not found");
    }

    private Response authenticate(Map<String, String> form) {
        String id = pilotByEmail(form.get("pilot[email]"));
        JsonObject pilot = id == null ? null : table("pilots").getAsJsonObject(id);
        if (pilot == null || !text(pilot, "_password").equals(form.get("pilot[password]"))) {
            return error(422, "Invalid email or password");
        }
        return json(200, GSON.toJsonTree(Map.of("email", text(pilot, "email"), "token", issueToken(id))));
    }

    private Response signUp(JsonObject body) {
        String email = text(body, "email"), password = text(body, "password");
        if (email.isBlank() || password.isBlank()) return error(422, "Email and password are required");
        if (pilotByEmail(email) != null) return error(422, "Email is already in use");
        JsonObject pilot = new JsonObject();
        copy(body, pilot, PROFILE);
        pilot.addProperty("_password", password);
        pilot.addProperty("created_at", ISO.format(OffsetDateTime.now(ZoneOffset.UTC)));
        pilot.addProperty("status", "new");
        String id = newId("pilots", pilot);
        JsonObject document = render("pilots", List.of(id), true);
        document.getAsJsonObject("data").getAsJsonObject("attributes").addProperty("token", issueToken(id));
        return jsonApi(201, document);
    }

    /** A multipart body sets the photo from its "image" part; a JSON:API body sets profile fields. */
    private Response updateAccount(Request r, JsonObject account) {
        if (r.contentType.startsWith("multipart/")) {
            Part image = multipart(r).get("image");
            if (image == null || image.fileName() == null) return error(422, "An image file is required");
            account.addProperty("image", store(r, image));
        } else {
            JsonObject body = r.attributes();
            String owner = pilotByEmail(text(body, "email"));
            if (owner != null && !owner.equals(r.pilot)) return error(422, "Email is already in use");
            copy(body, account, PROFILE);
        }
        return document(200, "pilots", List.of(r.pilot), true);
    }

    private Response missionRoute(Request r) {
        boolean get = r.is("GET", "v1/pilots/missions/*"), log = !get && r.is("POST", "v1/pilots/missions/*/activity_logs");
        if (!get && !log && !r.is("POST", "v1/pilots/missions/*/laanc_flights")) return error(404, "Not found");
        JsonObject mission = ownedResource("missions", r.param(), r.pilot);
        if (mission == null) return error(404, "Mission not found");
        if (get) return document(200, "missions", List.of(r.param()), true);
        if (log) {
            String event = r.query.getOrDefault("event_type", "");
            if (!event.equals("pilot_arrived") && !event.equals("pilot_departed")) return error(422, "Unknown event_type");
            String time = r.query.getOrDefault("event_datetime", ISO.format(OffsetDateTime.now(ZoneOffset.UTC)));
            mission.addProperty(event + "_at", time);
            if (!mission.has("status_timestamps")) mission.add("status_timestamps", new JsonObject());
            mission.getAsJsonObject("status_timestamps").addProperty(event, time);
            return NO_CONTENT;
        }
        // A LAANC flight, added to the mission, which is authorized when every authorization is accepted
        JsonObject body = r.json();
        JsonArray sent = body.has("authorizations") ? body.getAsJsonArray("authorizations") : new JsonArray();
        JsonArray authorizations = new JsonArray();
        boolean granted = sent.size() > 0;
        for (JsonElement element : sent) {
            JsonObject auth = element.getAsJsonObject();
            authorizations.add(GSON.toJsonTree(Map.of("message", text(auth, "message"), "status", text(auth, "status"),
                    "authority_id", text(auth, auth.has("authorityId") ? "authorityId" : "authority_id"),
                    "authority_name", text(auth, auth.has("authorityName") ? "authorityName" : "authority_name"),
                    "confirmation_number", "")));
            granted &= text(auth, "status").equals("accepted");
        }
        JsonObject flight = GSON.toJsonTree(Map.of("authorizations", authorizations, "_airmap_id", text(body, "id"))).getAsJsonObject();
        if (!mission.has("laanc_flights")) mission.add("laanc_flights", new JsonArray());
        mission.getAsJsonArray("laanc_flights").add(newId("laanc_flights", flight));
        mission.addProperty("laanc_authorization_granted", granted);
        return NO_CONTENT;
    }

    /** A Dark Sky shaped forecast of the seed's entries, dated from today in the seed's time zone. */
    private Response weather(Map<String, String> query) {
        JsonObject source = seed.getAsJsonObject("weather"), forecast = new JsonObject();
        ZoneId zone = ZoneId.of(text(source, "timezone"));
        ZonedDateTime hour = ZonedDateTime.now(zone).truncatedTo(ChronoUnit.HOURS);
        JsonArray daily = source.getAsJsonArray("daily").deepCopy(), hourly = source.getAsJsonArray("hourly").deepCopy();
        for (int i = 0; i < daily.size(); i++) {
            daily.get(i).getAsJsonObject().addProperty("time", LocalDate.now(zone).plusDays(i).atStartOfDay(zone).toEpochSecond());
        }
        for (int i = 0; i < hourly.size(); i++) {
            hourly.get(i).getAsJsonObject().addProperty("time", hour.plusHours(i).toEpochSecond());
        }
        forecast.addProperty("latitude", query.getOrDefault("latitude", ""));
        forecast.addProperty("longitude", query.getOrDefault("longitude", ""));
        forecast.add("timezone", source.get("timezone"));
        forecast.addProperty("offset", hour.getOffset().getTotalSeconds() / 3600);
        forecast.add("daily", data(daily));
        forecast.add("hourly", data(hourly));
        return json(200, forecast);
    }

    /** The first seed rule whose "below" version is above the app's version answers; else versionOk. */
    private Response versionCheck(String appVersion) {
        for (JsonElement rule : seed.getAsJsonArray("versionRules")) {
            String[] app = appVersion.replaceAll("^[^0-9]+", "").split("[^0-9]+"), below = text(rule.getAsJsonObject(), "below").split("\\.");
            int order = 0;
            for (int i = 0; i < below.length && order == 0; i++) {
                order = Integer.compare(i < app.length && !app[i].isEmpty() ? Integer.parseInt(app[i]) : 0, Integer.parseInt(below[i]));
            }
            if (order < 0) {
                JsonObject answer = rule.getAsJsonObject().deepCopy();
                answer.remove("below");
                return json(200, answer);
            }
        }
        return json(200, seed.get("versionOk"));
    }

    private Response saveLicense(Request r, JsonObject license, String id) {
        if (license == null) return error(404, "License not found");
        Map<String, Part> parts = multipart(r);
        String type = parts.containsKey("license_id") ? parts.get("license_id").text() : "";
        if (!table("licenses").has(type)) return error(422, "Unknown license_id");
        license.addProperty("license", type);
        license.addProperty("license_number", parts.containsKey("license_number") ? parts.get("license_number").text() : "");
        Part image = parts.get("image");
        if (image != null && image.fileName() != null) license.addProperty("image", store(r, image));
        if (id != null) return document(200, "pilot_licenses", List.of(id), true);
        license.addProperty("_pilot", r.pilot);
        return document(201, "pilot_licenses", List.of(newId("pilot_licenses", license)), true);
    }

    private Response saveDrone(Request r, JsonObject drone, String id) {
        if (drone == null) return error(404, "Drone not found");
        Map<String, String> form = r.form();
        JsonArray cameras = new JsonArray();
        for (String camera : form.getOrDefault("camera_ids", "").split(",")) {
            if (camera.isBlank()) continue;
            if (!table("drone_cameras").has(camera.trim())) return error(422, "Unknown camera id " + camera);
            cameras.add(camera.trim());
        }
        drone.add("cameras", cameras);
        if (id != null) return document(200, "pilot_drones", List.of(id), true);
        if (!table("drones").has(form.getOrDefault("drone_id", ""))) return error(422, "Unknown drone_id");
        drone.addProperty("drone", form.get("drone_id"));
        drone.addProperty("_pilot", r.pilot);
        return document(201, "pilot_drones", List.of(newId("pilot_drones", drone)), true);
    }

    /** Leaves the pilot one TYPE entry per catalogue id sent, keeping the entries that already exist. */
    private Response replaceOwned(String pilot, JsonElement ids, String type, String key, String catalogue) {
        List<String> wanted = new ArrayList<>();
        for (JsonElement id : ids == null || ids.isJsonNull() ? new JsonArray() : ids.getAsJsonArray()) {
            if (!table(catalogue).has(id.getAsString())) return error(422, "Unknown id " + id.getAsString());
            if (!wanted.contains(id.getAsString())) wanted.add(id.getAsString());
        }
        for (String id : owned(type, pilot)) {
            if (!wanted.remove(text(table(type).getAsJsonObject(id), key))) table(type).remove(id);
        }
        for (String id : wanted) newId(type, GSON.toJsonTree(Map.of("_pilot", pilot, key, id)).getAsJsonObject());
        return NO_CONTENT;
    }

    // State

    private JsonObject table(String type) {
        if (!resources.has(type)) resources.add(type, new JsonObject());
        return resources.getAsJsonObject(type);
    }

    private String newId(String type, JsonObject resource) {
        String id = String.valueOf(nextId++);
        table(type).add(id, resource);
        return id;
    }

    private List<String> owned(String type, String pilot) {
        List<String> ids = new ArrayList<>();
        table(type).entrySet().forEach(e -> {
            if (pilot.equals(text(e.getValue().getAsJsonObject(), "_pilot"))) ids.add(e.getKey());
        });
        return ids;
    }

    private JsonObject ownedResource(String type, String id, String pilot) {
        JsonObject resource = table(type).getAsJsonObject(id);
        return resource != null && pilot.equals(text(resource, "_pilot")) ? resource : null;
    }

    private String pilotByEmail(String email) {
        for (Map.Entry<String, JsonElement> e : table("pilots").entrySet()) {
            if (email != null && email.equalsIgnoreCase(text(e.getValue().getAsJsonObject(), "email"))) return e.getKey();
        }
        return null;
    }

    private String issueToken(String pilot) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, pilot);
        return token;
    }

    /** Keeps an uploaded file and returns the URL this server gives it back at. */
    private String store(Request r, Part file) {
        String name = (nextId++) + "-" + file.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, file);
        return "http://" + (r.host != null ? r.host : "127.0.0.1:" + port()) + "/uploads/" + name;
    }

    // JSON:API documents

    /** {"data": resource or [resources], "included": [each related resource once]}. */
    private JsonObject render(String type, List<String> ids, boolean single) {
        Map<String, JsonObject> included = new LinkedHashMap<>();
        JsonArray data = new JsonArray();
        ids.forEach(id -> data.add(resource(type, id, included)));
        JsonObject document = new JsonObject();
        document.add("data", single ? data.get(0) : data);
        if (!included.isEmpty()) document.add("included", GSON.toJsonTree(included.values()));
        return document;
    }

    private JsonObject resource(String type, String id, Map<String, JsonObject> included) {
        Map<String, String> relationshipTypes = RELATIONSHIPS.getOrDefault(type, Map.of());
        JsonObject attributes = new JsonObject(), relationships = new JsonObject();
        for (Map.Entry<String, JsonElement> e : table(type).getAsJsonObject(id).entrySet()) {
            String key = e.getKey(), related = relationshipTypes.get(key);
            if (key.startsWith("_")) continue;
            if (related == null) {
                attributes.add(key, e.getValue().deepCopy());
            } else if (e.getValue().isJsonArray()) {
                JsonArray linkage = new JsonArray();
                e.getValue().getAsJsonArray().forEach(relatedId -> linkage.add(include(related, relatedId.getAsString(), included)));
                relationships.add(key, data(linkage));
            } else {
                relationships.add(key, data(e.getValue().isJsonNull() ? JsonNull.INSTANCE : include(related, e.getValue().getAsString(), included)));
            }
        }
        if (type.equals("pilots")) attributes.add("missing_data", missingData(id));
        JsonObject resource = identifier(type, id);
        resource.add("attributes", attributes);
        if (relationships.size() > 0) resource.add("relationships", relationships);
        return resource;
    }

    private JsonObject include(String type, String id, Map<String, JsonObject> included) {
        String key = type + "/" + id;
        if (!included.containsKey(key)) {
            included.put(key, null); // holds the place, so that a cycle ends here
            included.put(key, resource(type, id, included));
        }
        return identifier(type, id);
    }

    private static JsonObject identifier(String type, String id) {
        return GSON.toJsonTree(Map.of("type", type, "id", id)).getAsJsonObject();
    }

    /** The blank required profile fields, plus "drones" and "licenses" when the pilot has none. */
    private JsonArray missingData(String pilot) {
        JsonArray missing = new JsonArray();
        REQUIRED.stream().filter(key -> text(table("pilots").getAsJsonObject(pilot), key).isBlank()).forEach(missing::add);
        if (owned("pilot_drones", pilot).isEmpty()) missing.add("drones");
        if (owned("pilot_licenses", pilot).isEmpty()) missing.add("licenses");
        return missing;
    }

    private Response document(int status, String type, List<String> ids, boolean single) {
        return jsonApi(status, render(type, ids, single));
    }

    // Helpers

    private static Response json(int status, JsonElement body) {
        return new Response(status, "application/json", body.toString().getBytes(UTF_8));
    }

    private static Response jsonApi(int status, JsonElement body) {
        return new Response(status, "application/vnd.api+json", body.toString().getBytes(UTF_8));
    }

    private static JsonObject data(JsonElement value) {
        JsonObject object = new JsonObject();
        object.add("data", value);
        return object;
    }

    private static Response error(int status, String title) {
        return json(status, GSON.toJsonTree(Map.of("errors", List.of(Map.of("status", String.valueOf(status), "title", title)))));
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean isTrue(JsonObject object, String key) {
        return object.has(key) && object.get(key).getAsBoolean();
    }

    private static void copy(JsonObject from, JsonObject to, List<String> keys) {
        keys.stream().filter(key -> from.has(key) && !from.get(key).isJsonNull()).forEach(key -> to.add(key, from.get(key).deepCopy()));
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return fields;
    }

    /** The parts of a multipart/form-data body by name; ISO-8859-1 strings carry the bytes unchanged. */
    private static Map<String, Part> multipart(Request r) {
        Map<String, Part> parts = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!boundary.find()) return parts;
        for (String section : new String(r.body, ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
            int split = section.indexOf("\r\n\r\n");
            if (!section.startsWith("\r\n") || split < 0) continue;
            String headers = section.substring(0, split);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), new Part(file.find() ? file.group(1) : null, type.find() ? type.group(1) : "application/octet-stream",
                        section.substring(split + 4, section.length() - 2).getBytes(ISO_8859_1)));
            }
        }
        return parts;
    }

    /** Replaces each "@now+N[dhm]" string in the tree with that time in ISO-8601. */
    private static void resolveTimes(JsonElement element, OffsetDateTime now) {
        if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(e -> e.setValue(resolveTime(e.getValue(), now)));
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, resolveTime(array.get(i), now));
        }
    }

    private static JsonElement resolveTime(JsonElement value, OffsetDateTime now) {
        Matcher m = NOW.matcher(value.isJsonPrimitive() ? value.getAsString() : "");
        if (!m.matches()) {
            resolveTimes(value, now);
            return value;
        }
        ChronoUnit unit = Map.of("d", ChronoUnit.DAYS, "h", ChronoUnit.HOURS, "m", ChronoUnit.MINUTES).get(m.group(2));
        return new JsonPrimitive(ISO.format(now.plus(Long.parseLong(m.group(1)), unit)));
    }
}
