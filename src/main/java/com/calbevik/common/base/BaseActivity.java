/*
 * Shared screen base. Subclasses supply the layout, the view lookups, data loading, click wiring
 * and their splash-ad placement through abstract hooks. In return they inherit navigation,
 * title-bar, progress-dialog and press-back-twice helpers. onStart reads the application's
 * backFromBackground flag, which the app's lifecycle callback sets, and opens SplashAdShowActivity
 * over the screen. The title-bar helpers expect the screen's layout to contain the title views
 * they look up by id.
 */
package com.calbevik.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.activity.SplashAdShowActivity;
import com.calbevik.common.dialog.PublicProgressDialog;
import com.calbevik.common.myinterface.BackListener;
import com.calbevik.common.util.ToastUtil;

/**
 * Base of the screens: onCreate sets setLayout() and runs setView, setData, setClick. The title bar
 * (layout title_layout) is driven by setBack/setTitle/setTitleBg. When the app comes back from the
 * background to a screen whose isShowAd() is true, the splash ad of getPlacementId() is shown.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity activity;
    private PublicProgressDialog progressDialog;
    private long exitTime;

    protected abstract int setLayout();

    protected abstract void setView();

    protected abstract void setData();

    protected abstract void setClick();

    protected abstract String getPlacementId();

    protected abstract String getScenarioId();

    protected abstract boolean isShowAd();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        // The hooks run in this order, so setData can use views found in setView, and setClick can
        // rely on data already loaded.
        setContentView(setLayout());
        setView();
        setData();
        setClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        CApplication app = CApplication.getInstance();
        // Clearing the flag before launching means one return from the background gives at most
        // one splash launch from this screen.
        if (app.backFromBackground && isShowAd() && app.isSDKOpen() && !TextUtils.isEmpty(getPlacementId())) {
            app.backFromBackground = false;
            Bundle bundle = new Bundle();
            bundle.putString("placementId", getPlacementId());
            bundle.putString("scenarioId", getScenarioId());
            bundle.putInt("type", 1);
            bundle.putBoolean("isBack", true);
            toClass(SplashAdShowActivity.class, bundle);
        }
    }

    public View fvbi(int id) {
        return findViewById(id);
    }

    public void toClass(Class<?> cls) {
        // Delegates with a null bundle, so the intent gets no extras.
        toClass(cls, null);
    }

    public void toClass(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Opens a screen by its full class name. */
    public void toClass(String className) {
        // The class is resolved only when startActivity runs, so a wrong name shows up as
        // ActivityNotFoundException at that moment, not at build time.
        startActivity(new Intent().setClassName(this, className));
    }

    public void setBack() {
        // Default back action: close this screen.
        setBack(() -> finish());
    }

    /**
     * Swaps the back icon, then wires the default finish action.
     */
    public void setBack(int iconRes) {
        ((ImageView) findViewById(R.id.img_back)).setImageResource(iconRes);
        setBack();
    }

    public void setBack(BackListener listener) {
        View back = findViewById(R.id.ll_back);
        // Makes the back area visible before wiring it, so any listener given here also shows the
        // button.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> listener.backListener());
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setTitle(String title, int color) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setTextColor(color);
    }

    public void setTitleBg(int color) {
        findViewById(R.id.ll_title_bg).setBackgroundColor(color);
    }

    /**
     * Hook for subclasses. It is false by default and is not read in this class.
     */
    protected boolean isUseFullScreenMode() {
        return false;
    }

    public void showDialog(String title, String message) {
        // Dismisses any dialog still showing before the reference is replaced, so the earlier one
        // is not left on screen with no way to close it.
        dismissProgressDialog();
        progressDialog = new PublicProgressDialog(this, title, message);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever created or the current one is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Back twice within 2 seconds leaves the app. */
    public void exitWithTips() {
        // A first press, or any press more than 2000 ms after the last recorded one, shows the
        // hint and records the time. For example, presses at 0 ms and 1500 ms finish the screen,
        // while presses at 0 ms and 2500 ms only show the hint again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.showShortToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
