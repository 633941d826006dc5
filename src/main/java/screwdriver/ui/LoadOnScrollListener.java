package screwdriver.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 무한 스크롤 다음 페이지 요청
 * <p>
 *     스크롤이 목록 끝 가까이 오면 onLoadNext()를 한 번 부르고, 목록 개수가 바뀔 때까지(다음 페이지 도착
 *     또는 새로고침) 다시 부르지 않는다. 마지막 페이지인지는 onLoadNext 쪽에서 판단한다.
 * </p>
 */
public abstract class LoadOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * How many items may still follow the last visible one when the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private final int visibleThreshold;
    /**
     * While waiting, no new request is made until the item count differs from itemCountWhenAsked.
     */
    private boolean waiting;
    private int itemCountWhenAsked;

    public LoadOnScrollListener(LinearLayoutManager layoutManager) {
        this(layoutManager, VISIBLE_THRESHOLD);
    }

    LoadOnScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    /**
     * Only a scroll towards the end counts (down, or right for a horizontal list). With 20 items
     * and the threshold 5, showing item 14 asks for the next page.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int itemCount = layoutManager.getItemCount();
        // Any change clears the wait, including a refresh that shrinks the list.
        if (waiting && itemCount != itemCountWhenAsked) {
            waiting = false;
        }

        int delta = layoutManager.getOrientation() == RecyclerView.HORIZONTAL ? dx : dy;
        // An empty list never asks, and neither does a scroll towards the start.
        if (waiting || delta <= 0 || itemCount == 0) {
            return;
        }

        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // NO_POSITION while nothing is laid out asks for nothing.
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible + visibleThreshold >= itemCount - 1) {
            // Set before onLoadNext, so a scroll callback during that call cannot ask again.
            waiting = true;
            itemCountWhenAsked = itemCount;
            onLoadNext();
        }
    }

    public abstract void onLoadNext();
}
