/*
 * A stand-in for the company's backend, for runs and tests on this machine. It is a small HTTP server
 * that keeps its data in memory. It answers every URL the app calls, in the shapes the app sends and reads, and
 * computes each answer from the requests it has stored. Where the real server mails the login code, this
 * one prints the mail on stdout. It also offers one operator call, operator/quote. The company's back
 * office quotes requests through that call, so every status the app shows can be reached.
 *
 * It listens on the host, port and path of the system property radcomm.baseUrl (the app's setting).
 * Every answer is HTTP 200 with one JSON object in UTF-8, and "status" is a JSON boolean.
 */
package com.valnevo.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendStandIn {

    // ---------------------------------------------------------------- shipped data (never changes)
    private static final String HOME_STATE = "Maharashtra"; // intra-state: CGST 9% + SGST 9%, else IGST 18%
    private static final String[][] STATES = {
            {"Maharashtra", "Mumbai", "Pune", "Nagpur"},
            {"Gujarat", "Ahmedabad", "Surat", "Vadodara"},
            {"Karnataka", "Bengaluru", "Mysuru"}};
    private static final String INSPECTION = "Radiography Inspection Service";
    /** Rental products: id, title, price per day ("" = the inspection service, priced per ton-hour). */
    private static final String[][] RENTAL = {
            {"1", "Gamma Survey Meter", "500.00"}, {"2", "Contamination Monitor", "350.00"},
            {"3", "Area Gamma Monitor", "750.00"}, {"4", INSPECTION, ""}};
    private static final BigDecimal PER_TON_HOUR = new BigDecimal("250.00");
    private static final BigDecimal SHIPMENT = new BigDecimal("500.00");
    /** Devices for sale: id, title, unit price. */
    private static final String[][] BUY = {
            {"1", "Gamma Survey Meter", "45000.00"}, {"2", "Contamination Monitor", "38000.00"},
            {"3", "Personal Dosimeter", "12000.00"}};
    /** Calibration service: id, device title, calibration price. */
    private static final String[][] CALIBRATION = {
            {"1", "Gamma Survey Meter", "3500.00"}, {"2", "Contamination Monitor", "2500.00"},
            {"3", "Personal Dosimeter", "1500.00"}};
    private static final String[] OS_VERSIONS = {"v1.0", "v2.0", "v2.1"};
    private static final String[] HOURS = {"4", "8"};
    private static final String BEYOND_MESSAGE =
            "For an inspection longer than <b>8 hours</b> a day, please contact our sales team.";
    private static final String[] SUPPORT_DEVICES = {"Survey Meter", "Contamination Monitor", "Personal Dosimeter"};
    private static final String[] SUPPORT_TYPES = {"Repair", "Calibration", "Installation", "Other"};

    private static final String[] AMOUNTS = {"amount", "discount_amount", "total_amount", "shipment_charge",
            "final_amount", "igst_amount", "cgst_amount", "sgst_amount", "grand_amount"};
    private static final String[] RENTAL_ROW = {"request_id", "request_no", "request_date", "device_name",
            "from_date", "to_date", "inspection_date", "inspection_hr", "inspection_qty", "payable_amount",
            "paid_amount", "remaining_days", "installation_location", "status", "offer_no", "offer_pdf_path",
            "per_day_amount", "rental_days"};
    private static final String[] BUY_ROW = {"request_id", "request_no", "request_date", "device_name",
            "installation_location", "status", "offer_no", "offer_pdf_path", "unit_amount", "qty"};
    private static final String[] CALIBRATION_ROW = {"device_serialno", "last_calibration_date",
            "calibration_request_date", "calibration_contact_person_name", "calibration_contact_person_mobile",
            "device_os_version"};
    private static final String[] CUSTOMER = {"full_name", "company_name", "email", "mobile", "gstin",
            "billing_address", "billing_city", "billing_state", "billing_pincode"};
    private static final String[] BILLING = {"full_name", "mobile", "email", "gstin", "billing_address",
            "billing_city", "billing_state", "billing_pincode"};
    private static final String[] INSTALLATION = {"installation_address", "installation_city",
            "installation_state", "installation_pincode"};

    private static BackendStandIn running;

    // ---------------------------------------------------------------- stored data (reset() clears it)
    private final String base;
    private final String basePath;
    private final List<JSONObject> customers = new ArrayList<>();
    private final Map<String, JSONObject> requests = new LinkedHashMap<>(); // by request_no, e.g. "RR-0001"
    private final Map<String, Integer> counters = new HashMap<>();           // by prefix: RR, BR, CR, SR
    private final Map<String, String> pendingCodes = new HashMap<>();        // user_id -> code still valid
    private final Map<String, String> mailedCodes = new HashMap<>();         // mobile -> code last mailed
    private final List<JSONObject> supportRequests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /** Starts the stand-in once per JVM on radcomm.baseUrl and returns the running one. */
    public static synchronized BackendStandIn start() {
        if (running == null) {
            running = new BackendStandIn(System.getProperty("radcomm.baseUrl", "http://localhost:8089/radcomm/api/"));
        }
        return running;
    }

    public static void main(String[] args) {
        System.out.println("Backend stand-in listening on " + start().baseUrl());
    }

    private BackendStandIn(String baseUrl) {
        base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        URI uri = URI.create(base);
        basePath = uri.getPath();
        try {
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort()), 0);
            server.createContext("/", this::exchange);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException("Backend stand-in cannot listen on " + base, e);
        }
    }

    // ---------------------------------------------------------------- accessors for tests
    public String baseUrl() { return base; }

    /** Clears customers, requests, codes and support requests. The shipped lists stay. */
    public synchronized void reset() {
        customers.clear(); requests.clear(); counters.clear();
        pendingCodes.clear(); mailedCodes.clear(); supportRequests.clear();
    }

    /** The code last "mailed" to the customer with this mobile number, or null. */
    public synchronized String lastCode(String mobile) { return mailedCodes.get(mobile.trim()); }

    /** The stored request (rental, buy or calibration) with this number, e.g. "RR-0001", or null. */
    public synchronized JSONObject request(String requestNo) { return requests.get(requestNo); }

    /** The stored customers, in sign-up order. */
    public synchronized List<JSONObject> customers() { return new ArrayList<>(customers); }

    /** The stored support requests. The decoded picture is under "file_bytes" (a byte[]). */
    public synchronized List<JSONObject> supportRequests() { return new ArrayList<>(supportRequests); }

    // ---------------------------------------------------------------- transport
    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        System.out.println("backend: " + ex.getRequestMethod() + " " + path);
        byte[] answer;
        String type = "application/json; charset=utf-8";
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String name = path.startsWith(basePath) ? path.substring(basePath.length()) : "";
            byte[] pdf = name.startsWith("quotation/") ? quotationPdf(name.substring(10)) : null;
            if (pdf != null) {
                answer = pdf;
                type = "application/pdf";
            } else {
                answer = handle(name, parse(body)).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = fail("Could not handle the request: " + e.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }

    /** A JSON object body, a form body (key=value&...) or nothing: all become one JSONObject of strings. */
    private static JSONObject parse(byte[] body) throws JSONException {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) return new JSONObject(text);
        JSONObject in = new JSONObject();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            in.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return in;
    }

    private synchronized JSONObject handle(String name, JSONObject in) throws JSONException {
        switch (name) {
            case "state_list": {
                List<String> titles = new ArrayList<>();
                for (String[] s : STATES) titles.add(s[0]);
                return list("data", titles.toArray(new String[0]));
            }
            case "city_list": {
                String[] state = state(s(in, "state_name"));
                JSONObject out = list("data", state == null ? new String[0] : Arrays.copyOfRange(state, 1, state.length));
                return out.put("message", state == null ? "No cities for " + s(in, "state_name") : "");
            }
            case "rental_product_list": return table(RENTAL);
            case "buy_device_list": return table(BUY);
            case "calibration_device_list": return table(CALIBRATION);
            case "device_os_version_list": return list("data", OS_VERSIONS);
            case "inspection_hr_list": return list("data", HOURS).put("beyond_message", BEYOND_MESSAGE);
            case "device_support_list":
                return list("device", SUPPORT_DEVICES).put("support", list("support", SUPPORT_TYPES).get("support"));
            case "customer_save_update": return saveCustomer(in);
            case "customer_details": return customerDetails(in);
            case "login": return login(in);
            case "otp_resend": return otpResend(in);
            case "otp_verify": return otpVerify(in);
            case "rental_request_submit": return rentalSubmit(in);
            case "rental_request_device_details": return rentalDetails(in);
            case "rental_request_device_ton_base_submit": return inspectionSubmit(in);
            case "rental_history_list": return history("RR", in);
            case "buy_history_list": return history("BR", in);
            case "calibration_history_list": return history("CR", in);
            case "buying_request_customer_submit": return customerStep("BR", in);
            case "calibration_request_customer_submit": return customerStep("CR", in);
            case "buying_request_device_submit": return buyDevice(in);
            case "calibration_request_device_submit": return calibrationDevice(in);
            case "rental_request_cancel": return cancel("RR", in);
            case "buy_request_cancel": return cancel("BR", in);
            case "calibration_request_cancel": return cancel("CR", in);
            case "rental_request_payment_submit": return payment("RR", in);
            case "buy_request_payment_submit": return payment("BR", in);
            case "calibration_request_payment_submit": return payment("CR", in);
            case "support_request_submit": return supportSubmit(in);
            case "operator/quote": return operatorQuote(in);
            default:
                return fail(name.startsWith("quotation/") ? "No quotation for " + name.substring(10) + " yet."
                        : "Unknown URL: " + base + name);
        }
    }

    // ---------------------------------------------------------------- customers and login
    private JSONObject saveCustomer(JSONObject in) throws JSONException {
        String type = s(in, "request_type"), mobile = s(in, "mobile");
        JSONObject customer;
        if ("Add".equalsIgnoreCase(type)) customer = null;
        else if ("Update".equalsIgnoreCase(type)) {
            customer = customer(s(in, "user_id"));
            if (customer == null) return fail("Unknown customer. Please log in again.");
        } else return fail("Unknown request_type: " + type);
        String problem = missing(in, "full_name", "mobile", "email", "billing_address", "billing_pincode");
        if (problem == null) problem = badPlace(s(in, "billing_state"), s(in, "billing_city"), "billing");
        if (problem != null) return fail(problem);
        JSONObject owner = customerByMobile(mobile);
        if (owner != null && owner != customer) return fail("Mobile number " + mobile + " is already registered.");
        if (customer == null) {
            customer = new JSONObject().put("user_id", String.valueOf(next("CU")));
            customers.add(customer);
        }
        for (String k : CUSTOMER) customer.put(k, s(in, k));
        customer.put("billing_country", "India");
        return ok("Update".equalsIgnoreCase(type) ? "Profile updated successfully."
                : "Registered successfully. Please log in with your mobile number.");
    }

    private JSONObject customerDetails(JSONObject in) throws JSONException {
        JSONObject c = customer(s(in, "user_id"));
        if (c == null) return fail("Unknown customer.");
        return copy(c, ok(""), CUSTOMER).put("name", c.optString("full_name")).put("user_id", c.optString("user_id"));
    }

    private JSONObject login(JSONObject in) throws JSONException {
        JSONObject c = customerByMobile(s(in, "mobile"));
        if (c == null) return fail("Mobile number " + s(in, "mobile") + " is not registered. Please sign up.");
        mail(c);
        return ok("Login code sent to " + c.optString("email"))
                .put("user_id", c.optString("user_id")).put("email", c.optString("email"))
                .put("mobile", c.optString("mobile"));
    }

    private JSONObject otpResend(JSONObject in) throws JSONException {
        JSONObject c = customer(s(in, "user_id"));
        if (c == null) return fail("Unknown customer.");
        mail(c);
        return ok("A new code was sent to " + c.optString("email"));
    }

    private JSONObject otpVerify(JSONObject in) throws JSONException {
        JSONObject c = customer(s(in, "user_id"));
        String code = c == null ? null : pendingCodes.get(c.optString("user_id"));
        if (code == null || !code.equals(s(in, "otp_code"))) return fail("Invalid code. Please try again.");
        pendingCodes.remove(c.optString("user_id"));
        JSONObject data = copy(c, new JSONObject(), "user_id", "full_name", "email", "mobile", "company_name",
                "gstin", "billing_address", "billing_city", "billing_pincode", "billing_country", "billing_state");
        return ok("Login successful").put("data", data);
    }

    private void mail(JSONObject c) {
        String code = String.format("%04d", random.nextInt(10000));
        pendingCodes.put(c.optString("user_id"), code);
        mailedCodes.put(c.optString("mobile"), code);
        System.out.println("MAIL to " + c.optString("email") + ": your RadComm login code is " + code);
    }

    // ---------------------------------------------------------------- rental
    private JSONObject rentalSubmit(JSONObject in) throws JSONException {
        JSONObject c = customer(s(in, "user_id"));
        if (c == null) return fail("Unknown customer. Please log in again.");
        String[] product = row(RENTAL, s(in, "rental_device_id"));
        if (product == null || "Select".equalsIgnoreCase(s(in, "rental_device_name"))) return fail("Choose a rental device.");
        if (product[2].isEmpty()) return fail(INSPECTION + " is booked per ton and hour on the inspection form.");
        String problem = missing(in, "full_name", "mobile", "email", "installation_address", "installation_pincode",
                "rent_from_date", "rent_to_date");
        if (problem == null) problem = badPlace(s(in, "installation_state"), s(in, "installation_city"), "installation");
        if (problem != null) return fail(problem);
        LocalDate from = date(s(in, "rent_from_date")), to = date(s(in, "rent_to_date"));
        if (from == null || to == null) return fail("Dates must be given as yyyy-MM-dd.");
        if (to.isBefore(from)) return fail("The rent to date must not be before the rent from date.");
        JSONObject r = newRequest("RR", c);
        copy(in, r, BILLING);
        copy(in, r, INSTALLATION);
        copy(in, r, "installation_latitude", "installation_longitude");
        r.put("device_id", product[0]).put("device_name", product[1]).put("remarks", s(in, "rental_remarks"))
                .put("from_date", from.toString()).put("to_date", to.toString()).put("inspection_date", "")
                .put("inspection_hr", "0").put("inspection_qty", "0");
        int days = (int) ChronoUnit.DAYS.between(from, to) + 1;
        price(r, "per_day_amount", new BigDecimal(product[2]), "rental_days", days, SHIPMENT);
        JSONObject out = ok("Rental request " + r.optString("request_no") + " submitted.");
        copy(r, out, "request_id", "request_no", "inspection_hr", "inspection_qty", "per_day_amount", "rental_days");
        return copy(r, out, AMOUNTS);
    }

    private JSONObject rentalDetails(JSONObject in) throws JSONException {
        JSONObject r = find("RR", s(in, "request_id"));
        if (r == null) return fail("Unknown request.");
        return copy(r, ok(""), "device_name", "inspection_hr", "inspection_qty")
                .put("rent_from_date", r.optString("from_date")).put("rent_to_date", r.optString("to_date"))
                .put("address", r.optString("installation_address")).put("city", r.optString("installation_city"))
                .put("state", r.optString("installation_state")).put("pincode", r.optString("installation_pincode"));
    }

    /** The inspection (ton-base) step: request_id "0" creates an inspection request, else reschedules one. */
    private JSONObject inspectionSubmit(JSONObject in) throws JSONException {
        boolean create = s(in, "request_id").equals("0");
        JSONObject c = customer(s(in, "user_id"));
        JSONObject r = create ? null : find("RR", s(in, "request_id"));
        if (create && c == null) return fail("Unknown customer. Please log in again.");
        if (!create && r == null) return fail("Unknown request.");
        if (!create && closed(r)) return fail("Request " + r.optString("request_no") + " is " + r.optString("status") + " and cannot be changed.");
        String[] product = row(RENTAL, s(in, "rental_device_id"));
        if (product == null || "Select".equalsIgnoreCase(s(in, "rental_device_name"))) return fail("Choose a rental device.");
        String problem = missing(in, "installation_address", "installation_pincode", "inspection_date");
        if (problem == null) problem = badPlace(s(in, "installation_state"), s(in, "installation_city"), "installation");
        if (problem != null) return fail(problem);
        LocalDate day = date(s(in, "inspection_date"));
        if (day == null) return fail("The inspection date must be given as yyyy-MM-dd.");
        int hours = count(s(in, "inspection_hr")), qty = count(s(in, "inspection_qty"));
        if (hours <= 0) return fail("Choose the inspection hours.");
        if (qty <= 0) return fail("Enter the inspection quantity in tons (a whole number).");
        if (create) {
            r = newRequest("RR", c);
            copy(c, r, BILLING);
        }
        copy(in, r, INSTALLATION);
        copy(in, r, "installation_latitude", "installation_longitude");
        r.put("device_id", product[0]).put("device_name", product[1]).put("remarks", s(in, "rental_remarks"))
                .put("from_date", day.toString()).put("to_date", day.toString()).put("inspection_date", day.toString())
                .put("inspection_hr", String.valueOf(hours)).put("inspection_qty", String.valueOf(qty))
                .put("offer_no", "").put("offer_pdf_path", "");
        price(r, "per_day_amount", PER_TON_HOUR.multiply(BigDecimal.valueOf(hours)), "rental_days", qty, BigDecimal.ZERO);
        if (!create) r.put("status", "Rescheduled");
        return ok((create ? "Inspection request " : "Request ") + r.optString("request_no")
                + (create ? " submitted." : " rescheduled to " + day + "."));
    }

    // ---------------------------------------------------------------- buy and calibration
    private JSONObject customerStep(String prefix, JSONObject in) throws JSONException {
        JSONObject c = customer(s(in, "user_id"));
        if (c == null) return fail("Unknown customer. Please log in again.");
        String problem = missing(in, "full_name", "mobile", "email", "billing_address", "billing_pincode");
        if (problem == null) problem = badPlace(s(in, "billing_state"), s(in, "billing_city"), "billing");
        if (problem != null) return fail(problem);
        JSONObject r;
        if (s(in, "request_id").equals("0") || s(in, "request_id").isEmpty()) {
            r = newRequest(prefix, c);
            price(r, "unit_amount", BigDecimal.ZERO, "qty", 1, BigDecimal.ZERO);
        } else {
            r = find(prefix, s(in, "request_id"));
            if (r == null || !r.optString("user_id").equals(c.optString("user_id"))) return fail("Unknown request.");
            if (closed(r)) return fail("Request " + r.optString("request_no") + " cannot be changed any more.");
        }
        copy(in, r, BILLING);
        r.put("status", "New Request");
        return copy(r, ok("Customer details saved for " + r.optString("request_no") + "."), "request_id", "request_no");
    }

    private JSONObject buyDevice(JSONObject in) throws JSONException {
        JSONObject r = find("BR", s(in, "request_id"));
        if (r == null) return fail("Unknown request.");
        String[] device = row(BUY, s(in, "device_id"));
        if (device == null || "Select".equalsIgnoreCase(s(in, "device_name"))) return fail("Choose a device.");
        String problem = missing(in, "installation_address", "installation_pincode");
        if (problem == null) problem = badPlace(s(in, "installation_state"), s(in, "installation_city"), "installation");
        if (problem != null) return fail(problem);
        copy(in, r, INSTALLATION);
        copy(in, r, "installation_latitude", "installation_longitude", "from_date", "to_date", "remarks");
        r.put("device_id", device[0]).put("device_name", device[1]);
        return ok("Buy request " + r.optString("request_no") + " submitted. We will send you a quotation.");
    }

    private JSONObject calibrationDevice(JSONObject in) throws JSONException {
        JSONObject r = find("CR", s(in, "request_id"));
        if (r == null) return fail("Unknown request.");
        String[] device = row(CALIBRATION, s(in, "device_id"));
        if (device == null || "Select".equalsIgnoreCase(s(in, "device_name"))) return fail("Choose a device.");
        if ("Select".equalsIgnoreCase(s(in, "device_os_version"))) return fail("Choose the device OS version.");
        String problem = missing(in, "device_os_version", "device_serialno", "calibration_request_date",
                "calibration_contact_person_name", "calibration_contact_person_mobile", "installation_address",
                "installation_pincode");
        if (problem == null) problem = badPlace(s(in, "installation_state"), s(in, "installation_city"), "installation");
        if (problem != null) return fail(problem);
        copy(in, r, INSTALLATION);
        copy(in, r, CALIBRATION_ROW);
        copy(in, r, "installation_latitude", "installation_longitude", "remarks");
        r.put("device_id", device[0]).put("device_name", device[1]);
        return ok("Calibration request " + r.optString("request_no") + " submitted. We will send you a quotation.");
    }

    // ---------------------------------------------------------------- lists, cancel, payment, support
    private JSONObject history(String prefix, JSONObject in) throws JSONException {
        JSONObject c = customer(s(in, "user_id"));
        if (c == null) return fail("Unknown customer. Please log in again.");
        JSONArray rows = new JSONArray();
        for (JSONObject r : requests.values()) {
            if (!r.optString("request_no").startsWith(prefix + "-") || !r.optString("user_id").equals(c.optString("user_id"))) continue;
            JSONObject row = new JSONObject().put("installation_location", r.optString("installation_address"))
                    .put("payable_amount", r.optString("grand_amount"))
                    .put("paid_amount", paid(r))
                    .put("remaining_days", String.valueOf(remainingDays(r)));
            copy(r, row, prefix.equals("RR") ? RENTAL_ROW : BUY_ROW);
            if (prefix.equals("CR")) copy(r, row, CALIBRATION_ROW);
            rows.put(copy(r, row, AMOUNTS));
        }
        return ok(rows.length() == 0 ? "No requests yet." : "").put("data", rows);
    }

    private JSONObject cancel(String prefix, JSONObject in) throws JSONException {
        JSONObject r = find(prefix, s(in, "request_id"));
        if (r == null) return fail("Unknown request.");
        if (closed(r)) return fail("Request " + r.optString("request_no") + " is " + r.optString("status") + " and cannot be cancelled.");
        if (s(in, "cancel_message").isEmpty()) return fail("Please give a reason for cancelling.");
        r.put("status", "Cancelled").put("cancel_message", s(in, "cancel_message"));
        return ok("Request " + r.optString("request_no") + " cancelled.");
    }

    private JSONObject payment(String prefix, JSONObject in) throws JSONException {
        JSONObject r = find(prefix, s(in, "request_id"));
        if (r == null) return fail("Unknown request.");
        if (r.optString("status").equalsIgnoreCase("Cancelled")) return fail("Request " + r.optString("request_no") + " is cancelled.");
        byte[] file = base64(s(in, "file_base64"));
        if (file == null) return fail("The attached picture could not be read.");
        if (file.length == 0 && missing(in, "bank_name", "reference_no", "paid_amount", "payment_date") != null)
            return fail("Attach the payment proof or fill in bank name, reference no, amount and date.");
        JSONObject p = copy(in, new JSONObject(), "bank_name", "reference_no", "paid_amount", "payment_date", "file_base64")
                .put("remarks", s(in, "payment_remarks")).put("mode", s(in, "payment_mode")).put("file_bytes", file);
        String status = s(in, "payment_status").isEmpty() ? "Success" : s(in, "payment_status");
        r.put("payment", p).put("status", status);
        return ok("Payment details for " + r.optString("request_no") + " recorded. Thank you.");
    }

    private JSONObject supportSubmit(JSONObject in) throws JSONException {
        String problem = missing(in, "full_name", "mobile", "email", "device_type", "serial_no", "support_type");
        if (problem != null) return fail(problem);
        if ("Select".equalsIgnoreCase(s(in, "device_type")) || "Select".equalsIgnoreCase(s(in, "support_type")))
            return fail("Choose the device type and the support type.");
        byte[] file = base64(s(in, "file_base64"));
        if (file == null || file.length == 0) return fail("Please attach a picture of the device.");
        String no = String.format("SR-%04d", next("SR"));
        JSONObject sr = copy(in, new JSONObject(), "user_id", "full_name", "mobile", "email", "device_type",
                "serial_no", "support_type", "remarks", "file_base64")
                .put("request_no", no).put("request_date", LocalDate.now().toString()).put("file_bytes", file);
        supportRequests.add(sr);
        return ok("Support request " + no + " received. Our team will contact you.");
    }

    // ---------------------------------------------------------------- operator call and quotation
    /** Operator: quotes a request from the price list, sets offer_no, offer_pdf_path and status "Accepted". */
    private JSONObject operatorQuote(JSONObject in) throws JSONException {
        String type = s(in, "request_type");
        String prefix = type.equals("RentalDevice") ? "RR" : type.equals("BuyDevice") ? "BR" : type.equals("Calibration") ? "CR" : null;
        if (prefix == null) return fail("request_type must be RentalDevice, BuyDevice or Calibration.");
        JSONObject r = find(prefix, s(in, "request_id"));
        if (r == null) return fail("Unknown request.");
        if (closed(r)) return fail("Request " + r.optString("request_no") + " is " + r.optString("status") + ".");
        if (!prefix.equals("RR")) {
            String[] device = row(prefix.equals("BR") ? BUY : CALIBRATION, r.optString("device_id"));
            if (device == null) return fail("Request " + r.optString("request_no") + " has no device yet.");
            price(r, "unit_amount", new BigDecimal(device[2]), "qty", 1, prefix.equals("BR") ? SHIPMENT : BigDecimal.ZERO);
        }
        String no = r.optString("request_no");
        r.put("offer_no", "Q-" + no).put("offer_pdf_path", base + "quotation/" + no).put("status", "Accepted");
        return ok("Quotation Q-" + no + " sent: " + r.optString("grand_amount"));
    }

    /** A one-page PDF of the quotation of a quoted request, or null (then the answer is JSON). */
    private synchronized byte[] quotationPdf(String requestNo) {
        JSONObject r = requests.get(requestNo);
        if (r == null || r.optString("offer_no").isEmpty()) return null;
        List<String> lines = new ArrayList<>(List.of("Quotation " + r.optString("offer_no"),
                "Request " + requestNo + " of " + r.optString("request_date") + " for " + r.optString("full_name"),
                "Device: " + r.optString("device_name"), ""));
        for (String k : AMOUNTS) lines.add(k.replace('_', ' ') + ": " + r.optString(k));
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("([()\\\\])", "\\\\$1").replaceAll("[^\\x20-\\x7e]", "?")).append(") '");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- helpers
    private JSONObject newRequest(String prefix, JSONObject customer) throws JSONException {
        int id = next(prefix);
        JSONObject r = new JSONObject().put("request_id", String.valueOf(id))
                .put("request_no", String.format("%s-%04d", prefix, id)).put("user_id", customer.optString("user_id"))
                .put("request_date", LocalDate.now().toString()).put("status", "New Request")
                .put("offer_no", "").put("offer_pdf_path", "");
        requests.put(r.optString("request_no"), r);
        return r;
    }

    /** Sets the quote on a request: unit x count, no discount, plus shipment, plus GST by installation state. */
    private static void price(JSONObject r, String unitKey, BigDecimal unit, String countKey, int count,
                              BigDecimal shipment) throws JSONException {
        BigDecimal amount = unit.multiply(BigDecimal.valueOf(count)), discount = BigDecimal.ZERO;
        BigDecimal total = amount.subtract(discount), fin = total.add(shipment);
        String state = r.optString("installation_state").isEmpty() ? r.optString("billing_state") : r.optString("installation_state");
        boolean home = HOME_STATE.equalsIgnoreCase(state);
        BigDecimal half = home ? percent(fin, 9) : BigDecimal.ZERO, igst = home ? BigDecimal.ZERO : percent(fin, 18);
        r.put(unitKey, money(unit)).put(countKey, String.valueOf(count)).put("amount", money(amount))
                .put("discount_amount", money(discount)).put("total_amount", money(total))
                .put("shipment_charge", money(shipment)).put("final_amount", money(fin))
                .put("igst_amount", money(igst)).put("cgst_amount", money(half)).put("sgst_amount", money(half))
                .put("grand_amount", money(fin.add(igst).add(half).add(half)));
    }

    private static BigDecimal percent(BigDecimal v, int p) {
        return v.multiply(BigDecimal.valueOf(p)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    private static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    /** Days of a rental still to come (today and to_date included); 0 once it is over. */
    private static long remainingDays(JSONObject r) {
        LocalDate from = date(r.optString("from_date")), to = date(r.optString("to_date")), today = LocalDate.now();
        if (from == null || to == null) return 0;
        return Math.max(0, ChronoUnit.DAYS.between(from.isAfter(today) ? from : today, to) + 1);
    }

    /** The amount the recorded payment says was paid, as money text ("0.00" when none or not a number). */
    private static String paid(JSONObject r) {
        try {
            return money(new BigDecimal(r.optJSONObject("payment").optString("paid_amount").trim()));
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    private static boolean closed(JSONObject r) {
        String st = r.optString("status");
        return st.equalsIgnoreCase("Cancelled") || st.equalsIgnoreCase("Success");
    }

    /** The request of this kind by its id ("3") or its number ("RR-0003"), or null. */
    private JSONObject find(String prefix, String id) {
        if (id.startsWith(prefix + "-")) return requests.get(id);
        try {
            return requests.get(String.format("%s-%04d", prefix, Integer.parseInt(id.trim())));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JSONObject customer(String userId) {
        for (JSONObject c : customers) if (c.optString("user_id").equals(userId)) return c;
        return null;
    }

    private JSONObject customerByMobile(String mobile) {
        for (JSONObject c : customers) if (c.optString("mobile").equals(mobile.trim())) return c;
        return null;
    }

    private int next(String prefix) {
        int n = counters.getOrDefault(prefix, 0) + 1;
        counters.put(prefix, n);
        return n;
    }

    private static String[] state(String name) {
        for (String[] s : STATES) if (s[0].equalsIgnoreCase(name)) return s;
        return null;
    }

    /** Refuses a placeholder or unknown state/city. */
    private static String badPlace(String state, String city, String what) {
        String[] s = state(state);
        if (s == null) return "Choose the " + what + " state.";
        for (int i = 1; i < s.length; i++) if (s[i].equalsIgnoreCase(city)) return null;
        return "Choose the " + what + " city.";
    }

    private static String[] row(String[][] table, String id) {
        for (String[] r : table) if (r[0].equals(id)) return r;
        return null;
    }

    private static String missing(JSONObject in, String... keys) {
        for (String k : keys) if (s(in, k).isEmpty()) return "Please fill in " + k.replace('_', ' ') + ".";
        return null;
    }

    private static int count(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Decodes standard Base64 (whitespace allowed); "" gives no bytes, broken text gives null. */
    private static byte[] base64(String text) {
        try {
            return Base64.getDecoder().decode(text.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String s(JSONObject in, String key) { return in.optString(key, "").trim(); }

    /** Copies keys as strings ("" when absent) and returns the target. */
    private static JSONObject copy(JSONObject from, JSONObject to, String... keys) throws JSONException {
        for (String k : keys) if (from.has(k) || !to.has(k)) to.put(k, from.optString(k, ""));
        return to;
    }

    private static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("status", true).put("message", message);
    }

    private static JSONObject fail(String message) {
        try {
            return new JSONObject().put("status", false).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject list(String key, String[] titles) throws JSONException {
        JSONArray a = new JSONArray();
        for (int i = 0; i < titles.length; i++) a.put(new JSONObject().put("id", String.valueOf(i + 1)).put("title", titles[i]));
        return ok("").put(key, a);
    }

    private static JSONObject table(String[][] rows) throws JSONException {
        JSONArray a = new JSONArray();
        for (String[] r : rows) a.put(new JSONObject().put("id", r[0]).put("title", r[1]));
        return ok("").put("data", a);
    }
}
