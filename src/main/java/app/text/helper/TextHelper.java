/*
 * Static helpers that concatenate strings, numbers and objects, build or extend StringBuilder
 * instances, and forward single calls to Android logging, Bundle, file-size formatting and
 * fastjson lexer or ASM writer methods. No state is kept between calls. Methods that take a
 * builder append to it and leave it holding the appended text.
 */
package app.text.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.cache.model.FileEntry;


import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared small helpers for building strings and delegating common calls.
 */
public class TextHelper {
    public static String concatThree(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    /**
     * The builder keeps everything appended, so a caller can keep appending to it after taking
     * this snapshot string.
     */
    public static String appendIntStringAndBuild(StringBuilder builder, int i, String s) {
        builder.append(i);
        builder.append(s);
        return builder.toString();
    }

    public static String appendTwoAndBuild(StringBuilder builder, String s, String s1) {
        builder.append(s);
        builder.append(s1);
        return builder.toString();
    }

    public static String appendThreeAndBuild(StringBuilder builder, String s, String s1, String s2) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
        return builder.toString();
    }

    public static String appendFourAndBuild(StringBuilder builder, String s, String s1, String s2, String s3) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        return builder.toString();
    }

    /**
     * The capacity is only an initial size hint; the builder grows past it. A builder is returned
     * rather than a string, so callers can keep chaining appends.
     */
    public static StringBuilder newBuilderIntStringInt(int capacity, String s, int i1, String s1, int i2) {
        return new StringBuilder(capacity).append(s).append(i1).append(s1).append(i2);
    }

    public static StringBuilder newBuilderLongString(int capacity, String s, long l, String s1) {
        return new StringBuilder(capacity).append(s).append(l).append(s1);
    }

    public static StringBuilder newBuilderFourStrings(int capacity, String s, String s1, String s2, String s3) {
        return new StringBuilder(capacity).append(s).append(s1).append(s2).append(s3);
    }

    /**
     * Multiplication happens before the integer division, so precision is kept until the divide,
     * which then truncates toward zero. Example: 7, 3, 2, 1 gives 21 / 2 = 10, plus 1 = 11. A
     * large product can overflow int before the division.
     */
    public static int scaleAndOffset(int i, int i1, int i2, int i3) {
        return i * i1 / i2 + i3;
    }

    /**
     * Emits one method-invocation instruction through the fastjson ASM writer, then hands back a
     * fresh empty builder that is unrelated to the writer.
     */
    public static StringBuilder visitMethodAndNewBuilder(MethodWriter writer, int i, String s, String s1, String s2) {
        writer.visitMethodInsn(i, s, s1, s2);
        return new StringBuilder();
    }

    public static StringBuilder startBuilderWith(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder builderOfStringIntString(String s, int i, String s1) {
        return new StringBuilder().append(s).append(i).append(s1);
    }

    public static StringBuilder builderOfStringIntStringIntString(String s, int i, String s1, int i1, String s2) {
        return new StringBuilder().append(s).append(i).append(s1).append(i1).append(s2);
    }

    public static StringBuilder builderOfTwo(String s, String s1) {
        return new StringBuilder().append(s).append(s1);
    }

    public static StringBuilder builderOfThree(String s, String s1, String s2) {
        return new StringBuilder().append(s).append(s1).append(s2);
    }

    /**
     * The button is added to the list passed in, and a separate new empty list is returned; the
     * caller's list is not replaced.
     */
    public static ArrayList addAndCreateList(ArrayList list, Button button) {
        list.add(button);
        return new ArrayList<>();
    }

    /**
     * The tag is the last parameter, and the message is the string followed by the int.
     */
    public static void logWarning(int capacity, String s, int i1, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(s).append(i1).toString());
    }

    /**
     * Each int is paired with the key that follows it: i goes under s, i1 under s1, i2 under s2
     * and i3 under s3. The ints are autoboxed. If two keys are equal, the later put overwrites the
     * earlier value.
     */
    public static void putFourInts(int i, HashMap map, String s, int i1, String s1, int i2, String s2, int i3, String s3) {
        map.put(s, i);
        map.put(s1, i1);
        map.put(s2, i2);
        map.put(s3, i3);
    }

    /**
     * A null argument resolves to String.valueOf(Object), which yields the text "null", so null
     * with i = 1 returns 5.
     */
    public static int lengthOfValuePlus(String s, int i) {
        return String.valueOf(s).length() + i;
    }

    /**
     * The Integer is unboxed, so a null index throws. An index outside the source list throws from
     * get before anything is added to the target list.
     */
    public static void addListItemAt(Integer index, List list, ArrayList list1) {
        list1.add(list.get(index.intValue()));
    }

    public static void logVerboseFragment(String s, Fragment fragment, String tag) {
        Log.v(tag, s + fragment);
    }

    public static void appendStringCharString(StringBuilder builder, String s, char c, String s1) {
        builder.append(s);
        builder.append(c);
        builder.append(s1);
    }

    public static void appendFour(StringBuilder builder, String s, String s1, String s2, String s3) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
    }

    public static void addFileEntry(boolean flag, File file, List list) {
        list.add(new FileEntry(flag, file));
    }

    /**
     * Example: "a" has hash 97, so with i = 1 and i1 = 31 the result is (97 + 1) * 31 = 3038. Int
     * overflow wraps silently.
     */
    public static int hashPlusTimes(String s, int i, int i1) {
        return (s.hashCode() + i) * i1;
    }

    /**
     * The three offsets are summed into one absolute position in the lexer's input before the
     * lookup.
     */
    public static char lexerCharAt(int i, int i1, int i2, JSONLexerBase base) {
        return base.charAt(i + i1 + i2);
    }

    public static char scannerCharAt(int i, int i1, int i2, JSONScanner scanner) {
        return scanner.charAt(i + i1 + i2);
    }

    /**
     * Returns a new Bundle holding only this one string entry.
     */
    public static Bundle bundleWithString(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String buildStringInt(int capacity, String s, int i1) {
        return new StringBuilder(capacity).append(s).append(i1).toString();
    }

    public static String buildStringIntStringInt(int capacity, String s, int i1, String s1, int i2) {
        return new StringBuilder(capacity).append(s).append(i1).append(s1).append(i2).toString();
    }

    public static String buildStringLong(int capacity, String s, long l) {
        return new StringBuilder(capacity).append(s).append(l).toString();
    }

    public static String buildStringLongString(int capacity, String s, long l, String s1) {
        return new StringBuilder(capacity).append(s).append(l).append(s1).toString();
    }

    public static String buildTwoStrings(int capacity, String s, String s1) {
        return new StringBuilder(capacity).append(s).append(s1).toString();
    }

    public static String buildThreeStrings(int capacity, String s, String s1, String s2) {
        return new StringBuilder(capacity).append(s).append(s1).append(s2).toString();
    }

    public static String buildFourStrings(int capacity, String s, String s1, String s2, String s3) {
        return new StringBuilder(capacity).append(s).append(s1).append(s2).append(s3).toString();
    }

    // Offset is relative to the end of the string and is expected to be negative.
    public static char charFromEnd(String s, int i) {
        // The offset is added to the length, so "abc" with -1 reads index 2, which is 'c'.
        return s.charAt(s.length() + i);
    }

    /**
     * The size text comes from Android's short file-size formatter, so its units and rounding
     * follow the context's locale and the platform. The builder keeps the appended text.
     */
    public static String appendShortFileSize(Context application, long l, StringBuilder builder) {
        builder.append(Formatter.formatShortFileSize(application, l));
        return builder.toString();
    }

    public static String appendClassNameAndBuild(Class clazz, StringBuilder builder) {
        builder.append(clazz.getName());
        return builder.toString();
    }

    /**
     * If the exception has no message, the literal "null" is appended.
     */
    public static String appendMessageAndBuild(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static String concatInt(String s, int i) {
        return s + i;
    }

    public static String concatStringIntString(String s, int i, String s1) {
        return s + i + s1;
    }

    public static String concatLong(String s, long l) {
        return s + l;
    }

    /**
     * String concatenation uses the Uri's toString form, and a null Uri becomes "null".
     */
    public static String concatUri(String s, Uri uri) {
        return s + uri;
    }

    /**
     * The fragment is rendered through its toString, between the two strings.
     */
    public static String concatFragment(String s, Fragment fragment, String s1) {
        return s + fragment + s1;
    }

    public static String concatClass(String s, Class clazz) {
        return s + clazz;
    }

    /**
     * Subtracts, scales, then offsets: 5, 1, 2, 3 gives (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleDifference(float f, float f1, float f2, float f3) {
        return (f - f1) * f2 + f3;
    }

    public static String concatObject(String s, Object o) {
        return s + o;
    }

    /**
     * A null on either side is rendered as "null", so null and "x" give "nullx".
     */
    public static String concat(String s, String s1) {
        return s + s1;
    }
}
