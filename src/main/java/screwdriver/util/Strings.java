/*
 * Static string helpers: blank checks with defaults, length truncation, HTML parsing across API
 * levels, hashtag stripping, and three input filters that reject unwanted typed or pasted text.
 */
package screwdriver.util;

import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Strings {

    private Strings() {
    }

    public static boolean isBlank(CharSequence str) {
        return (str == null || str.toString().trim().length() == 0);
    }

    public static String valueOrDefault(String string, String defaultStr) {
        return isBlank(string) ? defaultStr : string;
    }

    /**
     * str must not be null; for example ("abcdef", 3) gives "abc", and a string no longer than len
     * comes back unchanged.
     */
    public static String truncateAt(String str, int len) {
        return str.length() > len ? str.substring(0, len) : str;
    }

    /**
     * The suffix is added only when the string is cut, so ("abcdef", "...", 3) gives "abc...",
     * which is longer than len.
     */
    public static String truncateAtWithSuffix(String str, String suffix, int len) {
        return str.length() > len ? str.substring(0, len) + suffix : str;
    }

    public static Spanned fromHtml(String source) {
        // The two-argument fromHtml exists only from Android N, so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // noinspection deprecation
            return Html.fromHtml(source);
        } else {
            // noinspection deprecation
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
    }

    /**
     * Strips every # followed by word characters, then all newlines; for example "Tasty
     * #food\nyum" becomes "Tasty yum".
     */
    public static String removeHashTag(Spanned str) {
        String newStr = str.toString();
        Matcher mat = Pattern.compile("#\\w+").matcher(str.toString());

        while ( mat.find() ) // mat.find()를 만족하지 않을 때까지(=String에 #이 없을 때까지)
        {

            String hash = str.subSequence(mat.start(), mat.end()).toString();
            newStr = newStr.replace(hash, "");
        }

        if(-1 != newStr.indexOf("\n", 0)) { // string에 개행문자가 있으면

            newStr = newStr.replace("\n", ""); // 개행문자를 "" 으로 바꿔버린다.

        }

        return newStr;
    }


    //허용
    public static InputFilter filterAlphaNumHangle = new InputFilter() {
        // Returning "" drops the whole inserted chunk, while null accepts it unchanged; the
        // pattern is tested against all of src, not just start to end.
        public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
            Pattern ps = Pattern.compile("^[a-zA-Z0-9ㄱ-ㅎ가-힣ㅏ-ㅣ\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]+$");
            if (!ps.matcher(src).matches()) {
                return "";
            }
            return null;
        }
    };

    //허용
    public static InputFilter filterKor = new InputFilter() {
        public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
            // Allows Hangul jamo and syllables only; the * lets an empty source pass, as happens
            // on deletion.
            Pattern ps = Pattern.compile("^[ㄱ-ㅣ가-힣]*$");
            if (!ps.matcher(src).matches()) {
                return "";
            }
            return null;
        }
    };

    //허용
    public static InputFilter filterSpecial = new InputFilter() {
        public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
            // Checks only the inserted range, and one space or punctuation mark rejects the whole
            // insertion.
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(src.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };
}
