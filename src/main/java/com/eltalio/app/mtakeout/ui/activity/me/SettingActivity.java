package com.eltalio.app.mtakeout.ui.activity.me;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import java.io.File;

/**
 * 设置 (me tab): shows how much the saved server answers take (MyOkHttpClient keeps each one as a
 * file in the cache folder, to show when offline) and clears them on a tap.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        tvCache = (TextView) findViewById(R.id.tv_cache);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_cache).setOnClickListener(this);
        showSize();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_cache:
                for (File f : cacheFiles()) {
                    f.delete();
                }
                // Counted again after deleting, so files that could not be deleted still show in
                // the size.
                showSize();
                ToastUtil.showToast("缓存已清除");
                break;
        }
    }

    private void showSize() {
        long bytes = 0;
        for (File f : cacheFiles()) {
            bytes += f.length();
        }
        // Example: 1536 bytes show as "1.5KB".
        tvCache.setText(String.format("%.1fKB", bytes / 1024.0));
    }

    /** The files that MyOkHttpClient writes: plain files right in its cache folder. */
    private File[] cacheFiles() {
        // the same folder as MyOkHttpClient.writeToLocal
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable() ? getExternalCacheDir() : getCacheDir();
        // The external cache folder can be null, and listFiles gives null when the folder cannot
        // be read. Both cases end in an empty array.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        // Plain files are moved to the front of the same array, folders are dropped, then the
        // first n are copied out.
        int n = 0;
        for (File f : files) {
            if (f.isFile()) {
                files[n++] = f;
            }
        }
        File[] plain = new File[n];
        System.arraycopy(files, 0, plain, 0, n);
        return plain;
    }
}
