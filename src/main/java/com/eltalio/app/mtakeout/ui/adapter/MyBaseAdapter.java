/*
 * Base ListView adapter that hands each row's view and data binding to a BaseHolder supplied by
 * the subclass through getHolder. Each getView call reuses the holder stored on a recycled view,
 * passes it the item at that position, and replays a 350 ms overshoot scale-up from half size.
 */
package com.eltalio.app.mtakeout.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.BaseAdapter;

import com.eltalio.app.mtakeout.ui.holder.BaseHolder;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter {

    /**
     * Position of the most recent getView call, left for subclasses to read, for example inside
     * getHolder.
     */
    protected int currentPosition;
    public List<T> mList;
    private BaseHolder baseHolder;

    @Override
    public int getItemViewType(int position) {//用于界面的复用[同一个类对象的多个姿势],这里是多个条目、每个条目长的不一样，需要复用不一样的界面
        // Returns the BaseAdapter default, so all rows share one view type.
        return super.getItemViewType(position);
    }

    public MyBaseAdapter(List<T> mData) {
        this.mList = mData;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay attached to items when they move.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        currentPosition = position;
        if (convertView == null) {
            baseHolder = getHolder();
        } else {
            // Assumes the recycled view's tag is a BaseHolder; anything else throws
            // ClassCastException.
            baseHolder = (BaseHolder) convertView.getTag();
        }

        baseHolder.setData(getItem(position));


        // Animations
        View view = baseHolder.getConvertView();
        ViewHelper.setScaleX(view, 0.5f);
        ViewHelper.setScaleY(view, 0.5f);
        ViewPropertyAnimator.animate(view).scaleX(1).setDuration(350).setInterpolator(new OvershootInterpolator()).start();
        ViewPropertyAnimator.animate(view).scaleY(1).setDuration(350).setInterpolator(new OvershootInterpolator()).start();
        return baseHolder.getConvertView();
    }


    public abstract BaseHolder getHolder();

}
