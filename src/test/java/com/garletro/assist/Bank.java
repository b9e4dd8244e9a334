package com.garletro.assist;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garletro.assist.model.QuestionData;
import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

/** Test data: questions saved through the app's own storage (LitePal). */
public final class Bank {
    private Bank() {
    }

    /** Saves n questions of the subject; question i has type i%kinds+1 (1 single, 2 judge, 3 multi) and answer "A". */
    public static void save(int subject, int n, int kinds) {
        JXJLApplication.getInstance().initLitePal();
        for (int i = 0; i < n; i++) {
            // Question i gets type i % kinds + 1, so kinds 2 gives types 1, 2, 1 for i = 0, 1, 2.
            // kinds must be 1 to 3, and 0 throws ArithmeticException.
            question(subject, i, i % kinds + 1).save();
        }
    }

    public static QuestionData question(int subject, int i, int type) {
        // Single quotes and unquoted keys rely on Gson reading leniently in fromJson. Each
        // question text includes subject and i, so it is unique.
        String json = "{question:'题目" + subject + "-" + i + "',option1:'甲',option2:'乙',option3:'丙',option4:'丁',"
                + "answer:'A',explanation:'解析',questionType:" + type + ",questionNum:" + i + ",subject:" + subject + "}";
        return new Gson().fromJson(json, QuestionData.class);
    }

    /** The view of pager page p (pages of FragmentAdapter). */
    public static View page(FragmentActivity activity, int p) {
        shadowOf(Looper.getMainLooper()).idle();
        // This is the tag FragmentPagerAdapter gives its pages. requireView throws if page p has
        // no view yet.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + p).requireView();
    }

    /** Option row i of the question on pager page p. */
    public static View option(FragmentActivity activity, int p, int i) {
        RecyclerView rv = page(activity, p).findViewById(R.id.rv_list);
        // Measures and lays out by hand so the rows get bound. Without a layout,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    public static void tapOption(FragmentActivity activity, int p, int i) {
        option(activity, p, i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers pager page p by its shown answer (tv_question_answer); right, or with a wrong option. */
    public static void answer(FragmentActivity activity, int p, boolean right) {
        String answer = ((TextView) page(activity, p).findViewById(R.id.tv_question_answer)).getText().toString();
        if (!right) {
            // A wrong answer taps B if the answer starts with A, else A. A single tap is never the
            // full answer, whether single or multiple.
            tapOption(activity, p, answer.startsWith("A") ? 1 : 0);
        } else {
            for (char c : answer.toCharArray()) {
                // Each letter maps to an option row: 'A' to 0, 'C' to 2.
                tapOption(activity, p, c - 'A');
            }
        }
        View submit = page(activity, p).findViewById(R.id.btn_enter_answer);
        if (submit.getVisibility() == View.VISIBLE) {
            submit.performClick();
        }
    }

    /** Runs the main looper until done (a reply of the API stand-in has arrived), at most 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Unlike AIActivityTest.await, this does not fail on timeout, so callers must check the
        // result themselves.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
