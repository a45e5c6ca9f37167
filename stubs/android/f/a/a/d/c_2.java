/*
 * Stand-in for the bundled JSON library's parse error (compiled name f.a.a.d.c_2): json-simple's
 * ParseException (position, error type, unexpected object).
 */
package f.a.a.d;

import org.json.simple.parser.ParseException;

public class c_2 extends ParseException {

    public c_2(int position, int errorType, Object unexpectedObject) {
        super(position, errorType, unexpectedObject);
    }
}
