/* Stand-in for the unserved LRecyclerView library (com.github.jdsjlzx): long tap on a data row. */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
