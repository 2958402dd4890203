/*
 * Stand-in for the app's backend: the sign-in service (accounts, codes sent by mail) and the
 * conversion service that turns the thermometer's text into report rows. JDK only; users are kept
 * in memory. Paths, fields and answers follow com.torsavo.network.APIHandler (base_url .../api/).
 *
 * Run alone:  java stubs/server/com/torsavo/server/BackendServer.java [port]   (default 8089)
 * From tests: new BackendServer().start(0); port(); lastCode(email); stop().
 *
 * Codes "sent by mail" (register, resend-otp) are 4 random digits, printed to standard output and
 * kept for lastCode(email); the last code sent stays valid.
 *
 * Unlock key (the thermometer stand-in in stubs/device shares this rule): the key for a selector S is
 * the sum over i of (i + 1) * S.charAt(i), written as 8 upper-case hex digits ("ABC" -> "0000018E").
 *
 * Convert: the upload holds one line a day, oldest first: "dd.MM.yy TT.TT [marks]", "--.--" for a
 * day without a reading, marks M (menstruation) and C (coitus). The answer is 8 header lines, one
 * row a day, then "// Variablenliste:" and a few variables. Row columns (0-based):
 *   0 ' ', 1-8 date, 9 ' ', 10 '?' when no reading, 11 'M', 12 '&' (coitus), 13 ' ', 14-18 temperature,
 *   19 ' ', 20 fertility, 21 fertile gender (not evaluated: ' '), 22 ' ', 23-24 "Ov" ovulation day or
 *   "Hp" high phase, 25-26 ' ', 27-28 cycle day, 29 ' ', 30-31 phase, 32-35 ' ', 36 time of the reading
 *   (not in the device text: ' ').
 * Fertility rule:
 *   - a cycle starts on the first day of a run of M-marked days (cycle day 1) and counts up to the
 *     next run; days before the first M are unknown: 'Y', phase P0, no cycle day;
 *   - cycle days 1-5: infertile 'G' (P1);
 *   - the temperature rise is the first reading of the cycle at least 0.20 above the mean of the six
 *     readings before it in that cycle; the day before the rise day is the ovulation day ("Ov");
 *   - from cycle day 6 through the third day after the rise day: fertile 'R' (P2);
 *   - after that the high phase is infertile 'G' (P3); more than 18 days after the rise day it is
 *     'S' (P4, pregnancy likely).
 */
