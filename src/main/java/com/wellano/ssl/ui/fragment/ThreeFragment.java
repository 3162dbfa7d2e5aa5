/*
 * Runs a ten-question quiz where a raw audio track plays for each page and the user picks one of
 * four options. The pages sit in a horizontal RecyclerView that cannot be swiped. Four parallel
 * collections hold the quiz data and are all indexed by currentPosition: option lists in list,
 * track IDs in musicList, key strings in rightKeyS, and one answered flag per question. initView
 * must run before initListen, because the listeners use adapter and player. The previous and next
 * buttons move currentPosition and start that page's track. The child-click listener colours the
 * four options, adds to rightCount or errorCount, and writes both totals to the screen.
 */
package com.wellano.ssl.ui.fragment;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.ThreeAdapter;
import com.wellano.ssl.base.fragment.BaseFragment;
import com.wellano.ssl.databinding.FragmentThreeBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Quiz screen that overrides the BaseFragment hooks for layout, binding, view setup and listeners.
 * All quiz progress lives in plain instance fields, so it lasts only as long as this fragment
 * object.
 */
public class ThreeFragment
    extends BaseFragment
{
    /**
     * Typed view of the base class's dataBinding, set in initBinding. Every listener and lifecycle
     * method reads its views, so it must be set before initListen, onResume or playMusic run.
     */
    private FragmentThreeBinding binding;

    /**
     * Built in initAdapter over list. initListen attaches the option-tap listener to it, so
     * initAdapter has to run before initListen or that call dereferences null.
     */
    private ThreeAdapter adapter;

    /**
     * Index of the page on screen, shared by list, musicList, rightKeyS and the per-question
     * switch. It starts at 0, and the previous and next handlers keep it within 0..list.size()-1,
     * which is 0..9 with the ten lists added in initList.
     */
    private int currentPosition;

    /**
     * Horizontal layout manager with user scrolling switched off. The previous and next handlers
     * move between pages through its scrollToPositionWithOffset.
     */
    private LinearLayoutManager manager;

    /**
     * Outer list handed to ThreeAdapter, holding one four-string option list per question in
     * question order. initList fills it, and its size sets the upper bound the next button checks.
     */
    private List<List<String>> list = new ArrayList<>();

    /**
     * Options for question one (index 0). Each entry is a capital letter, a dot and the choice
     * text. Grading only asks whether the displayed text contains the key, so the letter prefix
     * never affects the result.
     */
    private List<String> list1 = new ArrayList<>();

    /**
     * Options for question two (index 1). The entry beginning "C." is the one whose text contains
     * rightKeyS.get(1).
     */
    private List<String> list2 = new ArrayList<>();

    /**
     * Options for question three (index 2). The entry beginning "A." contains the key at
     * rightKeyS.get(2).
     */
    private List<String> list3 = new ArrayList<>();

    /**
     * Options for question four (index 3). The entry beginning "A." contains rightKeyS.get(3), and
     * the comparison is case-sensitive because String.contains is.
     */
    private List<String> list4 = new ArrayList<>();

    /**
     * Options for question five (index 4). The entry beginning "B." contains rightKeyS.get(4).
     */
    private List<String> list5 = new ArrayList<>();

    /**
     * Options for question six (index 5). The entry beginning "C." contains rightKeyS.get(5).
     */
    private List<String> list6 = new ArrayList<>();

    /**
     * Options for question seven (index 6). The entry beginning "B." contains rightKeyS.get(6),
     * and the same choice text also appears as option C of question ten.
     */
    private List<String> list7 = new ArrayList<>();

    /**
     * Options for question eight (index 7). The entry beginning "D." contains rightKeyS.get(7).
     */
    private List<String> list8 = new ArrayList<>();

    /**
     * Options for question nine (index 8). The entry beginning "D." contains rightKeyS.get(8).
     */
    private List<String> list9 = new ArrayList<>();

    /**
     * Options for question ten (index 9). The entry beginning "A." contains rightKeyS.get(9),
     * which is the same key string as question nine.
     */
    private List<String> list10 = new ArrayList<>();

    /**
     * Single MediaPlayer reused for every track. playMusic resets it for each load, onPause pauses
     * it, and onDestroyView releases it. After release, initMediaPlayer must create a new one
     * before anything calls it again.
     */
    private MediaPlayer player;

    /**
     * Set to true when a background tap pauses a playing track, so the play button resumes with
     * start() instead of reloading. onPause sets it back to false, and no other line in the class
     * clears it, so it can stay true across later resumes and page changes.
     */
    private boolean isPause;

    /**
     * Raw resource IDs of the tracks, parallel to list: entry i plays on page i. Both collections
     * must keep the same length and order, or playMusic plays the wrong track or goes out of
     * bounds.
     */
    private List<Integer> musicList = new ArrayList<>();

    /**
     * Running totals of graded answers. A graded tap adds one to exactly one of them, and a
     * refused tap adds to neither. The option listener shows both after every tap.
     */
    private int rightCount, errorCount;

    /**
     * Key string per question, parallel to list. An option counts as right when its text contains
     * the key, so "B.x".contains("x") is true. Indices 8 and 9 hold the same key.
     */
    private List<String> rightKeyS = new ArrayList<>();

    /**
     * One answered flag per question: isClicked1 for index 0 up to isClicked10 for index 9. A set
     * flag turns further taps on that page into a toast. The class never clears them, so an answer
     * stays locked when the user pages away and back.
     */
    boolean isClicked1 = false, isClicked2 = false, isClicked3 = false,
        isClicked4 = false, isClicked5 = false, isClicked6 = false,
        isClicked7 = false, isClicked8 = false, isClicked9 = false,
        isClicked10 = false;

    /**
     * Text of the most recently tapped option, used as scratch space. Every grading branch
     * overwrites it before the contains test, so its value never carries over between taps.
     */
    private String name;

    /**
     * Left empty, so this screen adds no status-bar height handling of its own.
     */
    @Override
    protected void initStatuBarHeight() {

    }

    /**
     * Casts the base class's generic binding to the class generated for fragment_three. The cast
     * fails at runtime if getLayoutId returns any other layout.
     */
    @Override
    protected void initBinding() {
        binding = (FragmentThreeBinding)dataBinding;
    }

    /**
     * Empty, because the quiz data is loaded by initList, which initView reaches through
     * initAdapter.
     */
    @Override
    protected void initData() {

    }

    /**
     * Wires play and pause, previous and next, and option grading. It dereferences adapter
     * directly, and its handlers use player and manager, so initView must have run first.
     */
    @Override
    protected void initListen() {
        // Play button: resumes a track that a background tap paused, and otherwise loads and
        // starts the current page's track from the beginning.
        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isPause is true the player still holds the paused track, so start()
                // continues from where it stopped. After onPause it is false again, and the else
                // branch reloads instead.
                if(isPause){
                    // Hiding the button is how the screen marks the playing state. The background
                    // handler below pauses only while the button is hidden.
                    binding.ivPlay.setVisibility(View.GONE);
                    // Plain start() with no reload: the paused position is kept, so a track paused
                    // at 30 seconds goes on from 30 seconds.
                    player.start();
                }else{
                    // playMusic resets the player first, so a track that was never loaded, or one
                    // stopped by onPause, starts again from zero.
                    playMusic(currentPosition);
                }

            }
        });
        // Background tap: pauses a playing track and brings the play button back, so the next play
        // tap can resume.
        binding.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only while the play button is hidden, which playMusic and the resume branch
                // arrange. A visible button means the user already has a way to start playback.
                if (binding.ivPlay.getVisibility() == View.GONE) {
                    // The button can still be hidden after a track has finished, so the player is
                    // checked first. In that case nothing is paused and isPause keeps its earlier
                    // value.
                    if (player.isPlaying()) {
                        player.pause();
                        // Recorded so the next play-button tap calls start() and keeps the
                        // position, instead of reloading the track.
                        isPause = true;
                    }
                    // Shown whether or not a pause happened, so the user always gets a control to
                    // restart playback from this state.
                    binding.ivPlay.setVisibility(View.VISIBLE);
                }
            }
        });

        // Previous button: steps back one question, shows its page, and plays its track.
        binding.tvLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is the lower bound. A toast saying this is already the first question
                // replaces the move, so currentPosition never drops below 0.
                if (currentPosition == 0) {
                    ToastUtils.showShort("当前为第一题!");
                    return;
                }
                // The index changes first because both the scroll and playMusic read the new
                // value. For example, 3 becomes 2, the page at index 2 comes into view, and
                // musicList.get(2) starts.
                currentPosition--;
                // Swiping is disabled in the layout manager, so pages move through this call. An
                // offset of 0 lines the page's leading edge up with the list's leading edge.
                manager.scrollToPositionWithOffset(currentPosition, 0);
                // Starts the new page's track right away, replacing whatever was playing or paused
                // on the old page.
                playMusic(currentPosition);
            }
        });

        // Next button: the mirror of the previous button, moving toward the last question.
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upper bound is the last index of list, which is 9 with ten questions. A
                // toast saying there are no more questions is shown instead of the move.
                if (currentPosition == list.size() - 1) {
                    ToastUtils.showShort("没有更多啦!");
                    return;
                }
                // For example, moving from 8 to 9 reaches the last page, and the scroll and the
                // track both follow from the new value.
                currentPosition++;
                manager.scrollToPositionWithOffset(currentPosition, 0);
                // musicList must have an entry for every index of list, or this call fails with an
                // index error at the new position.
                playMusic(currentPosition);
            }
        });

        // Grades a tap on one of the four option containers registered in initAdapter. view is the
        // tapped container, and the question comes from currentPosition, not from the adapter
        // position i.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter , @NonNull View view , int i) {
                // Each lookup starts from the root of the window's view tree, not from the tapped
                // item, and returns the first view in that tree that carries the ID.
                ImageView iv_show_erroe_or_right =
                    view.getRootView()
                        .findViewById(R.id.iv_show_erroe_or_right);
                ImageView iv_show_erroe_or_right2 =
                    view.getRootView()
                        .findViewById(R.id.iv_show_erroe_or_right2);
                ImageView iv_show_erroe_or_right3 =
                    view.getRootView()
                        .findViewById(R.id.iv_show_erroe_or_right3);
                ImageView iv_show_erroe_or_right4 =
                    view.getRootView()
                        .findViewById(R.id.iv_show_erroe_or_right4);

                // Option containers whose backgrounds carry the result colours. Each branch below
                // repaints them so that all four end up with a defined shape after a graded tap.
                RelativeLayout rl_one = view.getRootView()
                    .findViewById(R.id.rl_one);
                RelativeLayout rl_two = view.getRootView()
                    .findViewById(R.id.rl_two);
                RelativeLayout rl_three = view.getRootView()
                    .findViewById(R.id.rl_three);
                RelativeLayout rl_four = view.getRootView()
                    .findViewById(R.id.rl_four);

                // Text views whose contents are tested against the key. Their text is whatever
                // ThreeAdapter bound for the item, and only contains() is used on it.
                TextView tv_author_one = view.getRootView()
                    .findViewById(R.id.tv_author_one);
                TextView tv_author_two = view.getRootView()
                    .findViewById(R.id.tv_author_two);
                TextView tv_author_three = view.getRootView()
                    .findViewById(R.id.tv_author_three);
                TextView tv_author_four = view.getRootView()
                    .findViewById(R.id.tv_author_four);

                // All four markers are shown on every tap. This happens before the answered and
                // playing checks below, so they appear even when the tap is then refused with a
                // toast.
                iv_show_erroe_or_right.setVisibility(View.VISIBLE);
                iv_show_erroe_or_right2.setVisibility(View.VISIBLE);
                iv_show_erroe_or_right3.setVisibility(View.VISIBLE);
                iv_show_erroe_or_right4.setVisibility(View.VISIBLE);

                // shape_read marks the correct answer, shape_green all other options
                switch (currentPosition) {
                    // Question one. Unlike the other nine cases, a tap counts only while the track
                    // is playing. A paused or never-started player gets the play-first toast, and
                    // the flag stays unset so the user can answer later.
                    case 0:
                        if (player.isPlaying()) {
                            // The first counted tap grades the question. The flag set after the
                            // inner switch turns every later tap into the already-submitted toast.
                            if (!isClicked1) {
                                // Dispatches on which of the four containers was tapped. Only
                                // these four IDs are registered as child-click targets, so each
                                // tap lands in one of the cases.
                                switch (view.getId()) {
                                    // Tap on the first option. For question one the key sits in
                                    // the options entry beginning "C.", so this branch scores only
                                    // if the first text view shows that entry.
                                    case R.id.rl_one:
                                        // Reads the tapped option's full displayed text, letter
                                        // prefix included.
                                        name = tv_author_one.getText().toString();
                                        // contains() rather than equals() lets the letter prefix
                                        // pass: "C.x".contains("x") is true, while
                                        // "C.x".equals("x") would be false.
                                        if (name.contains(rightKeyS.get(currentPosition))) {
                                            // Right answer: the tapped container gets the
                                            // correct-answer shape, and the other three get the
                                            // plain shape.
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                            // One point added to the right total. errorCount is
                                            // left unchanged, so for example totals of 2 right and
                                            // 1 wrong become 3 and 1.
                                            rightCount++;
                                        } else {
                                            // Wrong answer: the tapped option is painted plain
                                            // first, then the other three are searched in the
                                            // order two, three, four for the one containing the
                                            // key.
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            // The first match gets the correct-answer shape and
                                            // the other two untapped options go plain. If no
                                            // option contains the key, nothing is highlighted and
                                            // only the tapped option is repainted.
                                            if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                            } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                            } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                            }
                                            // Counted as wrong whether or not the key turned up
                                            // among the other options. For example, totals of 0
                                            // and 0 become 0 and 1.
                                            errorCount++;
                                        }
                                        break;
                                    // Tap on the second option. The right-answer case paints
                                    // rl_two and plains the rest. In the wrong case the other
                                    // options are searched in the order one, three, four.
                                    case R.id.rl_two:
                                        name = tv_author_two.getText().toString();
                                        // Same containment test as the first option, here applied
                                        // to the second text view's text.
                                        if (name.contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                            // The only place a second-option tap on question one
                                            // adds to the right total.
                                            rightCount++;
                                        } else {
                                            // rl_two is painted plain first, and the branch that
                                            // finds the key then repaints the remaining two.
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                            } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                            } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                            }
                                            // One wrong answer is recorded, and the flag below
                                            // still locks the question.
                                            errorCount++;
                                        }
                                        break;
                                    // Tap on the third option. A right answer paints rl_three and
                                    // plains the rest. In the wrong case the search order is two,
                                    // one, four.
                                    case R.id.rl_three:
                                        name = tv_author_three.getText().toString();
                                        // For question one this succeeds when the third text view
                                        // shows the "C." entry, because that entry contains the
                                        // key.
                                        if (name.contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                            // Third-option hit on question one, adding one to
                                            // rightCount.
                                            rightCount++;
                                        } else {
                                            // Tapped option painted plain before the search
                                            // repaints the others.
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                            } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_four.setBackgroundResource(R.drawable.shape_green);
                                            } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                                rl_four.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                            }
                                            // Wrong third-option tap, counted once.
                                            errorCount++;
                                        }
                                        break;
                                    // Tap on the fourth option. A right answer paints rl_four. In
                                    // the wrong case the other options are searched in the order
                                    // two, one, three.
                                    case R.id.rl_four:
                                        name = tv_author_four.getText().toString();
                                        // The fourth text view's text tested against the key for
                                        // index 0.
                                        if (name.contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            // Fourth-option hit, adding one to the right total.
                                            rightCount++;
                                        } else {
                                            // rl_four is painted plain, then the first match among
                                            // the others gets the correct-answer shape.
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                            if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                                rl_two.setBackgroundResource(R.drawable.shape_read);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                            } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                                rl_one.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_three.setBackgroundResource(R.drawable.shape_green);
                                            } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                                rl_three.setBackgroundResource(R.drawable.shape_read);
                                                rl_two.setBackgroundResource(R.drawable.shape_green);
                                                rl_one.setBackgroundResource(R.drawable.shape_green);
                                            }
                                            // Wrong fourth-option tap, counted once.
                                            errorCount++;
                                        }
                                        break;
                                }
                                // Set after the inner switch, whichever option was tapped, so
                                // question one cannot be graded a second time.
                                isClicked1 = true;
                            } else {
                                // Repeat tap on an answered question: only a toast saying the
                                // answer was already submitted appears, and no colours or counts
                                // change.
                                ToastUtils.showShort("此提答案已经提交!");
                            }
                        } else {
                            // Player not playing: a toast asks the user to play the music first.
                            // Nothing is graded, and isClicked1 stays false, so the question can
                            // still be answered.
                            ToastUtils.showShort("请先播放音乐");
                        }
                        break;
                    // Question two (index 1). It grades like question one but without the playing
                    // check, so it can be answered before the track starts. Its key is in the
                    // options entry beginning "C.".
                    case 1:
                        // isClicked2 locks index 1 once any of its options has been graded.
                        if (!isClicked2) {
                            switch (view.getId()) {
                                // First option of question two. It scores only if its text
                                // contains rightKeyS.get(1).
                                case R.id.rl_one:
                                    name = tv_author_one.getText().toString();
                                    // For example, a first text view reading "A.y" with key "x"
                                    // fails here and goes to the wrong branch.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_one.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct first-option tap on question two.
                                        rightCount++;
                                    } else {
                                        // Wrong first option: it goes plain, and options two,
                                        // three and four are tried in that order for the key.
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Wrong answer recorded for question two.
                                        errorCount++;
                                    }
                                    break;
                                // Second option of question two. The search order on a miss is
                                // one, three, four.
                                case R.id.rl_two:
                                    name = tv_author_two.getText().toString();
                                    // Second text view tested against the key for index 1.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_two.setBackgroundResource(R.drawable.shape_read);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct second-option tap.
                                        rightCount++;
                                    } else {
                                        // Miss: rl_two goes plain, then the first option
                                        // containing the key is highlighted.
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once for question two.
                                        errorCount++;
                                    }
                                    break;
                                // Third option of question two. The options entry beginning "C."
                                // holds the key for index 1.
                                case R.id.rl_three:
                                    name = tv_author_three.getText().toString();
                                    // Succeeds when the third text view's text contains the key,
                                    // for example "C.x" with key "x".
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_three.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct third-option tap on question two.
                                        rightCount++;
                                    } else {
                                        // Miss on the third option. The search order is two, one,
                                        // four.
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted for the third option.
                                        errorCount++;
                                    }
                                    break;
                                // Fourth option of question two. The search order on a miss is
                                // two, one, three.
                                case R.id.rl_four:
                                    name = tv_author_four.getText().toString();
                                    // Fourth text view tested against rightKeyS.get(1).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_four.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        // Correct fourth-option tap.
                                        rightCount++;
                                    } else {
                                        // Fourth option painted plain before the search.
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted for the fourth option.
                                        errorCount++;
                                    }
                                    break;
                            }
                            // Locks question two regardless of which option was tapped or whether
                            // it was right.
                            isClicked2 = true;
                        } else {
                            // Repeat tap on question two only produces the already-submitted
                            // toast.
                            ToastUtils.showShort("此提答案已经提交!");
                        }
                        // Ends question two. The totals below are refreshed after this case, as
                        // after every case.
                        break;
                    // Question three (index 2). Its key sits in the options entry beginning "A.",
                    // and no playing check applies.
                    case 2:
                        // isClicked3 gates index 2.
                        if (!isClicked3) {
                            switch (view.getId()) {
                                // First option of question three. This is the scoring option if
                                // the first text view shows the "A." entry.
                                case R.id.rl_one:
                                    name = tv_author_one.getText().toString();
                                    // For example, "A.x".contains("x") is true when x is
                                    // rightKeyS.get(2).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_one.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct first-option tap on question three.
                                        rightCount++;
                                    } else {
                                        // Miss: the first option goes plain, and the key is
                                        // searched in options two, three, four.
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted for question three.
                                        errorCount++;
                                    }
                                    break;
                                // Second option of question three. The search order on a miss is
                                // one, three, four.
                                case R.id.rl_two:
                                    name = tv_author_two.getText().toString();
                                    // Second text view tested against the key for index 2.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_two.setBackgroundResource(R.drawable.shape_read);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct second-option tap.
                                        rightCount++;
                                    } else {
                                        // rl_two painted plain, then the matching option gets the
                                        // correct-answer shape.
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Third option of question three. The search order on a miss is
                                // two, one, four.
                                case R.id.rl_three:
                                    name = tv_author_three.getText().toString();
                                    // Third text view tested against rightKeyS.get(2).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_three.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct third-option tap.
                                        rightCount++;
                                    } else {
                                        // Third option painted plain before the search.
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Fourth option of question three. The search order on a miss is
                                // two, one, three.
                                case R.id.rl_four:
                                    name = tv_author_four.getText().toString();
                                    // Fourth text view tested against the key for index 2.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_four.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        // Correct fourth-option tap.
                                        rightCount++;
                                    } else {
                                        // Fourth option painted plain, then the first match among
                                        // the rest is highlighted.
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                            }
                            // Locks question three after a graded tap.
                            isClicked3 = true;
                        } else {
                            // Already-answered toast for question three. The markers shown above
                            // stay visible.
                            ToastUtils.showShort("此提答案已经提交!");
                        }
                        break;
                    // Question four (index 3). Its key is in the options entry beginning "A.".
                    // String.contains is case-sensitive, so the key must match the displayed
                    // letters exactly.
                    case 3:
                        // isClicked4 gates index 3.
                        if (!isClicked4) {
                            switch (view.getId()) {
                                // First option of question four.
                                case R.id.rl_one:
                                    name = tv_author_one.getText().toString();
                                    // First text view tested against rightKeyS.get(3).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_one.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct first-option tap on question four.
                                        rightCount++;
                                    } else {
                                        // Miss: the first option goes plain, and options two,
                                        // three, four are checked in that order.
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted for question four.
                                        errorCount++;
                                    }
                                    break;
                                // Second option of question four. The search order on a miss is
                                // one, three, four.
                                case R.id.rl_two:
                                    name = tv_author_two.getText().toString();
                                    // Second text view tested against the key for index 3.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_two.setBackgroundResource(R.drawable.shape_read);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct second-option tap.
                                        rightCount++;
                                    } else {
                                        // rl_two painted plain before the search.
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Third option of question four. The search order on a miss is
                                // two, one, four.
                                case R.id.rl_three:
                                    name = tv_author_three.getText().toString();
                                    // Third text view tested against rightKeyS.get(3).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_three.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct third-option tap.
                                        rightCount++;
                                    } else {
                                        // Third option painted plain before the search.
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Fourth option of question four. The search order on a miss is
                                // two, one, three.
                                case R.id.rl_four:
                                    name = tv_author_four.getText().toString();
                                    // Fourth text view tested against the key for index 3.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_four.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        // Correct fourth-option tap.
                                        rightCount++;
                                    } else {
                                        // Fourth option painted plain, then the first matching
                                        // option is highlighted.
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                            }
                            // Locks question four.
                            isClicked4 = true;
                        } else {
                            // Already-answered toast for question four.
                            ToastUtils.showShort("此提答案已经提交!");
                        }
                        break;
                    // Question five (index 4). Its key is in the options entry beginning "B.".
                    case 4:
                        // isClicked5 gates index 4.
                        if (!isClicked5) {
                            switch (view.getId()) {
                                // First option of question five.
                                case R.id.rl_one:
                                    name = tv_author_one.getText().toString();
                                    // For example, a first text view reading "A.y" with key "x"
                                    // fails here, then the search finds the "B." entry if it is
                                    // shown in the second text view.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_one.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct first-option tap on question five.
                                        rightCount++;
                                    } else {
                                        // Miss: the first option goes plain, and options two,
                                        // three, four are checked in turn.
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted for question five.
                                        errorCount++;
                                    }
                                    break;
                                // Second option of question five. The search order on a miss is
                                // one, three, four.
                                case R.id.rl_two:
                                    name = tv_author_two.getText().toString();
                                    // Second text view tested against rightKeyS.get(4).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_two.setBackgroundResource(R.drawable.shape_read);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct second-option tap.
                                        rightCount++;
                                    } else {
                                        // rl_two painted plain before the search.
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Third option of question five. The search order on a miss is
                                // two, one, four.
                                case R.id.rl_three:
                                    name = tv_author_three.getText().toString();
                                    // Third text view tested against the key for index 4.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_three.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct third-option tap.
                                        rightCount++;
                                    } else {
                                        // Third option painted plain before the search.
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Fourth option of question five. The search order on a miss is
                                // two, one, three.
                                case R.id.rl_four:
                                    name = tv_author_four.getText().toString();
                                    // Fourth text view tested against rightKeyS.get(4).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_four.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        // Correct fourth-option tap.
                                        rightCount++;
                                    } else {
                                        // Fourth option painted plain before the search.
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                            }
                            // Locks question five.
                            isClicked5 = true;
                        } else {
                            // Already-answered toast for question five.
                            ToastUtils.showShort("此提答案已经提交!");
                        }
                        break;
                    // Question six (index 5). Its key is in the options entry beginning "C.".
                    case 5:
                        // isClicked6 gates index 5.
                        if (!isClicked6) {
                            switch (view.getId()) {
                                // First option of question six.
                                case R.id.rl_one:
                                    name = tv_author_one.getText().toString();
                                    // First text view tested against rightKeyS.get(5).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_one.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct first-option tap on question six.
                                        rightCount++;
                                    } else {
                                        // Miss: the first option goes plain, and options two,
                                        // three, four are checked in turn.
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted for question six.
                                        errorCount++;
                                    }
                                    break;
                                // Second option of question six. The search order on a miss is
                                // one, three, four.
                                case R.id.rl_two:
                                    name = tv_author_two.getText().toString();
                                    // Second text view tested against the key for index 5.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_two.setBackgroundResource(R.drawable.shape_read);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct second-option tap.
                                        rightCount++;
                                    } else {
                                        // rl_two painted plain before the search.
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Third option of question six. The search order on a miss is two,
                                // one, four.
                                case R.id.rl_three:
                                    name = tv_author_three.getText().toString();
                                    // Third text view tested against rightKeyS.get(5).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_three.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct third-option tap.
                                        rightCount++;
                                    } else {
                                        // Third option painted plain before the search.
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Fourth option of question six. The search order on a miss is
                                // two, one, three.
                                case R.id.rl_four:
                                    name = tv_author_four.getText().toString();
                                    // Fourth text view tested against the key for index 5.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_four.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        // Correct fourth-option tap.
                                        rightCount++;
                                    } else {
                                        // Fourth option painted plain before the search.
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                            }
                            // Locks question six.
                            isClicked6 = true;
                        } else {
                            // Already-answered toast for question six.
                            ToastUtils.showShort("此提答案已经提交!");
                        }
                        break;
                    // Question seven (index 6). Its key is in the options entry beginning "B.".
                    // The same choice text is option C of question ten, where it is not the key.
                    case 6:
                        // isClicked7 gates index 6.
                        if (!isClicked7) {
                            switch (view.getId()) {
                                // First option of question seven.
                                case R.id.rl_one:
                                    name = tv_author_one.getText().toString();
                                    // First text view tested against rightKeyS.get(6).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_one.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct first-option tap on question seven.
                                        rightCount++;
                                    } else {
                                        // Miss: the first option goes plain, and options two,
                                        // three, four are checked in turn.
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted for question seven.
                                        errorCount++;
                                    }
                                    break;
                                // Second option of question seven. The search order on a miss is
                                // one, three, four.
                                case R.id.rl_two:
                                    name = tv_author_two.getText().toString();
                                    // Second text view tested against the key for index 6.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_two.setBackgroundResource(R.drawable.shape_read);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct second-option tap.
                                        rightCount++;
                                    } else {
                                        // rl_two painted plain before the search.
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Third option of question seven. The search order on a miss is
                                // two, one, four.
                                case R.id.rl_three:
                                    name = tv_author_three.getText().toString();
                                    // Third text view tested against rightKeyS.get(6).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_three.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct third-option tap.
                                        rightCount++;
                                    } else {
                                        // Third option painted plain before the search.
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Fourth option of question seven. The search order on a miss is
                                // two, one, three.
                                case R.id.rl_four:
                                    name = tv_author_four.getText().toString();
                                    // Fourth text view tested against the key for index 6.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_four.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        // Correct fourth-option tap.
                                        rightCount++;
                                    } else {
                                        // Fourth option painted plain before the search.
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                            }
                            // Locks question seven.
                            isClicked7 = true;
                        } else {
                            // Already-answered toast for question seven.
                            ToastUtils.showShort("此提答案已经提交!");
                        }
                        break;
                    // Question eight (index 7). Its key is in the options entry beginning "D.", so
                    // a miss on the first three options only finds it in the last search step.
                    case 7:
                        // isClicked8 gates index 7.
                        if (!isClicked8) {
                            switch (view.getId()) {
                                // First option of question eight.
                                case R.id.rl_one:
                                    name = tv_author_one.getText().toString();
                                    // First text view tested against rightKeyS.get(7).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_one.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct first-option tap on question eight.
                                        rightCount++;
                                    } else {
                                        // Miss: the first option goes plain, and options two,
                                        // three, four are checked in turn.
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted for question eight.
                                        errorCount++;
                                    }
                                    break;
                                // Second option of question eight. The search order on a miss is
                                // one, three, four.
                                case R.id.rl_two:
                                    name = tv_author_two.getText().toString();
                                    // Second text view tested against the key for index 7.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_two.setBackgroundResource(R.drawable.shape_read);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct second-option tap.
                                        rightCount++;
                                    } else {
                                        // rl_two painted plain before the search.
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Third option of question eight. The search order on a miss is
                                // two, one, four.
                                case R.id.rl_three:
                                    name = tv_author_three.getText().toString();
                                    // Third text view tested against rightKeyS.get(7).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_three.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct third-option tap.
                                        rightCount++;
                                    } else {
                                        // Third option painted plain before the search.
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Fourth option of question eight. The search order on a miss is
                                // two, one, three.
                                case R.id.rl_four:
                                    name = tv_author_four.getText().toString();
                                    // Fourth text view tested against the key for index 7.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_four.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        // Correct fourth-option tap.
                                        rightCount++;
                                    } else {
                                        // Fourth option painted plain before the search.
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                            }
                            // Locks question eight.
                            isClicked8 = true;
                        } else {
                            // Already-answered toast for question eight.
                            ToastUtils.showShort("此提答案已经提交!");
                        }
                        break;
                    // Question nine (index 8). Its key is in the options entry beginning "D." and
                    // is the same string as the key for question ten.
                    case 8:
                        // isClicked9 gates index 8.
                        if (!isClicked9) {
                            switch (view.getId()) {
                                // First option of question nine.
                                case R.id.rl_one:
                                    name = tv_author_one.getText().toString();
                                    // First text view tested against rightKeyS.get(8).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_one.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct first-option tap on question nine.
                                        rightCount++;
                                    } else {
                                        // Miss: the first option goes plain, and options two,
                                        // three, four are checked in turn.
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted for question nine.
                                        errorCount++;
                                    }
                                    break;
                                // Second option of question nine. The search order on a miss is
                                // one, three, four.
                                case R.id.rl_two:
                                    name = tv_author_two.getText().toString();
                                    // Second text view tested against the key for index 8.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_two.setBackgroundResource(R.drawable.shape_read);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct second-option tap.
                                        rightCount++;
                                    } else {
                                        // rl_two painted plain before the search.
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Third option of question nine. The search order on a miss is
                                // two, one, four.
                                case R.id.rl_three:
                                    name = tv_author_three.getText().toString();
                                    // Third text view tested against rightKeyS.get(8).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_three.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct third-option tap.
                                        rightCount++;
                                    } else {
                                        // Third option painted plain before the search.
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Fourth option of question nine. The search order on a miss is
                                // two, one, three.
                                case R.id.rl_four:
                                    name = tv_author_four.getText().toString();
                                    // Fourth text view tested against the key for index 8.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_four.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        // Correct fourth-option tap.
                                        rightCount++;
                                    } else {
                                        // Fourth option painted plain before the search.
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                            }
                            // Locks question nine.
                            isClicked9 = true;
                        } else {
                            // Already-answered toast for question nine.
                            ToastUtils.showShort("此提答案已经提交!");
                        }
                        break;
                    // Question ten (index 9), the last page. Its key is in the options entry
                    // beginning "A.". After all ten flags are set, rightCount plus errorCount
                    // equals 10.
                    case 9:
                        // isClicked10 gates index 9.
                        if (!isClicked10) {
                            switch (view.getId()) {
                                // First option of question ten.
                                case R.id.rl_one:
                                    name = tv_author_one.getText().toString();
                                    // First text view tested against rightKeyS.get(9).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_one.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct first-option tap on question ten.
                                        rightCount++;
                                    } else {
                                        // Miss: the first option goes plain, and options two,
                                        // three, four are checked in turn.
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted for question ten.
                                        errorCount++;
                                    }
                                    break;
                                // Second option of question ten. The search order on a miss is
                                // one, three, four.
                                case R.id.rl_two:
                                    name = tv_author_two.getText().toString();
                                    // Second text view tested against the key for index 9.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_two.setBackgroundResource(R.drawable.shape_read);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct second-option tap.
                                        rightCount++;
                                    } else {
                                        // rl_two painted plain before the search.
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Third option of question ten. The search order on a miss is two,
                                // one, four.
                                case R.id.rl_three:
                                    name = tv_author_three.getText().toString();
                                    // Third text view tested against rightKeyS.get(9).
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_three.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        // Correct third-option tap.
                                        rightCount++;
                                    } else {
                                        // Third option painted plain before the search.
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_four.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_four.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_four.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                                // Fourth option of question ten. The search order on a miss is
                                // two, one, three.
                                case R.id.rl_four:
                                    name = tv_author_four.getText().toString();
                                    // Fourth text view tested against the key for index 9.
                                    if (name.contains(rightKeyS.get(currentPosition))) {
                                        rl_four.setBackgroundResource(R.drawable.shape_read);
                                        rl_two.setBackgroundResource(R.drawable.shape_green);
                                        rl_one.setBackgroundResource(R.drawable.shape_green);
                                        rl_three.setBackgroundResource(R.drawable.shape_green);
                                        // Correct fourth-option tap.
                                        rightCount++;
                                    } else {
                                        // Fourth option painted plain before the search.
                                        rl_four.setBackgroundResource(R.drawable.shape_green);
                                        if (tv_author_two.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_two.setBackgroundResource(R.drawable.shape_read);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_one.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_one.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_three.setBackgroundResource(R.drawable.shape_green);
                                        } else if (tv_author_three.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                            rl_three.setBackgroundResource(R.drawable.shape_read);
                                            rl_two.setBackgroundResource(R.drawable.shape_green);
                                            rl_one.setBackgroundResource(R.drawable.shape_green);
                                        }
                                        // Miss counted once.
                                        errorCount++;
                                    }
                                    break;
                            }
                            // Locks question ten.
                            isClicked10 = true;
                        } else {
                            // Already-answered toast for question ten.
                            ToastUtils.showShort("此提答案已经提交!");
                        }

                        break;
                }
                // Both totals are rewritten after every tap, refused ones included, so the screen
                // matches the counters. For example, after three right and two wrong answers it
                // shows 3 and 2.
                binding.tvDuiNumber.setText(String.valueOf(rightCount));
                binding.tvErrorNumber.setText(String.valueOf(errorCount));
            }
        });
    }


    /**
     * Loads musicList.get(position) into the shared player and starts it. position must be a valid
     * index of musicList (0..9 here); otherwise the get throws before the player is touched.
     */
    private void playMusic(int position) {
        // Hidden first, so the screen shows the playing state while the track loads and the
        // background handler will pause it.
        binding.ivPlay.setVisibility(View.GONE);

        // The descriptor points into the packaged file. Its start offset and length mark out this
        // track's bytes, so all three values are passed on below.
        AssetFileDescriptor afd = getResources().openRawResourceFd(musicList.get(position));
        try {
            // Returns the player to the idle state. setDataSource is only allowed from idle, so
            // without this every load after the first would fail with an illegal-state error.
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                afd.getLength());
            // Synchronous prepare on the calling thread. The click handlers call it on the main
            // thread, which waits until the player is ready.
            player.prepare();
            // Closed once the player has its data source; the platform lets the caller close the
            // descriptor after setDataSource returns.
            afd.close();
            // Starts from the beginning of the newly loaded track.
            player.start();
        }catch (IOException e){
            // A failing load only prints the stack trace. The play button stays hidden, and the
            // player is left in whatever state the failed step produced.
            e.printStackTrace();
        }
    }

    /**
     * Builds the list before the player. initList, reached through initAdapter, fills the data
     * before the adapter is created over it, and initListen later needs both objects.
     */
    @Override
    protected void initView() {
        initAdapter();
        initMediaPlayer();
    }

    /**
     * Creates a fresh player for this view. It stays idle until playMusic sets a data source, so
     * isPlaying reports false until then.
     */
    private void initMediaPlayer() {
        player = new MediaPlayer();
        // Routes output through the music stream, which the device's media volume controls.
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * The layout that initBinding's cast expects, so changing one means changing the other.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three;
    }

    /**
     * Sets up the non-swipeable horizontal list, fills the quiz data, then attaches the adapter
     * and registers the four option containers for child clicks.
     */
    private void initAdapter() {
        // A reverseLayout of false keeps index 0 at the start edge, so currentPosition counts from
        // the first page.
        manager = new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL,
            false) {
            // questions are switched only through the last/next buttons
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // From here the RecyclerView pages only when code calls scrollToPositionWithOffset.
        binding.rv.setLayoutManager(manager);

        // Runs before the adapter is built, so the adapter starts with all ten pages and needs no
        // change notification.
        initList();

        // Each entry of list becomes one page using item_three. ThreeAdapter decides how the four
        // strings reach the option text views.
        adapter = new ThreeAdapter(R.layout.item_three, list);
        binding.rv.setAdapter(adapter);
        // Items fade in as they are first shown.
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Registers the four containers as child-click targets. Only taps on these IDs reach the
        // option listener in initListen, and these IDs drive its inner switch.
        adapter.addChildClickViewIds(R.id.rl_one, R.id.rl_two, R.id.rl_three,
            R.id.rl_four);
    }

    /**
     * Fills the quiz data in question order: ten option lists, ten track IDs and ten keys, aligned
     * index by index. Its only caller is initAdapter; a second call would append duplicates and
     * push list past ten pages.
     */
    private void initList() {
        // Question one. Each option is a capital letter, a dot and the choice text, and the letter
        // takes no part in grading.
        list1.add("A.徐良");
        list1.add("B.周杰伦");
        list1.add("C.许嵩");
        list1.add("D.蔡依林");

        // Question two. Its first option repeats the choice text of question one's option C.
        list2.add("A.许嵩");
        list2.add("B.张杰");
        list2.add("C.鹿晗");
        list2.add("D.林宥嘉");

        // Question three. Its key is in the "A." entry.
        list3.add("A.张信哲");
        list3.add("B.周杰伦");
        list3.add("C.张学友");
        list3.add("D.李玖哲");

        // Question four. Its key is in the "A." entry, and contains() compares letter case
        // exactly.
        list4.add("A.Rain");
        list4.add("B.李敏镐");
        list4.add("C.金钟国");
        list4.add("D.bill");

        // Question five. Its key is in the "B." entry, and its option D repeats question three's
        // option D.
        list5.add("A.魏晨");
        list5.add("B.陈楚生");
        list5.add("C.刀郎");
        list5.add("D.李玖哲");

        // Question six. Its key is in the "C." entry.
        list6.add("A.陈奕迅");
        list6.add("B.周杰伦");
        list6.add("C.成龙");
        list6.add("D.林志炫");

        // Question seven. Its key is in the "B." entry.
        list7.add("A.陈奕迅");
        list7.add("B.台论尸人");
        list7.add("C.周杰伦");
        list7.add("D.汪苏泷");

        // Question eight. Its key is in the "D." entry.
        list8.add("A.陈奕迅");
        list8.add("B.周杰伦");
        list8.add("C.李天乐");
        list8.add("D.张杰");

        // Question nine. Its key is in the "D." entry.
        list9.add("A.汪苏泷");
        list9.add("B.徐良");
        list9.add("C.许嵩");
        list9.add("D.薛之谦");

        // Question ten. Its key is in the "A." entry.
        list10.add("A.薛之谦");
        list10.add("B.周杰伦");
        list10.add("C.台论尸人");
        list10.add("D.毛不易");

        // The order of these adds sets the page order, and it must match musicList and rightKeyS
        // below.
        list.add(list1);
        list.add(list2);
        list.add(list3);
        list.add(list4);
        list.add(list5);
        list.add(list6);
        list.add(list7);
        list.add(list8);
        list.add(list9);
        list.add(list10);

        // Track i plays on page i. There are ten, one for each entry of list.
        musicList.add(R.raw.music1);
        musicList.add(R.raw.music2);
        musicList.add(R.raw.music3);
        musicList.add(R.raw.music4);
        musicList.add(R.raw.music5);
        musicList.add(R.raw.music6);
        musicList.add(R.raw.music7);
        musicList.add(R.raw.music8);
        musicList.add(R.raw.music9);
        musicList.add(R.raw.music10);

        // Key i is tested with contains() against the option texts of page i. The last two keys
        // are identical strings.
        rightKeyS.add("许嵩");
        rightKeyS.add("鹿晗");
        rightKeyS.add("张信哲");
        rightKeyS.add("Rain");
        rightKeyS.add("陈楚生");
        rightKeyS.add("成龙");
        rightKeyS.add("台论尸人");
        rightKeyS.add("张杰");
        rightKeyS.add("薛之谦");
        rightKeyS.add("薛之谦");
    }

    /**
     * Pauses a playing track and clears isPause as the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        // Pausing when the fragment leaves the foreground keeps the track from playing behind
        // another screen. Only a playing track is paused, since pause throws on a player that
        // has loaded no track yet.
        super.onPause();
        if (player.isPlaying()) {
            player.pause();
        }
        // Cleared even when a track was paused here, so the play button that onResume shows
        // reloads the current track from the start instead of resuming.
        isPause = false;
    }

    /**
     * Shows the play button on every return to the foreground, so the next play tap decides
     * between resuming and reloading.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.ivPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Releases the player together with the view. Any later call on the released player throws, so
     * nothing may use it until initMediaPlayer runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player goes with the view; initView makes a new one for the next view.
        player.release();
    }
}
