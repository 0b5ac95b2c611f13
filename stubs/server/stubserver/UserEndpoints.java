// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** api/user/login and api/user/saveUserDeviceToken, answered from seed.users. */
public final class UserEndpoints {
    public static final String ERR_LOGIN = "00020000014";
    public static final String MSG_LOGIN = "用户名或密码错误";

    /** The String fields of LoginBean.kt, in its order (showGuide, token and userRoles are added apart). */
    static final String[] LOGIN_BEAN_STRINGS = {
            "mtNo", "gsId", "depId", "empId", "loginName", "empMc", "empZt", "eMail", "phoneNum", "qqNum",
            "wechatNum", "companyName", "deptName", "hzxz", "rolePermission", "roleNames", "avatar",
            "lastLoginTime"};

    private UserEndpoints() {}

    public static void register(StandInServer s) {
        s.registerOpen("api/user/login", UserEndpoints::login);
        s.register("api/user/saveUserDeviceToken", UserEndpoints::saveUserDeviceToken);
    }

    static JsonElement login(Call call) throws ApiError {
        String userName = call.param("userName", "");
        String passWord = call.param("passWord", "");
        JsonObject user = Seed.find(call.seed(), "users", "userName", userName);
        if (userName.isEmpty() || user == null || !Seed.str(user, "passWord").equals(passWord)) {
            throw new ApiError(ERR_LOGIN, MSG_LOGIN);
        }
        JsonObject bean = loginBean(call.seed(), user);
        bean.addProperty("token", call.server().issueToken(user));
        return bean;
    }

    /**
     * LoginBean JSON for a seed user, without the token. Absent strings are "", except: loginName falls
     * back to userName; companyName and hzxz to seed.companies[id=gsId].name/.hzxz; deptName to
     * seed.departments[id=depId].name; empMc to seed.employees[id=empId].name.
     */
    static JsonObject loginBean(JsonObject seed, JsonObject user) {
        JsonObject b = new JsonObject();
        for (String f : LOGIN_BEAN_STRINGS) b.addProperty(f, Seed.str(user, f));
        fill(b, "loginName", Seed.str(user, "userName"));
        JsonObject company = Seed.find(seed, "companies", "id", Seed.str(user, "gsId"));
        fill(b, "companyName", Seed.str(company, "name"));
        fill(b, "hzxz", Seed.str(company, "hzxz"));
        fill(b, "deptName", Seed.str(Seed.find(seed, "departments", "id", Seed.str(user, "depId")), "name"));
        fill(b, "empMc", Seed.str(Seed.find(seed, "employees", "id", Seed.str(user, "empId")), "name"));
        JsonElement guide = user.get("showGuide");
        b.addProperty("showGuide", guide != null && guide.isJsonPrimitive() && guide.getAsBoolean());
        b.addProperty("gsTypeConverted", Seed.str(user, "gsTypeConverted"));
        b.addProperty("token", "");
        JsonArray roles = new JsonArray();
        JsonElement seedRoles = user.get("userRoles");
        if (seedRoles != null && seedRoles.isJsonArray()) {
            for (JsonElement r : seedRoles.getAsJsonArray()) {
                if (!r.isJsonObject()) continue;
                JsonObject role = new JsonObject();
                role.addProperty("code", Seed.str(r.getAsJsonObject(), "code"));
                role.addProperty("name", Seed.str(r.getAsJsonObject(), "name"));
                roles.add(role);
            }
        }
        b.add("userRoles", roles);
        return b;
    }

    private static void fill(JsonObject b, String field, String fallback) {
        if (b.get(field).getAsString().isEmpty()) b.addProperty(field, fallback);
    }

    /** Stores {deviceToken, type, deviceId} in the user's "devices", replacing the entry with the same deviceId. */
    static JsonElement saveUserDeviceToken(Call call) {
        JsonObject entry = new JsonObject();
        entry.addProperty("deviceToken", call.param("deviceToken", ""));
        entry.addProperty("type", call.param("type", ""));
        entry.addProperty("deviceId", call.param("deviceId", ""));
        JsonArray devices = Seed.array(call.user(), "devices");
        for (int i = 0; i < devices.size(); i++) {
            JsonElement d = devices.get(i);
            if (d.isJsonObject() && Seed.str(d.getAsJsonObject(), "deviceId").equals(Seed.str(entry, "deviceId"))) {
                devices.set(i, entry);
                return entry;
            }
        }
        devices.add(entry);
        return entry;
    }
}
