/*
 * Captures the generic type HashMap<Integer, Boolean> so fastjson can deserialize JSON into it.
 */
package app.cache.order;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

public class HashMapTypeRefB extends TypeReference<HashMap<Integer, Boolean>> {
    public HashMapTypeRefB(TypeRefOwnerB owner) {
    }
}
