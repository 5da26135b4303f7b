/*
 * Robolectric tests for the case board (CheckPrescriptionActivity) and its publish, edit, detail
 * and delete flows. They drive the real screens against the local server that AppServer starts.
 * Each test first logs in as the first seeded account. Helpers lay out the list at a fixed size so
 * every loaded row exists as a child, read titles from tv_itemTitle, and tap through the release
 * popup menu. Server state is checked through the app's own ApiService with blocking calls. Cases
 * a test creates are removed by title prefix in finally blocks, so a failed run does not leave
 * them behind for other tests.
 */
package com.solnemex.zhongyi.doctor;

import static com.solnemex.zhongyi.doctor.AppServer.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solnemex.zhongyi.doctor.activity.check.AddPrescriptionActivity;
import com.solnemex.zhongyi.doctor.activity.check.CheckPrescriptionActivity;
import com.solnemex.zhongyi.doctor.activity.check.PrescriptionInfoActivity;
import com.solnemex.zhongyi.doctor.bean.CheckPrescriptionBean;
import com.solnemex.zhongyi.doctor.bean.PrescriptionDetailBean;
import com.solnemex.zhongyi.doctor.net.ApiService;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.util.DateUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaseBoardTest {

    /**
     * Titles seeded on the server. The tests rely on their order in the All and New tabs, on only
     * the first and third being essence cases, and on the first belonging to the account logged in
     * by setUp and the second to the other account.
     */
    private static final String[] SEEDED = {"失眠（阴虚火旺）验案一则", "颈椎病针药结合治疗体会", "脾胃虚弱调理心得", "小儿积食验方", "痛经（寒凝血瘀）验案"};

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every activity built afterwards acts as this account, whose
        // own seeded case is SEEDED[0].
        AppServer.login("13800000001", "123456");
    }

    static ApiService api() {
        // The client that the app's screens use, so these direct calls share their logged-in
        // session.
        return HttpRequest.getApiService();
    }

    static CheckPrescriptionActivity board() {
        // setup drives the activity through create, start and resume; the wait then holds until
        // its first page has rows and any late replies have landed.
        CheckPrescriptionActivity board = Robolectric.buildActivity(CheckPrescriptionActivity.class).setup().get();
        settle(() -> rows(board).size() > 0);
        return board;
    }

    /** Waits for the condition, then lets answers still on the way arrive. */
    static void settle(java.util.function.BooleanSupplier condition) {
        AppServer.waitFor(condition);
        // The pause lets replies still in flight on OkHttp threads reach the main looper, and the
        // final idle runs them, so a late reply cannot change the rows in the middle of an assert.
        SystemClock.sleep(300);
        AppServer.waitFor(() -> true);
    }

    /** The rows of the shown tab, all laid out. */
    static List<View> rows(Activity a) {
        RecyclerView rcv = a.findViewById(R.id.rcv);
        // A RecyclerView creates children only for rows that fit its height, so an exact 1080 by
        // 20000 measure and layout makes every loaded row a child that can be read.
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rcv.getChildCount(); i++) {
            rows.add(rcv.getChildAt(i));
        }
        return rows;
    }

    static List<String> titles(Activity a) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(a)) {
            titles.add(text(row, R.id.tv_itemTitle));
        }
        return titles;
    }

    static View row(Activity a, String title) {
        for (View row : rows(a)) {
            if (title.equals(text(row, R.id.tv_itemTitle))) {
                return row;
            }
        }
        // The failure message lists the titles shown, so a missing row tells what was on screen
        // instead.
        throw new AssertionError("no row " + title + " in " + titles(a));
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a) {
        return StartAndAccountTest.next(a);
    }

    /** Taps the release icon and the menu item at position. */
    static Intent menu(CheckPrescriptionActivity board, int position) {
        // Opens the popup from the RImage icon and clicks the item at position; the tests use 0
        // for the sample case titled 范文, 1 for the template form and 2 for the free-form case.
        click(board.findViewById(R.id.RImage));
        // Robolectric keeps the latest shown popup on the application's shadow, and its content
        // view is used directly as the ListView.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        // performItemClick needs a row view, so one is built from the adapter for that position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return next(board);
    }

    static List<CheckPrescriptionBean.BodyBean.RowsBean> serverCases() {
        // Fetches one page of up to 100 cases straight from the server, so the tests can compare
        // the UI with what is stored.
        return api().getCheckPrescriptionList("true", "", "true", 0, 100).blockingFirst().getBody().getRows();
    }

    static CheckPrescriptionBean.BodyBean.RowsBean serverCase(String title) {
        for (CheckPrescriptionBean.BodyBean.RowsBean c : serverCases()) {
            if (title.equals(c.getTitle())) {
                return c;
            }
        }
        // Null means no case has that title, which the delete check uses to prove the deletion
        // reached the server.
        return null;
    }

    static void deleteCases(String prefix) {
        // Deletes every server case whose title starts with prefix; the tests call this from
        // finally blocks, so cleanup also runs when an assert fails.
        for (CheckPrescriptionBean.BodyBean.RowsBean c : serverCases()) {
            if (c.getTitle().startsWith(prefix)) {
                api().deleteArticles(c.getId()).blockingFirst();
            }
        }
    }

    /** Drags the list: up past its end loads the next page, down past its top refreshes. */
    static void pull(Activity a, boolean up) {
        View refresh = a.findViewById(R.id.refresh);
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 20000);
        long t = SystemClock.uptimeMillis();
        // up moves the finger from y 1000 to 500, dragging past the list's end to load the next
        // page; down moves it from 500 to 1000 at the top to refresh.
        float[] ys = up ? new float[]{1000, 900, 700, 500} : new float[]{500, 600, 800, 1000};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // All four events share one down time and are 50 ms apart, so the refresh layout reads
            // them as one continuous gesture.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 500, ys[i], 0));
        }
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void pickDate(Activity a, int year, int month, int day) {
        click(a.findViewById(R.id.et_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is zero-based as in Calendar, so 2 selects the third month, and the positive
        // button delivers the date to the form.
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void confirm(AddPrescriptionActivity form) {
        click(form.findViewById(R.id.tool_bar_right));
        // waitFor fails the test after 10 s if the form never finishes, for example when a
        // required field was rejected.
        AppServer.waitFor(form::isFinishing);
    }

    @Test
    public void j33_boardPagesDeletesOwnCaseAndOpensCases() {
        for (int i = 0; i < 6; i++) {
            // Six cases are added through the API so the total runs past the first page of 10
            // rows.
            api().addPrescription("分页验案" + i, "患者" + i, "MAN", "30", null, "", "", "", "", "", "", "CUSTOM", "内容" + i).blockingFirst();
        }
        try {
            // The controller is kept so the board can be paused and resumed later in this test.
            ActivityController<CheckPrescriptionActivity> c = Robolectric.buildActivity(CheckPrescriptionActivity.class).setup();
            CheckPrescriptionActivity board = c.get();
            settle(() -> rows(board).size() == 10);
            pull(board, true);
            settle(() -> rows(board).size() > 10);
            // After one load-more the board shows as many rows as the server has cases, so every
            // case fits in two pages.
            assertEquals(serverCases().size(), rows(board).size());
            SmartRefreshLayout refresh = board.findViewById(R.id.refresh);
            pull(board, true); // past the last page: load-more ends
            settle(() -> !refresh.isLoading());
            c.pause().resume(); // back on the board: page 0 again, and the rows past it load again
            settle(() -> rows(board).size() == 10);
            pull(board, true);
            settle(() -> rows(board).size() > 10);
            assertEquals(serverCases().size(), rows(board).size());

            click(board.findViewById(R.id.tv_title_new));
            settle(() -> rows(board).size() > 0);
            // The New tab shows the newest first, so the last case added, number 5, is on top.
            assertEquals("分页验案5", titles(board).get(0));
            click(row(board, "分页验案5").findViewById(R.id.tv_del));
            // Deleting asks for confirmation in a dialog, and tv_dialog_ok confirms it.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
            settle(() -> !titles(board).contains("分页验案5"));
            // Once the row is gone, the next newest case moves to the top and the server no longer
            // returns the deleted one.
            assertEquals("分页验案4", titles(board).get(0));
            assertEquals(null, serverCase("分页验案5"));
            for (View row : rows(board)) {
                // Each row's essence badge must be visible exactly when the server marks that case
                // hot.
                boolean hot = serverCase(text(row, R.id.tv_itemTitle)).isIsHot();
                assertEquals(hot ? View.VISIBLE : View.GONE, row.findViewById(R.id.is_essence_iv).getVisibility());
            }

            click(row(board, SEEDED[0]).findViewById(R.id.content));
            // Robolectric does not start activities on its own, so the intent the row tap fired is
            // replayed into a newly built detail activity.
            PrescriptionInfoActivity info = Robolectric.buildActivity(PrescriptionInfoActivity.class, next(board)).setup().get();
            LinearLayout content = info.findViewById(R.id.ll_artiContent);
            // The detail screen fills ll_artiContent with seven field rows from the server reply,
            // so a count of 7 means loading is done. Child 0 holds the author, child 1 starts with
            // the patient's name, gender and age, and child 5 is the prescription heading.
            AppServer.waitFor(() -> content.getChildCount() == 7);
            assertEquals(SEEDED[0], text(info.getWindow().getDecorView(), R.id.tool_bar_title));
            assertEquals("王明德", text(content.getChildAt(0), R.id.tv_detaContent));
            assertTrue(text(content.getChildAt(1), R.id.tv_detaContent).startsWith("张女士 女 34 "));
            assertEquals("【处方】", text(content.getChildAt(5), R.id.tv_detaName));

            // Menu item 0 opens the sample case, which is also laid out as seven rows.
            info = Robolectric.buildActivity(PrescriptionInfoActivity.class, menu(board, 0)).setup().get();
            assertEquals("范文", text(info.getWindow().getDecorView(), R.id.tool_bar_title));
            assertEquals(7, ((ViewGroup) info.findViewById(R.id.ll_artiContent)).getChildCount());
        } finally {
            deleteCases("分页验案");
        }
    }

    @Test
    public void j34_publishTemplateAndFreeCasesThenEditKeepsDate() {
        try {
            CheckPrescriptionActivity board = board();
            // Menu item 1 opens the template form, and month 2 in pickDate below is the third
            // month.
            AddPrescriptionActivity form = Robolectric.buildActivity(AddPrescriptionActivity.class, menu(board, 1)).setup().get();
            type(form, R.id.ed_title, "发布测试·咳嗽验案");
            type(form, R.id.et_name, "李女士");
            click(form.findViewById(R.id.radio_girl));
            type(form, R.id.et_age, "45");
            pickDate(form, 2024, 2, 15);
            assertEquals("2024-03-15", text(form.getWindow().getDecorView(), R.id.et_time));
            type(form, R.id.et_content, "咳嗽两周");
            type(form, R.id.et_check, "舌红苔黄");
            type(form, R.id.et_identify, "风热犯肺");
            type(form, R.id.et_methods, "疏风清热");
            type(form, R.id.et_prescription, "桑菊饮");
            type(form, R.id.et_attention, "三剂而愈");
            confirm(form);

            CheckPrescriptionBean.BodyBean.RowsBean saved = serverCase("发布测试·咳嗽验案");
            // Stored values are read back through the detail API: the template form saves
            // TEMPLATE, the girl radio saves WOMAN, and the seen time is formatted with
            // DateUtils.YMD_SDF before it is compared.
            PrescriptionDetailBean.BodyBean detail = api().getPrescriptionDetail(saved.getId()).blockingFirst().getBody();
            assertEquals("TEMPLATE", detail.getType());
            assertEquals("WOMAN", detail.getGender());
            assertEquals(45, detail.getAge());
            assertEquals("2024-03-15", DateUtils.FormatHM("" + detail.getSeeTime(), DateUtils.YMD_SDF));
            assertEquals("桑菊饮", detail.getPrescription());

            // Menu item 2 opens the free-form case, which hides the template fields block ll_model
            // and takes its text in ed_content.
            form = Robolectric.buildActivity(AddPrescriptionActivity.class, menu(board, 2)).setup().get();
            assertEquals(View.GONE, form.findViewById(R.id.ll_model).getVisibility());
            type(form, R.id.ed_title, "发布测试·自主心得");
            type(form, R.id.et_name, "赵先生");
            click(form.findViewById(R.id.radio_boy));
            type(form, R.id.et_age, "60");
            type(form, R.id.ed_content, "久咳当补肺。");
            confirm(form);
            detail = api().getPrescriptionDetail(serverCase("发布测试·自主心得").getId()).blockingFirst().getBody();
            assertEquals("CUSTOM", detail.getType());
            assertEquals("久咳当补肺。", detail.getCustomContent());

            // edit from the board: the form shows the stored case and saves the date it shows
            click(board.findViewById(R.id.tv_title_new));
            // The New tab shows the newest first, so the case just saved is sure to be on its
            // first page.
            settle(() -> titles(board).contains("发布测试·咳嗽验案"));
            click(row(board, "发布测试·咳嗽验案").findViewById(R.id.tv_edit));
            AddPrescriptionActivity edit = Robolectric.buildActivity(AddPrescriptionActivity.class, next(board)).setup().get();
            // The edit form loads the stored case from the server, so a filled title marks that
            // loading is done.
            AppServer.waitFor(() -> text(edit.getWindow().getDecorView(), R.id.ed_title).length() > 0);
            assertEquals("2024-03-15", text(edit.getWindow().getDecorView(), R.id.et_time));
            assertEquals("桑菊饮", text(edit.getWindow().getDecorView(), R.id.et_prescription));
            type(edit, R.id.ed_title, "发布测试·咳嗽验案（修订）");
            confirm(edit);
            // The same id as before: editing updates the existing case instead of adding one, and
            // the date the form showed is saved unchanged.
            detail = api().getPrescriptionDetail(saved.getId()).blockingFirst().getBody();
            assertEquals("发布测试·咳嗽验案（修订）", detail.getTitle());
            assertEquals("2024-03-15", DateUtils.FormatHM("" + detail.getSeeTime(), DateUtils.YMD_SDF));
        } finally {
            deleteCases("发布测试");
        }
    }

    @Test
    public void tabsFilterAllByReadsNewByDateBestByEssence() {
        CheckPrescriptionActivity board = board();
        List<String> all = titles(board);
        // In the All tab the seeded cases keep their listed order; SEEDED[3] is not checked.
        assertTrue(all.indexOf(SEEDED[0]) < all.indexOf(SEEDED[1]));
        assertTrue(all.indexOf(SEEDED[1]) < all.indexOf(SEEDED[2]));
        assertTrue(all.indexOf(SEEDED[2]) < all.indexOf(SEEDED[4]));

        click(board.findViewById(R.id.tv_title_new));
        settle(() -> rows(board).size() > 0);
        List<String> latest = titles(board);
        // In the New tab each seeded case comes after the one seeded after it, so they appear in
        // reverse of the listed order.
        for (int i = 0; i < 4; i++) {
            assertTrue(latest.indexOf(SEEDED[i]) > latest.indexOf(SEEDED[i + 1]));
        }
        // The active tab's text turns m_red while the other tabs stay white.
        assertEquals(board.getResources().getColor(R.color.m_red), ((TextView) board.findViewById(R.id.tv_title_new)).getCurrentTextColor());
        assertEquals(board.getResources().getColor(R.color.white), ((TextView) board.findViewById(R.id.tv_title_all)).getCurrentTextColor());

        click(board.findViewById(R.id.tv_title_nice));
        settle(() -> rows(board).size() > 0);
        List<String> best = titles(board);
        // The Best tab keeps only the essence cases SEEDED[0] and SEEDED[2], and each of its rows
        // shows the badge.
        assertTrue(best.contains(SEEDED[0]) && best.contains(SEEDED[2]));
        assertFalse(best.contains(SEEDED[1]) || best.contains(SEEDED[3]) || best.contains(SEEDED[4]));
        for (View row : rows(board)) {
            assertEquals(View.VISIBLE, row.findViewById(R.id.is_essence_iv).getVisibility());
        }
    }

    @Test
    public void editAndDeleteShowOnlyOnOwnCases() {
        CheckPrescriptionActivity board = board();
        assertEquals(View.VISIBLE, row(board, SEEDED[0]).findViewById(R.id.right).getVisibility());
        assertEquals(View.GONE, row(board, SEEDED[1]).findViewById(R.id.right).getVisibility());

        AppServer.login("13800000005", "123456");
        // A new board is built after the second login, so its rows are loaded for that account.
        CheckPrescriptionActivity other = board();
        assertEquals(View.GONE, row(other, SEEDED[0]).findViewById(R.id.right).getVisibility());
        assertEquals(View.VISIBLE, row(other, SEEDED[1]).findViewById(R.id.right).getVisibility());
    }

    @Test
    public void eachFormAsksForItsRequiredFieldsInOrder() {
        CheckPrescriptionActivity board = board();
        AddPrescriptionActivity form = Robolectric.buildActivity(AddPrescriptionActivity.class, menu(board, 1)).setup().get();
        int[] fields = {R.id.ed_title, R.id.et_name, R.id.et_age, R.id.et_time, R.id.et_content, R.id.et_check,
                R.id.et_identify, R.id.et_methods, R.id.et_prescription, R.id.et_attention};
        String[] asks = {"请先输入标题", "请先输入病人的名字", "请先输入病人的年龄", "请先输入初诊的时间", "请先输入病史",
                "请先输入检查内容", "请先输入辨证内容", "请先输入治法", "请先输入处方内容", "请先输入服后注意事项"};
        // On the first pass nothing is filled and the toast asks for the title, which then gets
        // 30; the tenth pass asks for the after-care notes.
        for (int i = 0; i < fields.length; i++) {
            click(form.findViewById(R.id.tool_bar_right));
            assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
            type(form, fields[i], "30");
        }
        // No save tap follows the last field being filled, so the form is still open.
        assertFalse(form.isFinishing());

        form = Robolectric.buildActivity(AddPrescriptionActivity.class, menu(board, 2)).setup().get();
        // Only the shared fields are filled, so the case content is the one field left missing.
        for (int id : new int[]{R.id.ed_title, R.id.et_name, R.id.et_age}) {
            type(form, id, "30");
        }
        click(form.findViewById(R.id.tool_bar_right));
        assertEquals("请先输入验方验案的内容", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
