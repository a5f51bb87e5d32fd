/*
 * Subclassing fastjson's TypeReference keeps HashMap<Integer, Integer> as a full generic type for
 * parsing.
 */
package app.data2;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

public class IntegerMapType extends TypeReference<HashMap<Integer, Integer>> {

    public IntegerMapType(AppConfig config) {
    }

}
