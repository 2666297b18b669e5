package app.billing.listener;

import java.util.List;

/** Receives the product details of a query; success is false, with an empty list, when none came. */
public interface SkuListListener {
    void onQueryResult(boolean success, List products);
}
