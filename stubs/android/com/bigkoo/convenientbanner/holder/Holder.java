/* Stand-in for the unserved ConvenientBanner library (com.bigkoo.convenientbanner): one page's view. */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
