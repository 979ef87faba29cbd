package org.quick.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.core.http.HttpRequest;
import lib.core.http.callback.HttpCallback;

/**
 * A list that loads its pages from the API server: refresh() asks for page 1, and scrolling to the
 * end asks for the next page until loadMoreEnd() or noData().
 */
public class RecyclerViewX extends RecyclerView {
    private RequestCallback<?> listener;
    private boolean loadMoreEnabled;
    private boolean ended;
    private boolean loading;
    private int pageNumber = 1;
    /** Counts refreshes; an answer to a request sent before the latest refresh is stale and dropped. */
    private int refreshes;

    public RecyclerViewX(Context context) {
        this(context, null);
    }

    public RecyclerViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** Supplies the request of each page and takes its answer, parsed into T. */
    public abstract static class RequestCallback<T> {
        public abstract String url();

        public abstract void params(HttpRequest.Builder builder, boolean isRefresh);

        public abstract void onRefresh(T model);

        public abstract void onLoadMore(T model);
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /** Takes the request listener and loads page 1; loadMore turns loading on scroll on or off. */
    public void refresh(RequestCallback<?> listener, boolean loadMore) {
        setRequestCallback(listener, loadMore);
        refresh();
    }

    /** Takes the request listener without loading: page 1 came from elsewhere, scrolling asks for page 2 on. */
    public void setRequestCallback(RequestCallback<?> listener, boolean loadMore) {
        this.listener = listener;
        this.loadMoreEnabled = loadMore;
    }

    public void refresh() {
        if (listener == null) {
            return;
        }
        pageNumber = 1;
        ended = false;
        refreshes++;
        request(true);
    }

    public void loadMoreEnd() {
        ended = true;
    }

    /** Nothing to show: no further pages are asked for. */
    public void noData() {
        ended = true;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (listener != null && loadMoreEnabled && !ended && !loading && !canScrollVertically(1)
                && getAdapter() != null && getAdapter().getItemCount() > 0) {
            pageNumber++;
            request(false);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void request(final boolean isRefresh) {
        final RequestCallback callback = listener;
        final int sentAfter = refreshes;
        HttpRequest.Builder builder = new HttpRequest.Builder(callback.url()).addParams("page", pageNumber);
        callback.params(builder, isRefresh);
        loading = true;
        builder.enqueue(HttpRequest.modelType(callback), new HttpCallback<Object>() {
            @Override
            public void onResponse(Object model) {
                if (sentAfter != refreshes) {
                    return;
                }
                if (model == null) {
                    onFailure(new IllegalStateException("empty answer"), false);
                } else if (isRefresh) {
                    callback.onRefresh(model);
                } else {
                    callback.onLoadMore(model);
                }
            }

            @Override
            public void onFailure(Throwable e, boolean isNetwork) {
                if (!isRefresh && sentAfter == refreshes) {
                    pageNumber--;
                }
            }

            @Override
            public void onEnd() {
                if (sentAfter == refreshes) loading = false;
            }
        });
    }
}
