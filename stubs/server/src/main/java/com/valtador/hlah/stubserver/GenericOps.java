// The server stand-in (stands in for the app's socket server): the table-driven handler for every op that Ops does
// not serve itself. replies.tsv holds, per op and call site, the param keys the app sends and the default reply data
// (the reply class with its non-null fields filled); ACTIONS below turns some ops into a plain store
// (create -> list -> detail -> delete). An op in neither answers a non-200 code naming the op.
package com.valtador.hlah.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GenericOps {

    static final int NOT_SERVED = 404;
    static final int NOT_FOUND = 1026;

    private static final class Row {
        final Set<String> keys = new HashSet<>();
        JsonElement data;
    }

    private static final class Action {
        final String kind;
        final String store;
        final String key;

        Action(String kind, String store, String key) {
            this.kind = kind;
            this.store = store;
            this.key = key;
        }
    }

    /** op, action (create / list / get / delete), store name, param key (the id for get/delete, a filter for list). */
    private static final String[] ACTIONS = {
            "605 list album userId",
            "400 create report", "850 create appeal", "1310 create errorLog", "3807 create customerLog",
            "1301 create greeting", "1300 list greeting",
            "66 create device",
    };

    private final Store st;
    private final Map<Integer, List<Row>> rows = new HashMap<>();
    private final Map<Integer, Action> actions = new HashMap<>();

    GenericOps(Store st) {
        this.st = st;
        for (String[] r : Store.readRows("/stub-server/replies.tsv")) {
            Row row = new Row();
            for (String k : r[2].split(",")) if (!k.isEmpty()) row.keys.add(k);
            row.data = JsonParser.parseString(r[3]);
            rows.computeIfAbsent(Integer.parseInt(r[0]), k -> new ArrayList<>()).add(row);
        }
        for (String a : ACTIONS) {
            String[] f = a.split(" ");
            actions.put(Integer.parseInt(f[0]), new Action(f[1], f[2], f.length > 3 ? f[3] : null));
        }
    }

    /** The default reply data of an op (the call site whose param keys fit best), as an object. */
    JsonObject defaults(int op, JsonObject param) {
        Row row = pick(op, param);
        return row != null && row.data.isJsonObject() ? row.data.getAsJsonObject().deepCopy() : new JsonObject();
    }

    private Row pick(int op, JsonObject param) {
        List<Row> list = rows.get(op);
        if (list == null) return null;
        Row best = list.get(0);
        int bestScore = Integer.MIN_VALUE;
        for (Row row : list) {
            int score = 0;
            if (param != null) {
                for (String k : param.keySet()) score += row.keys.contains(k) ? 2 : 0;
                for (String k : row.keys) score -= param.has(k) ? 0 : 1;
            }
            if (score > bestScore) {
                best = row;
                bestScore = score;
            }
        }
        return best;
    }

    Ops.Reply handle(int op, JsonObject p, long userId) {
        Row row = pick(op, p);
        if (row == null) return Ops.err(NOT_SERVED, "op " + op + " is not served by the stand-in server");
        JsonElement data = row.data.deepCopy();
        Action action = actions.get(op);
        if (action == null) return Ops.ok(data);
        Map<Long, JsonObject> store = st.generic(action.store);
        switch (action.kind) {
            case "create": {
                JsonObject item = data.isJsonObject() ? Store.merge(data.getAsJsonObject(), p) : p.deepCopy();
                long id = st.ids.incrementAndGet();
                item.addProperty("id", id);
                if (!item.has("userId") || Store.num(item, "userId", 0) == 0) item.addProperty("userId", userId);
                item.addProperty("createTime", System.currentTimeMillis());
                store.put(id, item);
                return Ops.ok(item.deepCopy());
            }
            case "get": {
                JsonObject item = store.get(Store.num(p, action.key, 0));
                if (item == null) return Ops.err(NOT_FOUND, action.store + " " + Store.num(p, action.key, 0) + " not found");
                return Ops.ok(data.isJsonObject() ? Store.merge(data.getAsJsonObject(), item) : item.deepCopy());
            }
            case "delete": {
                if (store.remove(Store.num(p, action.key, 0)) == null) {
                    return Ops.err(NOT_FOUND, action.store + " " + Store.num(p, action.key, 0) + " not found");
                }
                return Ops.ok(new JsonObject());
            }
            case "list": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject item : store.values()) {
                    if (action.key != null && p.has(action.key) && item.has(action.key)
                            && Store.num(p, action.key, 0) != Store.num(item, action.key, 0)) continue;
                    list.add(0, item.deepCopy());
                }
                JsonObject page = Store.page(list, p);
                if (!data.isJsonObject()) return Ops.ok(page.get("items"));
                JsonObject out = data.getAsJsonObject();
                String listField = "items";
                for (Map.Entry<String, JsonElement> e : out.entrySet()) {
                    if (e.getValue().isJsonArray()) {
                        listField = e.getKey();
                        break;
                    }
                }
                out.add(listField, page.get("items"));
                for (String k : new String[]{"hasNext", "nextPos", "total"}) if (out.has(k)) out.add(k, page.get(k));
                return Ops.ok(out);
            }
            default:
                return Ops.ok(data);
        }
    }
}
