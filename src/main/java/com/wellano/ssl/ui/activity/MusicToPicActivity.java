/*
 * Runs a listen-and-pick quiz: each question plays a raw audio clip and offers four option texts
 * in a horizontal list, one of which contains the answer key. initView reads the videoId extra,
 * fills three parallel tables (option lists, clip ids, answer keys) and creates the MediaPlayer.
 * initListen wires handlers that rely on that adapter and player already existing. currentPosition
 * is the shared index into the tables and the visible item; Last and Next move it and call
 * playMusic. Tapping an option grades it by substring match, recolours the four options, updates
 * the right and error totals and locks that question.
 */
package com.wellano.ssl.ui.activity;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.ThreeAdapter;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.databinding.ActivityMusicToPicBinding;
import com.wellano.ssl.util.StatusBarUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 听音识图
 */
public class MusicToPicActivity extends BaseActivity {
   /**
    * Set in getBinding from the inherited dataBinding; every view access in this class goes
    * through it, so it must be assigned before initView or any handler touches a view.
    */
   private ActivityMusicToPicBinding binding;
   /**
    * Kept so the Last and Next handlers can jump the list to currentPosition; its horizontal
    * scrolling is switched off in initAdapter, so these jumps are how the visible question changes
    * here.
    */
   private LinearLayoutManager manager;
   /**
    * Built in initAdapter over list; initListen registers the child-click listener on it, so it
    * must not be null by then.
    */
   private ThreeAdapter adapter;
   /**
    * A single player is reused for every clip: playMusic resets and reloads it, the background and
    * play-button handlers pause and resume it, and onDestroy releases it.
    */
   private MediaPlayer player;
   /**
    * Zero-based index of the current question; it indexes list, musicList and rightKeyS together
    * and is also the adapter position scrolled to. The Last and Next bounds checks keep it within
    * 0 to list.size()-1.
    */
   private int currentPosition;
   /**
    * Intent extra that picks the question set in initList; "a" to "d" each fill the tables, and
    * any other value leaves them empty.
    */
   private String videoId;
   /**
    * Set when a background tap pauses a playing clip; while true, the play button resumes with
    * start() instead of reloading the clip. It is cleared only in onDestroy.
    */
   private boolean isPause;
   /**
    * One entry per question, each holding that question's four option strings; handed to the
    * adapter as its data and used by Next for its upper bound.
    */
   private List<List<String>> list = new ArrayList<>();
   /**
    * Scratch lists for questions one to three, filled in initList and then added to list in that
    * order.
    */
   private List<String> list1 = new ArrayList<>();
   private List<String> list2 = new ArrayList<>();
   private List<String> list3 = new ArrayList<>();
   /**
    * Raw resource ids of the clips in question order; playMusic plays musicList.get(position), so
    * its length must match list.
    */
   private List<Integer> musicList = new ArrayList<>();
   /**
    * Running totals for the whole session, written to tvDuiNumber and tvErrorNumber after every
    * option tap. Each question adds one to exactly one of them, once, because its isClicked flag
    * then blocks further grading.
    */
   private int rightCount;
   private int errorCount;
   /**
    * Text of the tapped option, used only for the match test inside the child-click handler.
    */
   private String name;
   /**
    * Answer keys in question order; an option counts as correct when its text contains the key at
    * currentPosition.
    */
   private List<String> rightKeyS = new ArrayList<>();

   @Override
   protected void getBinding() {
       // Casts the inherited dataBinding to the binding class generated for activity_music_to_pic,
       // so the cast holds only while getLayoutId returns that layout.
       binding = (ActivityMusicToPicBinding) dataBinding;
   }

