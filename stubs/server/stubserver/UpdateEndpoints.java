// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The update files under sap/download/ (UpdateManager, FileDownloader), served raw from seed.appVersion.
 * The app reads version ("v1.2.3"), content, enforced and compatVersion ("v1.0.0") from the JSON, and
 * downloads the apk with a plain GET (reading Content-Length), resuming with "Range: bytes=N-".
 */
public final class UpdateEndpoints {
    static final String[] VERSION_FIELDS = {"version", "content", "enforced", "compatVersion"};

    private UpdateEndpoints() {}

    public static void register(StandInServer s) {
        s.registerRaw("sap/download/CrmAndroidClient.json", UpdateEndpoints::versionJson);
        s.registerRaw("sap/download/CrmAndroidClient.apk", UpdateEndpoints::apk);
    }

    private static JsonObject appVersion(Call call) {
        JsonElement v = call.seed().get("appVersion");
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
    }

    static Reply versionJson(Call call) {
        JsonObject v = appVersion(call);
        if (v == null) return Reply.text(404, "seed has no appVersion");
        JsonObject out = new JsonObject();
        for (String f : VERSION_FIELDS) {
            if (v.has(f)) out.add(f, v.get(f));
        }
        return new Reply(200, "application/json; charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Bytes of seed.appVersion.apkFile (relative to the server's baseDir), else UTF-8 of apkContent. */
    static Reply apk(Call call) throws IOException {
        JsonObject v = appVersion(call);
        if (v == null) return Reply.text(404, "seed has no appVersion");
        String name = Seed.str(v, "apkFile");
        byte[] bytes;
        if (!name.isEmpty()) {
            File f = new File(name);
            if (!f.isAbsolute()) f = new File(call.server().baseDir(), name);
            if (!f.isFile()) return Reply.text(404, "no apk file " + f);
            bytes = Files.readAllBytes(f.toPath());
        } else {
            bytes = Seed.str(v, "apkContent").getBytes(StandardCharsets.UTF_8);
        }
        return Reply.bytes(call, "application/vnd.android.package-archive", bytes);
    }
}
