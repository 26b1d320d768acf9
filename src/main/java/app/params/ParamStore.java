/*
 * Holds mutable header and parameter string maps, both starting empty.
 */
package app.params;

import java.util.HashMap;
import java.util.Map;

public class ParamStore {
    public Map<String, String> headers = new HashMap<>();
    public Map<String, String> params = new HashMap<>();
}