   @Override
   protected void initListen() {
       // The back arrow only finishes the activity; the player is then released in onDestroy.
       binding.ivBack.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              finish();
           }
       });
       // If playback was paused from the background, this resumes from the paused point. Otherwise
       // it loads the current question's clip and starts it from the beginning through playMusic,
       // which hides ivPlay itself.
       binding.ivPlay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              if (isPause) {
                  binding.ivPlay.setVisibility(View.GONE);
                  player.start();
              } else {
                  playMusic(currentPosition);
              }
           }
       });
       // Acts only while ivPlay is hidden, which is after playback was started or resumed. A clip
       // that is still playing is paused and isPause is set; if the clip has already ended,
       // isPause is left as it was and only the play button reappears.
       binding.ivBg.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (binding.ivPlay.getVisibility() == View.GONE) {
                   if (player.isPlaying()) {
                       player.pause();
                       isPause = true;
                   }
                   binding.ivPlay.setVisibility(View.VISIBLE);
               }
           }
       });
       // At index 0 only a toast says this is the first question. Otherwise the index drops by
       // one, the list jumps to that item and its clip restarts; for example, going from 2 to 1
       // plays musicList.get(1).
       binding.tvLast.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              if (currentPosition == 0) {
                  ToastUtils.showShort("当前为第一题!");
              } else {
                  currentPosition--;
                  manager.scrollToPositionWithOffset(currentPosition, 0);
                  playMusic(currentPosition);
              }
           }
       });
       // Moves forward unless already at list.size()-1. With three questions, from 1 it goes to 2
       // and plays musicList.get(2), and at 2 it shows the no-more toast instead.
       binding.tvNext.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (currentPosition != list.size() - 1) {
                   currentPosition++;
                   manager.scrollToPositionWithOffset(currentPosition, 0);
                   playMusic(currentPosition);
               } else {
                   ToastUtils.showShort("没有更多啦!");
               }
           }
       });
       // Grades a tap on one of the four option containers registered in initAdapter. The question
       // comes from currentPosition, not from the position argument, and each option text is
       // tested against rightKeyS.get(currentPosition) with String.contains.
       adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
           @SuppressLint("ResourceType")
           @Override
           public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               // The result markers, option containers and option texts are all looked up by id
               // from the window's root view, not from the tapped item view.
               ImageView ivResult1 = view.getRootView().findViewById(R.id.iv_show_erroe_or_right);
               ImageView ivResult2 = view.getRootView().findViewById(R.id.iv_show_erroe_or_right2);
               ImageView ivResult3 = view.getRootView().findViewById(R.id.iv_show_erroe_or_right3);
               ImageView ivResult4 = view.getRootView().findViewById(R.id.iv_show_erroe_or_right4);
               RelativeLayout rlOne = view.getRootView().findViewById(R.id.rl_one);
               RelativeLayout rlTwo = view.getRootView().findViewById(R.id.rl_two);
               RelativeLayout rlThree = view.getRootView().findViewById(R.id.rl_three);
               RelativeLayout rlFour = view.getRootView().findViewById(R.id.rl_four);
               TextView tvAuthorOne = view.getRootView().findViewById(R.id.tv_author_one);
               TextView tvAuthorTwo = view.getRootView().findViewById(R.id.tv_author_two);
               TextView tvAuthorThree = view.getRootView().findViewById(R.id.tv_author_three);
               TextView tvAuthorFour = view.getRootView().findViewById(R.id.tv_author_four);
               // All four result markers are made visible on every tap, before any check, so they
               // also appear when the tap is rejected below.
               ivResult1.setVisibility(View.VISIBLE);
               ivResult2.setVisibility(View.VISIBLE);
               ivResult3.setVisibility(View.VISIBLE);
               ivResult4.setVisibility(View.VISIBLE);
               // Only indices 0, 1 and 2 have a case; at any other index nothing is graded and
               // only the counter texts are rewritten.
               switch (currentPosition) {
                   case 0:
                       // The first question is graded only while its clip is playing; otherwise a
                       // toast asks the user to play the music first and the question stays open.
                       // Cases 1 and 2 have no such check.
                       if (player.isPlaying()) {
                           // Once this question has been graded the flag stays set, so later taps
                           // only show the already-submitted toast.
                           if (isClicked1) {
                               ToastUtils.showShort("此提答案已经提交!");
                           } else {
                               // view.getId() tells which container was tapped; the four branches
                               // mirror each other, with the tapped option and the search order
                               // swapped.
                               switch (view.getId()) {
                                   case R.id.rl_one:
                                       // Worked case for set "b": the key is "里拉琴". If tvAuthorOne
                                       // shows "A.竖琴", contains fails and the else branch runs;
                                       // the search finds "里拉琴" in the third option, so rl_three
                                       // is marked and errorCount rises by one.
                                       name = tvAuthorOne.getText().toString();
                                       // Correct tap: the tapped container gets shape_read, the
                                       // other three get shape_green, and rightCount rises by one.
                                       if (name.contains(rightKeyS.get(currentPosition))) {
                                           rlOne.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                           rightCount++;
                                       } else {
                                           // Wrong tap: the tapped container gets shape_green,
                                           // then the other options are searched in the order two,
                                           // three, four. The first whose text contains the key
                                           // gets shape_read and the remaining two get
                                           // shape_green; if none matches, only the tapped
                                           // container changes.
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                           if (tvAuthorTwo.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                               rlTwo.setBackgroundResource(R.drawable.shape_read);
                                               rlThree.setBackgroundResource(R.drawable.shape_green);
                                               rlFour.setBackgroundResource(R.drawable.shape_green);
                                           } else if (tvAuthorThree.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                               rlThree.setBackgroundResource(R.drawable.shape_read);
                                               rlTwo.setBackgroundResource(R.drawable.shape_green);
                                               rlFour.setBackgroundResource(R.drawable.shape_green);
                                           } else if (tvAuthorFour.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                               rlFour.setBackgroundResource(R.drawable.shape_read);
                                               rlTwo.setBackgroundResource(R.drawable.shape_green);
                                               rlThree.setBackgroundResource(R.drawable.shape_green);
                                           }
                                           // Counted as an error whatever the search above found.
                                           errorCount++;
                                       }
                                       break;
                                   // Same grading with rl_two tapped; on a miss the search order
                                   // is one, three, four.
                                   case R.id.rl_two:
                                       name = tvAuthorTwo.getText().toString();
                                       if (name.contains(rightKeyS.get(currentPosition))) {
                                           rlTwo.setBackgroundResource(R.drawable.shape_read);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                           rightCount++;
                                       } else {
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           if (tvAuthorOne.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                               rlOne.setBackgroundResource(R.drawable.shape_read);
                                               rlThree.setBackgroundResource(R.drawable.shape_green);
                                               rlFour.setBackgroundResource(R.drawable.shape_green);
                                           } else if (tvAuthorThree.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                               rlThree.setBackgroundResource(R.drawable.shape_read);
                                               rlOne.setBackgroundResource(R.drawable.shape_green);
                                               rlFour.setBackgroundResource(R.drawable.shape_green);
                                           } else if (tvAuthorFour.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                               rlFour.setBackgroundResource(R.drawable.shape_read);
                                               rlOne.setBackgroundResource(R.drawable.shape_green);
                                               rlThree.setBackgroundResource(R.drawable.shape_green);
                                           }
                                           errorCount++;
                                       }
                                       break;
                                   // rl_three tapped; on a miss the search order is two, one,
                                   // four. If a key appeared in several options, the first in this
                                   // order would be the one marked.
                                   case R.id.rl_three:
                                       name = tvAuthorThree.getText().toString();
                                       if (name.contains(rightKeyS.get(currentPosition))) {
                                           rlThree.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                           rightCount++;
                                       } else {
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                           if (tvAuthorTwo.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                               rlTwo.setBackgroundResource(R.drawable.shape_read);
                                               rlOne.setBackgroundResource(R.drawable.shape_green);
                                               rlFour.setBackgroundResource(R.drawable.shape_green);
                                           } else if (tvAuthorOne.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                               rlOne.setBackgroundResource(R.drawable.shape_read);
                                               rlTwo.setBackgroundResource(R.drawable.shape_green);
                                               rlFour.setBackgroundResource(R.drawable.shape_green);
                                           } else if (tvAuthorFour.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                               rlFour.setBackgroundResource(R.drawable.shape_read);
                                               rlTwo.setBackgroundResource(R.drawable.shape_green);
                                               rlOne.setBackgroundResource(R.drawable.shape_green);
                                           }
                                           errorCount++;
                                       }
                                       break;
                                   // rl_four tapped; on a miss the search order is two, one,
                                   // three.
                                   case R.id.rl_four:
                                       name = tvAuthorFour.getText().toString();
                                       if (name.contains(rightKeyS.get(currentPosition))) {
                                           rlFour.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                           rightCount++;
                                       } else {
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                           if (tvAuthorTwo.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                               rlTwo.setBackgroundResource(R.drawable.shape_read);
                                               rlOne.setBackgroundResource(R.drawable.shape_green);
                                               rlThree.setBackgroundResource(R.drawable.shape_green);
                                           } else if (tvAuthorOne.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                               rlOne.setBackgroundResource(R.drawable.shape_read);
                                               rlTwo.setBackgroundResource(R.drawable.shape_green);
                                               rlThree.setBackgroundResource(R.drawable.shape_green);
                                           } else if (tvAuthorThree.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                               rlThree.setBackgroundResource(R.drawable.shape_read);
                                               rlTwo.setBackgroundResource(R.drawable.shape_green);
                                               rlOne.setBackgroundResource(R.drawable.shape_green);
                                           }
                                           errorCount++;
                                       }
                                       break;
                               }
                               // Locks the first question after one graded tap. Nothing in this
                               // class clears the flag, so going back with Last still shows the
                               // already-submitted toast.
                               isClicked1 = true;
                           }
                       } else {
                           // The question stays ungraded, and its flag stays false, so a later tap
                           // while the clip plays is still accepted.
                           ToastUtils.showShort("请先播放音乐");
                       }
                       break;
                   // Second question: same grading as case 0 but without the playing check, and
                   // locked by isClicked2.
                   case 1:
                       if (isClicked2) {
                           ToastUtils.showShort("此提答案已经提交!");
                       } else {
                           // The branch layout and search orders match case 0: one, three, four
                           // for rl_one; one, three, four for rl_two; two, one, four for rl_three;
                           // two, one, three for rl_four.
                           switch (view.getId()) {
                               case R.id.rl_one:
                                   name = tvAuthorOne.getText().toString();
                                   if (name.contains(rightKeyS.get(currentPosition))) {
                                       rlOne.setBackgroundResource(R.drawable.shape_read);
                                       rlTwo.setBackgroundResource(R.drawable.shape_green);
                                       rlThree.setBackgroundResource(R.drawable.shape_green);
                                       rlFour.setBackgroundResource(R.drawable.shape_green);
                                       rightCount++;
                                   } else {
                                       rlOne.setBackgroundResource(R.drawable.shape_green);
                                       if (tvAuthorTwo.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlTwo.setBackgroundResource(R.drawable.shape_read);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorThree.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlThree.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorFour.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlFour.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                       }
                                       errorCount++;
                                   }
                                   break;
                               case R.id.rl_two:
                                   name = tvAuthorTwo.getText().toString();
                                   if (name.contains(rightKeyS.get(currentPosition))) {
                                       rlTwo.setBackgroundResource(R.drawable.shape_read);
                                       rlOne.setBackgroundResource(R.drawable.shape_green);
                                       rlThree.setBackgroundResource(R.drawable.shape_green);
                                       rlFour.setBackgroundResource(R.drawable.shape_green);
                                       rightCount++;
                                   } else {
                                       rlTwo.setBackgroundResource(R.drawable.shape_green);
                                       if (tvAuthorOne.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlOne.setBackgroundResource(R.drawable.shape_read);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorThree.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlThree.setBackgroundResource(R.drawable.shape_read);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorFour.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlFour.setBackgroundResource(R.drawable.shape_read);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                       }
                                       errorCount++;
                                   }
                                   break;
                               case R.id.rl_three:
                                   name = tvAuthorThree.getText().toString();
                                   if (name.contains(rightKeyS.get(currentPosition))) {
                                       rlThree.setBackgroundResource(R.drawable.shape_read);
                                       rlTwo.setBackgroundResource(R.drawable.shape_green);
                                       rlOne.setBackgroundResource(R.drawable.shape_green);
                                       rlFour.setBackgroundResource(R.drawable.shape_green);
                                       rightCount++;
                                   } else {
                                       rlThree.setBackgroundResource(R.drawable.shape_green);
                                       if (tvAuthorTwo.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlTwo.setBackgroundResource(R.drawable.shape_read);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorOne.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlOne.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorFour.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlFour.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                       }
                                       errorCount++;
                                   }
                                   break;
                               case R.id.rl_four:
                                   name = tvAuthorFour.getText().toString();
                                   if (name.contains(rightKeyS.get(currentPosition))) {
                                       rlFour.setBackgroundResource(R.drawable.shape_read);
                                       rlTwo.setBackgroundResource(R.drawable.shape_green);
                                       rlOne.setBackgroundResource(R.drawable.shape_green);
                                       rlThree.setBackgroundResource(R.drawable.shape_green);
                                       rightCount++;
                                   } else {
                                       rlFour.setBackgroundResource(R.drawable.shape_green);
                                       if (tvAuthorTwo.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlTwo.setBackgroundResource(R.drawable.shape_read);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorOne.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlOne.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorThree.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlThree.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                       }
                                       errorCount++;
                                   }
                                   break;
                           }
                           // Locks the second question after its first graded tap.
                           isClicked2 = true;
                       }
                       break;
                   // Third and last question, locked by isClicked3; once all three flags are set,
                   // no tap changes the counters again.
                   case 2:
                       if (isClicked3) {
                           ToastUtils.showShort("此提答案已经提交!");
                       } else {
                           switch (view.getId()) {
                               case R.id.rl_one:
                                   name = tvAuthorOne.getText().toString();
                                   if (name.contains(rightKeyS.get(currentPosition))) {
                                       rlOne.setBackgroundResource(R.drawable.shape_read);
                                       rlTwo.setBackgroundResource(R.drawable.shape_green);
                                       rlThree.setBackgroundResource(R.drawable.shape_green);
                                       rlFour.setBackgroundResource(R.drawable.shape_green);
                                       rightCount++;
                                   } else {
                                       rlOne.setBackgroundResource(R.drawable.shape_green);
                                       if (tvAuthorTwo.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlTwo.setBackgroundResource(R.drawable.shape_read);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorThree.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlThree.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorFour.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlFour.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                       }
                                       errorCount++;
                                   }
                                   break;
                               case R.id.rl_two:
                                   name = tvAuthorTwo.getText().toString();
                                   if (name.contains(rightKeyS.get(currentPosition))) {
                                       rlTwo.setBackgroundResource(R.drawable.shape_read);
                                       rlOne.setBackgroundResource(R.drawable.shape_green);
                                       rlThree.setBackgroundResource(R.drawable.shape_green);
                                       rlFour.setBackgroundResource(R.drawable.shape_green);
                                       rightCount++;
                                   } else {
                                       rlTwo.setBackgroundResource(R.drawable.shape_green);
                                       if (tvAuthorOne.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlOne.setBackgroundResource(R.drawable.shape_read);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorThree.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlThree.setBackgroundResource(R.drawable.shape_read);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorFour.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlFour.setBackgroundResource(R.drawable.shape_read);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                       }
                                       errorCount++;
                                   }
                                   break;
                               case R.id.rl_three:
                                   name = tvAuthorThree.getText().toString();
                                   if (name.contains(rightKeyS.get(currentPosition))) {
                                       rlThree.setBackgroundResource(R.drawable.shape_read);
                                       rlTwo.setBackgroundResource(R.drawable.shape_green);
                                       rlOne.setBackgroundResource(R.drawable.shape_green);
                                       rlFour.setBackgroundResource(R.drawable.shape_green);
                                       rightCount++;
                                   } else {
                                       rlThree.setBackgroundResource(R.drawable.shape_green);
                                       if (tvAuthorTwo.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlTwo.setBackgroundResource(R.drawable.shape_read);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorOne.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlOne.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlFour.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorFour.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlFour.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                       }
                                       errorCount++;
                                   }
                                   break;
                               case R.id.rl_four:
                                   name = tvAuthorFour.getText().toString();
                                   if (name.contains(rightKeyS.get(currentPosition))) {
                                       rlFour.setBackgroundResource(R.drawable.shape_read);
                                       rlTwo.setBackgroundResource(R.drawable.shape_green);
                                       rlOne.setBackgroundResource(R.drawable.shape_green);
                                       rlThree.setBackgroundResource(R.drawable.shape_green);
                                       rightCount++;
                                   } else {
                                       rlFour.setBackgroundResource(R.drawable.shape_green);
                                       if (tvAuthorTwo.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlTwo.setBackgroundResource(R.drawable.shape_read);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorOne.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlOne.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlThree.setBackgroundResource(R.drawable.shape_green);
                                       } else if (tvAuthorThree.getText().toString().contains(rightKeyS.get(currentPosition))) {
                                           rlThree.setBackgroundResource(R.drawable.shape_read);
                                           rlTwo.setBackgroundResource(R.drawable.shape_green);
                                           rlOne.setBackgroundResource(R.drawable.shape_green);
                                       }
                                       errorCount++;
                                   }
                                   break;
                           }
                           // Locks the third question after its first graded tap.
                           isClicked3 = true;
                       }
                       break;
               }
               // Both counter texts are refreshed after every tap, including rejected ones, so
               // they always show the current totals.
               binding.tvDuiNumber.setText(String.valueOf(rightCount));
               binding.tvErrorNumber.setText(String.valueOf(errorCount));
           }
       });
   }

   @Override
   protected void initView() {
       // The play button starts out visible, so the first clip plays only after the user taps it.
       binding.ivPlay.setVisibility(View.VISIBLE);
       // Order matters: initAdapter calls initList, which switches on videoId, so initIntentData
       // must run first. The player must also exist before any play, background or option tap
       // reaches it.
       initIntentData();
       initAdapter();
       initMediaPlayer();
   }

   private void initIntentData() {
       // getStringExtra returns null when the extra is absent, and a switch on a null String in
       // initList throws NullPointerException.
       videoId = getIntent().getStringExtra("videoId");
   }

   private void initMediaPlayer() {
       // Created in the idle state with no data source; playMusic resets and loads it before each
       // play.
       player = new MediaPlayer();
       player.setAudioStreamType(AudioManager.STREAM_MUSIC);
   }

   private void initAdapter() {
       // The override returns false from canScrollHorizontally, so the list cannot be swiped and
       // the question changes only through the Last and Next handlers.
       manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
           @Override
           public boolean canScrollHorizontally() {
               return false;
           }
       };
       binding.rv.setLayoutManager(manager);
       // list has to be filled here, before it is handed to the adapter on the next line.
       initList();
       adapter = new ThreeAdapter(R.layout.item_three, list);
       binding.rv.setAdapter(adapter);
       // AlphaIn is the library's fade-in animation for items as they appear.
       adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
       // Registers the four option containers of item_three for child clicks; without this, the
       // listener set in initListen would not be called for them.
       adapter.addChildClickViewIds(R.id.rl_one,R.id.rl_two,R.id.rl_three,R.id.rl_four);
   }

   /**
    * Fills the three parallel tables for the chosen set: list gets three four-option questions,
    * musicList gets three clip ids and rightKeyS gets three keys, all at matching indexes. Nothing
    * is cleared first, so a second call would append another copy.
    */
   private void initList() {
       // A videoId other than "a" to "d" matches no case and leaves list, musicList and rightKeyS
       // empty.
       switch (videoId) {
           case "a":
               list1.add("A.钢琴");
               list1.add("B.唢呐");
               list1.add("C.小提琴");
               list1.add("D.古筝");
               list.add(list1);
               list2.add("A.钢琴");
               list2.add("B.大提琴");
               list2.add("C.中提琴");
               list2.add("D.贝斯");
               list.add(list2);
               list3.add("A.唢呐");
               list3.add("B.贝斯");
               list3.add("C.吉他");
               list3.add("D.钢琴");
               list.add(list3);
               musicList.add(R.raw.musicpic1);
               musicList.add(R.raw.musicpic2);
               musicList.add(R.raw.musicpic3);
               // The keys line up with list1, list2 and list3. Each key has to be a substring of
               // exactly the option meant as correct; here "钢琴" matches "A.钢琴" twice, then "唢呐" "A.唢呐".
               rightKeyS.add("钢琴");
               rightKeyS.add("钢琴");
               rightKeyS.add("唢呐");
               break;
           case "b":
               list1.add("A.竖琴");
               list1.add("B.吉它");
               list1.add("C.里拉琴");
               list1.add("D.古琴");
               list.add(list1);
               list2.add("A.电吉他");
               list2.add("B.电贝司");
               list2.add("C.琵琶");
               list2.add("D.竖琴");
               list.add(list2);
               list3.add("A.电吉他");
               list3.add("B.琵琶");
               list3.add("C.古筝");
               list3.add("D.古琴");
               list.add(list3);
               musicList.add(R.raw.musicpic4);
               musicList.add(R.raw.musicpic5);
               musicList.add(R.raw.musicpic6);
               // For set "b", the first key matches "C.里拉琴", and both later keys match the "A.电吉他"
               // options of questions two and three.
               rightKeyS.add("里拉琴");
               rightKeyS.add("电吉他");
               rightKeyS.add("电吉他");
               break;
           case "c":
               list1.add("A.竖琴");
               list1.add("B.吉它");
               list1.add("C.里拉琴");
               list1.add("D.唢呐");
               list.add(list1);
               list2.add("A.唢呐");
               list2.add("B.电贝司");
               list2.add("C.琵琶");
               list2.add("D.竖琴");
               list.add(list2);
               list3.add("A.口琴");
               list3.add("B.琵琶");
               list3.add("C.古筝");
               list3.add("D.古琴");
               list.add(list3);
               musicList.add(R.raw.musicpic7);
               musicList.add(R.raw.musicpic8);
               musicList.add(R.raw.musicpic9);
               // For set "c", "唢呐" matches "D.唢呐" in question one and "A.唢呐" in question two, and
               // "口琴" matches "A.口琴".
               rightKeyS.add("唢呐");
               rightKeyS.add("唢呐");
               rightKeyS.add("口琴");
               break;
           case "d":
               list1.add("A.竖琴");
               list1.add("B.吉它");
               list1.add("C.里拉琴");
               list1.add("D.口琴");
               list.add(list1);
               list2.add("A.唢呐");
               list2.add("B.吉他");
               list2.add("C.笛子");
               list2.add("D.竖琴");
               list.add(list2);
               list3.add("A.电子琴");
               list3.add("B.琵琶");
               list3.add("C.古筝");
               list3.add("D.古琴");
               list.add(list3);
               musicList.add(R.raw.musicpic10);
               musicList.add(R.raw.musicpic11);
               musicList.add(R.raw.musicpic12);
               // For set "d", "吉他" matches "B.吉他" in question two; the key for question one is
               // "口琴", so "B.吉它" there, written with a different character, is not matched.
               rightKeyS.add("口琴");
               rightKeyS.add("吉他");
               rightKeyS.add("古筝");
               break;
       }
   }
    @Override
   protected void initData() {
    }

   @Override
   protected void initStatusBarHeight() {
       // Sizes the status-bar placeholder view to the device's status bar height, then makes the
       // bar fully transparent with dark font off; the placeholder takes up the space under the
       // bar.
       ViewGroup.LayoutParams imageLayoutParams = binding.statusBarMusicToPic.getLayoutParams();
       imageLayoutParams.height = StatusBarUtils.getStatusBarHeight(this);
       ImmersionBar.with(this)
               .statusBarAlpha(0.0f)
               .statusBarDarkFont(false)
               .init();
   }

   @Override
   protected int getLayoutId() {
       // Must stay in step with the cast in getBinding, which expects this layout's binding class.
       return R.layout.activity_music_to_pic;
   }

   @Override
   protected void onDestroy() {
       super.onDestroy();
       // Playback is paused, the player released, and the flag is cleared.
       if (player.isPlaying()) {
           player.pause();
       }
       // After release the native player is freed, so no handler may use player afterwards.
       player.release();
       isPause = false;
   }

   /**
    * Loads the clip for position from musicList and plays it from the start. reset returns the
    * player to its idle state, so setDataSource is accepted even when a clip was loaded before;
    * prepare blocks until the clip is ready.
    */
   private void playMusic(int position) {
       // Hidden first so that a background tap can pause. If an IOException is thrown, the clip
       // does not play but ivPlay stays hidden.
       binding.ivPlay.setVisibility(View.GONE);
       AssetFileDescriptor afd = getResources().openRawResourceFd(musicList.get(position));
       try {
           player.reset();
           player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
           player.prepare();
           // MediaPlayer no longer needs the descriptor once setDataSource has returned, so it can
           // be closed before start.
           afd.close();
           player.start();
       } catch (IOException e) {
           e.printStackTrace();
       }

   }

   /**
    * One answer lock per question index 0, 1 and 2. Each starts false and is set once by the
    * child-click handler; nothing in this class resets them.
    */
   boolean isClicked1 = false;
   boolean isClicked2 = false;
   boolean isClicked3 = false;
}
