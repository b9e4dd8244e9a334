/*
 * Shows one subject's home screen, where each icon opens a practice, exam, record, picture, study
 * or gesture activity. The subject number lives in the field `type` and is also saved in the
 * arguments bundle, so it comes back after the system rebuilds the fragment. The first three icons
 * open their activity directly. The other icons store a target number in `jumpType` through
 * `jumpTo`, and `toOtherActivity` then maps that number to an activity. The fragment registers
 * with EventBus in onCreate and unregisters in onDestroy. Each EventType event received while
 * `getUserVisibleHint()` is true replays the last stored jump.
 */
package com.garletro.assist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.garletro.assist.R;
import com.garletro.assist.activity.AnswerActivity;
import com.garletro.assist.activity.ChallengeActivity;
import com.garletro.assist.activity.GestureActivity;
import com.garletro.assist.activity.PicActivity;
import com.garletro.assist.activity.RealExamActivity;
import com.garletro.assist.activity.RecordActivity;
import com.garletro.assist.activity.StartExamActivity;
import com.garletro.assist.activity.StudyActivity;
import com.garletro.assist.model.EventType;
import com.calbevik.common.CApplication;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.myinterface.LoginListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubjectFragment extends BaseFragment {
    /**
     * The subject number, 0 unless set. It is forwarded under the key "type" to AnswerActivity and
     * StartExamActivity, and under the key "subject" to RealExamActivity. ThirdFragment creates
     * pages with 1 and 4.
     */
    private int type = 0;

    /**
     * The system needs this no-argument constructor to rebuild the fragment. In that case `type`
     * is restored from the arguments in onCreate.
     */
    public SubjectFragment() {
    }

    /**
     * The value is written both to the field and to the arguments bundle. The field serves the
     * first creation, and the bundle lets onCreate restore the value after a rebuild.
     */
    public SubjectFragment(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {
        // These first three listeners open their activity directly and never touch `jumpType`, so
        // an EventBus event afterwards does not reopen them.
        fvbi(R.id.icon_jx_lx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("sizeType", 0);
                // This bundle matches case 0 of toOtherActivity: the subject under "type" and
                // sizeType 0.
                toClass(AnswerActivity.class, bundle);
            }
        });
        fvbi(R.id.icon_jx_ks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                toClass(StartExamActivity.class, bundle);
            }
        });
        fvbi(R.id.icon_jx_zs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("subject", type);
                // RealExamActivity reads the subject under the key "subject", not "type".
                toClass(RealExamActivity.class, bundle);
            }
        });
        // From here on, each icon passes the number in its id to jumpTo, and that number selects
        // the branch in toOtherActivity. For example, icon_jx_11 leads to case 11, which opens
        // GestureActivity with the value 3.
        fvbi(R.id.icon_jx_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(5);
            }
        });
        fvbi(R.id.icon_jx_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(1);
            }
        });
        fvbi(R.id.icon_jx_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(2);
            }
        });

        fvbi(R.id.icon_jx_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(3);

            }
        });
        fvbi(R.id.icon_jx_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(4);

            }
        });
        fvbi(R.id.icon_jx_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(6);

            }
        });
        fvbi(R.id.icon_jx_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(7);

            }
        });
        fvbi(R.id.icon_jx_9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(9);

            }
        });
        fvbi(R.id.icon_jx_10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(10);

            }
        });
        fvbi(R.id.icon_jx_11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(11);

            }
        });
        fvbi(R.id.icon_jx_12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(12);

            }
        });
        fvbi(R.id.icon_jx_13).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(13);

            }
        });
        fvbi(R.id.icon_jx_14).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(14);

            }
        });
    }

    // 从哪里点击的哪个跳转
    private int jumpType = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are null when the no-argument constructor was used and nothing was set, so
        // `type` keeps its default of 0.
        if (getArguments() != null) {
            //系统重建时从参数取回类型
            type = getArguments().getInt("type");
        }

        // Registering here and unregistering in onDestroy ties the subscription to the fragment's
        // lifetime, not to its view. Events can therefore arrive while no click has happened yet.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_subject;
    }

    /**
     * The event's contents are not read; only its arrival matters. Because `jumpType` starts at
     * -1, an event before any click reaches the default branch and does nothing. After a click,
     * the event repeats that click's target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType reportType) {
        if (getUserVisibleHint()) {
            // 跳转
            toOtherActivity();
        }
    }

    /**
     * Stores the target first, so a later EventBus event can replay the same jump.
     */
    private void jumpTo(int target) {
        jumpType = target;
        toOtherActivity();
    }

    /**
     * The destination is chosen only by `jumpType`. Cases 1, 3, 4, 5 and 6 all open PicActivity
     * and differ only in the "typeString" value they pass.
     */
    private void toOtherActivity() {
        switch (jumpType) {
            case 0: {
                // 章节练习
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("sizeType", 0);
                toClass(AnswerActivity.class, bundle);
                break;
            }
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString("typeString", "13");
                toClass(PicActivity.class, bundle);
                break;
            }
            case 2: {
                // 答题历史
                toClass(RecordActivity.class);
                break;
            }
            case 3: {
                Bundle bundle = new Bundle();
                bundle.putString("typeString", "6");
                toClass(PicActivity.class, bundle);
                break;
            }
            case 4: {
                Bundle bundle = new Bundle();
                bundle.putString("typeString", "14");
                toClass(PicActivity.class, bundle);
                break;
            }
            case 5: {
                Bundle bundle = new Bundle();
                bundle.putString("typeString", "5");
                toClass(PicActivity.class, bundle);
                break;
            }
            case 6: {
                Bundle bundle = new Bundle();
                bundle.putString("typeString", "3");
                toClass(PicActivity.class, bundle);
                break;
            }
            case 7: {
                // 模拟考试
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                toClass(StartExamActivity.class, bundle);
                break;
            }
            // When the user is logged in, ChallengeActivity opens at once. Otherwise a LoginDialog
            // is shown: its success callback opens ChallengeActivity, and a failure leaves the
            // screen as it is.
            case 8: {
                // 挑战高分
                if (CApplication.getInstance().isLogin()) {
                    toClass(ChallengeActivity.class);
                } else {
                    new LoginDialog(mContext, new LoginListener() {
                        @Override
                        public void LoginSuccess() {
                            toClass(ChallengeActivity.class);
                        }

                        @Override
                        public void LoginFail() {

                        }
                    }).show();
                }

                break;
            }
            // Cases 9 and 10 build the Intent by hand with requireActivity() instead of calling
            // toClass, passing "StudyActivityType" 2 and 1 respectively. requireActivity() throws
            // if the fragment is not attached.
            case 9: {
                Bundle bundle = new Bundle();
                bundle.putInt("StudyActivityType", 2);
                Intent intent = new Intent(requireActivity(), StudyActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case 10: {
                Bundle bundle = new Bundle();
                bundle.putInt("StudyActivityType", 1);
                Intent intent = new Intent(requireActivity(), StudyActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            // Cases 11 to 14 all open GestureActivity and pass the values 3, 2, 4 and 1 under the
            // key "GestureActivity".
            case 11: {
                Bundle bundle = new Bundle();
                bundle.putInt("GestureActivity", 3);
                toClass(GestureActivity.class, bundle);
                break;
            }
            case 12: {
                Bundle bundle = new Bundle();
                bundle.putInt("GestureActivity", 2);
                toClass(GestureActivity.class, bundle);
                break;
            }
            case 13: {
                Bundle bundle = new Bundle();
                bundle.putInt("GestureActivity", 4);
                toClass(GestureActivity.class, bundle);
                break;
            }
            case 14: {
                Bundle bundle = new Bundle();
                bundle.putInt("GestureActivity", 1);
                toClass(GestureActivity.class, bundle);
                break;
            }
            // Catches the initial -1 and any number without its own case, so nothing opens for
            // them.
            default: {
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
