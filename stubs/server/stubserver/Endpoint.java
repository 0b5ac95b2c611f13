// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonElement;

/** An API endpoint; its answer becomes the "data" of the JSON envelope. */
public interface Endpoint {
    JsonElement handle(Call call) throws ApiError;
}
