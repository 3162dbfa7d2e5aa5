/*
 * Drives the home tab, the singer quiz inside MainActivity and the three quiz activities under
 * Robolectric by clicking views as a user would. It reads the outcome back from views, toasts and
 * shadow media players. The server quizzes take their questions for a videoId from the inherited
 * server, which a test may reseed with setQuestions or stop and restart. Every step that changes a
 * list is followed by an AppHost idle or wait, because rows, covers and toasts arrive
 * asynchronously. The helpers at the end find rows by adapter position, judge answers by the
 * shape_read background and the right and wrong counters, and read the latest toast.
 */
package com.wellano.ssl.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellano.ssl.AppHost;
import com.wellano.ssl.AppTestCase;
import com.wellano.ssl.R;
import com.wellano.ssl.ui.activity.MainActivity;
import com.wellano.ssl.ui.activity.MusicToPicActivity;
import com.wellano.ssl.ui.activity.PicToVideoActivity;
import com.wellano.ssl.ui.activity.PicToYqActivity;
import com.wellano.ssl.ui.fragment.FindFragment;
import com.wellano.ssl.ui.fragment.ThreeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/**
 * The home tab and the four quizzes, each reached as a user reaches it, against the
 * server stand-in; then the rules the quizzes share.
 */
public class QuizTest extends AppTestCase {

