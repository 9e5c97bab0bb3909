/*
 * Tests two vote flows against the stub backend under Robolectric. The first is the canteen's dish
 * grid, reached from the canteen screen's vote entry. The second is the per-dish "我想吃" list
 * (VoteFragment) with its detail page. Each test logs in with its own phone number and saves
 * CANTEEN as placeId before the screens read it. It then taps views, waits for the server's answer
 * through Backend.await, and checks both the screen and Backend.server.store. Grid cells and list
 * rows are found by dish name, not by position. The list tests mount VoteFragment into the main
 * screen, which `main` keeps for starting the detail page.
 */
package com.eltalio.app.mtakeout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eltalio.app.mtakeout.news1.activity.ColectActivity;
import com.eltalio.app.mtakeout.news1.activity.VoiteActivity;
import com.eltalio.app.mtakeout.news1.bean.HomeBean1;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.home.VoteDetailActivity;
import com.eltalio.app.mtakeout.ui.fragment.VoteFragment;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Votes: the canteen's vote grid (VoiteActivity) and the "我想吃" votes for its dishes
 * (VoteFragment, VoteDetailActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class VoteTest {
    /**
     * Every test logs in with this password.
     */
    private static final String PWD = "abc123";
    /** 阳光食堂, the canteen of the users' community (company 1). */
    private static final int CANTEEN = 101;

    /**
     * Takes any View root, so it reads from grid cells, list rows and whole windows alike.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * MEMBER_ID is written as a decimal string during login. `parseInt` throws if no login has
     * happened.
     */
    private static int userId() {
        return Integer.parseInt(PreferenceUtils.getString("MEMBER_ID"));
    }

    /**
     * Only the latest toast is compared. Where the same text is expected twice, the tests call
     * ShadowToast.reset() first so the earlier toast cannot satisfy the wait.
     */
    private static void awaitToast(String text) throws Exception {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The canteen's screen as the home tab's "订餐" entry opens it, the saved canteen being placeId. */
    private static ColectActivity canteen(int placeId) {
        // Copies id, tag and address from the store's place into the bean that ColectActivity
        // reads from the "bundle" extra.
        Store.Place p = Backend.server.store.place(placeId);
        HomeBean1.CustomerPlaceListBean place = new HomeBean1.CustomerPlaceListBean();
        place.setId(p.id);
        place.setTag(p.tag);
        place.setAddress(p.address);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CustomerPlaceListBean", place);
        return Robolectric.buildActivity(ColectActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
    }

    /** Logs in and opens the vote page from the canteen screen's vote entry. */
    private static VoiteActivity openVotes(String phone) throws Exception {
        Backend.loginToMain(phone, PWD);
        // The saved placeId is the member's own canteen. The screen is opened for the same id, so
        // its vote entry is allowed.
        PreferenceUtils.putString("placeId", String.valueOf(CANTEEN));
        ColectActivity canteen = canteen(CANTEEN);
        canteen.findViewById(R.id.ll_tp).performClick();
        // The tap is expected to start VoiteActivity at once, with no looper idle needed.
        Intent intent = shadowOf(canteen).getNextStartedActivity();
        assertEquals(VoiteActivity.class.getName(), intent.getComponent().getClassName());
        VoiteActivity votes = Robolectric.buildActivity(VoiteActivity.class, intent).setup().get();
        // Grid cells arrive only after the server answers, so the helper waits until at least one
        // is laid out.
        Backend.await(() -> grid(votes).getChildCount() > 0);
        return votes;
    }

    private static GridView grid(VoiteActivity votes) {
        return (GridView) votes.findViewById(R.id.gv_xzcd);
    }

    /** The grid cell of the dish, by its name. */
    private static int cell(VoiteActivity votes, String name) {
        GridView grid = grid(votes);
        // Looks only at the grid's laid-out children, so a dish scrolled out of view would not be
        // found.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(text(grid.getChildAt(i), R.id.tv_cpname))) {
                return i;
            }
        }
        throw new AssertionError("no " + name);
    }

    private static String count(VoiteActivity votes, String name) {
        // Reads the count label of the named cell, in the form "总票数:" followed by the number.
        return text(grid(votes).getChildAt(cell(votes, name)), R.id.tv_votenums);
    }

    private static Store.MenuEntry entry(int id) {
        return Backend.server.store.menuEntry(id);
    }

    private static void vote(VoiteActivity votes, String name) {
        int i = cell(votes, name);
        // The cell's child index is used as position and as id, which holds while the grid shows
        // its first cell at index 0.
        grid(votes).performItemClick(grid(votes).getChildAt(i), i, i);
    }

    @Test
    public void canteenVotesGoUpOnTheServerAndOnScreen() throws Exception {
        VoiteActivity votes = openVotes("13808000001");
        // the canteen's menu with its counts: 红烧肉套餐 (entry 5001) and 番茄炒蛋 (entry 5003)
        int before1 = entry(5001).votes, before3 = entry(5003).votes;
        assertEquals("总票数:" + before1, count(votes, "红烧肉套餐"));
        assertEquals("总票数:" + before3, count(votes, "番茄炒蛋"));
        // Position 6 of the grid holds 豆浆油条.
        assertEquals("豆浆油条", text(grid(votes).getChildAt(6), R.id.tv_cpname));

        vote(votes, "红烧肉套餐");
        awaitToast("投票成功");
        Backend.await(() -> count(votes, "红烧肉套餐").equals("总票数:" + (before1 + 1)));
        assertEquals(before1 + 1, entry(5001).votes);
        assertTrue(Backend.server.store.hasVoted(userId(), 5001));

        // Same toast text as before, so it is cleared to make the wait below depend on the new
        // vote.
        ShadowToast.reset();
        vote(votes, "番茄炒蛋");
        awaitToast("投票成功");
        Backend.await(() -> count(votes, "番茄炒蛋").equals("总票数:" + (before3 + 1)));
        assertEquals(before3 + 1, entry(5003).votes);
        assertEquals("总票数:" + (before1 + 1), count(votes, "红烧肉套餐"));

        // a second vote for the same dish is refused with the server's message
        vote(votes, "红烧肉套餐");
        // The refusal leaves the count unchanged both in the store and on screen.
        awaitToast("您已经点过赞了");
        assertEquals(before1 + 1, entry(5001).votes);
        assertEquals("总票数:" + (before1 + 1), count(votes, "红烧肉套餐"));
    }

    @Test
    public void anotherCanteenDoesNotOpenTheVotes() throws Exception {
        Backend.loginToMain("13808000002", PWD);
        PreferenceUtils.putString("placeId", String.valueOf(CANTEEN));
        // Opens canteen 201 while the saved placeId is 101. The tap is then refused with a toast,
        // and no screen is started.
        ColectActivity other = canteen(201);
        other.findViewById(R.id.ll_tp).performClick();
        assertEquals("你不是该食堂成员，无法进行下周投票", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    /**
     * Set by voteList and used by showVoteList to host the fragment. Tests also ask it for the
     * detail Intent.
     */
    private MainActivity main;

    /** Logs in and shows the vote list for the saved canteen (nothing in the app hosts it). */
    private RecyclerView voteList(String phone) throws Exception {
        main = Backend.loginToMain(phone, PWD);
        PreferenceUtils.putString("placeId", String.valueOf(CANTEEN));
        return showVoteList();
    }

    private RecyclerView showVoteList() throws Exception {
        VoteFragment fragment = new VoteFragment();
        // `commitNow` adds the fragment at once, so its view exists on the next line. A second
        // call stacks another fragment in the same content view.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.id_recyclerview_horizontal);
        // Rows appear only after the server's list has come.
        Backend.await(() -> list.getChildCount() > 0);
        return list;
    }

    private static View item(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.text_list_item))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no " + name);
    }

    /**
     * Names in the order of the laid-out rows; the list begins with 红烧肉套餐 then 宫保鸡丁套餐.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.text_list_item));
        }
        return names;
    }

    @Test
    public void dishVotesFromTheListAndTheDetailPage() throws Exception {
        RecyclerView list = voteList("13808000003");
        assertEquals("红烧肉套餐", names(list).get(0));
        assertEquals("宫保鸡丁套餐", names(list).get(1));
        assertEquals("想吃", text(item(list, "红烧肉套餐"), R.id.btn_ok));

        // the list's button votes
        item(list, "红烧肉套餐").findViewById(R.id.btn_ok).performClick();
        awaitToast("感谢您的关注，饭堂已经收到您的配餐建议啦！");
        // After the vote, the row's button reads 成功投票 and no longer takes taps. The store records
        // the member for offer 1001.
        Backend.await(() -> text(item(list, "红烧肉套餐"), R.id.btn_ok).equals("成功投票"));
        assertTrue(Backend.server.store.offerVoters(1001).contains(userId()));
        assertFalse(item(list, "红烧肉套餐").findViewById(R.id.btn_ok).isClickable());

        // a dish opens its detail page, whose button votes for it
        item(list, "宫保鸡丁套餐").performClick();
        // Tapping the row itself, not its button, starts VoteDetailActivity from the main screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VoteDetailActivity.class.getName(), intent.getComponent().getClassName());
        VoteDetailActivity detail = Robolectric.buildActivity(VoteDetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        assertEquals("宫保鸡丁套餐", text(screen, R.id.tv_name));
        // the back plate carries its word
        assertEquals("返回\n", Backend.texts((View) detail.findViewById(R.id.iv_back).getParent()));
        // The detail page shows offer 1002's description from the store and a rating of 3.
        assertEquals(Backend.server.store.offer(1002).description, text(screen, R.id.tv_des));
        assertEquals(3f, ((RatingBar) screen.findViewById(R.id.ratingBar)).getRating(), 0f);
        Button ok = (Button) screen.findViewById(R.id.btn_ok);
        assertEquals("我想吃", ok.getText().toString());
        ShadowToast.reset();
        ok.performClick();
        // Voting from the detail page gives the same toast as the list and records only this
        // member for offer 1002.
        awaitToast("感谢您的关注，饭堂已经收到您的配餐建议啦！");
        assertFalse(ok.isClickable());
        assertTrue(Backend.server.store.offerVoters(1002).contains(userId()));
        assertEquals(1, Backend.server.store.offerVoters(1002).size());
    }

    @Test
    public void aVotedDishOpensAsVoted() throws Exception {
        RecyclerView list = voteList("13808000004");
        item(list, "番茄炒蛋").findViewById(R.id.btn_ok).performClick();
        awaitToast("感谢您的关注，饭堂已经收到您的配餐建议啦！");
        // the server keeps the vote: a new list shows it, and the detail page opens voted
        RecyclerView again = showVoteList();
        assertEquals("成功投票", text(item(again, "番茄炒蛋"), R.id.btn_ok));
        assertEquals("想吃", text(item(again, "宫保鸡丁套餐"), R.id.btn_ok));
        item(again, "番茄炒蛋").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        VoteDetailActivity detail = Robolectric.buildActivity(VoteDetailActivity.class, intent).setup().get();
        Button ok = (Button) detail.findViewById(R.id.btn_ok);
        // The detail page opens already voted: 成功投票, not clickable. Offer 1003 still has only the
        // one vote.
        assertEquals("成功投票", ok.getText().toString());
        assertFalse(ok.isClickable());
        assertEquals(1, Backend.server.store.offerVoters(1003).size());
    }
}
