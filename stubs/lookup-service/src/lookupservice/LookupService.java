/*
 * Stand-in for the IMEI lookup service that MainActivity's URL names: a small HTTPS server on
 * port 443 of this machine, answering POSTs to the URL's path. The build points the URL's host
 * name at this machine (a hosts file) and makes the certificate that it serves and the app
 * trusts (lookup.keystore). It answers 401 to a request without Basic authentication for the
 * account "user:password" in lookup.account. It reads {"IMEInumber": ..., "UDID": ...}
 * and looks the IMEI up for real in the data files beside it (lookup.data):
 *  - more than DAILY_LOOKUPS lookups from one UDID in a day: a status containing "Maximum";
 *  - not 15 digits with a valid Luhn check digit: "Invalid IMEI";
 *  - in blocked.csv: "Blacklisted", with its Description and Warning;
 *  - else its first 8 digits (the TAC) in devices.csv: "Valid" with the device's details, or
 *    a status saying that the TAC is unknown.
 */
package lookupservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LookupService {

    static final String PATH = "/KymRestAPI/online/validatedimeicertdata";
    static final int DAILY_LOOKUPS = 10;

    private static HttpsServer server;

    private final Map<String, String[]> devices;
    private final Map<String, String[]> blocked;
    private final Map<String, Integer> lookupsToday = new HashMap<>();
    private final String authorization = "Basic " + Base64.getEncoder().encodeToString(
            System.getProperty("lookup.account").getBytes(StandardCharsets.UTF_8));

    private LookupService(Path data) throws IOException {
        devices = table(data.resolve("devices.csv"));
        blocked = table(data.resolve("blocked.csv"));
    }

    /** Starts the server, once for this class loader. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("lookup.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // The JDK's TLS reads its curves once, from the first provider that knows EC. The host puts
        // the app's provider (Conscrypt) first, which can't read them all, so it stands aside meanwhile.
        Provider[] providers = Security.getProviders();
        Security.removeProvider(providers[0].getName());
        try {
            tls.createSSLEngine();
        } finally {
            Security.insertProviderAt(providers[0], 1);
        }
        LookupService service = new LookupService(Paths.get(System.getProperty("lookup.data")));
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext(PATH, service::handle);
        https.start();
        server = https;
    }

    /** Takes the service down, as when it is out of reach. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.sendResponseHeaders(401, -1);
                return;
            }
            JSONObject request;
            try {
                request = (JSONObject) new JSONParser().parse(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            } catch (ParseException | ClassCastException e) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            byte[] body = lookup(String.valueOf(request.get("IMEInumber")), String.valueOf(request.get("UDID")))
                    .toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized JSONObject lookup(String imei, String udid) {
        JSONObject answer = new JSONObject();
        answer.put("IMEI", imei);
        if (lookupsToday.merge(udid + " " + LocalDate.now(), 1, Integer::sum) > DAILY_LOOKUPS) {
            answer.put("Status", "Maximum of " + DAILY_LOOKUPS + " lookups a day reached");
        } else if (!imei.matches("[0-9]{15}") || !luhnValid(imei)) {
            answer.put("Status", "Invalid IMEI");
        } else if (blocked.containsKey(imei)) {
            String[] row = blocked.get(imei);
            answer.put("Status", "Blacklisted");
            answer.put("Description", row[1]);
            answer.put("Warning", row[2]);
        } else if (!devices.containsKey(imei.substring(0, 8))) {
            answer.put("Status", "IMEI not found in the device database");
        } else {
            String[] row = devices.get(imei.substring(0, 8));
            answer.put("Status", "Valid");
            answer.put("Manufacturer", row[1]);
            answer.put("Brand Name", row[2]);
            answer.put("Model Name", row[3]);
            if (!row[4].isEmpty()) {
                answer.put("Device Type", row[4]);
            }
        }
        return answer;
    }

    /** The Luhn check: from the right, every second digit doubled (less 9 past 9); the sum ends in 0. */
    static boolean luhnValid(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** A CSV file with a header line, keyed by its first column. */
    private static Map<String, String[]> table(Path file) throws IOException {
        Map<String, String[]> rows = new HashMap<>();
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            if (!line.isBlank()) {
                String[] row = line.split(",", -1);
                rows.put(row[0], row);
            }
        }
        return rows;
    }
}
