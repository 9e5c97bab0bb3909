package com.eltalio.app.mtakeout.ui.holder;

import android.view.View;

/**
 * Row holder for MyBaseAdapter: it inflates its view in the constructor and stores itself as that
 * view's tag, so the adapter can get it back from a recycled convertView.
 */
public abstract class BaseHolder<T> {
    private View convertView;

    public BaseHolder() {
        convertView = initView();
        // The tag is how the adapter finds this holder again from a recycled convertView, so
        // nothing else may use this view's tag.
        convertView.setTag(this);
    }

    /**
     * Creates the row view; called once from the constructor, before subclass fields are set.
     */
    public abstract View initView();

    /**
     * Binds the data to the view.
     */
    public abstract void refreshView(T data);

    public View getConvertView() {
        return convertView;
    }

    public void setData(T data) {
        refreshView(data);
    }
}
