/*
 * Runs a picture quiz for the video id passed in the launching Intent. It requests that video's
 * extension rows, then shows each row's cover image beside a horizontal list with one question per
 * row, and scores taps on each question's four option rows. initIntentData must set videoId before
 * initData sends the request; the response handler fills picList, titleList and list, and after
 * 800 ms it loads the current cover, refreshes the adapter and swaps the spinner for the choice
 * panel. The next and last buttons move currentPosition and call showNewData, which moves the list
 * by code because its layout manager refuses user scrolling. For one of four handled ids, a tap
 * compares the tapped option's text with the first comma-separated part of the current title,
 * restyles the rows, adds to rightCount or errorCount once per position (locked by an isClicked
 * flag or by the answeredLater set), and writes both counts to their labels.
 */
package com.wellano.ssl.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.ThreeAdapter;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.databinding.ActivityPicToYqBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import android.os.Handler;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.wellano.ssl.SfApp;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoExtBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;
import java.util.Arrays;
import okhttp3.Call;

/**
 * Fills the hooks of BaseActivity: getLayoutId names the layout, getBinding takes the generated
 * binding, and initView, initData, initListen and initStatusBarHeight set up views, data,
 * listeners and the status bar. The base class decides when the hooks run. The code here needs
 * initIntentData to run before initData and initAdapter to run before initListen, because those
 * read videoId and adapter.
 */
public class PicToYqActivity extends BaseActivity {

    /**
     * Binds list to the RecyclerView, one item per question. It is created in initAdapter and gets
     * the child-click listener in initListen, so it is null until initAdapter has run.
     */
    private ThreeAdapter adapter;
    /**
     * Typed binding for the activity layout, assigned in getBinding from the base class's generic
     * binding. The buttons, counter labels, list, cover image and panels are all reached through
     * it, so getBinding has to run before any of them is touched.
     */
    private ActivityPicToYqBinding binding;
    /**
     * Horizontal layout manager created in initAdapter, whose canScrollHorizontally returns false.
     * Users therefore cannot drag between questions, and showNewData moves it with
     * scrollToPositionWithOffset instead.
     */
    private LinearLayoutManager manager;
    /**
     * Cover image values handed to Glide, one per response row and in row order. showNewData and
     * the response handler index it with currentPosition, so it has to stay as long as list for
     * the next-button bound to keep those reads in range.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Row titles in row order, filled alongside picList. The response handler splits title i on
     * commas to make list entry i.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * One option list per question, made by splitting its title on commas. Element 0 of each entry
     * is the text the click handler looks for in the option labels. For a title "A,B,C,D" the
     * entry is [A, B, C, D] and the expected text is A.
     */
    private List<List<String>> list = new ArrayList<>();

    //todo 当前位置
    private int currentPosition = 0;
    private List<String> yqIdList = new ArrayList<>();

    //todo 每道题是否已作答
    boolean isClicked1 = false;
    /**
     * isClickedN guards the question at position N-1; for example, isClicked3 guards position 2.
     * The flags are shared by all video ids, and seven of them cover positions 0 to 6.
     */
    boolean isClicked2 = false;
    /**
     * Read at position 2 by the branch for 172099 and 172100 and by the branch for 172101. For
     * 172098, position 2 goes to answeredLater instead.
     */
    boolean isClicked3 = false;
    /**
     * Read at position 3 by the 172099/172100 branch and by the 172101 branch. No other position
     * reads it.
     */
    boolean isClicked4 = false;
    /**
     * Read at position 4 by the 172099/172100 branch and by the 172101 branch. It is the last flag
     * 172101 uses.
     */
    boolean isClicked5 = false;
    /**
     * Read at position 5 only by the 172099/172100 branch. For 172101, position 5 is the first one
     * recorded in answeredLater.
     */
    boolean isClicked6 = false;
    /**
     * Read at position 6 only by the 172099/172100 branch, as the last flagged position there.
     * 172098 and 172101 send position 6 to their answeredLater case.
     */
    boolean isClicked7 = false;
    /**
     * The answered positions from each id's last case on (2, 7 or 5 depending on videoId): that
     * case scores its own position and every later one.
     */
    private Set<Integer> answeredLater = new HashSet<>();

    /**
     * Read once from the Intent extra "videoId" by initIntentData, and null when the extra is
     * missing, in which case initData sends no request. It also selects which branch of the click
     * handler scores a tap, and ids other than the four handled strings are never scored.
     */
    private String videoId;
    //todo 选项中的作者名字
    private String name;
    /**
     * Each scored question adds one to exactly one of these two counters, and only once, because
     * its flag locks it. Their sum therefore never exceeds the number of questions.
     */
    private int rightCount;
    /**
     * Shown in tvErrorNumber, as rightCount is shown in tvDuiNumber. Neither counter is reset
     * anywhere in this class, so both keep their totals for the life of the activity.
     */
    private int errorCount;

    /**
     * The cast succeeds only if dataBinding was inflated from the layout named by getLayoutId,
     * activity_pic_to_yq, whose generated data-binding class is ActivityPicToYqBinding.
     */
    @Override
    protected void getBinding() {
        binding = (ActivityPicToYqBinding) dataBinding;
    }

