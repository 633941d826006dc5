package screwdriver.util;

import android.content.Context;

import com.calderex.haemukja.data.api.MarketingLocalResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 마케팅 수신 동의 저장값 처리
 * <p>
 *     동의 여부와 처리 시각을 MarketingLocalResponse JSON 으로 저장하고, 동의/거부 안내 문구를 만든다.
 * </p>
 */
public class MarketingPushUtil {
    private static final Gson GSON = new Gson();

    /**
     * The stored form of a consent given or withdrawn now, e.g. {"enabled":true,"date":1700000000000}.
     */
    public static String toJson(boolean enabled) {
        return GSON.toJson(new MarketingLocalResponse(enabled, System.currentTimeMillis()));
    }

    /**
     * Reads back what toJson stored; null when nothing is stored or the text is not that JSON.
     */
    public static MarketingLocalResponse toString(String json) {
        if (Strings.isBlank(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, MarketingLocalResponse.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The notice that the law asks for after a consent: sender, date and result.
     */
    public static String getAllowString(Context context, String json) {
        return getNotice(context, json, "수신 동의");
    }

    public static String getDenyString(Context context, String json) {
        return getNotice(context, json, "수신 거부");
    }

    /**
     * The date comes from the stored JSON and falls back to now when it cannot be read.
     */
    private static String getNotice(Context context, String json, String result) {
        MarketingLocalResponse response = toString(json);
        long date = response != null && response.date > 0 ? response.date : System.currentTimeMillis();
        CharSequence sender = context.getApplicationInfo().loadLabel(context.getPackageManager());
        String day = new SimpleDateFormat("yyyy년 M월 d일", Locale.KOREA).format(new Date(date));
        return sender + " 마케팅 정보 " + result + "\n(" + day + " 처리)";
    }
}
