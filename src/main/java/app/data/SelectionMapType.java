/*
 * Fastjson type token for HashMap<Integer, Boolean>, so parsing keeps the key and value types.
 */
package app.data;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

public class SelectionMapType extends TypeReference<HashMap<Integer, Boolean>> {

   public SelectionMapType(AppLoader loader) {
   }
}
