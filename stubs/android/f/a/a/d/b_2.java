/*
 * Stand-in for the bundled JSON library's parser (compiled name f.a.a.d.b_2), handing on to
 * json-simple's JSONParser; objects come back as f.a.a.c_2.
 */
package f.a.a.d;

import org.json.simple.JSONArray;
import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Map;

import f.a.a.c_2;

public class b_2 {

    private static final ContainerFactory CONTAINERS = new ContainerFactory() {
        @Override
        public Map createObjectContainer() {
            return new c_2();
        }

        @Override
        public List creatArrayContainer() {
            return new JSONArray();
        }
    };

    /** Parses the text; the factory, when given, makes the containers instead. */
    public Object d(Reader in, ContainerFactory factory) throws IOException, f.a.a.d.c_2 {
        try {
            // With a null factory, objects come back as f.a.a.c_2, where json-simple's own parser
            // makes plain JSONObject.
            return new JSONParser().parse(in, factory != null ? factory : CONTAINERS);
        } catch (ParseException e) {
            throw new f.a.a.d.c_2(e.getPosition(), e.getErrorType(), e.getUnexpectedObject());
        }
    }
}
