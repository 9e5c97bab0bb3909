/*
 * ProfileEndpoints: the profile's part of the backend stand-in (stubs/, see BackendServer.java): the
 * customer's profile (getCustomerInfo, updateCustomerInfo), account balances
 * (getCustomerAccountList, from Store's accounts), password change (member/updatePwd), the
 * frequently asked questions (getFreqAskedQuestList, seed key "freqAskedQuestList") and feedback
 * (addFeedback). Name, real name and password live on the server's User; the other profile fields
 * and the feedback are kept here, per server (of(server)).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ProfileEndpoints {

    /** The profile fields that the User record doesn't hold; a new customer's come from seed
     *  "customerProfile". */
    public static class Profile {
        /** 1 男, 2 女, 0 not given */
        public int gender;
        /** "yyyy-MM-dd 00:00:00" */
        public String birthday;
        public String placeOfBirth;
        public String identNr;
        public String corpAddress;
        public String corp;
        public String education;
        public String post;
        public final List<String> feedback = new ArrayList<>();
    }

    private static final Map<BackendServer, ProfileEndpoints> INSTANCES = new WeakHashMap<>();

    private final BackendServer server;
    private final Map<Integer, Profile> profiles = new HashMap<>();

    private ProfileEndpoints(BackendServer server) {
        this.server = server;
    }

    public static void register(BackendServer server) {
        ProfileEndpoints p = new ProfileEndpoints(server);
        synchronized (INSTANCES) {
            INSTANCES.put(server, p);
        }
        String customer = BackendServer.PREFIX + "customer/";
        server.register(customer + "getCustomerInfo", p::getCustomerInfo);
        server.register(customer + "updateCustomerInfo", p::updateCustomerInfo);
        server.register(customer + "getCustomerAccountList", p::getCustomerAccountList);
        server.register(customer + "getFreqAskedQuestList", p::getFreqAskedQuestList);
        server.register(customer + "addFeedback", p::addFeedback);
        server.register(BackendServer.PREFIX + "member/updatePwd", p::updatePwd);
    }

    /** The area's state kept for that server. */
    public static ProfileEndpoints of(BackendServer server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /** A user's profile fields (made from the seed on first use). */
    public synchronized Profile profile(int userId) {
        Profile p = profiles.get(userId);
        if (p == null) {
            p = new Gson().fromJson(server.store.seed("customerProfile"), Profile.class);
            profiles.put(userId, p);
        }
        return p;
    }

    JsonObject getCustomerInfo(HttpExchange ex, Map<String, String> form) {
        BackendServer.User u = server.userOf(ex);
        if (u == null) {
            return BackendServer.notLoggedIn();
        }
        Profile p = profile(u.id);
        JsonObject info = new JsonObject();
        info.addProperty("id", u.id);
        info.addProperty("loginName", u.loginName);
        info.addProperty("name", u.name);
        info.addProperty("gender", p.gender);
        info.addProperty("birthday", p.birthday);
        info.addProperty("placeOfBirth", p.placeOfBirth);
        info.addProperty("legalName", u.legalName);
        info.addProperty("identNr", p.identNr);
        info.addProperty("corpAddress", p.corpAddress);
        info.addProperty("corp", p.corp);
        info.addProperty("education", p.education);
        info.addProperty("post", p.post);
        JsonObject o = BackendServer.ok("");
        o.add("info", info);
        return o;
    }

    /**
     * Form field "info": a JSON object with the fields to change. All are checked before any is
     * stored. Real name and ID number go together and, once stored, can't be changed (an empty
     * pair keeps them).
     */
    JsonObject updateCustomerInfo(HttpExchange ex, Map<String, String> form) {
        BackendServer.User u = server.userOf(ex);
        if (u == null) {
            return BackendServer.notLoggedIn();
        }
        JsonObject info;
        try {
            JsonElement e = JsonParser.parseString(BackendServer.s(form, "info"));
            if (!e.isJsonObject()) {
                return BackendServer.err(-1, "资料格式错误");
            }
            info = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return BackendServer.err(-1, "资料格式错误");
        }
        String name = text(info, "name");
        if (name != null && (name.isEmpty() || name.length() > 20)) {
            return BackendServer.err(-1, "姓名须为1-20个字");
        }
        String gender = text(info, "gender");
        if (gender != null && !gender.equals("1") && !gender.equals("2")) {
            return BackendServer.err(-1, "性别不正确");
        }
        String birthday = text(info, "birthday");
        if (birthday != null) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setLenient(false);
            try {
                Date d = day.parse(birthday);
                if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}") || d.after(new Date())) {
                    return BackendServer.err(-1, "生日不正确");
                }
            } catch (ParseException e) {
                return BackendServer.err(-1, "生日不正确");
            }
        }
        String placeOfBirth = text(info, "placeOfBirth");
        if (placeOfBirth != null && placeOfBirth.isEmpty()) {
            return BackendServer.err(-1, "籍贯不能为空");
        }
        String legalName = text(info, "legalName");
        String identNr = text(info, "identNr");
        boolean hasLegalName = legalName != null && !legalName.isEmpty();
        boolean hasIdentNr = identNr != null && !identNr.isEmpty();
        if (hasLegalName != hasIdentNr) {
            return BackendServer.err(-1, "真实姓名跟身份证号须一起填写");
        }
        if (hasIdentNr && !identNr.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return BackendServer.err(-1, "身份证号码格式不正确");
        }
        Profile p = profile(u.id);
        if (hasLegalName && !u.legalName.isEmpty() && !(legalName.equals(u.legalName) && identNr.equals(p.identNr))) {
            return BackendServer.err(-1, "真实姓名跟身份证号只能修改一次");
        }

        if (name != null) {
            u.name = name;
        }
        if (gender != null) {
            p.gender = Integer.parseInt(gender);
        }
        if (birthday != null) {
            p.birthday = birthday + " 00:00:00";
        }
        if (placeOfBirth != null) {
            p.placeOfBirth = placeOfBirth;
        }
        if (hasLegalName) {
            u.legalName = legalName;
            p.identNr = identNr;
        }
        String v;
        if ((v = text(info, "corpAddress")) != null) {
            p.corpAddress = v;
        }
        if ((v = text(info, "corp")) != null) {
            p.corp = v;
        }
        if ((v = text(info, "education")) != null) {
            p.education = v;
        }
        if ((v = text(info, "post")) != null) {
            p.post = v;
        }
        return BackendServer.ok("修改成功");
    }

    /** A field of the info object as trimmed text, or null when it is absent. */
    private static String text(JsonObject info, String key) {
        JsonElement e = info.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString().trim();
    }

    JsonObject getCustomerAccountList(HttpExchange ex, Map<String, String> form) {
        BackendServer.User u = server.userOf(ex);
        if (u == null) {
            return BackendServer.notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (Store.Account a : server.store.accounts(u.id)) {
            JsonObject money = new JsonObject();
            money.addProperty("amount", a.amount);
            JsonObject o = new JsonObject();
            o.addProperty("accountType", a.accountType);
            o.addProperty("name", a.name);
            o.add("money", money);
            list.add(o);
        }
        JsonObject o = BackendServer.ok("");
        o.add("accountList", list);
        return o;
    }

    /** Old and new password come hashed as at login (MD5 of login name + password). */
    JsonObject updatePwd(HttpExchange ex, Map<String, String> form) {
        BackendServer.User u = server.userOf(ex);
        if (u == null) {
            return BackendServer.notLoggedIn();
        }
        if (!u.pwd.equalsIgnoreCase(BackendServer.s(form, "oldPwd"))) {
            return BackendServer.err(-1, "原密码错误");
        }
        String newPwd = BackendServer.s(form, "newPwd");
        if (newPwd.isEmpty()) {
            return BackendServer.err(-1, "新密码不能为空");
        }
        u.pwd = newPwd;
        return BackendServer.ok("密码修改成功");
    }

    JsonObject getFreqAskedQuestList(HttpExchange ex, Map<String, String> form) {
        JsonElement seed = server.store.seed("freqAskedQuestList");
        JsonObject o = BackendServer.ok("");
        o.add("freqAskedQuestList", seed == null ? new JsonArray() : seed.deepCopy());
        return o;
    }

    JsonObject addFeedback(HttpExchange ex, Map<String, String> form) {
        BackendServer.User u = server.userOf(ex);
        if (u == null) {
            return BackendServer.notLoggedIn();
        }
        String content = BackendServer.s(form, "content");
        if (content.isEmpty()) {
            return BackendServer.err(-1, "反馈内容不能为空");
        }
        profile(u.id).feedback.add(content);
        return BackendServer.ok("感谢您的反馈");
    }
}
