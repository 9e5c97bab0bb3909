/* Stand-in for the unserved LRecyclerView library (com.github.jdsjlzx): tap on a data row. */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /** position is the row's index in the wrapped adapter's data (headers not counted). */
    void onItemClick(View view, int position);
}
