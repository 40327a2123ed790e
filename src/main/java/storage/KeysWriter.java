package storage;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Writes a session's keys as JSON into <root>/<sessionId>/keys (internal-keys for internal ones). */
public class KeysWriter {
    public final File root;

    public KeysWriter(File root) {
        this.root = root;
    }

    public void write(String sessionId, Map<String, String> keys, boolean isInternal) {
        File dir = new File(root, sessionId);
        dir.mkdirs();
        File file = new File(dir, isInternal ? "internal-keys" : "keys");
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write(new JSONObject(keys).toString());
        } catch (IOException e) {
            // A half-written file is dropped; the keys are written again on the next change.
            file.delete();
        }
    }
}
