/*
 * Turns order-related codes into display labels for the store order history, and for cancel and
 * refund reasons also turns labels back into codes. One lazily created instance holds a map per
 * lookup. The constructor fills the status and pay-method maps from fixed Korean literals, and the
 * rest by pairing two parallel string-array resources by index. Each public static method gets
 * that shared instance with the caller's Context and does a single map lookup, so an unknown or
 * null key yields null.
 */
package screwdriver.util;

import android.content.Context;

import com.calderex.haemukja.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 주문상태 표시 변경
 * <p>
 *     상점 > 주문내역에서 표시되는 주문 상태 메시지를 가져오는 클래스. (인스턴스를 사용해야한다. 컨텍스트를 필요로 함)
 * </p>
 *
 */
public class StoreOrderStatusUtil {
    /**
     * Receives the application context from getInstance, so the long-lived instance does not hold
     * on to an Activity.
     */
    private Context context;

    /**
     * Built on the first call only; later Context arguments are ignored, so resource labels stay
     * as they were read at that first use.
     */
    private static StoreOrderStatusUtil instance;
    /**
     * Status code to label; refund_payment and refund_bank both resolve to the same label.
     */
    private Map<String, String> orderStatusMap = new HashMap<>();
    /**
     * Keyed by the displayed period text, with the matching code as the value.
     */
    private Map<String, String> periodMap = new HashMap<>();
    private Map<String, String> orderTypeMap = new HashMap<>();
    /**
     * Code to cancel-reason label; cancelReasonCodeMap below holds the reverse, and a label
     * repeated in the array keeps only its last code there.
     */
    private Map<String, String> cancelReasonMap = new HashMap<>();
    private Map<String, String> cancelReasonCodeMap = new HashMap<>();
    private Map<String, String> refundReasonCauseMap = new HashMap<>();
    private Map<String, String> refundReasonCodeMap = new HashMap<>();
    private Map<String, String> payMethodStatusName = new HashMap<>();

    private List<String> periodText;
    private List<String> orderType;
    private List<String> cancelReason;
    private List<String> refundReason;

    private StoreOrderStatusUtil(Context context) {
        this.context = context;

        orderStatusMap.put("order_complete", "결제완료");
        orderStatusMap.put("order_cancel_payment", "주문취소완료");
        orderStatusMap.put("order_cancel_request", "주문취소요청");

        orderStatusMap.put("idle", "배송준비");
        orderStatusMap.put("shipping", "배송중");
        orderStatusMap.put("shipped", "배송완료");

        orderStatusMap.put("refund_request", "반품신청");
        orderStatusMap.put("refund_process", "반품접수");
        orderStatusMap.put("refund_payment", "반품완료");
        orderStatusMap.put("refund_bank", "반품완료");
        orderStatusMap.put("refund_cancel", "반품취소");

        payMethodStatusName.put("card", "신용카드");
        payMethodStatusName.put("trans", "계좌이체");
        payMethodStatusName.put("phone", "휴대폰결제");

        // 리소스에 넣어놓은거 map 에 추가
        periodText = Arrays.asList(context.getResources().getStringArray(R.array.periodComboxText));
        // Entry i of the text array is paired with entry i of the code array, so the code array
        // must be at least as long or this throws ArrayIndexOutOfBoundsException.
        for(int i = 0; i < periodText.size(); i++) {
            periodMap.put(periodText.get(i), context.getResources().getStringArray(R.array.periodComboxTextCode)[i]);
        }

        orderType = Arrays.asList(context.getResources().getStringArray(R.array.orderTypeText));
        for(int i = 0; i < orderType.size(); i++) {
            orderTypeMap.put(orderType.get(i), context.getResources().getStringArray(R.array.orderTypeTextCode)[i]);
        }

        cancelReason = Arrays.asList(context.getResources().getStringArray(R.array.cancelReasonComboxText));
        for(int i = 0; i < cancelReason.size(); i++) {
            // Both directions are filled from the same index, so these two maps stay inverse to
            // each other.
            cancelReasonMap.put(context.getResources().getStringArray(R.array.cancelReasonComboxTextCode)[i], cancelReason.get(i));
            cancelReasonCodeMap.put(cancelReason.get(i), context.getResources().getStringArray(R.array.cancelReasonComboxTextCode)[i]);
        }

        refundReason = Arrays.asList(context.getResources().getStringArray(R.array.refundTypeText));
        for(int i = 0; i < refundReason.size(); i++) {
            refundReasonCauseMap.put(context.getResources().getStringArray(R.array.refundTypeTextCode)[i], refundReason.get(i));
            refundReasonCodeMap.put(refundReason.get(i), context.getResources().getStringArray(R.array.refundTypeTextCode)[i]);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    private static synchronized StoreOrderStatusUtil getInstance(Context context) {
        if(instance == null) {
            instance = new StoreOrderStatusUtil(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Returns null for anything outside the eleven status codes put in the constructor.
     */
    public static String getMessage(Context context, String status) {
        return StoreOrderStatusUtil.getInstance(context).orderStatusMap.get(status);
    }

    /**
     * Looks up by displayed period text and returns its code, not a message.
     */
    public static String getPeriodMessage(Context context, String period) {
        return StoreOrderStatusUtil.getInstance(context).periodMap.get(period);
    }

    public static String getOrderTypeMessage(Context context, String orderType) {
        return StoreOrderStatusUtil.getInstance(context).orderTypeMap.get(orderType);
    }

    public static String getMessageForCancelCode(Context context, String code) {
        return StoreOrderStatusUtil.getInstance(context).cancelReasonMap.get(code);
    }

    public static String getCancelCodeFromMsg(Context context, String msg) {
        return StoreOrderStatusUtil.getInstance(context).cancelReasonCodeMap.get(msg);
    }

    public static String getRefundCodeForMsg(Context context, String msg) {
        return StoreOrderStatusUtil.getInstance(context).refundReasonCodeMap.get(msg);
    }

    public static String getRefundMsgFromCode(Context context, String code) {
        return StoreOrderStatusUtil.getInstance(context).refundReasonCauseMap.get(code);
    }

    /**
     * Only card, trans and phone are known; any other code gives null.
     */
    public static String getPayMethodNameFromCode(Context context, String code) {
        return StoreOrderStatusUtil.getInstance(context).payMethodStatusName.get(code);
    }
}
