/*
 * Stand-in for the bundled JSON library's object (compiled name f.a.a.c_2): json-simple's
 * JSONObject, a map whose string form is JSON.
 */
package f.a.a;

import org.json.simple.JSONObject;

public class c_2 extends JSONObject {
}