    @Test
    public void homeShortcutsOpenTheSingerQuizAndTheFilmList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.pager);
        BottomNavigationView tabs = main.findViewById(R.id.bnv);
        // The music shortcut switches the pager to page 2 and selects item_three. The idle lets
        // the pager and the navigation bar settle before they are read.
        main.findViewById(R.id.iv_music).performClick();
        AppHost.idle(200);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.id.item_three, tabs.getSelectedItemId());
        // Returns to the home tab before using the video shortcut, which leads to page 1 and
        // item_find.
        tabs.setSelectedItemId(R.id.item_home);
        AppHost.idle(200);
        main.findViewById(R.id.iv_video).performClick();
        AppHost.idle(200);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.id.item_find, tabs.getSelectedItemId());
    }

    @Test
    public void instrumentSoundQuizPlaysAndScoresEachQuestion() {
        // The first item of the home grid opens this quiz with videoId a.
        MusicToPicActivity quiz = launch(MusicToPicActivity.class, fromHomeGrid(R.id.rv, 0, "a"));
        RecyclerView rv = quiz.findViewById(R.id.rv);
        View play = quiz.findViewById(R.id.iv_play);
        // The first click starts playing and hides the button. Tapping the background brings the
        // button back, and a second click plays again before any answer.
        play.performClick();
        assertEquals(View.GONE, play.getVisibility());
        quiz.findViewById(R.id.iv_bg).performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();

        tap(rv, 0, R.id.rl_one); // A.钢琴: right
        assertMarked(rv, 0, R.id.rl_one);
        quiz.findViewById(R.id.tv_next).performClick();
        tap(rv, 1, R.id.rl_two); // B.大提琴: wrong, A.钢琴 is marked right
        assertMarked(rv, 1, R.id.rl_one);
        // One answer per question leaves the counters at one right and one wrong.
        assertCounters(quiz.getWindow().getDecorView(), "1", "1");
    }

    @Test
    public void instrumentSoundQuizReleasesItsPlayerWhenClosed() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on adds its shadow to players, so the test can count
        // them and read the state each one reached.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Intent intent = new Intent().putExtra("videoId", "a")
                .setClassName("com.wellano.ssl", MusicToPicActivity.class.getName());
        ActivityController<MusicToPicActivity> controller =
                Robolectric.buildActivity(MusicToPicActivity.class, intent).setup();
        controller.get().findViewById(R.id.iv_play).performClick();
        // Destroying the activity after one play must leave exactly one player, in the END state
        // that MediaPlayer enters after release.
        controller.pause().stop().destroy();
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void filmListShowsTheServersFilmsAndOpensTheQuizForTheTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_video).performClick();
        RecyclerView rv = fragment(main, FindFragment.class).getView().findViewById(R.id.rv);
        // The film list holds four films from the server. The extra idle lays out their rows so
        // that the holder at position 1 exists before the click.
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 4);
        AppHost.idle(100);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Only the intent is checked: the tapped film's id 52803 travels as the videoId extra to
        // PicToVideoActivity, which is never started.
        Intent quiz = shadowOf(main).getNextStartedActivity();
        assertEquals(PicToVideoActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("52803", quiz.getStringExtra("videoId"));
    }

    @Test
    public void filmStillQuizShowsTheServersQuestionsAndScoresThem() {
        PicToVideoActivity quiz = launch(PicToVideoActivity.class,
                new Intent().putExtra("videoId", "52801"));
        // loaded waits until the questions and the cover for 52801 have arrived.
        RecyclerView rv = loaded(quiz);
        assertEquals("霸王别姬", text(option(rv, 0, R.id.tv_author_one)));
        tap(rv, 0, R.id.rl_one);
        quiz.findViewById(R.id.tv_next).performClick();
        assertEquals("让子弹飞", text(option(rv, 1, R.id.tv_author_one)));
        // Option C on question 1 is wrong, so option A is marked as the right one and the counters
        // read one right and one wrong.
        tap(rv, 1, R.id.rl_three);
        assertMarked(rv, 1, R.id.rl_one);
        assertCounters(quiz.getWindow().getDecorView(), "1", "1");
    }

    @Test
    public void instrumentPictureQuizShowsTheServersQuestionsForTheGridId() {
        // Item 3 of the second home grid opens the picture quiz with videoId 172101.
        PicToYqActivity quiz = launch(PicToYqActivity.class, fromHomeGrid(R.id.rv2, 3, "172101"));
        RecyclerView rv = loaded(quiz);
        assertEquals("大提琴", text(option(rv, 0, R.id.tv_author_one)));
        tap(rv, 0, R.id.rl_two);
        // Moves to questions 1 to 5 in turn and answers A on each. With B on question 0 counted
        // wrong, the counters reach five right and one wrong.
        for (int i = 1; i <= 5; i++) {
            quiz.findViewById(R.id.tv_next).performClick();
            tap(rv, i, R.id.rl_one);
        }
        assertCounters(quiz.getWindow().getDecorView(), "5", "1");
    }

    @Test
    public void singerQuizScoresTheBuiltInTracksAndPausesWithItsActivity() {
        // The controller is kept so that the activity can be paused and resumed around the playing
        // tab.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.iv_music).performClick();
        AppHost.idle(200);
        View tab = fragment(main, ThreeFragment.class).getView();
        RecyclerView rv = tab.findViewById(R.id.rv);
        View play = tab.findViewById(R.id.iv_play);
        play.performClick();
        // After pausing while the track plays, an answer is refused with the 请先播放音乐 toast, and
        // after resuming the play button shows again.
        controller.pause();
        tap(rv, 0, R.id.rl_three);
        assertEquals("请先播放音乐", toast());
        controller.resume();
        assertEquals(View.VISIBLE, play.getVisibility());

        // Playing again lets the next answers count.
        play.performClick();
        tap(rv, 0, R.id.rl_three); // C.许嵩: right
        tab.findViewById(R.id.tv_next).performClick();
        tap(rv, 1, R.id.rl_one); // A.许嵩: wrong, C.鹿晗 is marked right
        assertMarked(rv, 1, R.id.rl_three);
        assertCounters(tab, "1", "1");
    }

    @Test
    public void singerQuizCanBeLeftBeforeAnyTrackPlays() {
        // as on a device, a call the player's state does not allow throws
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        // Pausing and resuming before anything has played, and then playing, passes only if no
        // call reaches a player in a state that forbids it. The play button then hides as usual.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.iv_music).performClick();
        AppHost.idle(200);
        controller.pause().resume();
        View play = fragment(controller.get(), ThreeFragment.class).getView().findViewById(R.id.iv_play);
        play.performClick();
        assertEquals(View.GONE, play.getVisibility());
    }

    @Test
    public void eachQuestionTakesOneAnswer() {
        MusicToPicActivity sound = launch(MusicToPicActivity.class, new Intent().putExtra("videoId", "b"));
        // The sound quiz is played first, as in the scored test. Its repeat toast differs from the
        // one the two server quizzes show.
        sound.findViewById(R.id.iv_play).performClick();
        answerTwice(sound, sound.findViewById(R.id.rv), "此提答案已经提交!");
        PicToVideoActivity film = launch(PicToVideoActivity.class, new Intent().putExtra("videoId", "52802"));
        answerTwice(film, loaded(film), "点击过了");
        PicToYqActivity picture = launch(PicToYqActivity.class, new Intent().putExtra("videoId", "172099"));
        answerTwice(picture, loaded(picture), "点击过了");
    }

    @Test
    public void previousAndNextStopAtTheFirstAndTheLastQuestion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_music).performClick();
        AppHost.idle(200);
        View singer = fragment(main, ThreeFragment.class).getView();
        // Question counts walked: ten built-in singer tracks, three in sound quiz d, six films for
        // 52803 and three pictures for 172098.
        walk(singer, singer.findViewById(R.id.rv), 10);
        MusicToPicActivity sound = launch(MusicToPicActivity.class, new Intent().putExtra("videoId", "d"));
        walk(sound.getWindow().getDecorView(), sound.findViewById(R.id.rv), 3);
        PicToVideoActivity film = launch(PicToVideoActivity.class, new Intent().putExtra("videoId", "52803"));
        walk(film.getWindow().getDecorView(), loaded(film), 6);
        PicToYqActivity picture = launch(PicToYqActivity.class, new Intent().putExtra("videoId", "172098"));
        walk(picture.getWindow().getDecorView(), loaded(picture), 3);
    }

    @Test
    public void serverQuizzesWithNoQuestionsShowAnEmptyList() {
        // An empty question list for 52806 must still end the spinner for both server quiz types
        // and leave their lists empty.
        server.setQuestions("52806", List.of());
        for (Class<? extends Activity> type : List.of(PicToVideoActivity.class, PicToYqActivity.class)) {
            Activity quiz = launch(type, new Intent().putExtra("videoId", "52806"));
            AppHost.waitFor(() -> quiz.findViewById(R.id.spin_kit).getVisibility() == View.GONE);
            assertEquals(0, ((RecyclerView) quiz.findViewById(R.id.rv)).getAdapter().getItemCount());
        }
    }

    @Test
    public void serverQuizzesScoreEveryQuestionTheServerSends() {
        String title = "霸王别姬,活着,阳光灿烂的日子,大红灯笼高高挂";
        // Seven and nine copies of one title make longer quizzes, so answerLast checks that the
        // last question, at position 6 or 8, is shown and scored.
        server.setQuestions("52805", Collections.nCopies(7, title));
        server.setQuestions("172100", Collections.nCopies(9, title));
        answerLast(launch(PicToVideoActivity.class, new Intent().putExtra("videoId", "52805")), 7);
        answerLast(launch(PicToYqActivity.class, new Intent().putExtra("videoId", "172100")), 9);
    }

    @Test
    public void serverQuizzesSayRetryLaterWhenTheServerCannotBeReachedOrRefuses() throws Exception {
        // With no server listening, both server quizzes toast 请稍后重试!, hide the choices and the
        // spinner, and have no next question.
        server.stop();
        try {
            for (Class<? extends Activity> type : List.of(PicToVideoActivity.class, PicToYqActivity.class)) {
                Activity quiz = launch(type, new Intent().putExtra("videoId", "172100"));
                AppHost.waitFor(() -> "请稍后重试!".equals(toast()));
                assertEquals(View.GONE, quiz.findViewById(R.id.rl_choose).getVisibility());
                assertEquals(View.GONE, quiz.findViewById(R.id.spin_kit).getVisibility());
                quiz.findViewById(R.id.tv_next).performClick();
                assertEquals("没有更多啦!", toast());
                // Cleared so that the next pass waits for a toast of its own rather than seeing
                // this one.
                ShadowToast.reset();
            }
        } finally {
            // Restarted in finally so that the server field points at a running server for the
            // rest of the test and after it, even if an assertion failed.
            server = AppHost.startServer();
        }
        // a video the server does not have is refused, and said so as a failed request
        for (Class<? extends Activity> type : List.of(PicToVideoActivity.class, PicToYqActivity.class)) {
            // 172199 is an id the server refuses, and the quizzes show the same toast as for an
            // unreachable server.
            Activity quiz = launch(type, new Intent().putExtra("videoId", "172199"));
            AppHost.waitFor(() -> "请稍后重试!".equals(toast()));
            assertEquals(View.GONE, quiz.findViewById(R.id.spin_kit).getVisibility());
            ShadowToast.reset();
        }
    }

    /** Answers question 0 wrongly (option B), then rightly (A): only the first answer counts. */
    private static void answerTwice(Activity quiz, RecyclerView rv, String repeat) {
        tap(rv, 0, R.id.rl_two);
        tap(rv, 0, R.id.rl_one);
        // The second tap brings only the repeat toast, which the counters confirm by staying at
        // zero right and one wrong.
        assertEquals(repeat, toast());
        assertCounters(quiz.getWindow().getDecorView(), "0", "1");
    }

    /** Goes to the last of count questions and answers it wrongly (option B): A is marked right. */
    private static void answerLast(Activity quiz, int count) {
        RecyclerView rv = loaded(quiz);
        // count - 1 clicks of next reach the last question; for example, six clicks for seven
        // questions reach position 6.
        for (int i = 1; i < count; i++) {
            quiz.findViewById(R.id.tv_next).performClick();
        }
        tap(rv, count - 1, R.id.rl_two);
        assertMarked(rv, count - 1, R.id.rl_one);
        assertCounters(quiz.getWindow().getDecorView(), "0", "1");
    }

    /** Goes from the first question to the last of count and back one, as the buttons allow. */
    private static void walk(View screen, RecyclerView rv, int count) {
        // Previous on the first question is refused with a toast, and so is next on the last. One
        // previous from the last must then leave the row before last on screen.
        screen.findViewById(R.id.tv_last).performClick();
        assertEquals("当前为第一题!", toast());
        for (int i = 1; i < count; i++) {
            screen.findViewById(R.id.tv_next).performClick();
        }
        // item only asserts that the row at that position is laid out, and that is how the current
        // question is checked.
        item(rv, count - 1);
        screen.findViewById(R.id.tv_next).performClick();
        assertEquals("没有更多啦!", toast());
        screen.findViewById(R.id.tv_last).performClick();
        item(rv, count - 2);
    }

    private static Intent fromHomeGrid(int grid, int position, String videoId) {
        // Builds a fresh MainActivity on each call. Scrolling first makes the grid bind the wanted
        // position, and the click's intent is returned without being started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = main.findViewById(grid);
        rv.scrollToPosition(position);
        item(rv, position).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(videoId, intent.getStringExtra("videoId"));
        return intent;
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // The component is set by hand because buildActivity starts from the given intent as it
        // is.
        return Robolectric.buildActivity(type, intent.setClassName("com.wellano.ssl", type.getName())).setup().get();
    }

    /** Waits for the question rows and the cover the server sends, and returns the options list. */
    private static RecyclerView loaded(Activity quiz) {
        // Waits for the spinner to go and checks that the choice area is visible. It then waits
        // separately for the cover image, which may arrive after the rows.
        AppHost.waitFor(() -> quiz.findViewById(R.id.spin_kit).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.rl_choose).getVisibility());
        AppHost.waitFor(() -> ((ImageView) quiz.findViewById(R.id.iv_video_pic)).getDrawable() != null);
        return quiz.findViewById(R.id.rv);
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first fragment of that type held by the activity's fragment manager, and
        // fails the test if none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static View item(RecyclerView rv, int position) {
        // Idles first so that pending layout and binding have run. A position that is not laid out
        // has no holder and fails the assertion.
        AppHost.idle(100);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " not on screen", holder);
        return holder.itemView;
    }

    private static <T extends View> T option(RecyclerView rv, int position, int id) {
        return item(rv, position).findViewById(id);
    }

    private static void tap(RecyclerView rv, int position, int id) {
        option(rv, position, id).performClick();
        // The idle lets the click's rebinding of the row finish before anything is asserted.
        AppHost.idle(100);
    }

    /** The option marked as the right answer has shape_read. */
    private static void assertMarked(RecyclerView rv, int position, int id) {
        // The shadow reports the drawable resource the background was created from, which tells a
        // marked option apart.
        assertEquals(R.drawable.shape_read, shadowOf(option(rv, position, id).getBackground()).getCreatedFromResId());
    }

    /** The latest toast's text: blankj's ToastUtils shows it in a view of its own. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with a view of its own is read from that view's message text. Otherwise
        // Robolectric's record of the plain toast text is used.
        View view = toast == null ? null : toast.getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : text(view.findViewById(android.R.id.message));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void assertCounters(View root, String right, String wrong) {
        // Both counters are compared as the text the screen shows, not as numbers.
        assertEquals(right, text(root.findViewById(R.id.tv_dui_number)));
        assertEquals(wrong, text(root.findViewById(R.id.tv_error_number)));
    }
}
