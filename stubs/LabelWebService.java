/*
 * Stand-in for the label web service used by the program's "midcontrol:" mode. HTTP on 127.0.0.1;
 * every request is a POST of a JSON body to <any base>/<Name>, and every reply is UTF-8 JSON.
 * Start:  java -cp <classes>:<org.json jar> LabelWebService <port> <table file> [user:password | file.lsf]...
 *         (runs until killed; each .lsf argument is preloaded as a template named after the file)
 * Tests:  LabelWebService s = LabelWebService.start(port, tablePath, "user:pass"); ... s.stop();
 *         s.templates() gives the stored templates (JSONObjects with Id, ModelName, ModelDetail,
 *         FunctionCode, ModelSize); s.addTemplate(name, base64) adds one and returns its id.
 * Data table file (UTF-8): first line the column names, each further non-empty line one record,
 * fields separated by ','. Records are padded with "" (or cut) to the number of columns. Values must
 * not contain '^' or '|', which the reply uses as separators.
 * Endpoints (token / FunctionCode are accepted but not checked):
 *   GetSettingDetailTheData {token}        -> {"Data":[{"ColumnName":..},..]}
 *   GetModelList {token,id}                -> {"Data":[{"Id","ModelName","ModelDetail",..},..]} all templates
 *   SubmitLogin {userName,password}        -> {"Data":auth}, or {"Data":""} for a wrong user/password
 *   SetPrintJson {code,jsondata} + header Authorization: auth from SubmitLogin -> {"Data":dataid}
 *       jsondata is a comma-separated list of first-column values; the data id ("1", "2", ...)
 *       then holds, in list order, the rows whose first column equals each value (unknown values
 *       give no row). A missing or unknown auth gets {"Data":""}.
 *   SetPrintCSJson {token,id}              -> {"Data":"a^b|c^d"} records of that data id; the id
 *       "all" holds every row of the table in file order; an unknown id gives {"Data":""}.
 *   SaveModelData {Id,ModelName,ModelDetail,FunctionCode,ModelSize} -> {"Data":id,"Msg":"保存成功"};
 *       a known Id replaces that template, an empty or unknown Id adds one with a new id ("1", "2", ...).
 * Templates and data ids are kept in memory only. A failed request gets {"Data":"","Msg":error}.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import org.json.JSONArray;
import org.json.JSONObject;

public class LabelWebService {
    private final HttpServer server;
    private final String[] columns;
    private final List<String[]> rows = new ArrayList<>();
    private final Map<String, String> users = new HashMap<>();
    private final Set<String> auths = new HashSet<>();
    private final Map<String, List<String[]>> data = new HashMap<>();
    private final List<JSONObject> templates = new ArrayList<>();
    private int nextTemplateId = 1, nextDataId = 1;

    public static void main(String[] args) throws Exception {
        List<String> users = new ArrayList<>();
        for (int i = 2; i < args.length; i++) if (!args[i].endsWith(".lsf")) users.add(args[i]);
        LabelWebService s = start(Integer.parseInt(args[0]), Paths.get(args[1]), users.toArray(new String[0]));
        for (int i = 2; i < args.length; i++) {
            if (!args[i].endsWith(".lsf")) continue;
            String name = Paths.get(args[i]).getFileName().toString().replaceAll("\\.lsf$", "");
            s.addTemplate(name, Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(args[i]))));
        }
    }

    /** Starts the service on 127.0.0.1:port; users are "user:password" strings. */
    public static LabelWebService start(int port, Path tableFile, String... users) throws IOException {
        return new LabelWebService(port, tableFile, users);
    }

    private LabelWebService(int port, Path tableFile, String[] userList) throws IOException {
        List<String> lines = Files.readAllLines(tableFile, StandardCharsets.UTF_8);
        columns = lines.get(0).split(",", -1);
        for (String line : lines.subList(1, lines.size())) {
            if (line.isEmpty()) continue;
            String[] r = Arrays.copyOf(line.split(",", -1), columns.length);
            Arrays.setAll(r, i -> r[i] == null ? "" : r[i]);
            rows.add(r);
        }
        data.put("all", rows);
        for (String u : userList) users.put(u.substring(0, u.indexOf(':')), u.substring(u.indexOf(':') + 1));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() { server.stop(0); }

    public synchronized List<JSONObject> templates() { return new ArrayList<>(templates); }

    public synchronized String addTemplate(String name, String base64) {
        return save(new JSONObject().put("Id", "").put("ModelName", name).put("ModelDetail", base64)
                .put("FunctionCode", "").put("ModelSize", ""));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        JSONObject reply = new JSONObject();
        try {
            JSONObject in = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            switch (name) {
                case "GetSettingDetailTheData": {
                    JSONArray a = new JSONArray();
                    for (String c : columns) a.put(new JSONObject().put("ColumnName", c));
                    reply.put("Data", a);
                    break;
                }
                case "GetModelList": reply.put("Data", new JSONArray(templates)); break;
                case "SubmitLogin": {
                    String auth = "";
                    if (in.optString("password").equals(users.get(in.optString("userName")))) {
                        auth = UUID.randomUUID().toString();
                        auths.add(auth);
                    }
                    reply.put("Data", auth);
                    break;
                }
                case "SetPrintJson": {
                    String dataId = "";
                    if (auths.contains(ex.getRequestHeaders().getFirst("Authorization"))) {
                        List<String[]> picked = new ArrayList<>();
                        for (String item : in.optString("jsondata").split(","))
                            for (String[] r : rows) if (r[0].equals(item.trim())) picked.add(r);
                        dataId = String.valueOf(nextDataId++);
                        data.put(dataId, picked);
                    }
                    reply.put("Data", dataId);
                    break;
                }
                case "SetPrintCSJson": {
                    StringJoiner records = new StringJoiner("|");
                    for (String[] r : data.getOrDefault(in.optString("id"), List.of())) records.add(String.join("^", r));
                    reply.put("Data", records.toString());
                    break;
                }
                case "SaveModelData": reply.put("Data", save(in)).put("Msg", "保存成功"); break;
                default: send(ex, 404, new JSONObject().put("Data", "").put("Msg", "unknown " + name)); return;
            }
        } catch (Exception e) {
            reply = new JSONObject().put("Data", "").put("Msg", e.toString());
        }
        send(ex, 200, reply);
    }

    private String save(JSONObject in) {
        JSONObject t = new JSONObject();
        for (String k : new String[]{"ModelName", "ModelDetail", "FunctionCode", "ModelSize"}) t.put(k, in.getString(k));
        String id = in.optString("Id");
        for (int i = 0; i < templates.size(); i++) {
            if (!id.isEmpty() && templates.get(i).getString("Id").equals(id)) {
                templates.set(i, t.put("Id", id));
                return id;
            }
        }
        id = String.valueOf(nextTemplateId++);
        templates.add(t.put("Id", id));
        return id;
    }

    private static void send(HttpExchange ex, int code, JSONObject reply) throws IOException {
        byte[] b = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
