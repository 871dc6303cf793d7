/*
 * Stand-in for the zkPort server (shared/API.md), which can't be had here: a small Java HTTP server
 * over the seed data in stubs/seed.json, with its state in memory. It answers every call of the API
 * by GET on /zkPort/<name>.php; the SMS of zk_sendCode.php goes to standard output, and lastCode()
 * gives it to a test. The tests and example/StartApp.java start it on 127.0.0.1.
 */
package zkport;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ZkServer {
    static class User {
        String phone, password, user_name, gender, born, money, level, idtoken;
        List<String> love = new ArrayList<>(), done = new ArrayList<>();
    }

    static class Job {
        String id, title, location, treatment, pTime_type, add_time, city, area, manner, contact_phone;
    }

    static class Task {
        String id, title, residue, money, type, type_str, city;
    }

    static class Seed {
        List<User> users;
        List<Job> jobs;
        List<Task> tasks;
        Map<String, List<String>> areas;
    }

    /** Wrong input that the server answers with {"code":"1","error":message}. */
    static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Seed seed;
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private final HttpServer http;

    public ZkServer(int port) throws IOException {
        seed = gson.fromJson(Files.readString(Paths.get("stubs/seed.json")), Seed.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/zkPort/", this::handle);
        http.start();
    }

    /** The address that takes the place of http://203.0.113.10, e.g. http://127.0.0.1:8123. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The code last sent by SMS to a phone. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String type = "application/json";
        String body;
        try {
            if (name.equals("zk_ptWeb.php") || name.equals("zk_zhuankaWeb.php")) {
                type = "text/html";
                body = page(name, q.get("id"));
            } else {
                body = gson.toJson(Map.of("code", "0", "data", answer(name, q)));
            }
        } catch (Refusal r) {
            body = gson.toJson(Map.of("code", "1", "error", r.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String name, Map<String, String> q) {
        switch (name) {
            case "zk_userLogin.php": {
                User u = byPhone(q.get("user_phone"));
                if (u == null || !u.password.equals(q.get("user_pwd"))) {
                    throw new Refusal("手机号或密码错误");
                }
                if (u.idtoken == null) {
                    u.idtoken = Long.toHexString(random.nextLong());
                }
                return Map.of("idtoken", u.idtoken);
            }
            case "zk_getMemberInfo.php": {
                User u = user(q);
                return Map.of("user_name", u.user_name, "money", u.money, "level", u.level);
            }
            case "zk_MyMessage.php": {
                User u = user(q);
                return Map.of("user_name", u.user_name, "gender", u.gender, "born", u.born);
            }
            case "zk_updateMessage.php": {
                User u = user(q);
                u.user_name = q.getOrDefault("user_name", "");
                u.gender = q.getOrDefault("gender", "0");
                u.born = q.getOrDefault("born", "");
                return Map.of();
            }
            case "zk_main.php": {
                List<Object> found = new ArrayList<>();
                for (Job j : seed.jobs) {
                    if (j.city.equals(q.get("city_name")) && matches(q.get("pTime_manner"), j.manner)
                            && matches(q.get("pTime_type"), j.pTime_type) && matches(q.get("areas_name"), j.area)) {
                        found.add(job(j));
                    }
                }
                return found;
            }
            case "zk_area.php":
                return seed.areas.getOrDefault(q.get("city_name"), List.of());
            case "zk_zhuankaList.php": {
                List<Object> found = new ArrayList<>();
                for (Task t : seed.tasks) {
                    if (t.city.equals(q.get("city_code"))) {
                        found.add(task(t));
                    }
                }
                return found;
            }
            case "zk_ptDetail.php": {
                Job j = jobById(q.get("id"));
                User u = tokenUser(q.get("uid"));
                return Map.of("contact_phone", j.contact_phone, "love", u != null && u.love.contains(j.id) ? "1" : "0");
            }
            case "zk_memberIndentList.php": {
                List<Object> done = new ArrayList<>();
                for (String id : user(q).done) {
                    done.add(task(taskById(id)));
                }
                return done;
            }
            case "zk_loveList.php": {
                List<Object> loved = new ArrayList<>();
                for (String id : user(q).love) {
                    loved.add(job(jobById(id)));
                }
                return loved;
            }
            case "zk_sendCode.php": {
                String phone = q.get("user_phone");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    throw new Refusal("手机号码不正确");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": 验证码 " + code);
                return Map.of();
            }
            case "zk_userRegister.php": {
                String phone = q.get("user_phone");
                if (byPhone(phone) != null) {
                    throw new Refusal("该手机号已注册");
                }
                checkCode(phone, q.get("code"));
                User u = new User();
                u.phone = phone;
                u.password = q.get("user_pwd");
                u.user_name = phone;
                u.gender = "0";
                u.born = "";
                u.money = "0";
                u.level = "1";
                seed.users.add(u);
                return Map.of();
            }
            case "zk_findPwd.php": {
                User u = byPhone(q.get("user_phone"));
                if (u == null) {
                    throw new Refusal("该手机号未注册");
                }
                checkCode(u.phone, q.get("code"));
                u.password = q.get("user_pwd");
                return Map.of();
            }
            case "zk_love.php": {
                User u = user(q);
                String id = jobById(q.get("id")).id;
                if (!u.love.remove(id)) {
                    u.love.add(id);
                }
                return Map.of("love", u.love.contains(id) ? "1" : "0");
            }
            case "zk_share.php": {
                User u = user(q);
                Task t = taskById(q.get("id"));
                if (Integer.parseInt(t.residue) <= 0) {
                    throw new Refusal("任务已被抢完");
                }
                t.residue = String.valueOf(Integer.parseInt(t.residue) - 1);
                u.done.add(t.id);
                u.money = new BigDecimal(u.money).add(new BigDecimal(t.money)).toPlainString();
                return Map.of("money", u.money);
            }
            case "zk_tixian.php":
            case "zk_phoneMoney.php":
                return pay(user(q), q.get("money"));
            default:
                throw new Refusal("没有这个接口");
        }
    }

    private Object pay(User u, String amount) {
        BigDecimal money;
        try {
            money = new BigDecimal(amount);
        } catch (RuntimeException e) {
            throw new Refusal("请选择金额");
        }
        BigDecimal balance = new BigDecimal(u.money);
        if (money.signum() <= 0) {
            throw new Refusal("请选择金额");
        } else if (money.compareTo(balance) > 0) {
            throw new Refusal("余额不足");
        }
        u.money = balance.subtract(money).toPlainString();
        return Map.of("money", u.money);
    }

    private String page(String name, String id) {
        if (name.equals("zk_ptWeb.php")) {
            Job j = jobById(id);
            return "<html><body><h1>" + j.title + "</h1><p>" + j.city + j.area + " " + j.location + "</p><p>"
                    + j.treatment + "</p><p>" + j.contact_phone + "</p></body></html>";
        }
        Task t = taskById(id);
        return "<html><body><h1>" + t.title + "</h1><p>" + t.type_str + " " + t.money + "元</p><p>剩余" + t.residue
                + "</p></body></html>";
    }

    private static boolean matches(String filter, String value) {
        return filter == null || filter.equals("all") || filter.equals("null") || filter.equals(value);
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new Refusal("验证码错误");
        }
        codes.remove(phone);
    }

    private User byPhone(String phone) {
        for (User u : seed.users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private User tokenUser(String token) {
        for (User u : seed.users) {
            if (u.idtoken != null && u.idtoken.equals(token)) {
                return u;
            }
        }
        return null;
    }

    private User user(Map<String, String> q) {
        User u = tokenUser(q.get("user_id"));
        if (u == null) {
            throw new Refusal("请先登录");
        }
        return u;
    }

    private Job jobById(String id) {
        for (Job j : seed.jobs) {
            if (j.id.equals(id)) {
                return j;
            }
        }
        throw new Refusal("没有这个兼职");
    }

    private Task taskById(String id) {
        for (Task t : seed.tasks) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        throw new Refusal("没有这个任务");
    }

    private static Map<String, String> job(Job j) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", j.id);
        m.put("title", j.title);
        m.put("location", j.location);
        m.put("treatment", j.treatment);
        m.put("pTime_type", j.pTime_type);
        m.put("add_time", j.add_time);
        return m;
    }

    private static Map<String, String> task(Task t) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("title", t.title);
        m.put("residue", t.residue);
        m.put("money", t.money);
        m.put("type", t.type);
        m.put("type_str", t.type_str);
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }
}
