/*
 * Tests the doctor's visit orders and bookings end to end in Robolectric. Covered areas are the
 * manager screens' status tabs and paging, the fee and on/off switches, weekly schedule settings,
 * detail screens' accept/refuse/cancel/diagnose flows, prescribing from a template, and lookup by
 * booking code. Each test logs in through AppServer first, then drives activities and checks what
 * they show against the same data read through ApiService with blockingFirst. Asynchronous replies
 * are awaited with AppServer.waitFor on a condition, and started intents are followed with
 * StartAndAccountTest.next. The tests change order state on the server, such as accepting or
 * refusing, so each flow works on its own order ids.
 */
package com.solnemex.zhongyi.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solnemex.zhongyi.doctor.activity.code.CodeActivity;
import com.solnemex.zhongyi.doctor.activity.code.LookDetailActivity;
import com.solnemex.zhongyi.doctor.activity.look.ManagerLookActivity;
import com.solnemex.zhongyi.doctor.activity.template.AddTemplateActivity;
import com.solnemex.zhongyi.doctor.activity.template.PrescriptionTemplateActivity;
import com.solnemex.zhongyi.doctor.activity.visits.CanCelVisitsActivity;
import com.solnemex.zhongyi.doctor.activity.visits.CommitResultActivity;
import com.solnemex.zhongyi.doctor.activity.visits.ManagerVisitsActivity;
import com.solnemex.zhongyi.doctor.activity.visits.PatientDetailActivity;
import com.solnemex.zhongyi.doctor.activity.visits.VisitDetailActivity;
import com.solnemex.zhongyi.doctor.activity.visits.VisitsDataSettingActivity;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.VisitOrderDetailBean;
import com.solnemex.zhongyi.doctor.bean.VisitsTimeBean;
import com.solnemex.zhongyi.doctor.enums.SetTimeType;
import com.solnemex.zhongyi.doctor.enums.ToLookWayType;
import com.solnemex.zhongyi.doctor.fragment.visits.VisitFragment;
import com.solnemex.zhongyi.doctor.net.ApiService;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

/** J16–J22 as doctor 13800001970, who owns visit orders 371–387 and bookings 471–488 (seed.json). */
@RunWith(RobolectricTestRunner.class)
public class VisitsLookTest {

    /**
     * Row i lists the bizStatus values expected in tab i of the visit manager's pager; checkTabs
     * joins a row with commas to ask the server for that tab's first page, e.g. tab 1 requests
     * "VISITED,WAIT_VISIT".
     */
    private static final String[][] VISIT_TABS = {{"UNCONFIRM"}, {"VISITED", "WAIT_VISIT"}, {"CLOSE"},
            {"REFUSE_VISIT", "USER_CANCEL", "DOCTOR_CANCEL", "OVER_TIME", "OVER_TIME_UNCONFIRMED"}};
    /**
     * The same per-tab status sets for the booking manager; tab 2, for example, requests
     * "FINISH,CLOSE".
     */
    private static final String[][] LOOK_TABS = {{"UNCONFIRM"}, {"WAIT_SEE_DOCTOR"}, {"FINISH", "CLOSE"},
            {"REFUSE_BOOK", "CANCEL_USER", "CANCEL_DOCTOR", "OVER_TIME_UNCONFIRMED"}};

    /**
     * Client for reading server state directly, fetched only after login so its requests act as
     * the logged-in doctor.
     */
    private ApiService api;

