/*
 * Runs a picture quiz: it requests the rows for the video id passed in the intent, shows one row's
 * cover image at a time and scores a tap on one of four options against the first comma-separated
 * field of that row's title. The reply fills picList, titleList and list in row order, so index i
 * in picList and in list describe the same row. currentPosition is the shared index that Next and
 * Last move and showNewData displays. Each position is scored once, tracked by isClicked1..5 for
 * positions 0 to 4 and by answeredLater after that, while rightCount and errorCount keep the
 * running totals shown on screen.
 */
package com.wellano.ssl.ui.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.wellano.ssl.R;
import com.wellano.ssl.SfApp;
import com.wellano.ssl.adapter.ThreeAdapter;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.databinding.ActivityPicToVidoBinding;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoExtBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * The overridden hooks are handed to BaseActivity, which decides when they run. initListen uses
 * the adapter that initView creates, and initData uses the video id that initView reads, so
 * initView has to run before both of them.
 */
public class PicToVideoActivity extends BaseActivity {

    /**
     * Set once in getBinding; every view this screen touches is reached through it, so it must be
     * assigned before initView, initListen or initStatusBarHeight use it.
     */
    private ActivityPicToVidoBinding binding;
    /**
     * Read from the intent extra "videoId" in initIntentData; it is null when the extra is
     * missing, and then initData sends no request, so picList, titleList and list stay empty.
     */
    private String videoId;

    /**
     * One entry per row, holding that row's title split at commas; get(0) of an entry is the text
     * the tap handler treats as the right answer for that position. This same object is the
     * adapter's backing list, so rows are added to it in place and then announced with
     * notifyDataSetChanged; assigning a new list to the field would leave the adapter showing the
     * old one.
     */
    private List<List<String>> list = new ArrayList<>();
    /**
     * Index shared by list and picList; it starts at 0 and, once rows exist, Next and Last keep it
     * within 0..list.size()-1. The tap handler scores against list.get(currentPosition), not
     * against the position of the tapped item.
     */
    private int currentPosition;

    /**
     * Kept as a field so showNewData can move the RecyclerView to the current row with
     * scrollToPositionWithOffset.
     */
    private LinearLayoutManager manager;
    /**
     * Cover image values in row order, one per row, each passed to Glide as the source for
     * ivVideoPic; its size matches list after a single load.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Raw titles in row order; they are only read once, to build the entries of list.
     */
    private List<String> titleList = new ArrayList<>();
    private ThreeAdapter adapter;
    /**
     * Text of the option tapped most recently; it is overwritten on each scored tap and only used
     * inside that tap.
     */
    private String name;
    /**
     * Both counters only ever grow. Every scored tap adds exactly one to one of them, so their sum
     * equals the number of positions answered so far; a repeat tap on an answered position changes
     * neither.
     */
    private int rightCount, errorCount;

    // Whether the question at position 0..4 has already been answered
    boolean isClicked1 = false;
    boolean isClicked2 = false;
    boolean isClicked3 = false;
    boolean isClicked4 = false;
    boolean isClicked5 = false;
    // The positions from 5 on that have already been answered
    private Set<Integer> answeredLater = new HashSet<>();

    /**
     * ActivityPicToVidoBinding is the data-binding class generated for activity_pic_to_vido, the
     * layout getLayoutId returns, so the cast holds when dataBinding was inflated from that
     * layout.
     */
    @Override
    protected void getBinding() {
        binding = (ActivityPicToVidoBinding) dataBinding;
    }

