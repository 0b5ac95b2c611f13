// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import java.io.IOException;

/** An endpoint that answers raw bytes, without the JSON envelope (e.g. the update files). */
public interface RawEndpoint {
    Reply handle(Call call) throws IOException;
}