    @Before
    public void setUp() {
        // Logging in before every test makes both the activities and api work as the same doctor.
        AppServer.login("13800001970", "123456");
        api = HttpRequest.getApiService();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reads the intent the activity started and fails the test unless it targets the expected
     * class.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = StartAndAccountTest.next(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean visible(Activity a, int id) {
        // isShown is true only when the view and all its ancestors are visible, so a hidden parent
        // layout makes it false.
        return a.findViewById(id).isShown();
    }

    private static void waitText(Activity a, int id, String expected) {
        AppServer.waitFor(() -> expected.equals(text(a, id)));
    }

    /** Lets the app take in the replies still on their way, as a person reading the screen would. */
    private static void settle() {
        // The condition turns true only once 300 ms have passed, so waitFor keeps processing for
        // at least that long.
        long end = System.currentTimeMillis() + 300;
        AppServer.waitFor(() -> System.currentTimeMillis() > end);
    }

    private static String latestToast() {
        AppServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        // A toast built with a custom view carries its message in tv_toast; otherwise the text
        // given to the toast itself is returned.
        TextView custom = ShadowToast.getLatestToast().getView() == null ? null
                : (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The showing dialog that holds a view with this text. */
    private static Dialog dialog(String text) {
        // A one-element array lets the lambda hand the matching dialog back out.
        Dialog[] found = new Dialog[1];
        AppServer.waitFor(() -> {
            // getShownDialogs also includes dialogs that were later dismissed, so isShowing limits
            // the match to ones still open.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && holds(d.getWindow().getDecorView(), text)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static boolean holds(View v, String text) {
        // A depth-first search that matches whole text only; a substring does not count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        // The instanceof check sits in the loop condition, so a view that is not a group ends the
        // loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (holds(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void typeInDialog(String title, String value) {
        // The dialog is found by its title text; the value is typed into et_dialog_content and
        // confirmed with the OK button.
        Dialog d = dialog(title);
        ((EditText) d.findViewById(R.id.et_dialog_content)).setText(value);
        d.findViewById(R.id.tv_dialog_ok).performClick();
    }

    private VisitOrderDetailBean.BodyBean visit(int id) {
        // blockingFirst waits on the test thread for the server's first reply, so the result
        // reflects state after every earlier action has completed.
        return api.getVisitOrderDetail(id).blockingFirst().getBody();
    }

    private VisitOrderDetailBean.BodyBean booking(int id) {
        return api.getLookOrderDetail(id).blockingFirst().getBody();
    }

    private LoginUserBean.BodyBean.DoctorBean doctor() {
        return api.getLoginUser().blockingFirst().getBody().getDoctor();
    }

    /** The rows of one tab of a manager screen's pager, once it shows the server's first page. */
    private static RecyclerView tab(FragmentActivity a, int pager, int index, int firstPage) {
        ((ViewPager) a.findViewById(pager)).setCurrentItem(index);
        // Running the main looper's queued tasks lets the pager create the fragment for the newly
        // selected tab.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] rcv = new RecyclerView[1];
        AppServer.waitFor(() -> {
            // The pager can keep several tab fragments alive at once, so the right one is picked
            // by its argument rather than by position.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                Bundle args = f.getArguments(); // the tab's order type, whose ordinal is the tab's index
                // The first key of the arguments bundle is read as an enum; fragments without a
                // view yet are skipped until a later round.
                if (args != null && ((Enum<?>) args.get(args.keySet().iterator().next())).ordinal() == index && f.getView() != null) {
                    rcv[0] = f.getView().findViewById(R.id.rcv);
                }
            }
            // The wait ends only when the adapter holds exactly firstPage rows, so a list that is
            // still empty or still showing another tab's data keeps it waiting.
            return rcv[0] != null && rcv[0].getAdapter().getItemCount() == firstPage;
        });
        return rcv[0];
    }

    private static List<Integer> ids(RecyclerView rcv) {
        List<Integer> ids = new ArrayList<>();
        try {
            // Each row bean is read through a reflective getId call, so any bean type with an
            // Integer getId works here.
            for (Object row : ((SimpleRecAdapter<?, ?>) rcv.getAdapter()).getDataSource()) {
                ids.add((Integer) row.getClass().getMethod("getId").invoke(row));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return ids;
    }

    private static View firstRow(RecyclerView rcv) {
        rcv.scrollToPosition(0);
        // A measure and layout are needed before a view holder exists for position 0; without them
        // findViewHolderForAdapterPosition returns null.
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1080, 1920);
        return rcv.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Scrolls the list to its end and drags it up, as a finger does to load more. */
    private static void pullUp(RecyclerView rcv) {
        // The list is scrolled to its last row first so the refresh layout sees it at the bottom.
        rcv.scrollToPosition(rcv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The list's parent is the refresh layout, and the drag is sent to it.
        View refresh = (View) rcv.getParent();
        long t = SystemClock.uptimeMillis();
        // The gesture goes down at y 900, makes a small move to 880, jumps to 300 and releases
        // there, an upward drag of 600 px, with every event stamped at the same time t.
        float[] ys = {900, 880, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
        }
    }

    /** Load-more adds pages up to the end; a return to the screen shows the first page again, each row once, and loads past it again. */
    private static void loadMoreThenReturn(ActivityController<?> c, RecyclerView rcv) {
        SmartRefreshLayout refresh = (SmartRefreshLayout) rcv.getParent();
        int loaded;
        // Pulls are repeated until one adds no rows, so loaded ends as the full row count.
        do {
            loaded = rcv.getAdapter().getItemCount();
            pullUp(rcv);
            AppServer.waitFor(() -> !refresh.isLoading());
        } while (rcv.getAdapter().getItemCount() > loaded);
        // all exists because loaded is reassigned in the loop and so cannot be used inside the
        // later lambda.
        int all = loaded;
        // More than 10 rows proves at least one page beyond the first 10-row page was loaded.
        assertTrue(all > 10);
        // Pausing and resuming acts as leaving and coming back to the screen; the list is then
        // expected to drop back to its first page of 10.
        c.pause().resume();
        AppServer.waitFor(() -> rcv.getAdapter().getItemCount() == 10);
        // Ten distinct ids among ten rows means no row was added twice by the reload.
        assertEquals(10, new HashSet<>(ids(rcv)).size());
        pullUp(rcv);
        AppServer.waitFor(() -> rcv.getAdapter().getItemCount() == all);
    }

    /** Each tab lists only its statuses; all tabs together list every paid order; load-more then a return shows each row once. */
    private RecyclerView checkTabs(ActivityController<? extends FragmentActivity> c, int pager, String[][] tabs,
                           IntFunction<String> status, ToIntFunction<String> firstPage, int paidOrders) {
        // all gathers ids across every tab; add returns false when an id already appeared in an
        // earlier tab.
        Set<Integer> all = new HashSet<>();
        RecyclerView rcv = null;
        for (int i = 0; i < 4; i++) {
            // firstPage receives the tab's statuses joined with commas and returns the size of the
            // server's first page, which tab then waits for.
            rcv = tab(c.get(), pager, i, firstPage.applyAsInt(String.join(",", tabs[i])));
            // Only the last tab is paged through; the other tabs contribute just their first page,
            // so the total matches paidOrders only when those tabs fit on one page.
            if (i == 3) {
                loadMoreThenReturn(c, rcv);
            }
            for (int id : ids(rcv)) {
                // Each row's status is fetched from the server and must belong to the tab's status
                // set.
                assertTrue(id + " in tab " + i, Arrays.asList(tabs[i]).contains(status.apply(id)));
                assertTrue("shown twice: " + id, all.add(id));
            }
        }
        // The callers pass 16 for visit orders and 17 for bookings.
        assertEquals(paidOrders, all.size());
        return rcv;
    }

    @Test
    public void j16_visitTabsListOrdersByStatus() {
        ActivityController<ManagerVisitsActivity> c = Robolectric.buildActivity(ManagerVisitsActivity.class).setup();
        RecyclerView lost = checkTabs(c, R.id.vp_visits, VISIT_TABS, id -> visit(id).getBizStatus(),
                types -> api.getVisitOrderList(types, true, 0, 10).blockingFirst().getBody().getRows().size(), 16);

        // The id of the first row in the last tab, the one the detail intent is expected to carry
        // under "id".
        int first = ids(lost).get(0);
        View row = firstRow(lost);
        assertEquals("查看详情", ((TextView) row.findViewById(R.id.tv_deal)).getText().toString());
        row.findViewById(R.id.tv_deal).performClick();
        assertEquals(first, next(c.get(), VisitDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void j17_visitSettingsSwitchFeeAndCancelEntry() {
        ManagerVisitsActivity a = Robolectric.buildActivity(ManagerVisitsActivity.class).setup().get();
        // Waiting for the fee text ensures the doctor's data has loaded before anything is
        // clicked.
        waitText(a, R.id.tv_visits_money, "0.0元");
        a.findViewById(R.id.tv_setting).performClick();
        assertTrue(visible(a, R.id.ll_visits_set));
        assertEquals("回收设置", text(a, R.id.tv_setting));

        // The switch sends an update; the test waits until the server reports the visit flag set,
        // then settle lets the remaining replies reach the screen.
        a.findViewById(R.id.tb_switch).performClick();
        AppServer.waitFor(() -> doctor().isVisitFlag());
        settle();
        assertTrue(visible(a, R.id.layout_input));
        // With no fee set yet, turning visits on brings up a prompt, and confirming it opens the
        // amount dialog.
        dialog("您还未设置出诊诊金").findViewById(R.id.tv_dialog_ok).performClick();
        typeInDialog("请设置每次的出诊金额", "120");
        waitText(a, R.id.tv_visits_money, "120.0元");
        assertEquals(120.0, doctor().getVisitFee(), 0);
        assertTrue(doctor().isVisitFlag());

        a.findViewById(R.id.rl_money_visits).performClick();
        // A single space is rejected as empty, and the toast reports it.
        typeInDialog("请设置每次的出诊金额", " ");
        assertEquals("输入的内容不能为空", latestToast());

        // no schedule yet: the prompt leads to the visit time settings
        dialog("您还未设置出诊时间").findViewById(R.id.tv_dialog_ok).performClick();
        // The prompt about the missing schedule opens the schedule screen in VISIT_TIME mode.
        assertEquals(SetTimeType.VISIT_TIME, next(a, VisitsDataSettingActivity.class).getSerializableExtra("TIME_SET_TYPE"));

        a.findViewById(R.id.tv_cancel).performClick();
        CanCelVisitsActivity cancel = open(CanCelVisitsActivity.class, next(a, CanCelVisitsActivity.class));
        assertEquals("批量取消出诊预约", text(cancel, R.id.tool_bar_title));
        assertEquals(a.getResources().getStringArray(R.array.not_cz_name).length,
                ((RecyclerView) cancel.findViewById(R.id.rv_reason)).getAdapter().getItemCount());
        AppServer.click(cancel.findViewById(R.id.tv_ok));
        // Confirming the batch cancel finishes the cancel screen.
        assertTrue(cancel.isFinishing());

        // reopened with visits on, the screen shows the switch on and prompts nothing
        ManagerVisitsActivity again = Robolectric.buildActivity(ManagerVisitsActivity.class).setup().get();
        AppServer.waitFor(() -> again.findViewById(R.id.layout_input).getVisibility() == View.VISIBLE);
        settle();
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && holds(d.getWindow().getDecorView(), "您还未设置出诊时间")));
    }

    /**
     * Every fragment on the schedule screen is cast to VisitFragment; the loop further down
     * expects seven, one per day, and any other fragment type would fail the cast.
     */
    private static List<VisitFragment> days(VisitsDataSettingActivity a) {
        List<VisitFragment> days = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            days.add((VisitFragment) f);
        }
        return days;
    }

    private static void tapSlot(VisitFragment day, int position) {
        // The grid is measured and laid out so the view holder at the given position exists to be
        // clicked.
        RecyclerView grid = (RecyclerView) day.getView().findViewById(R.id.recyclerView_content);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static VisitsDataSettingActivity schedule(SetTimeType type) {
        return open(VisitsDataSettingActivity.class, new Intent().putExtra("TIME_SET_TYPE", type));
    }

    @Test
    public void j18_scheduleSavesSlotsAndQuotaAndLoadsBack() {
        VisitsDataSettingActivity a = schedule(SetTimeType.BOOK_TIME);
        assertEquals("看病时间设置", text(a, R.id.tool_bar_title));
        List<VisitFragment> days = days(a);
        tapSlot(days.get(0), 0);
        tapSlot(days.get(0), 2);
        // Tapping slot 2 a second time deselects it, so day 0 keeps only slot 0.
        tapSlot(days.get(0), 2);
        tapSlot(days.get(3), 5);
        ((EditText) a.findViewById(R.id.et_looknum)).setText("4");
        a.findViewById(R.id.tv_ok).performClick();
        AppServer.waitFor(() -> "看病时间设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // Saved days are identified by their week value, so it is read from each fragment's
        // arguments rather than assumed from the list index.
        int week0 = days.get(0).getArguments().getInt("week"), week3 = days.get(3).getArguments().getInt("week");
        List<VisitsTimeBean.BodyBean> saved = api.getBookTime().blockingFirst().getBody();
        assertEquals(2, saved.size());
        for (VisitsTimeBean.BodyBean day : saved) {
            // Saved slot numbers are one-based: position 0 on day 0 comes back as 1, and position
            // 5 on day 3 as 6.
            assertEquals(day.getWeek() == week0 ? Arrays.asList(1) : Arrays.asList(6), day.getTime());
            assertTrue(day.getWeek() == week0 || day.getWeek() == week3);
            assertEquals(4, day.getMaxnum());
        }

        VisitsDataSettingActivity again = schedule(SetTimeType.BOOK_TIME);
        // Waiting for the quota to reappear shows the saved settings have loaded; each day's
        // chosen slots then read back through getPostion in the same one-based numbering.
        waitText(again, R.id.et_looknum, "4");
        List<VisitFragment> reopened = days(again);
        for (int d = 0; d < 7; d++) {
            List<Integer> chosen = new ArrayList<>();
            reopened.get(d).getChoiceData().forEach(b -> chosen.add(b.getPostion()));
            assertEquals("day " + d, d == 0 ? Arrays.asList(1) : d == 3 ? Arrays.asList(6) : Arrays.asList(), chosen);
        }
    }

    @Test
    public void scheduleRejectsQuotaOutOfRangeAndEmptyChoice() {
        VisitsDataSettingActivity a = schedule(SetTimeType.VISIT_TIME);
        assertEquals("出诊时间设置", text(a, R.id.tool_bar_title));
        EditText quota = a.findViewById(R.id.et_looknum);
        // The quota is checked before the slot choice: empty and 0 count as unset, 11 exceeds the
        // maximum of 10, and 10 passes the quota only to fail on no slot chosen.
        String[][] cases = {{"", "请先设置看病名额"}, {"0", "请先设置看病名额"},
                {"11", "您输入的半个小时的出诊量大于最大值10，请重新输入"}, {"10", "请先选择出诊的时间段"}};
        for (String[] c : cases) {
            // Resetting makes latestToast wait for this click's toast instead of returning the
            // previous one.
            ShadowToast.reset();
            quota.setText(c[0]);
            a.findViewById(R.id.tv_ok).performClick();
            assertEquals(c[0], c[1], latestToast());
        }
        // Even with a slot chosen, 11 is still rejected, and the server ends up with no visit
        // times saved.
        tapSlot(days(a).get(1), 0);
        quota.setText("11");
        a.findViewById(R.id.tv_ok).performClick();
        assertEquals("您输入的半个小时的出诊量大于最大值10，请重新输入", latestToast());
        assertEquals(0, api.getVisitTime().blockingFirst().getBody().size());
    }

    private VisitDetailActivity visitDetail(int id, String status) {
        VisitDetailActivity a = open(VisitDetailActivity.class, new Intent().putExtra("id", id));
        // Waiting for the status text confirms the order's details have loaded.
        waitText(a, R.id.tv_visitStutas, status);
        return a;
    }

    @Test
    public void j19_visitDetailAcceptRefuseDiagnoseAndPatient() {
        VisitDetailActivity a = visitDetail(371, "待医生确认出诊");
        // Both the accept and refuse buttons show while the order awaits confirmation, and
        // accepting hides both.
        assertTrue(visible(a, R.id.tv_commit) && visible(a, R.id.tv_cancel));
        a.findViewById(R.id.tv_commit).performClick();
        waitText(a, R.id.tv_visitStutas, "等待出诊");
        assertFalse(visible(a, R.id.tv_commit) || visible(a, R.id.tv_cancel));
        assertEquals("WAIT_VISIT", visit(371).getBizStatus());

        VisitDetailActivity r = visitDetail(372, "待医生确认出诊");
        r.findViewById(R.id.tv_cancel).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // rb_reason2 corresponds to index 1 of the not_cz_name reasons.
        String reason = a.getResources().getStringArray(R.array.not_cz_name)[1];
        reasons.findViewById(R.id.rb_reason2).performClick();
        reasons.findViewById(R.id.tv_dialog_commit).performClick();
        waitText(r, R.id.tv_visitStutas, "拒绝出诊");
        assertEquals(reason, text(r, R.id.tv_cancle_reason));
        assertEquals("REFUSE_VISIT", visit(372).getBizStatus());
        assertEquals(reason, visit(372).getReason());

        VisitDetailActivity d = visitDetail(373, "等待出诊");
        d.findViewById(R.id.tv_result).performClick();
        Intent toResult = next(d, CommitResultActivity.class);
        assertEquals("visit", toResult.getStringExtra("type"));
        CommitResultActivity result = open(CommitResultActivity.class, toResult);
        result.findViewById(R.id.tv_save).performClick();
        assertEquals("请先填写诊断结果", latestToast());
        ((EditText) result.findViewById(R.id.et_results)).setText("脾胃虚寒，宜温中健脾");
        result.findViewById(R.id.tv_save).performClick();
        AppServer.waitFor(result::isFinishing);
        // The visit detail started CommitResultActivity for a result, and feeding that request
        // back with result code 1 makes the detail refresh as if it had returned.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivityForResult().intent, 1, null);
        waitText(d, R.id.tv_visitStutas, "已经出诊");
        assertEquals("脾胃虚寒，宜温中健脾", text(d, R.id.tv_result));
        assertEquals("开处方", text(d, R.id.tv_open_prescription));

        d.findViewById(R.id.vd_look_info).performClick();
        PatientDetailActivity patient = open(PatientDetailActivity.class, next(d, PatientDetailActivity.class));
        waitText(patient, R.id.et_Name, "王芳");
    }

    private LookDetailActivity lookDetail(int id, String status) {
        LookDetailActivity a = open(LookDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("TO_LOOK_WAY_TYPE", ToLookWayType.ID));
        // The ID way tells the detail screen to look the booking up by the "id" extra.
        waitText(a, R.id.tv_look_progress, status);
        return a;
    }

    @Test
    public void j20_bookingTabsListOrdersByStatus() {
        ActivityController<ManagerLookActivity> c = Robolectric.buildActivity(ManagerLookActivity.class).setup();
        RecyclerView waiting = checkTabs(c, R.id.pager, LOOK_TABS, id -> booking(id).getBizStatus(),
                types -> api.getLookOrderList(types, true, 0, 10).blockingFirst().getBody().getRows().size(), 17);
        firstRow(waiting).findViewById(R.id.tv_deal).performClick();
        Intent toDetail = next(c.get(), LookDetailActivity.class);
        assertEquals(ids(waiting).get(0).intValue(), toDetail.getIntExtra("id", 0));
        assertEquals(ToLookWayType.ID, toDetail.getSerializableExtra("TO_LOOK_WAY_TYPE"));
    }

    @Test
    public void j20_bookingSwitchFeeAndAddress() {
        ManagerLookActivity a = Robolectric.buildActivity(ManagerLookActivity.class).setup().get();
        waitText(a, R.id.tv_money, "0.0元");
        a.findViewById(R.id.tv_setting).performClick();
        a.findViewById(R.id.tv_switch).performClick();
        AppServer.waitFor(() -> doctor().isBookFlag());
        // booking on without an address: asked for one
        typeInDialog("请输入看病的地址", "北京市西城区广安门内大街5号");
        waitText(a, R.id.tv_addres, "北京市西城区广安门内大街5号");
        AppServer.waitFor(() -> "北京市西城区广安门内大街5号".equals(doctor().getSeeAddress()));

        dialog("您还未设置看病诊金").findViewById(R.id.tv_dialog_ok).performClick();
        typeInDialog("请设置每次的看病金额", "45");
        waitText(a, R.id.tv_money, "45.0元");
        LoginUserBean.BodyBean.DoctorBean d = doctor();
        assertEquals(45.0, d.getBookFee(), 0);
        assertTrue(d.isBookFlag());
        assertEquals("北京市西城区广安门内大街5号", d.getSeeAddress());
    }

    @Test
    public void j21_bookingDetailAcceptRefuseCancelDiagnose() {
        LookDetailActivity a = lookDetail(471, "待医生确认看病");
        // The accept/refuse layout shows while a booking is unconfirmed and the cancel button is
        // hidden; accepting swaps the two.
        assertTrue(visible(a, R.id.stauts_layout) && !visible(a, R.id.tv_cacel));
        a.findViewById(R.id.tv_ok).performClick();
        waitText(a, R.id.tv_look_progress, "等待看病");
        assertTrue(!visible(a, R.id.stauts_layout) && visible(a, R.id.tv_cacel));
        assertEquals("WAIT_SEE_DOCTOR", booking(471).getBizStatus());

        String[] reasons = a.getResources().getStringArray(R.array.not_order_name);
        LookDetailActivity refuse = lookDetail(472, "待医生确认看病");
        // A second screen for the same booking is opened before the refusal, so it still shows the
        // order as unconfirmed.
        LookDetailActivity stale = lookDetail(472, "待医生确认看病");
        refuse.findViewById(R.id.tv_no).performClick();
        // rb_reason3 corresponds to reasons[2].
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_reason3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_commit).performClick();
        waitText(refuse, R.id.tv_look_progress, "拒绝预约");
        assertEquals(reasons[2], text(refuse, R.id.tv_cancle_reason));
        assertEquals(reasons[2], booking(472).getReason());
        // an order already refused can no longer be accepted
        stale.findViewById(R.id.tv_ok).performClick();
        assertTrue(latestToast().contains("不能进行此操作"));
        assertEquals("REFUSE_BOOK", booking(472).getBizStatus());

        LookDetailActivity cancel = lookDetail(473, "等待看病");
        cancel.findViewById(R.id.tv_cacel).performClick();
        // Committing without choosing a reason records reasons[0].
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_commit).performClick();
        waitText(cancel, R.id.tv_look_progress, "医生取消");
        assertEquals(reasons[0], booking(473).getReason());
        assertEquals("CANCEL_DOCTOR", booking(473).getBizStatus());

        // The controller is kept so that pause and resume can reload this detail after the
        // diagnosis is saved, instead of feeding back a result.
        ActivityController<LookDetailActivity> c = Robolectric.buildActivity(LookDetailActivity.class,
                new Intent().putExtra("id", 474).putExtra("TO_LOOK_WAY_TYPE", ToLookWayType.ID)).setup();
        waitText(c.get(), R.id.tv_look_progress, "等待看病");
        assertTrue(c.get().findViewById(R.id.tv_result).isEnabled());
        c.get().findViewById(R.id.tv_result).performClick();
        Intent toResult = next(c.get(), CommitResultActivity.class);
        assertEquals("look", toResult.getStringExtra("type"));
        assertEquals(474, toResult.getIntExtra("id", 0));
        CommitResultActivity result = open(CommitResultActivity.class, toResult);
        ((EditText) result.findViewById(R.id.et_results)).setText("肝郁气滞");
        result.findViewById(R.id.tv_save).performClick();
        AppServer.waitFor(result::isFinishing);
        c.pause().resume();
        waitText(c.get(), R.id.tv_look_progress, "已经看病");
        assertEquals("肝郁气滞", text(c.get(), R.id.tv_result));
        assertTrue(visible(c.get(), R.id.tv_opencf));
        assertEquals("FINISH", booking(474).getBizStatus());

        c.get().findViewById(R.id.tv_patient_info).performClick();
        PatientDetailActivity patient = open(PatientDetailActivity.class, next(c.get(), PatientDetailActivity.class));
        waitText(patient, R.id.et_Name, "陈磊");
    }

    @Test
    public void detailButtonsFollowTheStatus() {
        LookDetailActivity closed = lookDetail(476, "关闭");
        LookDetailActivity lost = lookDetail(480, "医生取消");
        // None of these controls appear on a closed booking or one cancelled by the doctor.
        for (int id : new int[]{R.id.stauts_layout, R.id.tv_cacel, R.id.tv_opencf}) {
            assertFalse(visible(lost, id));
            assertFalse(visible(closed, id));
        }
        assertFalse(closed.findViewById(R.id.tv_result).isEnabled());
        VisitDetailActivity refused = visitDetail(377, "拒绝出诊");
        assertFalse(visible(refused, R.id.tv_commit) || visible(refused, R.id.tv_cancel) || visible(refused, R.id.lin_cfd));
        VisitDetailActivity closedVisit = visitDetail(375, "关闭");
        assertFalse(visible(closedVisit, R.id.tv_open_prescription));
        assertTrue(visible(closedVisit, R.id.ll_input_in_the_diagnosis_of_details));
        assertEquals("胃脘痛，肝胃不和证。", text(closedVisit, R.id.tv_result));
        assertFalse(closedVisit.findViewById(R.id.tv_result).isEnabled());
    }

    /** Prescribing from a template for the order: back on that order's detail, now closed with its drugs. */
    private <T extends Activity> T prescribe(Activity detail, int opener, int order, Class<T> back) {
        detail.findViewById(opener).performClick();
        // The prescription screen must be opened for the same order, carried as "visitId".
        Intent toAdd = StartAndAccountTest.next(detail);
        assertEquals(order, toAdd.getIntExtra("visitId", 0));
        AddTemplateActivity add = open(AddTemplateActivity.class, toAdd);
        add.findViewById(R.id.tv_template).performClick();
        PrescriptionTemplateActivity templates = open(PrescriptionTemplateActivity.class, next(add, PrescriptionTemplateActivity.class));
        RecyclerView rcv = templates.findViewById(R.id.rcv);
        AppServer.waitFor(() -> rcv.getAdapter().getItemCount() > 0);
        // Clicking tv_delete on the first template row is expected to start AddTemplateActivity
        // filled from that template.
        firstRow(rcv).findViewById(R.id.tv_delete).performClick();
        AddTemplateActivity filled = open(AddTemplateActivity.class, next(templates, AddTemplateActivity.class));
        // Submitting waits until the template's drugs have been placed in fl_medicine.
        AppServer.waitFor(() -> ((ViewGroup) filled.findViewById(R.id.fl_medicine)).getChildCount() > 0);
        filled.findViewById(R.id.tv_submit).performClick();
        Intent toDetail = next(filled, back);
        assertTrue(filled.isFinishing());
        // CLEAR_TOP is required on the return intent, so the detail screen comes back on top of
        // the stack instead of being opened as a new copy.
        assertTrue((toDetail.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return open(back, toDetail);
    }

    @Test
    public void prescribingReturnsToTheOrdersDetail() {
        ensureTemplates();
        VisitDetailActivity visit = prescribe(visitDetail(374, "已经出诊"), R.id.tv_open_prescription, 374, VisitDetailActivity.class);
        waitText(visit, R.id.tv_visitStutas, "关闭");
        assertEquals("CLOSE", visit(374).getBizStatus());
        assertEquals("当归", visit(374).getMedicineOrder().getDetailList().get(0).getGoodsName());

        LookDetailActivity look = prescribe(lookDetail(475, "已经看病"), R.id.tv_opencf, 475, LookDetailActivity.class);
        waitText(look, R.id.tv_look_progress, "关闭");
        AppServer.waitFor(() -> ((RecyclerView) look.findViewById(R.id.nslv_cf)).getAdapter().getItemCount() == 1);
        assertFalse(visible(look, R.id.tv_noinfo));
        assertEquals("CLOSE", booking(475).getBizStatus());
    }

    /** Doctor 1970 gets eleven templates (one more than a page), made once per server. */
    private void ensureTemplates() {
        // Counts the templates on a first page of up to 20 and creates only the missing ones up to
        // 11: with 0 present, 11 are made; with 11 present, none.
        int have = api.getTemplateList(1970, "true", "", "", "", 0, 20, false).blockingFirst().getBody().getRows().size();
        for (int i = have; i < 11; i++) {
            // An error code of 0 means the template was created.
            assertEquals(0, api.newMedicineModel("[{\"goodsEntityId\":101,\"num\":10}]", "DOCTOR", "", "5", "SLICE", false,
                    "[3,1]", "[2,1]", "每日一剂", "", "测试方" + i, "[]").blockingFirst().getErrorCode());
        }
    }

    @Test
    public void templateListReturnShowsEachRowOnce() {
        ensureTemplates();
        ActivityController<PrescriptionTemplateActivity> c = Robolectric.buildActivity(PrescriptionTemplateActivity.class).setup();
        RecyclerView rcv = c.get().findViewById(R.id.rcv);
        // The first page holds 10 of the 11 templates, so load-more has one more row to fetch.
        AppServer.waitFor(() -> rcv.getAdapter().getItemCount() == 10);
        loadMoreThenReturn(c, rcv);
    }

    @Test
    public void j22_bookingCodeFindsBooking() {
        CodeActivity a = open(CodeActivity.class, new Intent());
        a.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入就诊码", latestToast());
        for (String unknown : new String[]{"999999", "382915"}) { // the second is another doctor's booking
            ShadowToast.reset();
            ((EditText) a.findViewById(R.id.et_code)).setText(unknown);
            a.findViewById(R.id.tv_ok).performClick();
            assertEquals("未找到该预约码对应的订单", latestToast());
        }
        // Neither failed lookup started any activity.
        assertNull(shadowOf(a).getNextStartedActivity());

        ((EditText) a.findViewById(R.id.et_code)).setText("700478");
        // A matching code opens the booking's detail screen.
        a.findViewById(R.id.tv_ok).performClick();
        LookDetailActivity detail = open(LookDetailActivity.class, next(a, LookDetailActivity.class));
        waitText(detail, R.id.tv_look_progress, "拒绝预约");
        // The order field shows the code that was entered.
        assertEquals("700478", text(detail, R.id.tv_order));
        assertEquals("陈磊", text(detail, R.id.tv_look_name));
    }
}
