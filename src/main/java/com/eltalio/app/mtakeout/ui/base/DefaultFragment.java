/*
 * Fragment whose view is a BasePage: the page's background load goes through onSubLoad, which
 * reports NETWORK when no network is available and otherwise defers to the subclass's load, and a
 * SUCCESS result builds the view from initSubSuccessView.
 */
package com.eltalio.app.mtakeout.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.utils.NetWorkUtils;

public abstract class DefaultFragment extends Fragment {

    private BasePage mBasePage;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBasePage = new BasePage(MyApplication.getContext()) {
            @Override
            public ResultState onLoad() {
                return onSubLoad();
            }

            @Override
            public View initSuccessView() {
                return initSubSuccessView();
            }
        };
        // Each onCreateView builds a fresh page and starts loading it at once.
        loadData();
        return mBasePage;
    }

    /**
     * Usable only after onCreateView has set mBasePage; it reloads that same page.
     */
    public void loadData(){
        mBasePage.loadData();
    }

    protected BasePage.ResultState onSubLoad(){
        if(!NetWorkUtils.isNetworkAvailable(MyApplication.getContext())){
            return BasePage.ResultState.NETWORK;
        }else{
            return load();
        }
    }

    public abstract BasePage.ResultState load();

    public abstract View initSubSuccessView();
}