    /**
     * Wires the back arrow, the Next and Last buttons and the taps on the four options. It calls a
     * method on adapter, so initAdapter must already have created it; otherwise this throws a
     * NullPointerException.
     */
    @Override
    protected void initListen() {

        // supportFinishAfterTransition closes the activity, running a shared-element return
        // transition if one was set up, and finishing directly otherwise.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportFinishAfterTransition();
            }
        });

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next stops at the last index, list.size() - 1, and shows a toast instead of
                // advancing; before the rows arrive, or when there are none, it stays at 0.
                if (currentPosition >= list.size()-1) {
                    // The toast text says there are no more questions; currentPosition is left
                    // unchanged, so a later Last still works from here.
                    ToastUtils.showShort("没有更多啦!");
                } else {
                    // The position is updated before showNewData runs, so the image, the scroll
                    // and any later taps all use the new row.
                    currentPosition = currentPosition + 1;
                    showNewData(currentPosition);
                }
            }
        });

        // Last only needs a lower bound: it never increases currentPosition, so it can't run past
        // the end of list or picList.
        binding.tvLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPosition == 0) {
                    // The toast text says this is already the first question; nothing else
                    // changes.
                    ToastUtils.showShort("当前为第一题!");
                } else {
                    // Going back never clears the answered flag of a position, so returning to an
                    // answered question still refuses a second score.
                    currentPosition = currentPosition - 1;
                    showNewData(currentPosition);
                }
            }
        });
        // The correct option is marked with shape_read, the others with shape_green
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            // The adapter parameter hides the field of the same name, and the position argument
            // goes unused: scoring always follows currentPosition, the row that showNewData last
            // scrolled to. Only the four ids registered in initAdapter reach this method.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All twelve views are looked up by id from view.getRootView(), the root of the
                // whole window, rather than from the tapped item itself.
                ImageView ivResultOne = view.getRootView().findViewById(R.id.iv_show_erroe_or_right);
                ImageView ivResultTwo = view.getRootView().findViewById(R.id.iv_show_erroe_or_right2);
                ImageView ivResultThree = view.getRootView().findViewById(R.id.iv_show_erroe_or_right3);
                ImageView ivResultFour = view.getRootView().findViewById(R.id.iv_show_erroe_or_right4);

                RelativeLayout rlOne = view.getRootView().findViewById(R.id.rl_one);
                RelativeLayout rlTwo = view.getRootView().findViewById(R.id.rl_two);
                RelativeLayout rlThree = view.getRootView().findViewById(R.id.rl_three);
                RelativeLayout rlFour = view.getRootView().findViewById(R.id.rl_four);

                TextView tvAuthorOne = view.getRootView().findViewById(R.id.tv_author_one);
                TextView tvAuthorTwo = view.getRootView().findViewById(R.id.tv_author_two);
                TextView tvAuthorThree = view.getRootView().findViewById(R.id.tv_author_three);
                TextView tvAuthorFour = view.getRootView().findViewById(R.id.tv_author_four);

                // The four result icons are made visible on every tap, repeats and taps on already
                // answered positions included, before the switch decides whether anything is
                // scored.
                ivResultOne.setVisibility(View.VISIBLE);
                ivResultTwo.setVisibility(View.VISIBLE);
                ivResultThree.setVisibility(View.VISIBLE);
                ivResultFour.setVisibility(View.VISIBLE);

                // Positions 0 to 4 have a case and a flag each; position 5 and every later one
                // share the last case, which keeps their answered positions in answeredLater.
                switch (currentPosition) {
                    // Position 0: isClicked1 decides between the repeat toast and scoring; once
                    // scored, the flag blocks every later tap on this position.
                    case 0:
                        if (isClicked1) {
                            // The toast text says the option was already tapped. A repeat tap
                            // changes no background and no counter, although the icons above were
                            // already made visible.
                            Toast.makeText(PicToVideoActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                        } else {
                            // Since only rl_one..rl_four are registered as child click ids,
                            // exactly one of these four branches runs for every tap that gets this
                            // far.
                            switch (view.getId()) {
                                case R.id.rl_one:
                                    // The tapped option's text is compared with
                                    // list.get(currentPosition).get(0), the first comma field of
                                    // this row's title.
                                    name = tvAuthorOne.getText().toString();
                                    // These two log lines print the tapped text and the expected
                                    // answer side by side; only this branch logs them.
                                    Log.d(TAG, "name1=: "+name);
                                    Log.d(TAG, "name2=: "+list.get(currentPosition).get(0));
                                    // The check is a substring test, not equality. For example,
                                    // with an answer field of "Tom", a tapped text of "Tom Lee"
                                    // counts as right, and so does "Tomas".
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        // Right answer: the tapped option alone gets shape_read,
                                        // the other three get shape_green, and rightCount goes up
                                        // by one.
                                        rlOne.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;
                                    } else {
                                        // Wrong answer: the tapped option gets shape_green first,
                                        // then the others are tested in the order two, three,
                                        // four. The first one whose text contains the answer gets
                                        // shape_read and the remaining two get shape_green. If
                                        // none of them contains it, only the tapped option's
                                        // background changes.
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // errorCount goes up whether or not one of the other
                                        // options was found to hold the answer.
                                        errorCount++;
                                    }
                                    break;
                                // For a tap on rl_two the same test runs on its own text; on a
                                // miss the others are searched in the order one, three, four.
                                case R.id.rl_two:
                                    // No logging here, unlike the rl_one branch; otherwise the
                                    // right and wrong paths mirror it with rl_two as the tapped
                                    // option.
                                    name = tvAuthorTwo.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlTwo.setBackgroundResource(R.drawable.shape_read);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                // For a tap on rl_three the search order on a miss is two, one,
                                // four, so rl_two is tested before rl_one.
                                case R.id.rl_three:
                                    name = tvAuthorThree.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlThree.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                // For a tap on rl_four the search order on a miss is two, one,
                                // three.
                                case R.id.rl_four:
                                    name = tvAuthorFour.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlFour.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                            }
                            // The flag is set after the inner switch, so the position locks after
                            // its first tap whether that tap scored right or wrong. Clearing it
                            // would let the same position add to the counters again.
                            isClicked1 = true;
                        }
                        break;
                    // Position 1 repeats the scoring of position 0 exactly, without the two log
                    // lines, and locks with isClicked2.
                    case 1:
                        if (isClicked2) {
                            Toast.makeText(PicToVideoActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                        } else {
                            switch (view.getId()) {
                                case R.id.rl_one:
                                    name = tvAuthorOne.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlOne.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_two:
                                    name = tvAuthorTwo.getText().toString();
                                    // Worked example: with list.get(1) = ["Bob","Ann"] and a
                                    // tapped rl_two showing "Bob", the test passes; rl_two becomes
                                    // shape_read, the rest become shape_green, and rightCount goes
                                    // from, say, 2 to 3.
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlTwo.setBackgroundResource(R.drawable.shape_read);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_three:
                                    name = tvAuthorThree.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlThree.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_four:
                                    name = tvAuthorFour.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlFour.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                            }
                            // Setting isClicked2 only affects position 1; positions 0 and 2..4
                            // keep their own flags and position 5 onward uses answeredLater.
                            isClicked2 = true;
                        }
                        break;
                    // Position 2 follows the same steps and locks with isClicked3.
                    case 2:
                        if (isClicked3) {
                            Toast.makeText(PicToVideoActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                        } else {
                            switch (view.getId()) {
                                case R.id.rl_one:
                                    name = tvAuthorOne.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlOne.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_two:
                                    name = tvAuthorTwo.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlTwo.setBackgroundResource(R.drawable.shape_read);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_three:
                                    name = tvAuthorThree.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlThree.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        // Worked example of the wrong path: the answer is "Carol",
                                        // rl_three shows "Ann" and rl_one shows "Carol". rl_three
                                        // turns green, rl_two fails the test, rl_one matches and
                                        // turns shape_read, rl_two and rl_four turn green, and
                                        // errorCount goes from 0 to 1.
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_four:
                                    name = tvAuthorFour.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlFour.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                            }
                            // Like the other flags, isClicked3 is never cleared in this class, so
                            // the lock lasts as long as the activity.
                            isClicked3 = true;
                        }
                        break;
                    // Position 3 follows the same steps and locks with isClicked4.
                    case 3:
                        if (isClicked4) {
                            Toast.makeText(PicToVideoActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                        } else {
                            switch (view.getId()) {
                                case R.id.rl_one:
                                    name = tvAuthorOne.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlOne.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_two:
                                    name = tvAuthorTwo.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlTwo.setBackgroundResource(R.drawable.shape_read);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_three:
                                    name = tvAuthorThree.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlThree.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_four:
                                    name = tvAuthorFour.getText().toString();
                                    // As in every branch, the answer is read again from list for
                                    // each test; list is not changed while taps are handled, so
                                    // each read returns the same value.
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlFour.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                            }
                            // After isClicked4 is set, taps on position 3 only show the repeat
                            // toast and the result icons.
                            isClicked4 = true;
                        }
                        break;
                    // Position 4 is the last one with a flag of its own and locks with isClicked5;
                    // positions from 5 on fall through to the shared case below.
                    case 4:
                        if (isClicked5) {
                            Toast.makeText(PicToVideoActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                        } else {
                            switch (view.getId()) {
                                case R.id.rl_one:
                                    name = tvAuthorOne.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlOne.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_two:
                                    name = tvAuthorTwo.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlTwo.setBackgroundResource(R.drawable.shape_read);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_three:
                                    name = tvAuthorThree.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlThree.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_four:
                                    name = tvAuthorFour.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlFour.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                            }
                            // With this set, all five flagged positions, 0 to 4, have been handled
                            // by their own cases.
                            isClicked5 = true;
                        }
                        break;
                    // Same scoring as position 0, using answeredLater.
                    case 5:
                    // case 5 and default share one body, so positions 5 and up, however many rows
                    // there are, are scored here. currentPosition never goes below 0 because Last
                    // stops there.
                    default:
                        // answeredLater is checked by boxed Integer value, so each position from 5
                        // on gets its own lock, serving as that position's flag.
                        if (answeredLater.contains(currentPosition)) {
                            Toast.makeText(PicToVideoActivity.this, "点击过了", Toast.LENGTH_SHORT).show();
                        } else {
                            switch (view.getId()) {
                                case R.id.rl_one:
                                    name = tvAuthorOne.getText().toString();
                                    // The scoring steps here match case 0 branch for branch,
                                    // including the search orders on a miss, without the log
                                    // lines.
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlOne.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_two:
                                    name = tvAuthorTwo.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlTwo.setBackgroundResource(R.drawable.shape_read);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_three:
                                    name = tvAuthorThree.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlThree.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlFour.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorFour.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlFour.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                                case R.id.rl_four:
                                    name = tvAuthorFour.getText().toString();
                                    if (name.contains(list.get(currentPosition).get(0))) {
                                        rlFour.setBackgroundResource(R.drawable.shape_read);
                                        rlTwo.setBackgroundResource(R.drawable.shape_green);
                                        rlOne.setBackgroundResource(R.drawable.shape_green);
                                        rlThree.setBackgroundResource(R.drawable.shape_green);
                                        rightCount++;

                                    } else {
                                        rlFour.setBackgroundResource(R.drawable.shape_green);
                                        if (tvAuthorTwo.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlTwo.setBackgroundResource(R.drawable.shape_read);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorOne.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlOne.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlThree.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tvAuthorThree.getText().toString().contains(list.get(currentPosition).get(0))) {
                                            rlThree.setBackgroundResource(R.drawable.shape_read);
                                            rlTwo.setBackgroundResource(R.drawable.shape_green);
                                            rlOne.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        errorCount++;
                                    }
                                    break;
                            }
                            // The position is added after scoring, so a right or a wrong first tap
                            // both lock it; the contains check above means an add for an already
                            // stored position never happens.
                            answeredLater.add(currentPosition);
                        }
                        break;
                }
                // This runs after every tap, including repeats, so the counters always show the
                // running totals.
                binding.tvDuiNumber.setText(String.valueOf(rightCount));
                // The counters are shown from the fields themselves, so both labels keep the
                // totals across every position visited.
                binding.tvErrorNumber.setText(String.valueOf(errorCount));
            }
        });
    }


    /**
     * The parameter hides the field of the same name; callers pass the field's value. picList.get
     * throws for an index past its end, and callers only pass indexes within list, which has the
     * same size as picList after one load.
     */
    private void showNewData(int currentPosition) {
        // Glide.with(SfApp.context) ties the load to that context instead of to this activity's
        // lifecycle; the new image replaces whatever ivVideoPic showed.
        Glide.with(SfApp.context).load(picList.get(currentPosition)).into(binding.ivVideoPic);
        // scrollToPositionWithOffset with offset 0 puts the chosen item at the start edge. Swiping
        // is turned off in initAdapter, so this call is what moves the list to another question.
        manager.scrollToPositionWithOffset(currentPosition, 0);
    }


    /**
     * A request is sent only when an id was passed; a null id leaves the lists empty, so Next and
     * Last only show their toasts.
     */
    @Override
    protected void initData() {
        if (videoId != null) {
            getVideoExtList(videoId);
        }

    }

    /**
     * Both steps have to finish before initListen needs the adapter and initData needs videoId;
     * their order relative to each other doesn't matter.
     */
    @Override
    protected void initView() {
        initIntentData();
        initAdapter();
    }

    /**
     * Builds a horizontal list that shows the rows of list and forwards taps on the four option
     * areas to the listener set in initListen.
     */
    private void initAdapter() {
        // Overriding canScrollHorizontally to return false stops the user dragging between items,
        // leaving showNewData as the way to change the visible row.
        manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rv.setLayoutManager(manager);
        // The adapter receives the list field itself, so rows added to it in onResponse appear
        // after notifyDataSetChanged without handing the adapter a new list.
        adapter = new ThreeAdapter(R.layout.item_three, list);
        binding.rv.setAdapter(adapter);
        // Items fade in with BaseQuickAdapter's AlphaIn animation as they are shown.
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Registering these four ids is what sends their taps to onItemChildClick; an id left out
        // here would never reach the scoring switch.
        adapter.addChildClickViewIds(
                R.id.rl_one,
                R.id.rl_two,
                R.id.rl_three,
                R.id.rl_four
        );
    }

    /**
     * getStringExtra returns null when the extra is absent, which initData checks before sending
     * the request.
     */
    private void initIntentData() {
        videoId = getIntent().getStringExtra("videoId");
    }

    @Override
    protected void initStatusBarHeight() {
        // The placeholder view is sized to the system status bar height, so with the bar made
        // transparent the content still starts below it.
        binding.statusBarPicToVideo.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        // ImmersionBar makes the status bar fully transparent (alpha 0) and keeps light, not dark,
        // status bar icons.
        ImmersionBar.with(this)
                .statusBarAlpha(0.0f)
                .statusBarDarkFont(false)
                .init();
    }


    /**
     * Sends one request for the rows of a video. On success the rows are appended to picList,
     * titleList and list, and after 800 ms the first image, the list and rlChoose are shown. On
     * any failure, after 800 ms rlChoose and spinKit are hidden and a toast appears.
     */
    public void getVideoExtList(String id) {
        try {
            // The request carries the video id and the app id.
            ReqVideoExtBean reqBean = new ReqVideoExtBean();
            reqBean.setVideoId(id);
            reqBean.setAppId("your_app_id");
            // The reply comes back through the StringCallback below, after this method has
            // returned; the try block only covers building and sending the request.
            RequestGetVideo.getVideoExt(reqBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // new Handler() with no arguments binds to the looper of the thread running
                    // this callback; the UI change runs 800 ms later on that thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Hiding rlChoose as well as spinKit leaves no option area on screen
                            // after a failure.
                            binding.rlChoose.setVisibility(View.GONE);
                            binding.spinKit.setVisibility(View.GONE);
                            // The toast text asks the user to try again later; no retry is
                            // scheduled here.
                            Toast.makeText(PicToVideoActivity.this, "请稍后重试!", Toast.LENGTH_SHORT).show();
                        }
                    }, 800);
                }

                @Override
                public void onResponse(String response, int id) {
                    // Everything below, the log, the success check and the JSON parse, works on
                    // the body as returned by getRealResponse, not on the raw response.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + realResponse);
                    // A body that is not a success is shown as a failed request, as onError does.
                    if (ResponseUtils.isSuccess(realResponse)) {

                        // Gson maps the JSON onto the fields RespVideoBean declares; a bean built
                        // this way is what getRows is read from.
                        RespVideoBean bean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        // When Gson returns null, neither the delayed display nor onError runs, so
                        // rlChoose and spinKit keep whatever visibility they had.
                        if (bean != null) {
                            // Rows are appended without clearing earlier entries. Each row adds
                            // one cover to picList and one title to titleList, so the two stay the
                            // same length and in the same order.
                            for (VideoInfoBean vBean : bean.getRows()) {
                                picList.add(vBean.getCoverImage());
                                titleList.add(vBean.getTitle());
                            }
                            // Each title holds the comma-separated answer data of one question
                            for (int i = 0; i < titleList.size(); i++) {
                                // Worked example: "Ann,Bob,Carol,Dave" splits into four entries
                                // with "Ann" at index 0, the value scored as right. String.split
                                // drops trailing empty fields, so "Ann,Bob," gives just "Ann" and
                                // "Bob", and a title with no comma gives a single entry.
                                String[] parts = titleList.get(i).split(",");
                                List<String> options = new ArrayList<>();
                                // The parts are copied into an ArrayList because Arrays.asList
                                // returns a fixed-size list backed by the array.
                                options.addAll(Arrays.asList(parts));
                                list.add(options);
                            }
                            // The display waits 800 ms after the reply, so spinKit stays visible
                            // for at least that long after success, matching the delay on the
                            // failure path.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // currentPosition is still 0 at this point unless Next was
                                    // tapped since the rows arrived. It indexes picList, which
                                    // was filled just above and is empty when there were no rows.
                                    if (!picList.isEmpty()) {
                                        Glide.with(SfApp.context).load(picList.get(currentPosition)).into(binding.ivVideoPic);
                                    }
                                    // notifyDataSetChanged tells the adapter that list now holds
                                    // the new rows, so the option items get drawn.
                                    adapter.notifyDataSetChanged();
                                    // rlChoose appears and spinKit disappears together, only on
                                    // this success path.
                                    binding.rlChoose.setVisibility(View.VISIBLE);
                                    binding.spinKit.setVisibility(View.GONE);
                                }
                            }, 800);
                        }
                    } else {
                        // The body text is wrapped in an Exception only to pass it through
                        // onError's signature; onError doesn't read it.
                        onError(null, new Exception(realResponse), id);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are only logged here;
            // spinKit stays visible and no toast is shown.
            Log.e(TAG, "h返回:" + e);
        }
    }


    /**
     * The layout returned here must match the binding type cast in getBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_to_vido;
    }
}
