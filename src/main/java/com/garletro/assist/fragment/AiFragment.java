/*
 * Gates this fragment's single button on a stored login. The click handler reads the token and
 * user id through SPUtils and opens AIActivity directly only when the token is non-empty and the
 * id is nonzero. Otherwise it shows a short toast and a LoginDialog whose success callback opens
 * AIActivity.
 */
package com.garletro.assist.fragment;

import android.view.View;

import com.garletro.assist.R;
import com.calbevik.common.activity.AIActivity;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;

public class AiFragment extends BaseFragment {
    @Override
    protected int setLayout() {
        return R.layout.fragment_ai;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {
        fvbi(R.id.tv_come).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults to an empty string, so a missing key takes the login branch instead of
                // yielding null.
                String token = (String) SPUtils.getParam("token","");
                if (token.isEmpty()) {
                    ToastUtil.showShortToast("请先登录");
                    new LoginDialog(mContext, new LoginListener() {
                        @Override
                        public void LoginSuccess() {
                            // Runs only after the dialog reports success; a failed login does
                            // nothing and leaves the user on this fragment.
                            toClass(AIActivity.class);
                        }

                        @Override
                        public void LoginFail() {

                        }
                    }).show();
                } else {
                    // The default is a Long zero so the cast matches; a stored id of 0 is treated
                    // as logged out even when a token exists.
                    Long userid = (Long) SPUtils.getParam("userId", Long.valueOf(0));
                    if (userid == 0) {
                        ToastUtil.showShortToast("请先登录");
                        new LoginDialog(mContext, new LoginListener() {
                            @Override
                            public void LoginSuccess() {
                                toClass(AIActivity.class);
                            }

                            @Override
                            public void LoginFail() {

                            }
                        }).show();
                    } else {
                        // Reached only with both a non-empty token and a nonzero user id, so no
                        // dialog is shown.
                        toClass(AIActivity.class);
                    }
                }
            }
        });
    }
}
