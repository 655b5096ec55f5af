// Stand-in for the school server that the app talks to: a small working HTTP server on
// 127.0.0.1 with in-memory users, tokens and conversations, seeded from seed.json.
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Every request needs "Authorization: Bearer <token>"; an unknown or expired token gets 401
 * {"message": ...}, and only the session refresh takes an expired one. Other problems answer 200.
 */
public class SchoolServer {
    public static final int PAGE_SIZE = 5;
    static final double METRES_PER_SECOND = 30 / 3.6;

    static class Token {
        int userId;
        boolean expired;
    }

    static class Message {
        int id;
        int fromId;
        String messageText;
        long dateSent;
    }

    static class Conversation {
        int id;
        int[] members;
        List<Message> messages = new ArrayList<>();
    }

    private final Map<Integer, String> names = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final List<Conversation> conversations;
    private int lastMessageId;
    private final HttpServer server;

    public SchoolServer(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        Gson gson = new Gson();
        for (JsonElement user : seed.getAsJsonArray("users")) {
            names.put(user.getAsJsonObject().get("id").getAsInt(), user.getAsJsonObject().get("fullName").getAsString());
        }
        for (JsonElement token : seed.getAsJsonArray("tokens")) {
            tokens.put(token.getAsJsonObject().get("token").getAsString(), gson.fromJson(token, Token.class));
        }
        conversations = List.of(gson.fromJson(seed.get("conversations"), Conversation[].class));
        for (Conversation conversation : conversations) {
            for (Message message : conversation.messages) {
                message.id = ++lastMessageId;
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts serving and gives the base URL to point the app at.
     */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parameters(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parameters(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Token token = header == null || !header.startsWith("Bearer ") ? null : tokens.get(header.substring(7));
        boolean refresh = path.equals("/api/session/refresh");
        if (token == null || (token.expired && !refresh)) {
            send(exchange, 401, error(token == null ? "Invalid token" : "Session expired").toString());
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            if (refresh) {
                String newToken = UUID.randomUUID().toString();
                tokens.values().remove(token);
                token.expired = false;
                tokens.put(newToken, token);
                reply.addProperty("token", newToken);
            } else if (path.startsWith("/api/users/image/")) {
                sendAvatar(exchange, Integer.parseInt(path.substring("/api/users/image/".length())));
                return;
            } else if (path.equals("/api/messages/dialogs")) {
                reply.add("messages", dialogs(token.userId, Integer.parseInt(params.getOrDefault("page", "1"))));
            } else if (path.equals("/api/directions")) {
                reply = directions(params.get("points"));
            } else {
                Conversation conversation = conversation(params.get("id"), token.userId);
                if (path.equals("/api/messages/send")) {
                    reply = sendMessage(conversation, token.userId, params.get("messageText"));
                } else if (path.equals("/api/messages/after") || path.equals("/api/messages/before")) {
                    send(exchange, 200, messagesAround(conversation, path.endsWith("after"), params).toString());
                    return;
                } else if (path.equals("/api/messages/conversation") && conversation != null) {
                    reply = conversationPage(conversation, token.userId, Integer.parseInt(params.getOrDefault("from", "0")));
                }
            }
        } catch (RuntimeException e) {
            reply = error(e.toString());
        }
        send(exchange, 200, reply.toString());
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", "errorOccurred");
        error.addProperty("message", message);
        return error;
    }

    private Conversation conversation(String id, int userId) {
        for (Conversation conversation : conversations) {
            if (String.valueOf(conversation.id).equals(id) && other(conversation, userId) != 0) {
                return conversation;
            }
        }
        return null;
    }

    /**
     * The member that is not userId, or 0 when userId is not a member.
     */
    private static int other(Conversation conversation, int userId) {
        int[] members = conversation.members;
        return members[0] == userId ? members[1] : members[1] == userId ? members[0] : 0;
    }

    private JsonArray dialogs(int userId, int page) {
        List<Conversation> mine = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (other(conversation, userId) != 0) {
                mine.add(conversation);
            }
        }
        mine.sort((a, b) -> Long.compare(newest(b), newest(a)));
        JsonArray dialogs = new JsonArray();
        for (Conversation conversation : mine.subList(Math.min((page - 1) * 10, mine.size()), Math.min(page * 10, mine.size()))) {
            JsonObject dialog = new JsonObject();
            int other = other(conversation, userId);
            dialog.addProperty("id", conversation.id);
            dialog.addProperty("userId", other);
            dialog.addProperty("fullName", names.get(other));
            List<Message> messages = conversation.messages;
            dialog.addProperty("lastMessage", messages.isEmpty() ? "" : messages.get(messages.size() - 1).messageText);
            dialogs.add(dialog);
        }
        return dialogs;
    }

    private static long newest(Conversation conversation) {
        return conversation.messages.isEmpty() ? 0 : conversation.messages.get(conversation.messages.size() - 1).dateSent;
    }

    private JsonObject conversationPage(Conversation conversation, int userId, int from) {
        JsonObject details = new JsonObject();
        details.addProperty("toId", other(conversation, userId));
        details.addProperty("fullName", names.get(other(conversation, userId)));
        JsonArray messages = new JsonArray();
        List<Message> all = conversation.messages;
        for (int i = all.size() - 1 - from; i >= 0 && messages.size() < PAGE_SIZE; i--) {
            messages.add(toJson(all.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.add("messageDet", details);
        reply.add("messages", messages);
        return reply;
    }

    /**
     * Messages after a date, oldest first, or up to a page of those before it, newest first.
     */
    private static JsonArray messagesAround(Conversation conversation, boolean after, Map<String, String> params) {
        JsonArray messages = new JsonArray();
        if (conversation == null) {
            return messages;
        }
        List<Message> all = conversation.messages;
        if (after) {
            long date = Long.parseLong(params.get("after"));
            for (Message message : all) {
                if (message.dateSent > date) {
                    messages.add(toJson(message));
                }
            }
        } else {
            long date = Long.parseLong(params.get("before"));
            for (int i = all.size() - 1; i >= 0 && messages.size() < PAGE_SIZE; i--) {
                if (all.get(i).dateSent < date) {
                    messages.add(toJson(all.get(i)));
                }
            }
        }
        return messages;
    }

    /**
     * Each new message is dated now, or a second after the conversation's newest one, so that
     * no two share a date and "after" and "before" never skip one.
     */
    private JsonObject sendMessage(Conversation conversation, int userId, String text) {
        if (conversation == null || text == null || text.isEmpty()) {
            return error("No such conversation or text");
        }
        Message message = new Message();
        message.id = ++lastMessageId;
        message.fromId = userId;
        message.messageText = text;
        message.dateSent = Math.max(System.currentTimeMillis() / 1000, newest(conversation) + 1);
        conversation.messages.add(message);
        JsonObject reply = toJson(message);
        reply.addProperty("status", "success");
        return reply;
    }

    private static JsonObject toJson(Message message) {
        JsonObject json = new JsonObject();
        json.addProperty("id", message.id);
        json.addProperty("messageText", message.messageText);
        json.addProperty("dateSent", message.dateSent);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        json.addProperty("dateSentH", format.format(new Date(message.dateSent * 1000)));
        json.addProperty("fromId", message.fromId);
        return json;
    }

    /**
     * Directions through the points in order: leg i runs from point i - 1 to point i (the first
     * from where it ends), along the great circle, as one step with an encoded polyline.
     */
    static JsonObject directions(String points) {
        if (points == null || points.isEmpty()) {
            return error("No points");
        }
        JsonArray legs = new JsonArray();
        double[] previous = null;
        // Here n points give n legs, the first of zero length. The Google Directions API, whose
        // reply shape this copies, gives one leg fewer than its points.
        for (String point : points.split("\\|")) {
            String[] latLng = point.split(",");
            // An unreadable number throws, and the caller answers errorOccurred.
            double[] current = {Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])};
            if (latLng.length != 2 || Math.abs(current[0]) > 90 || Math.abs(current[1]) > 180) {
                return error("Bad point " + point);
            }
            double[] start = previous == null ? current : previous;
            long[] startE5 = {Math.round(start[0] * 1e5), Math.round(start[1] * 1e5)};
            // Distance is the straight great-circle length and time assumes a fixed 30 km/h, with
            // each leg holding one two-point step. Google instead follows roads and gives many
            // steps.
            int metres = (int) Math.round(greatCircleMetres(start, current));
            int seconds = (int) Math.round(metres / METRES_PER_SECOND);
            JsonObject step = new JsonObject();
            step.add("distance", figure(metres, String.format(Locale.US, "%.1f km", metres / 1000.0)));
            step.add("duration", figure(seconds, Math.round(seconds / 60.0) + " mins"));
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(startE5[0], startE5[1],
                    Math.round(current[0] * 1e5) - startE5[0], Math.round(current[1] * 1e5) - startE5[1]));
            step.add("polyline", polyline);
            JsonObject leg = new JsonObject();
            leg.add("distance", step.get("distance"));
            leg.add("duration", step.get("duration"));
            JsonArray steps = new JsonArray();
            steps.add(step);
            leg.add("steps", steps);
            legs.add(leg);
            previous = current;
        }
        // The route carries only legs, without the overview_polyline, bounds and summary that
        // Google's routes also have.
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        reply.add("routes", routes);
        return reply;
    }

    private static JsonObject figure(int value, String text) {
        JsonObject figure = new JsonObject();
        figure.addProperty("value", value);
        figure.addProperty("text", text);
        return figure;
    }

    static double greatCircleMetres(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(to[0]);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(to[1] - from[1]) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /**
     * Encodes values already scaled by 1e5 in the polyline format: the first point, then each
     * point's change from the one before, zigzagged, in 5-bit chunks offset by 63.
     */
    static String encode(long... valuesE5) {
        StringBuilder encoded = new StringBuilder();
        for (long value : valuesE5) {
            value = value < 0 ? ~(value << 1) : value << 1;
            while (value >= 0x20) {
                encoded.append((char) ((0x20 | (value & 0x1f)) + 63));
                value >>= 5;
            }
            encoded.append((char) (value + 63));
        }
        return encoded.toString();
    }

    private void sendAvatar(HttpExchange exchange, int userId) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((userId * 0.27f) % 1, 0.6f, 0.8f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, png.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parameters(String encoded) {
        Map<String, String> parameters = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] keyValue = pair.split("=", 2);
                parameters.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return parameters;
    }
}