    /**
     * Registers the back, next, last and option-click listeners. It dereferences adapter at once,
     * so it must run after initAdapter. The listeners read currentPosition, list and videoId when
     * they fire, not when they are registered.
     */
    @Override
    protected void initListen() {

        //todo 返回
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity and plays a shared-element return transition if one was
                // set up; without one it behaves like finish().
                supportFinishAfterTransition();
            }
        });

        //todo 下一个
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last valid index is size minus one; with 5 questions it is 4, so the toast
                // shows at position 4. With an empty list the bound is -1, and currentPosition 0
                // is past it, so a tap shows the toast and stays at 0.
                if (currentPosition >= list.size() - 1) {
                    ToastUtils.showShort("没有更多啦!");
                } else {
                    // The increment happens before showNewData, so the new index is the one that
                    // gets loaded. From position 2 with 5 questions, one tap shows index 3.
                    currentPosition++;
                    // showNewData indexes picList, which gets one entry for each entry of list, so
                    // the bound checked against list also keeps this index valid for picList.
                    showNewData(currentPosition);
                }
            }
        });

        // Steps back one question. The guard stops at 0, so currentPosition never goes negative.
        // Scoring flags are kept when moving back, so tapping an option on an earlier, answered
        // question only brings up the repeat toast.
        binding.tvLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPosition == 0) {
                    ToastUtils.showShort("当前为第一题!");
                } else {
                    // Decremented before showNewData so the earlier cover and item are shown. From
                    // position 3, one tap shows index 2.
                    currentPosition--;
                    showNewData(currentPosition);
                }
            }
        });

        //todo 选项点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            // Runs for taps on rl_one to rl_four, the ids registered in initAdapter. The position
            // parameter is the tapped item's adapter position and goes unused; scoring goes by
            // currentPosition, which only the next and last buttons change, because the layout
            // manager refuses drags.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Each lookup starts at the window's root view, so it returns the first view with
                // that id found anywhere in the window in a depth-first search, not a view picked
                // from inside the tapped item. These twelve views are what the rest of the handler
                // reads and restyles.
                ImageView iv_show_erroe_or_right = view.getRootView().findViewById(R.id.iv_show_erroe_or_right);
                ImageView iv_show_erroe_or_right2 = view.getRootView().findViewById(R.id.iv_show_erroe_or_right2);
                ImageView iv_show_erroe_or_right3 = view.getRootView().findViewById(R.id.iv_show_erroe_or_right3);
                ImageView iv_show_erroe_or_right4 = view.getRootView().findViewById(R.id.iv_show_erroe_or_right4);
                // The four option rows whose backgrounds are switched between shape_read and
                // shape_green. Their ids are the same ones registered as clickable children, so
                // view.getId() below is always one of them.
                RelativeLayout rl_one = view.getRootView().findViewById(R.id.rl_one);
                RelativeLayout rl_two = view.getRootView().findViewById(R.id.rl_two);
                RelativeLayout rl_three = view.getRootView().findViewById(R.id.rl_three);
                RelativeLayout rl_four = view.getRootView().findViewById(R.id.rl_four);

                // The option texts are read from these labels at tap time, so whatever text the
                // adapter bound into them is what gets compared with the expected answer.
                TextView tv_author_one = view.getRootView().findViewById(R.id.tv_author_one);
                TextView tv_author_two = view.getRootView().findViewById(R.id.tv_author_two);
                TextView tv_author_three = view.getRootView().findViewById(R.id.tv_author_three);
                TextView tv_author_four = view.getRootView().findViewById(R.id.tv_author_four);

                //todo 可见了
                iv_show_erroe_or_right.setVisibility(View.VISIBLE);
                // The indicator images are made visible before the videoId switch and before the
                // repeat check. They therefore turn visible even on a repeated tap or for an id no
                // branch handles.
                iv_show_erroe_or_right2.setVisibility(View.VISIBLE);
                iv_show_erroe_or_right3.setVisibility(View.VISIBLE);
                iv_show_erroe_or_right4.setVisibility(View.VISIBLE);

                // 正确答案为 list.get(currentPosition).get(0)：正确选项背景设为 shape_read，
                // 其余选项设为 shape_green；每道题只计分一次
                switch (videoId) {
                    // The four id branches differ only in how many positions get their own flag:
                    // two here, seven for 172099 and 172100, and five for 172101. The comparison
                    // and restyling inside every case are the same.
                    case "172098":

                        // For this id positions 0 and 1 have a case each; position 2 and every
                        // later one share the last case.
                        switch (currentPosition) {
                            // First question, reached while currentPosition is 0. That is where
                            // the activity starts and where the last button stops.
                            case 0:
                                // isClicked1 is also the position-0 flag in the other id branches.
                                // videoId is fixed for the activity, so only one branch ever reads
                                // or sets it.
                                if (isClicked1) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    // view.getId() is one of the four ids registered with
                                    // addChildClickViewIds. If it were any other id, no inner case
                                    // would run, yet isClicked1 would still be set below with
                                    // neither counter changed.
                                    switch (view.getId()) {
                                        // First option tapped. Its label is compared first; only
                                        // if it fails are the other three labels searched.
                                        case R.id.rl_one:
                                            // The tapped label's text is kept in name for this
                                            // comparison only; the next tap at any position
                                            // overwrites it.
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            // Only the rl_one sub-cases write these two debug
                                            // lines. The other three options run the same
                                            // comparison without logging.
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // The test is substring containment, not equality: an
                                            // expected "AB" matches a label reading "AB" and also
                                            // one reading "ABC". split does not trim, so a title
                                            // written "AB , C" expects "AB " with its trailing
                                            // space.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                // Right answer on the first option. All four rows
                                                // get a background, so the question ends in a fully
                                                // known state whatever the rows showed before.
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                // Counted once. isClicked1 is set after the inner
                                                // switch and blocks this whole branch on every later
                                                // tap at position 0.
                                                rightCount++;
                                            } else {
                                                // Wrong answer: the tapped row is styled first, then
                                                // the remaining three labels are searched for the
                                                // expected text in the order two, three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                // The first label that contains the expected text
                                                // wins. If options two and four both contain it,
                                                // only option two gets shape_read. Each matching
                                                // branch leaves out the tapped row, which is already
                                                // styled.
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    // Reached only when neither option two nor option
                                                    // three contains the expected text. Example: labels
                                                    // X, Y, Z, W with expected W and a tap on X; X
                                                    // fails, Y and Z fail, W matches, so rl_four gets
                                                    // shape_read.
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                // errorCount rises even when none of the other three
                                                // labels contains the expected text. In that case
                                                // only the tapped row has changed background, and
                                                // the other three keep whatever they showed.
                                                errorCount++;
                                            }
                                            // Without this break the rl_two case would run too,
                                            // and the tap would be compared and counted a second
                                            // time.
                                            break;

                                        // Second option tapped: the same test as rl_one, without
                                        // the debug logging.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            // Example: title "P,Q,R,S" expects P; if the second
                                            // label reads P, this test passes and rightCount goes
                                            // from 0 to 1.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong pick on option two. The search for the right
                                                // row goes in the order one, three, four.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                // Option one is tried first here. With labels P, Q,
                                                // R, S, expected P and a tap on Q, Q fails, P
                                                // matches, so rl_one gets shape_read and rows three
                                                // and four get shape_green.
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                // One wrong tap adds exactly one to errorCount,
                                                // whichever row turned out to be right.
                                                errorCount++;
                                            }
                                            break;

                                        // Third option tapped. On a wrong pick the search goes
                                        // two, one, four, so option two is tried before option
                                        // one.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            // Example: expected "M" with the third label reading
                                            // "M2" passes, since "M2" contains "M".
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The tapped third row is styled before the search,
                                                // so it keeps shape_green even if no other label
                                                // matches.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                // Option two is checked before option one. If both
                                                // contain the expected text, rl_two is the one
                                                // marked with shape_read.
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option tapped. On a wrong pick the search goes
                                        // two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            // A right pick here sets all four rows, with rl_four
                                            // as the shape_read one.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong pick on the last option. Its row is styled,
                                                // then options two, one and three are tried in that
                                                // order.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                // Example: labels A, B, C, D, expected B, tap on D;
                                                // D fails, B matches first, so rl_two gets
                                                // shape_read and rows three and one get shape_green.
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                // Counted as wrong whether or not any of options
                                                // two, one or three matched.
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Set after the inner switch whatever the result, so a wrong
                                    // first tap locks the question just as a right one does. The
                                    // else branch above never runs again for position 0.
                                    isClicked1 = true;
                                }
                                // Leaves the position switch. Control then goes on to rewrite the
                                // two counter labels.
                                break;

                            // Second question, locked by isClicked2. The scoring is the same as
                            // for position 0; only the flag differs.
                            case 1:
                                // A second tap at position 1, even on a different option, lands
                                // here and changes neither counter.
                                if (isClicked2) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Same four-way dispatch on the tapped row as at position 0.
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example for position 1: with list.get(1) = [K, L, M,
                                            // N], the expected text is K, and a first label
                                            // reading "K" passes.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option at position 1. The search order
                                                // two, three, four is the same as at position 0.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                // One wrong answer at position 1. If the user
                                                // earlier got position 0 right, the labels now show
                                                // 1 and 1.
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at position 1. It is compared only against
                                        // list.get(1).get(0), never against other questions'
                                        // answers.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            // The expected text is looked up again for each
                                            // comparison rather than kept in a local; each lookup
                                            // reads the same entry.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong pick on option two at position 1. The search
                                                // runs one, three, four.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at position 1. On a miss, the search order
                                        // is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The third row is styled before option two, then
                                                // option one, is tried.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at position 1. On a miss, the search order
                                        // is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The last row is styled first. If only option three
                                                // contains the expected text, it is reached only
                                                // after options two and one have failed.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                // errorCount is written to tvErrorNumber once this
                                                // position switch ends.
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Locks position 1. A later visit through the last button hits
                                    // the repeat toast above.
                                    isClicked2 = true;
                                }
                                // After this break, positions 0 and 1 can each have been counted
                                // at most once for this id.
                                break;

                            // Position 2 and the later ones are guarded by answeredLater; this is
                            // the last case for this id.
                            case 2:
                            // Because default follows case 2 directly, positions 2, 3, 4 and every
                            // later one run this block. With six questions, positions 2 to 5 are
                            // each scored here once.
                            default:
                                // Set lookup on the boxed position. Each position has its own
                                // entry, so answering position 3 does not lock position 4.
                                if (answeredLater.contains(currentPosition)) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Same four-way dispatch as the flagged cases; only the lock
                                    // differs.
                                    switch (view.getId()) {
                                        // Example at position 4: if list.get(4) is [E, F, G, H]
                                        // and the first label contains E, rightCount rises by one.
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Any position from 2 up reads its own list entry, so
                                            // a title with a single part, "E", still works: the
                                            // expected text is E.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option at a later position. The search
                                                // order is two, three, four, as everywhere else.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at a later position. On a miss, the search
                                        // order is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong pick on option two. Option one is tried
                                                // first.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at a later position. On a miss, the search
                                        // order is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels A, B, C, D, expected A, tap on C.
                                                // C fails, B fails, A matches, so rl_one gets
                                                // shape_read and rows two and four get shape_green.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at a later position. On a miss, the search
                                        // order is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: expected C, tap on D. B fails, A fails, C
                                                // matches, so rl_three gets shape_read and rows two
                                                // and one get shape_green.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                // Counted wrong even if none of options two, one or
                                                // three matched.
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Recorded after scoring, like the flags. Adding a position
                                    // already in the set would leave it unchanged, and the guard
                                    // above keeps that case from arising.
                                    answeredLater.add(currentPosition);
                                }
                                // Leaves the position switch for the counter refresh.
                                break;
                        }

                        //todo 对错数更改
                        binding.tvDuiNumber.setText(String.valueOf(rightCount));
                        // Both labels are rewritten after every tap in this branch, including
                        // repeat taps, where the values are unchanged. Example: after right at 0,
                        // wrong at 1 and right at 2, they read 2 and 1.
                        binding.tvErrorNumber.setText(String.valueOf(errorCount));
                        // Ends the 172098 branch. No other id's scoring runs for this tap.
                        break;


                    // A String switch matches with equals, so videoId must equal the text exactly;
                    // "172099 " with a trailing space would reach default and not be scored.
                    case "172099":
                    // Both ids share this branch through case fall-through, so they share the same
                    // scoring and the same flags.
                    case "172100":

                        // For these ids positions 0 to 6 have a case and a flag each; position 7
                        // and every later one share the last case.
                        switch (currentPosition) {
                            // First question for 172099 and 172100, guarded by the same isClicked1
                            // the other branches use at position 0.
                            case 0:
                                // Example: a first tap at position 0 sets isClicked1. Returning
                                // later with the last button and tapping again only shows this
                                // toast.
                                if (isClicked1) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Dispatches on which of the four rows was tapped. Every inner
                                    // case ends with break, so exactly one runs.
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example: title "T,U,V,W" gives expected T; a first
                                            // label reading "T (x)" contains T, so the tap counts
                                            // as right.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option. The search runs two, three,
                                                // four, and the first label containing the expected
                                                // text gets shape_read.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at position 0 for these ids. On a miss,
                                        // the search order is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels U, T, V, W with expected U and a
                                                // tap on T. T fails, U matches on the first try, and
                                                // rows three and four get shape_green.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at position 0. On a miss, the search order
                                        // is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Styled before the search; if no label contains the
                                                // expected text, rows one, two and four keep their
                                                // earlier backgrounds.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at position 0. On a miss, the search order
                                        // is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: expected V, labels T, U, V, W, tap on W.
                                                // U fails, T fails, V matches, so rl_three gets
                                                // shape_read and rows two and one get shape_green.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Locks position 0 for these ids. Any later tap there goes to
                                    // the toast branch.
                                    isClicked1 = true;
                                }
                                // Leaves the position switch. The counters are shown after it
                                // ends.
                                break;

                            // Position 1. From the first question, one tap on next brings
                            // currentPosition here.
                            case 1:
                                // isClicked2 is set only by the first scored tap at position 1.
                                if (isClicked2) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example: list.get(1) = [G, H, I, J]; a first label
                                            // reading "G" passes and adds to rightCount.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option at position 1. The search order
                                                // is two, three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                // A miss adds one here. With one earlier right
                                                // answer, the labels then read 1 and 1.
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at position 1. On a miss, the search order
                                        // is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Option one is tried first when option two was
                                                // wrong.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at position 1. On a miss, the search order
                                        // is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at position 1. On a miss, the search order
                                        // is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The last row is styled before the search; only one
                                                // of the other three can get shape_read.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Locks position 1 for these ids.
                                    isClicked2 = true;
                                }
                                break;

                            // Position 2 is guarded by isClicked3, the same flag the branch for
                            // 172101 uses for position 2.
                            case 2:
                                // Third question. With 10 questions, reaching it takes two taps on
                                // next from the start.
                                if (isClicked3) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The dispatch is the same as at positions 0 and 1.
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example: list.get(2) = [Q, R, S, T]; a first label
                                            // containing Q passes.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option at position 2. The search order
                                                // is two, three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at position 2. On a miss, the search order
                                        // is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels R, Q, S, T, expected R, tap on Q.
                                                // Q fails, R matches, so rl_one gets shape_read and
                                                // rows three and four get shape_green.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at position 2. On a miss, the search order
                                        // is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The third row is styled first, then option two,
                                                // option one and option four are tried in turn.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at position 2. On a miss, the search order
                                        // is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: expected S, labels Q, R, S, T, tap on T.
                                                // R fails, Q fails, S matches, so rl_three gets
                                                // shape_read.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Only a first tap here or at position 2 in the 172101 branch
                                    // sets isClicked3. Because videoId does not change, just one
                                    // of them can do so in a given activity.
                                    isClicked3 = true;
                                }
                                break;

                            // Fourth question, position 3, guarded by isClicked4. Reaching it
                            // takes three taps on next from the start.
                            case 3:
                                // Repeat taps at position 3 show the toast; the counter labels are
                                // still rewritten with the same values.
                                if (isClicked4) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example: list.get(3) = [D1, D2, D3, D4]; a first
                                            // label reading "D1" passes, since it contains itself.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option at position 3. The search order
                                                // is two, three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at position 3. On a miss, the search order
                                        // is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Option one is tried before options three and four.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at position 3. On a miss, the search order
                                        // is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels D1, D2, D3, D4, expected D4, tap
                                                // on D3. D2 fails, D1 fails, D4 matches, so rl_four
                                                // gets shape_read and rows two and one get
                                                // shape_green.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at position 3. On a miss, the search order
                                        // is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The fourth row is styled first; if option two
                                                // matches, rows three and one get shape_green.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Locks position 3 for these ids.
                                    isClicked4 = true;
                                }
                                break;

                            // Position 4, guarded by isClicked5. For 172101 it is the last flagged
                            // position; here two more follow.
                            case 4:
                                // A second tap at position 4 shows the toast; no counter changes.
                                if (isClicked5) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example: list.get(4) = [N1, N2, N3, N4]; a first
                                            // label "N1" passes.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option at position 4. The search order
                                                // is two, three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at position 4. On a miss, the search order
                                        // is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels N2, N1, N3, N4, expected N2, tap
                                                // on N1. N1 fails, N2 matches at option one, so
                                                // rl_one gets shape_read.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at position 4. On a miss, the search order
                                        // is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The third row is styled first; if option two
                                                // matches, rows one and four get shape_green.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at position 4. On a miss, the search order
                                        // is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                // The other three rows are styled in a different
                                                // call order than in earlier cases, but all four
                                                // rows end in the same state.
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong pick on option four. If option one matches,
                                                // rl_one gets shape_read and rows two and three get
                                                // shape_green.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Locks position 4 for these ids.
                                    isClicked5 = true;
                                }
                                break;

                            // Position 5 has its own flag only for 172099 and 172100; 172101
                            // treats 5 as its first answeredLater position.
                            case 5:
                                // isClicked6 is false until the first scored tap at position 5.
                                if (isClicked6) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example: list.get(5) = [F1, F2, F3, F4]; a first
                                            // label containing F1 adds one to rightCount.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option at position 5. The search order
                                                // is two, three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at position 5. On a miss, the search order
                                        // is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Option one is tried first; if it fails, option
                                                // three, then option four.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at position 5. On a miss, the search order
                                        // is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels F1, F3, F2, F4, expected F1, tap
                                                // on F2. F3 (option two) fails, F1 matches, so
                                                // rl_one gets shape_read.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at position 5. On a miss, the search order
                                        // is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The last row is styled first, then options two,
                                                // one and three are tried.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Locks position 5 for these ids.
                                    isClicked6 = true;
                                }
                                break;

                            // Position 6, the last one with its own flag; isClicked7 is read
                            // nowhere else.
                            case 6:
                                // Reaching position 6 takes six taps on next from the start.
                                if (isClicked7) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example: list.get(6) = [J1, J2, J3, J4]; a first
                                            // label containing J1 passes.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option at position 6. The search order
                                                // is two, three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at position 6. On a miss, the search order
                                        // is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels J2, J1, J3, J4, expected J2, tap
                                                // on J1. J2 at option one matches first.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at position 6. On a miss, the search order
                                        // is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The third row is styled first; only one other row
                                                // can end as shape_read.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at position 6. On a miss, the search order
                                        // is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: expected J3, labels J1, J2, J3, J4, tap
                                                // on J4. J2 fails, J1 fails, J3 matches, so rl_three
                                                // gets shape_read.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // After this, positions 0 to 6 are all covered by flags for
                                    // these ids.
                                    isClicked7 = true;
                                }
                                // Ends position 6; the counter labels are refreshed after the
                                // switch.
                                break;

                            // Position 7 and the later ones are guarded by answeredLater; this is
                            // the last case for these ids.
                            case 7:
                            // Position 7 and every higher one run this block. With 12 questions
                            // that is positions 7 to 11, each recorded separately in
                            // answeredLater.
                            default:
                                // The set lookup is by boxed int, so positions 7 and 8 are locked
                                // independently.
                                if (answeredLater.contains(currentPosition)) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Same four-way dispatch as the flagged cases above.
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example at position 9: list.get(9) = [Y1, Y2, Y3,
                                            // Y4]; a first label "Y1" passes.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option at a later position. The search
                                                // order is two, three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at a later position. On a miss, the search
                                        // order is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Option one is tried first for a wrong second pick.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at a later position. On a miss, the search
                                        // order is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels Y1, Y2, Y3, Y4, expected Y4, tap
                                                // on Y3. Y2 fails, Y1 fails, Y4 matches, so rl_four
                                                // gets shape_read.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at a later position. On a miss, the search
                                        // order is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The fourth row is styled first, before options
                                                // two, one and three are tried.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                // Counted wrong whether or not another label
                                                // matched.
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Recorded only after scoring, so the same tap that scores a
                                    // position also locks it.
                                    answeredLater.add(currentPosition);
                                }
                                // Leaves the position switch for the counter refresh.
                                break;
                        }

                        // Same counter refresh as the 172098 branch; it runs after every tap for
                        // these two ids.
                        binding.tvDuiNumber.setText(String.valueOf(rightCount));
                        // Example: with 3 right and 4 wrong so far, tvErrorNumber shows "4".
                        binding.tvErrorNumber.setText(String.valueOf(errorCount));
                        // Ends the shared branch for 172099 and 172100.
                        break;


                    // 172101 uses five flagged positions, 0 to 4.
                    case "172101":

                        // For this id positions 0 to 4 have a case each; position 5 and every later
                        // one share the last case.
                        switch (currentPosition) {
                            // First question for 172101, guarded by isClicked1.
                            case 0:
                                // The position-0 lock is the same flag the other branches use;
                                // only this branch touches it when videoId is 172101.
                                if (isClicked1) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Dispatches on the tapped row; one inner case runs per tap.
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example: title "W1,W2,W3,W4" expects W1; a first
                                            // label reading "W1" passes.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option. The search order is two,
                                                // three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at position 0. On a miss, the search order
                                        // is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Option one is tried first, then options three and
                                                // four.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at position 0. On a miss, the search order
                                        // is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels W2, W1, W3, W4, expected W1, tap
                                                // on W3. Option two reads W1 and matches first, so
                                                // rl_two gets shape_read.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at position 0. On a miss, the search order
                                        // is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The last row is styled first; if options two, one
                                                // and three all fail, only it changes.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Locks position 0 for 172101.
                                    isClicked1 = true;
                                }
                                break;

                            // Position 1 for 172101, guarded by isClicked2.
                            case 1:
                                // A repeat tap here brings up the toast and nothing else changes.
                                if (isClicked2) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example: list.get(1) = [V1, V2, V3, V4]; a first
                                            // label containing V1 passes.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option. The search order is two,
                                                // three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at position 1. On a miss, the search order
                                        // is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels V2, V1, V3, V4, expected V2, tap
                                                // on V1. Option one matches, so rl_one gets
                                                // shape_read.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at position 1. On a miss, the search order
                                        // is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The third row is styled before options two, one
                                                // and four are tried.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at position 1. On a miss, the search order
                                        // is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The fourth row is styled first; option two is
                                                // tried before option one.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Locks position 1 for 172101.
                                    isClicked2 = true;
                                }
                                break;

                            // Position 2 is guarded by isClicked3, shared with the branch for the
                            // two ids above.
                            case 2:
                                // A first tap here sets isClicked3, the flag read at position 2 by
                                // the 172099/172100 branch as well.
                                if (isClicked3) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Same four-way dispatch on the tapped row.
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example: list.get(2) = [S1, S2, S3, S4]; a first
                                            // label containing S1 passes.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option. The search order is two,
                                                // three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at position 2. On a miss, the search order
                                        // is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Option one is tried first.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at position 2. On a miss, the search order
                                        // is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels S1, S2, S3, S4, expected S4, tap
                                                // on S3. S2 fails, S1 fails, S4 matches, so rl_four
                                                // gets shape_read.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at position 2. On a miss, the search order
                                        // is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The last row is styled first, then options two,
                                                // one and three are tried.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Locks position 2 for 172101.
                                    isClicked3 = true;
                                }
                                break;

                            // Position 3, guarded by isClicked4.
                            case 3:
                                // Three taps on next from the start reach this position.
                                if (isClicked4) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example: list.get(3) = [R1, R2, R3, R4]; a first
                                            // label containing R1 passes.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option. The search order is two,
                                                // three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at position 3. On a miss, the search order
                                        // is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels R2, R1, R3, R4, expected R2, tap
                                                // on R1. Option one matches, so rl_one gets
                                                // shape_read.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at position 3. On a miss, the search order
                                        // is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The third row is styled first.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at position 3. On a miss, the search order
                                        // is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: expected R3, labels R1, R2, R3, R4, tap
                                                // on R4. R2 fails, R1 fails, R3 matches, so rl_three
                                                // gets shape_read.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Locks position 3 for 172101.
                                    isClicked4 = true;
                                }
                                break;

                            // Position 4, the last flagged position for 172101.
                            case 4:
                                // isClicked5 is set by the first scored tap here.
                                if (isClicked5) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example: list.get(4) = [L1, L2, L3, L4]; a first
                                            // label containing L1 passes.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option. The search order is two,
                                                // three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at position 4. On a miss, the search order
                                        // is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Option one is tried first.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at position 4. On a miss, the search order
                                        // is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The third row is styled before the search.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at position 4. On a miss, the search order
                                        // is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels L1, L2, L3, L4, expected L2, tap
                                                // on L4. Option two matches first, so rl_two gets
                                                // shape_read and rows one and three get shape_green.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Locks position 4 for 172101.
                                    isClicked5 = true;
                                }
                                break;

                            // Position 5 and the later ones are guarded by answeredLater; this is
                            // the last case for this id.
                            case 5:
                            // Positions 5 and up for 172101. With 8 questions, positions 5, 6 and
                            // 7 are each scored once here.
                            default:
                                // Each later position has its own set entry, so answering 5 leaves
                                // 6 open.
                                if (answeredLater.contains(currentPosition)) {
                                    Toast.makeText(PicToYqActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Same four-way dispatch as the flagged cases.
                                    switch (view.getId()) {
                                        case R.id.rl_one:
                                            name = tv_author_one.getText().toString();
                                            Log.d(TAG, "name1=: " + name);
                                            Log.d(TAG, "name2=: " + list.get(currentPosition).get(0));
                                            // Example: list.get(6) = [Z1, Z2, Z3, Z4]; a first
                                            // label containing Z1 passes.
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Wrong first option. The search order is two,
                                                // three, four.
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Second option at a later position. On a miss, the search
                                        // order is one, three, four.
                                        case R.id.rl_two:
                                            name = tv_author_two.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Option one is tried first.
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Third option at a later position. On a miss, the search
                                        // order is two, one, four.
                                        case R.id.rl_three:
                                            name = tv_author_three.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // Example: labels Z2, Z1, Z3, Z4, expected Z1, tap
                                                // on Z3. Option two reads Z1 and matches first, so
                                                // rl_two gets shape_read.
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_four.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_four.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_four.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                errorCount++;
                                            }
                                            break;

                                        // Fourth option at a later position. On a miss, the search
                                        // order is two, one, three.
                                        case R.id.rl_four:
                                            name = tv_author_four.getText().toString();
                                            if (name.contains(list.get(currentPosition).get(0))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rightCount++;
                                            } else {
                                                // The last row is styled first.
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                                if (tv_author_two.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_two.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_one.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_one.setBackgroundResource(R.drawable.shape_read);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                    rl_three.setBackgroundResource(R.drawable.shape_green);
                                                } else if (tv_author_three.getText().toString().contains(list.get(currentPosition).get(0))) {
                                                    rl_three.setBackgroundResource(R.drawable.shape_read);
                                                    rl_one.setBackgroundResource(R.drawable.shape_green);
                                                    rl_two.setBackgroundResource(R.drawable.shape_green);
                                                }
                                                // Counted wrong whether or not another label
                                                // matched.
                                                errorCount++;
                                            }
                                            break;
                                    }
                                    // Records the position after scoring, which locks it for later
                                    // taps.
                                    answeredLater.add(currentPosition);
                                }
                                break;
                        }

                        // Refreshes both labels after every tap for 172101, as in the other
                        // branches.
                        binding.tvDuiNumber.setText(String.valueOf(rightCount));
                        binding.tvErrorNumber.setText(String.valueOf(errorCount));
                        // Ends the 172101 branch.
                        break;

                    // Any other videoId text leaves the counters, labels and row backgrounds
                    // unchanged; only the four indicator images were made visible above.
                    default:
                        break;

                }
            }
        });
    }

    /**
     * The returned layout must be the one ActivityPicToYqBinding was generated from, or the cast
     * in getBinding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_to_yq;
    }

    /**
     * Reads videoId, so it depends on initIntentData having run. With no "videoId" extra nothing
     * is requested, list stays empty, and the spinner and choice panel keep the visibility the
     * layout gives them.
     */
    @Override
    protected void initData() {
        //请求当前视频的扩展内容
        if (videoId != null) {
            // The request is sent once per call. Each successful response appends to picList,
            // titleList and list rather than replacing them.
            getVideoExtList(videoId);
        }
    }

    /**
     * The order of these calls matters: initIntentData sets videoId, which initData reads, and
     * initAdapter creates adapter, which initListen dereferences.
     */
    @Override
    protected void initView() {
        initYqList();
        // Reads the extra that chooses both the request and the scoring branch.
        initIntentData();
        // Creates manager and adapter and attaches them to binding.rv. It needs getBinding to have
        // run, since binding.rv is read.
        initAdapter();
    }

    private void initYqList() {
        yqIdList.add("172098");
        yqIdList.add("172099");
        yqIdList.add("172100");
        yqIdList.add("172101");
    }

    /**
     * Sets up a horizontal list that only code can move, bound to list, with the four option rows
     * as clickable children.
     */
    private void initAdapter() {
        //不可滑动的LinearLayoutManager
        manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            // Returning false blocks user drags between items. LinearLayoutManager still lays out
            // items, and scrollToPositionWithOffset still positions them.
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // Must come before setAdapter so that items are laid out horizontally from the first pass.
        binding.rv.setLayoutManager(manager);
        // Built over list while it is still empty; notifyDataSetChanged in the response handler is
        // the refresh that shows the questions once list is filled.
        adapter = new ThreeAdapter(R.layout.item_three, list);
        binding.rv.setAdapter(adapter);
        // Items fade in with BaseQuickAdapter's AlphaIn animation as they are bound.
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Only these four child ids trigger onItemChildClick, and the handler's inner switches
        // cover exactly these four.
        adapter.addChildClickViewIds(R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four);
    }

    /**
     * Kept as its own step so videoId is set before anything in initData or the click handler
     * reads it.
     */
    private void initIntentData() {
        // getStringExtra returns null when the extra is absent. initData checks for that before
        // sending the request.
        videoId = getIntent().getStringExtra("videoId");
    }


    /**
     * The parameter shares its name with the field; callers pass the field, so the two are equal.
     * It swaps the cover, then scrolls so that item currentPosition starts at the list's start
     * edge.
     */
    private void showNewData(int currentPosition) {
        // The index must lie within picList. The next and last guards keep it within list, which
        // grows alongside picList.
        Glide.with(SfApp.context).load(picList.get(currentPosition)).into(binding.ivVideoPic);
        // Offset 0 places the item's start at the list's start. The layout manager's refusal to
        // scroll does not affect this call.
        manager.scrollToPositionWithOffset(currentPosition, 0);
    }

    /**
     * Sizes the status-bar spacer and makes the status bar transparent with light text.
     */
    @Override
    protected void initStatusBarHeight() {
        //toolbar作为沉浸栏 ---状态栏高度获取，顶部留出空白
        ViewGroup.LayoutParams toolbarParams = binding.statusBarPicToVideo.getLayoutParams();
        // Changes the spacer's own LayoutParams object in place. The new height is used at that
        // view's next layout pass.
        toolbarParams.height = StatusBarUtils.getStatusBarHeight(this);

        //设置状态栏的颜色透明，字体浅色
        ImmersionBar.with(this)
                .statusBarAlpha(0f)
                .statusBarDarkFont(false)
                .init();

    }

    /**
     * 请求当前视频的扩展内容
     *
     * @param videoId 视频id
     */
    public void getVideoExtList(String videoId) {
        // The try covers only building and sending the request. The callbacks run later, so
        // exceptions thrown inside them are not caught here.
        try {
            // The request body carries the video id and the app id.
            ReqVideoExtBean reqVideoExtBean = new ReqVideoExtBean();
            reqVideoExtBean.setVideoId(videoId);
            reqVideoExtBean.setAppId("YOUR_APP_ID");
            // The outcome is reported through onError or onResponse below. Both update the UI only
            // after an 800 ms delay.
            RequestGetVideo.getVideoExt(reqVideoExtBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // When onResponse forwards a non-success body, e.getMessage() is that body's
                    // text, so the whole response is logged here.
                    Log.d(TAG, "网络错误:" + e.getMessage());
                    // new Handler() attaches to the looper of the thread running this callback, so
                    // that thread must have one. The failure UI appears 800 ms later.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //视频列表请求失败
                            binding.rlChoose.setVisibility(View.GONE);
                            // Both the choice panel and the spinner are hidden, so after a failure
                            // the screen shows neither loading nor options.
                            binding.spinKit.setVisibility(View.GONE);
                            // The retry toast is shown only on this path; the catch below hides
                            // the same views without a toast.
                            Toast.makeText(PicToYqActivity.this, "请稍后重试!", Toast.LENGTH_SHORT).show();
                        }
                    }, 800);
                }

                // Parses rows into covers, titles and option lists, then shows them after a delay.
                // A non-success body is routed to onError.
                @Override
                public void onResponse(String response, int id) {
                    // The body goes through getRealResponse before anything else; that result is
                    // what gets logged, checked and parsed.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + response);
                    // A failed status is shown as a failed request, as onError does; on a null
                    // parsed body neither the choice panel nor the spinner is changed here.
                    if (ResponseUtils.isSuccess(response)) {
                        // Gson maps the JSON onto RespVideoBean. Fields missing from the JSON keep
                        // their Java defaults.
                        RespVideoBean respVideoBean = new Gson().fromJson(response, RespVideoBean.class);
                        // A null bean skips all UI updates. Since the existing comment covers the
                        // panels, nothing else changes either.
                        if (respVideoBean != null) {
                            // A JSON body without a rows field leaves this null, and the loop
                            // below then throws; the try in getVideoExtList does not cover this
                            // callback.
                            List<VideoInfoBean> rows = respVideoBean.getRows();
                            //取出封面图和标题
                            for (VideoInfoBean videoInfoBean : rows) {
                                // Cover and title are appended in the same pass, so each row adds
                                // one entry to picList and one to titleList.
                                picList.add(videoInfoBean.getCoverImage());
                                titleList.add(videoInfoBean.getTitle());
                            }
                            // Each title becomes one option list. With 4 rows, list gains 4
                            // entries, matching the 4 new covers.
                            for (int i = 0; i < titleList.size(); i++) {
                                // split takes a regular expression, and a comma has no special
                                // meaning there. Trailing empty parts are dropped: "A,B," gives
                                // [A, B], and a title without commas gives a one-element list.
                                String[] parts = titleList.get(i).split(",");
                                List<String> options = new ArrayList<>();
                                // Copying into an ArrayList gives a resizable list, while
                                // Arrays.asList alone would be fixed-size.
                                options.addAll(Arrays.asList(parts));
                                // Entry i of list lines up with entry i of picList, the pairing
                                // that showNewData and the click handler rely on.
                                list.add(options);
                            }
                            // The UI update runs 800 ms later on the looper of the thread that
                            // received the response.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // No cover to load when the rows list was empty
                                    if (!picList.isEmpty()) {
                                        // currentPosition is still 0 here on a first load, because
                                        // the next button cannot advance while list is empty.
                                        Glide.with(SfApp.context).load(picList.get(currentPosition)).into(binding.ivVideoPic);
                                    }
                                    //刷新
                                    adapter.notifyDataSetChanged();

                                    //列表请求成功
                                    binding.rlChoose.setVisibility(View.VISIBLE);
                                    // On success the spinner is replaced by the choice panel; the
                                    // failure paths hide both instead.
                                    binding.spinKit.setVisibility(View.GONE);
                                }
                            }, 800);
                        }
                    } else {
                        // The full response text travels as the exception message, which onError
                        // then logs.
                        onError(null, new Exception(response), id);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request end here. The same 800 ms
            // hide runs as in onError, but without the retry toast.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //视频列表请求失败
                    binding.rlChoose.setVisibility(View.GONE);
                    // Leaves neither the spinner nor the choice panel on screen, as in onError.
                    binding.spinKit.setVisibility(View.GONE);
                }
            }, 800);
        }
    }

}
