package com.eltalio.app.mtakeout.ui.activity.welfare;

import com.eltalio.app.mtakeout.ui.base.BaseActivity;

/**
 * 操作成功页面
 */

public class OperationSucceedActivity extends BaseActivity {
}