package com.torsavo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private HttpServer server;

    static class User {
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        String firstName, lastName, email, password, language, country;
        boolean verified;
    }

    public static void main(String[] args) throws IOException {
        new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/api/", this::handle);
        server.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port() + "/api/");
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The code last "mailed" to this address, or null.
     */
    public String lastCode(String email) {
        return codes.get(email);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String answer;
        String contentType = "application/json";
        switch (path) {
            case "unlock-key":
                answer = "{\"data\":" + quote(unlockKey(jsonField(body, "key_selector"))) + "}";
                break;
            case "convert":
                answer = convert(filePart(body, exchange.getRequestHeaders().getFirst("Content-Type")));
                contentType = "text/plain; charset=utf-8";
                break;
            default:
                answer = account(path, formFields(body));
                if (answer == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String account(String path, Map<String, String> f) {
        User user = f.containsKey("email") ? users.get(f.get("email")) : userByToken(f.get("access_token"));
        switch (path) {
            case "register":
                if (users.containsKey(f.get("email")))
                    return answer(201, "This email is already registered", null);
                user = new User();
                user.firstName = f.get("first_name");
                user.lastName = f.get("last_name");
                user.email = f.get("email");
                user.password = f.get("password");
                user.language = f.get("language");
                user.country = f.get("country");
                users.put(user.email, user);
                sendCode(user);
                return answer(200, "Registered, a verification code was sent to " + user.email, user);
            case "login":
                if (user == null)
                    return answer(201, "No account for this email", null);
                if (!user.password.equals(f.get("password")))
                    return answer(201, "Wrong password", null);
                return answer(200, "Login successful", user);
            case "resend-otp":
                if (user == null)
                    return answer(201, "Unknown user", null);
                sendCode(user);
                return answer(200, "A verification code was sent to " + user.email, user);
            case "verify-otp":
                if (user == null)
                    return answer(201, "Unknown user", null);
                if (!f.get("OTP").equals(codes.get(user.email)))
                    return answer(201, "Wrong verification code", null);
                if ("2".equals(f.get("navigate_type")))
                    user.verified = true;
                return answer(200, "Code verified", user);
            case "reset-password":
                if (user == null)
                    return answer(201, "Unknown user", null);
                user.password = f.get("password");
                return answer(200, "Password reset", user);
            case "change-password":
                if (user == null)
                    return answer(201, "Unknown user", null);
                if (!user.password.equals(f.get("password")))
                    return answer(201, "Wrong current password", null);
                user.password = f.get("new_password");
                return answer(200, "Password changed", user);
            case "delete-account":
                if (user == null)
                    return answer(201, "Unknown user", null);
                if (!user.password.equals(f.get("password")))
                    return answer(201, "Wrong password", null);
                users.remove(user.email);
                codes.remove(user.email);
                return answer(200, "Account deleted", null);
            default:
                return null;
        }
    }

    private User userByToken(String token) {
        for (User user : users.values()) {
            if (user.accessToken.equals(token))
                return user;
        }
        return null;
    }

    private void sendCode(User user) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(user.email, code);
        System.out.println("Mail to " + user.email + ": your verification code is " + code);
    }

    static String unlockKey(String selector) {
        int sum = 0;
        for (int i = 0; i < selector.length(); i++)
            sum += (i + 1) * selector.charAt(i);
        return String.format("%08X", sum);
    }

    /**
     * Report rows from the device text, by the rule at the top of this file.
     */
    static String convert(String text) {
        List<String[]> days = new ArrayList<>();
        for (String line : text.split("\r?\n")) {
            String[] parts = line.trim().split(" +");
            if (parts.length >= 2 && parts[0].matches("\\d\\d\\.\\d\\d\\.\\d\\d"))
                days.add(new String[]{parts[0], parts[1], parts.length > 2 ? parts[2] : ""});
        }
        // Pass 1: the start row of each row's cycle (-1 before the first M) and each cycle's rise row.
        int[] start = new int[days.size()];
        Map<Integer, Integer> rise = new HashMap<>();
        List<Integer> readings = new ArrayList<>();
        int cycleStart = -1;
        int cycles = 0;
        int readingCount = 0;
        int readingSum = 0;
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i)[2].contains("M") && (i == 0 || !days.get(i - 1)[2].contains("M"))) {
                cycleStart = i;
                cycles++;
                readings.clear();
            }
            start[i] = cycleStart;
            if (days.get(i)[1].startsWith("--"))
                continue;
            int hundredths = Math.round(Float.parseFloat(days.get(i)[1]) * 100);
            readingCount++;
            readingSum += hundredths;
            if (cycleStart < 0)
                continue;
            if (readings.size() >= 6 && !rise.containsKey(cycleStart)) {
                int sixSum = 0;
                for (int k = readings.size() - 6; k < readings.size(); k++)
                    sixSum += readings.get(k);
                if (hundredths * 6 >= sixSum + 120)
                    rise.put(cycleStart, i);
            }
            readings.add(hundredths);
        }
        StringBuilder out = new StringBuilder();
        out.append("// Thermometer report (backend stand-in)\n");
        out.append("// Days: ").append(days.size()).append(", readings: ").append(readingCount).append('\n');
        out.append("// Columns: date, ? no reading, M menstruation, & coitus, temperature, fertility,\n");
        out.append("//          Ov ovulation day / Hp high phase, cycle day, phase\n");
        out.append("// Fertility: Y unknown, G infertile, R fertile, S pregnancy likely\n");
        out.append("// Phase: P0 unknown, P1 days 1-5, P2 fertile, P3 high phase, P4 high phase > 18 days\n");
        out.append("// Rise: a reading >= mean of the six before it + 0.20; ovulation the day before\n");
        out.append("//  Date    ?M& Temp. FG Ov  CD Ph    T\n");
        for (int i = 0; i < days.size(); i++) {
            String[] day = days.get(i);
            Integer riseRow = start[i] < 0 ? null : rise.get(start[i]);
            int cycleDay = start[i] < 0 ? 0 : i - start[i] + 1;
            char fertility;
            String phase;
            if (cycleDay == 0) {
                fertility = 'Y';
                phase = "P0";
            } else if (cycleDay <= 5) {
                fertility = 'G';
                phase = "P1";
            } else if (riseRow == null || i <= riseRow + 3) {
                fertility = 'R';
                phase = "P2";
            } else if (i - riseRow > 18) {
                fertility = 'S';
                phase = "P4";
            } else {
                fertility = 'G';
                phase = "P3";
            }
            String ovulation = riseRow == null ? "  " : i == riseRow - 1 ? "Ov" : i >= riseRow ? "Hp" : "  ";
            out.append(String.format(" %s %c%c%c %s %c  %s  %s %s     \n", day[0],
                    day[1].startsWith("--") ? '?' : ' ', day[2].contains("M") ? 'M' : ' ',
                    day[2].contains("C") ? '&' : ' ', day[1], fertility, ovulation,
                    cycleDay == 0 ? "  " : String.format("%2d", cycleDay), phase));
        }
        out.append("// Variablenliste:\n");
        out.append("// days=").append(days.size()).append('\n');
        out.append("// cycles=").append(cycles).append('\n');
        out.append("// mean=").append(readingCount == 0 ? "--.--"
                : String.format(Locale.ROOT, "%.2f", readingSum / 100.0 / readingCount)).append('\n');
        return out.toString();
    }

    private static String answer(int status, String message, User user) {
        StringBuilder json = new StringBuilder("{\"status\":").append(status)
                .append(",\"message\":").append(quote(message));
        if (user != null) {
            json.append(",\"data\":{\"access_token\":").append(quote(user.accessToken))
                    .append(",\"first_name\":").append(quote(user.firstName))
                    .append(",\"last_name\":").append(quote(user.lastName))
                    .append(",\"email\":").append(quote(user.email))
                    .append(",\"language\":").append(quote(user.language))
                    .append(",\"country\":").append(quote(user.country))
                    .append(",\"is_verified\":").append(user.verified ? 1 : 0).append('}');
        }
        return json.append('}').toString();
    }

    private static String quote(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> formFields(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    /**
     * The string value of a top-level field of a JSON object, with its escapes undone.
     */
    private static String jsonField(String body, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(body);
        if (!m.find())
            return "";
        String s = m.group(1);
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                c = s.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if (c == 'n') {
                    c = '\n';
                } else if (c == 'r') {
                    c = '\r';
                } else if (c == 't') {
                    c = '\t';
                }
            }
            value.append(c);
        }
        return value.toString();
    }

    /**
     * The content of the multipart part named "file".
     */
    private static String filePart(String body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        for (String part : body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"file\"")) {
                return part.substring(headerEnd + 4, part.length() - 2);
            }
        }
        return "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }
}
