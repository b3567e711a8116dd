/*
 * Parsing is strict JSON: an unquoted word other than true, false, null or a number throws.
 * Android's lenient JSONTokener instead reads single-quoted and unquoted text as strings.
 */
package stub.shop;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Minimal JSON for the shop stand-in (part of the stand-in for the shop's server). Parses into
 * LinkedHashMap, ArrayList, String, Integer, Long, Double, Boolean and null (numbers typed as
 * Android's org.json types them), and writes them back the way Android's org.json renders them:
 * compact, keys in their order, '/' escaped, integral numbers without ".0". The app's
 * SignInterceptor signs a top-level field as JSONObject.getString gives it, which is {@link #text}.
 */
final class Json {
    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    /** Parses a JSON text; throws IllegalArgumentException when it is not valid JSON. */
    static Object parse(String text) {
        Json p = new Json(text);
        Object v = p.value();
        p.ws();
        if (p.i != text.length()) {
            throw p.error();
        }
        return v;
    }

    /** A value as JSONObject.getString renders a top-level field: a string as is, else its JSON. */
    static String text(Object v) {
        if (v instanceof String) {
            return (String) v;
        }
        if (v instanceof Number && !(v instanceof Double)) {
            return v.toString();
        }
        return v instanceof Double || v instanceof Boolean ? String.valueOf(v) : write(v);
    }

    static String write(Object v) {
        StringBuilder sb = new StringBuilder();
        write(sb, v);
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static void write(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Map || v instanceof List) {
            boolean map = v instanceof Map;
            sb.append(map ? '{' : '[');
            for (Object o : map ? ((Map<String, Object>) v).entrySet() : (List<Object>) v) {
                if (map) {
                    string(sb, ((Map.Entry<String, Object>) o).getKey());
                    sb.append(':');
                }
                write(sb, map ? ((Map.Entry<String, Object>) o).getValue() : o);
                sb.append(',');
            }
            if (sb.charAt(sb.length() - 1) == ',') {
                sb.setLength(sb.length() - 1);
            }
            sb.append(map ? '}' : ']');
        } else if (v instanceof Number) {
            Number n = (Number) v;
            long l = n.longValue();
            sb.append(n.doubleValue() == (double) l ? Long.toString(l) : n.toString());
        } else if (v instanceof Boolean) {
            sb.append(v);
        } else {
            string(sb, v.toString());
        }
    }

    private static void string(StringBuilder sb, String v) {
        sb.append('"');
        for (int k = 0; k < v.length(); k++) {
            char c = v.charAt(k);
            switch (c) {
                case '"': case '\\': case '/': sb.append('\\').append(c); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c <= 0x1F) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }

    private IllegalArgumentException error() {
        return new IllegalArgumentException("bad JSON at " + i);
    }

    private void ws() {
        while (i < s.length() && " \t\r\n".indexOf(s.charAt(i)) >= 0) {
            i++;
        }
    }

    private boolean eat(char c) {
        ws();
        if (i < s.length() && s.charAt(i) == c) {
            i++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!eat(c)) {
            throw error();
        }
    }

    private Object value() {
        ws();
        if (i >= s.length()) {
            throw error();
        }
        char c = s.charAt(i);
        if (c == '{') {
            i++;
            Map<String, Object> m = new LinkedHashMap<>();
            if (eat('}')) {
                return m;
            }
            do {
                ws();
                String k = string();
                expect(':');
                m.put(k, value());
            } while (eat(','));
            expect('}');
            return m;
        }
        if (c == '[') {
            i++;
            List<Object> l = new ArrayList<>();
            if (eat(']')) {
                return l;
            }
            do {
                l.add(value());
            } while (eat(','));
            expect(']');
            return l;
        }
        if (c == '"') {
            return string();
        }
        int st = i;
        while (i < s.length() && ",]}: \t\r\n".indexOf(s.charAt(i)) < 0) {
            i++;
        }
        String lit = s.substring(st, i);
        switch (lit) {
            case "true": return Boolean.TRUE;
            case "false": return Boolean.FALSE;
            case "null": return null;
            default:
        }
        try {
            // Only integers of up to 18 digits become Integer or Long, so a 19-digit value that
            // still fits a long parses as a Double here. Android's JSONTokener returns a Long for
            // it.
            if (lit.matches("-?\\d{1,18}")) {
                long l = Long.parseLong(lit);
                return l == (int) l ? (Object) (int) l : (Object) l;
            }
            return Double.valueOf(lit);
        } catch (NumberFormatException e) {
            throw error();
        }
    }

    private String string() {
        if (i >= s.length() || s.charAt(i) != '"') {
            throw error();
        }
        StringBuilder sb = new StringBuilder();
        for (i++; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') {
                i++;
                return sb.toString();
            }
            if (c == '\\' && i + 1 < s.length()) {
                char e = s.charAt(++i);
                switch (e) {
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                    case 't': sb.append('\t'); break;
                    case 'b': sb.append('\b'); break;
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 'f': sb.append('\f'); break;
                    default: sb.append(e);
                }
            } else {
                sb.append(c);
            }
        }
        throw error();
    }
}
