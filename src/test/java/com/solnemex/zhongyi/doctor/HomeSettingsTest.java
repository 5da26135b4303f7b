/*
 * Robolectric tests that drive the doctor app's home, settings, password, feedback, about, service
 * and message screens against the test server, checking what each screen shows against what the
 * same API returns when called directly. The static helpers share the work: open builds and
 * resumes a screen, started checks where a click navigated, and row lays the window out so
 * RecyclerView rows exist before one is fetched. messages and tapMessage load the system message
 * list and click a row by its business type. Most tests log in through AppServer first, and some
 * change server state (a withdrawal, a password change, a logout) before checking the result.
 */
package com.solnemex.zhongyi.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solnemex.zhongyi.doctor.activity.IndexActivity;
import com.solnemex.zhongyi.doctor.activity.check.CheckPrescriptionActivity;
import com.solnemex.zhongyi.doctor.activity.code.CodeActivity;
import com.solnemex.zhongyi.doctor.activity.code.LookDetailActivity;
import com.solnemex.zhongyi.doctor.activity.index.ArticleDetailActivity;
import com.solnemex.zhongyi.doctor.activity.index.ServiceActivity;
import com.solnemex.zhongyi.doctor.activity.info.PersonalInfoActivity;
import com.solnemex.zhongyi.doctor.activity.login.LoginActivity;
import com.solnemex.zhongyi.doctor.activity.look.ManagerLookActivity;
import com.solnemex.zhongyi.doctor.activity.message.MessageActivity;
import com.solnemex.zhongyi.doctor.activity.message.SystemMsgDetailActivity;
import com.solnemex.zhongyi.doctor.activity.net.NetSeeDoctorActivity;
import com.solnemex.zhongyi.doctor.activity.patient.ChatActivity;
import com.solnemex.zhongyi.doctor.activity.patient.PatientManagerActivity;
import com.solnemex.zhongyi.doctor.activity.setting.ArticleActivity;
import com.solnemex.zhongyi.doctor.activity.setting.ChangPwdActivity;
import com.solnemex.zhongyi.doctor.activity.setting.SettingActivity;
import com.solnemex.zhongyi.doctor.activity.setting.SuggestActivity;
import com.solnemex.zhongyi.doctor.activity.template.PrescriptionTemplateActivity;
import com.solnemex.zhongyi.doctor.activity.visits.ManagerVisitsActivity;
import com.solnemex.zhongyi.doctor.activity.visits.VisitDetailActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.MoneyManageActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.WithdrawalListActivity;
import com.solnemex.zhongyi.doctor.adapter.message.MessageAdapter;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.ServiceListBean;
import com.solnemex.zhongyi.doctor.bean.SystemMessageBean;
import com.solnemex.zhongyi.doctor.enums.ToLookWayType;
import com.solnemex.zhongyi.doctor.net.ApiService;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.util.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J8–J15. 13800001906 is seeded for these tests (messages of every type, a chat, a bank card); 13800001966 changes its password. */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {
    /**
     * Account used by most tests here; the home test uses its own login and the password test its
     * own account, so that the change doesn't break the others.
     */
    private static final String DOCTOR = "13800001906";

    /**
     * Runs before each test: calls AppServer.get(), then grants both location permissions to the
     * Robolectric application so any screen that checks them finds them granted.
     */
    @Before
    public void setUp() {
        AppServer.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Calls made through this service give the expected values that each screen's contents are
     * compared with.
     */
    private static ApiService api() {
        return HttpRequest.getApiService();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * loading has begun when it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the next started intent through StartAndAccountTest.next, fails unless it targets the
     * given class, and returns it so the caller can open that screen with it.
     */
    private static Intent started(Activity from, Class<?> screen) {
        Intent intent = StartAndAccountTest.next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * RecyclerView creates no rows until it is measured and laid out, so the decor view gets an
     * exact 1080 by 1920 pass here.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void click(Activity activity, int id) {
        AppServer.click(activity.findViewById(id));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no row after layout, so a
     * position off the 1920-pixel screen makes this throw.
     */
    private static View row(Activity activity, int list, int position) {
        layout(activity);
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Only the latest toast is compared, so an earlier toast with the same text doesn't count once
     * a newer one has replaced it.
     */
    private static void waitToast(String text) {
        AppServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Requests page 0 with size 10 directly to learn how many rows the screen should show, then
     * waits until the adapter holds that many; an empty first page gives a count of 0, which
     * passes at once.
     */
    private static MessageActivity messages() {
        MessageActivity screen = open(MessageActivity.class, new Intent());
        int count = api().getSystemMsgList(0, 10).blockingFirst().getBody().getRows().size();
        AppServer.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter().getItemCount() == count);
        return screen;
    }

    /**
     * Clicks the first row whose bizType matches and returns the intent that click started; if no
     * row matches, it throws an AssertionError naming the type.
     */
    private static Intent tapMessage(MessageActivity screen, String bizType) {
        List<SystemMessageBean.BodyBean.RowsBean> rows =
                ((MessageAdapter) ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter()).getDataSource();
        for (int i = 0; i < rows.size(); i++) {
            if (bizType.equals(rows.get(i).getBizType())) {
                row(screen, R.id.rv_content, i).performClick();
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        throw new AssertionError("no " + bizType + " message");
    }

    /**
     * Sends down, move and up at x 500 with a shared down time, 50 ms apart. Dragging from 900 to
     * 300 pulls the list up to load more, and from 300 to 900 pulls it down to refresh.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, toY, 0));
    }

    @Test
    public void j8_homeShowsIncomeAndCountsAndOpensTilesAndDrawerEntries() {
        AppServer.login("13800000001", "123456");
        LoginUserBean.BodyBean user = api().getLoginUser().blockingFirst().getBody();
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The income is expected in the form StringUtil.getTwoDigit produces; appending "" turns
        // it into a String for the comparison.
        String income = StringUtil.getTwoDigit(user.getAccount().getIncomeAmount()) + "";
        AppServer.waitFor(() -> income.equals(text(home, R.id.nmonwy_total)));
        assertEquals(user.getDoctor().getUserStats().getVisitAmount() + "", text(home, R.id.num_finish_visits));
        assertEquals(user.getDoctor().getUserStats().getBookDoctorAmount() + "", text(home, R.id.main_item_number_two));

        Class<?>[] tiles = {ManagerVisitsActivity.class, ManagerLookActivity.class, NetSeeDoctorActivity.class,
                CheckPrescriptionActivity.class, PrescriptionTemplateActivity.class, PatientManagerActivity.class,
                MoneyManageActivity.class, PersonalInfoActivity.class, CodeActivity.class};
        // Tile positions 0 to 8 are expected to open the screens in the order of the array above.
        for (int i = 0; i < tiles.length; i++) {
            row(home, R.id.rv_model, i).performClick();
            started(home, tiles[i]);
        }
        click(home, R.id.iv_service);
        started(home, ServiceActivity.class);
        click(home, R.id.tv_setting);
        started(home, SettingActivity.class);
        click(home, R.id.tv_message);
        started(home, MessageActivity.class);
        String phone = "tel:" + api().getServicePhone().blockingFirst().getBody();
        // The click and the intent check both run inside the wait, so a click made before the
        // service phone number has loaded is simply tried again.
        AppServer.waitFor(() -> { // once the phone has arrived
            click(home, R.id.tv_tel_kefu);
            Intent dial = shadowOf(home).getNextStartedActivity();
            return Intent.ACTION_DIAL.equals(dial.getAction()) && phone.equals(dial.getData().toString());
        });
    }

    @Test
    public void j8_unreadCountsShowOnMessageLabelAndTileDot() {
        AppServer.login(DOCTOR, "123456");
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity home = controller.get();
        TextView badge = home.findViewById(R.id.msg_num);
        click(home, R.id.tv_message);
        open(MessageActivity.class, started(home, MessageActivity.class)); // opening the list marks the messages read
        // The test waits until the server reports zero new system messages, because the badge
        // check below depends on that count.
        AppServer.waitFor(() -> api().getNewSysMsgNum().blockingFirst().getBody() == 0);
        // Pausing and resuming the home screen is the point where the badge is expected to show
        // the server's current count.
        controller.pause().resume();
        AppServer.waitFor(() -> badge.getVisibility() == View.INVISIBLE);

        // a withdrawal brings a new system message
        assertEquals(0, api().CashApply("6217001906000006", "中国银行", 10, "钱明", "BANK_CARD", "190606").blockingFirst().getErrorCode());
        controller.pause().resume();
        AppServer.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The single withdrawal should give exactly one unread message.
        assertEquals("1", badge.getText().toString());
        layout(home);
        // Layout has to run first, because before it all view edges are 0. The badge must then sit
        // to the right of the message label.
        assertTrue(badge.getLeft() >= home.findViewById(R.id.tv_message).getRight());
        assertTrue(api().getNewMsgNum(true).blockingFirst().getBody() > 0);
        // Position 2 is the tile that opens NetSeeDoctorActivity in the j8 order; its dot must
        // show while unread messages exist.
        assertEquals(View.VISIBLE, row(home, R.id.rv_model, 2).findViewById(R.id.num_model).getVisibility());
    }

    @Test
    public void j9_settingsShowCertificateAndNewVersionAndOpenEntries() {
        AppServer.login(DOCTOR, "123456");
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings, R.id.tv_certificate);
        // The certificate dialog counts as shown only once it is showing and has the large_image
        // view.
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.large_image) != null);
        ShadowDialog.getLatestDialog().dismiss();

        click(settings, R.id.tv_version);
        // The first row of page 0 is taken as the newest version, and the dialog text must name
        // it.
        String newest = api().getVersionsInfo("DOCTOR", "ANDROID", 0, 10).blockingFirst().getBody().getRows().get(0).getVersionName();
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString().contains("发现新版本 " + newest));

        click(settings, R.id.tv_change_pwd);
        started(settings, ChangPwdActivity.class);
        click(settings, R.id.tv_suggest);
        started(settings, SuggestActivity.class);
    }

    @Test
    public void j9_logoutEndsSessionClearsPasswordAndNextStartShowsLogin() {
        AppServer.login(DOCTOR, "123456");
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings, R.id.btn_logout);
        // The confirm button of the logout dialog is clicked at once, with no wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        started(settings, LoginActivity.class);
        // The stored password is reset to an empty string, the server answers the session call
        // with error code 2, and a fresh splash then routes to login.
        assertEquals("", SharePreferenceUtil.getLoginPwd());
        assertEquals(2, api().getLoginUser().blockingFirst().getErrorCode());
        assertEquals(LoginActivity.class.getName(), StartAndAccountTest.confirmSplash().getComponent().getClassName());
    }

    @Test
    public void j10_changedPasswordIsStoredAndLogsIn() {
        String phone = "13800001966";
        AppServer.login(phone, "123456");
        ChangPwdActivity screen = open(ChangPwdActivity.class, new Intent());
        // A wrong old password is tried first and is only rejected through the toast that arrives
        // after the request. A mismatched confirmation comes next; its toast is read right after
        // the click and the screen must stay open.
        type(screen, R.id.ed_old_pwd, "000000");
        type(screen, R.id.ed_pass, "654321");
        type(screen, R.id.ed_pass2, "654321");
        click(screen, R.id.btn_commit);
        waitToast("原密码错误");
        type(screen, R.id.ed_old_pwd, "123456");
        type(screen, R.id.ed_pass2, "654320");
        click(screen, R.id.btn_commit);
        assertEquals("您两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        type(screen, R.id.ed_pass2, "654321");
        click(screen, R.id.btn_commit);
        AppServer.waitFor(screen::isFinishing);
        // After success, the new password is stored locally and the server refuses the old one.
        // Because the stored credentials are valid, the splash then goes straight to the home
        // screen.
        assertEquals("654321", SharePreferenceUtil.getLoginPwd());
        assertTrue(api().toLogin("1.0", phone, "123456", "DOCTOR", "", "test").blockingFirst().getErrorCode() != 0);
        assertEquals(IndexActivity.class.getName(), StartAndAccountTest.confirmSplash().getComponent().getClassName());
    }

    @Test
    public void j11_feedbackSendsTheText() {
        AppServer.login(DOCTOR, "123456");
        SuggestActivity screen = open(SuggestActivity.class, new Intent());
        // Submitting with no text sets an error on the input field and keeps the screen open.
        click(screen, R.id.btn_commit);
        assertEquals("请输入您的意见或建议", ((EditText) screen.findViewById(R.id.et_content)).getError().toString());
        assertFalse(screen.isFinishing());
        type(screen, R.id.et_content, "希望消息列表能按类型筛选。");
        click(screen, R.id.btn_commit);
        AppServer.waitFor(screen::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j12_aboutUsShowsTheServerText() {
        // No login is made before this test.
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings, R.id.tv_about);
        ArticleActivity about = open(ArticleActivity.class, started(settings, ArticleActivity.class));
        // The expected text is the plain text of the HTML that getAboutUs returns, matching what
        // the screen shows after its own HTML conversion.
        String expected = Html.fromHtml(api().getAboutUs().blockingFirst().getBody()).toString();
        AppServer.waitFor(() -> expected.equals(text(about, R.id.tv_content)));
        assertEquals("关于我们", text(about, R.id.tool_bar_title));
    }

    @Test
    public void j13_serviceShowsPhoneAndFaqsThatOpenTheirAnswers() {
        ServiceActivity service = open(ServiceActivity.class, new Intent());
        String phone = api().getServicePhone().blockingFirst().getBody();
        // The label shows the service phone number after a fixed prefix.
        AppServer.waitFor(() -> ("客服电话：" + phone).equals(text(service, R.id.tv_phone)));
        List<ServiceListBean.BodyBean.RowsBean> faqs = api().getQuestionList("DOCTOR", 0, 10).blockingFirst().getBody().getRows();
        AppServer.waitFor(() -> ((RecyclerView) service.findViewById(R.id.rv_content)).getAdapter().getItemCount() == faqs.size());

        // The third FAQ is opened, so the list must hold at least three rows. Its title comes from
        // the list row and its body from getQuestionDetail with that row's id.
        row(service, R.id.rv_content, 2).performClick();
        ArticleDetailActivity answer = open(ArticleDetailActivity.class, started(service, ArticleDetailActivity.class));
        AppServer.waitFor(() -> faqs.get(2).getTitle().equals(text(answer, R.id.tv_title)));
        String content = api().getQuestionDetail(faqs.get(2).getId()).blockingFirst().getBody().getContent();
        assertEquals(Html.fromHtml(content).toString(), text(answer, R.id.tv_content));

        // Tapping the phone label must start an intent whose data is the tel: URI of the same
        // number.
        click(service, R.id.tv_phone);
        assertEquals("tel:" + phone, shadowOf(service).getNextStartedActivity().getData().toString());
    }

    @Test
    public void j14_messagesListedAndEachTypeOpensItsScreen() {
        AppServer.login(DOCTOR, "123456");
        MessageActivity screen = messages();

        // An ASK_ORDER message opens the chat of its consultation, carrying the conversation id
        // and the patient's user id. Fetching that conversation's messages must succeed with error
        // code 0.
        Intent chat = tapMessage(screen, "ASK_ORDER");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(61, chat.getIntExtra("ID", 0)); // the conversation of that consultation
        assertEquals(2003, chat.getIntExtra("USERID", 0));
        assertEquals(0, api().getMessageList("61", 0, 10).blockingFirst().getErrorCode());

        Intent visit = tapMessage(screen, "VISIT_ORDER");
        assertEquals(VisitDetailActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals(361, visit.getIntExtra("id", 0));
        Intent book = tapMessage(screen, "BOOK_ORDER");
        assertEquals(LookDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(461, book.getIntExtra("id", 0));
        // A BOOK_ORDER message opens its detail by id, marked with ToLookWayType.ID.
        assertEquals(ToLookWayType.ID, book.getSerializableExtra("TO_LOOK_WAY_TYPE"));
        assertEquals(WithdrawalListActivity.class.getName(), tapMessage(screen, "CASH_APPLY").getComponent().getClassName());
        assertEquals(SystemMsgDetailActivity.class.getName(), tapMessage(screen, "ADMIN_MSG").getComponent().getClassName());
    }

    @Test
    public void j14_loadingPastTheLastPageEndsAndTheListStillRefreshes() {
        AppServer.login(DOCTOR, "123456");
        MessageActivity screen = messages();
        // This is the row count after the first page, before any load-more request.
        int count = ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter().getItemCount();
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        layout(screen);
        drag(refresh, 900, 300);
        // The upward drag must start a load right away. When it ends, the unchanged count shows
        // that no rows exist past that page.
        assertTrue(refresh.isLoading());
        AppServer.waitFor(() -> !refresh.isLoading());
        assertEquals(count, ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter().getItemCount());

        drag(refresh, 300, 900);
        // The downward drag must start a refresh, and the test ends once that refresh finishes.
        assertTrue(refresh.isRefreshing());
        AppServer.waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void j15_messageDetailShowsTitleTimeAndBody() {
        AppServer.login(DOCTOR, "123456");
        Intent intent = tapMessage(messages(), "ADMIN_MSG");
        // The clicked row travels to the detail screen as a serialized extra, which gives the
        // expected creation time.
        SystemMessageBean.BodyBean.RowsBean msg = (SystemMessageBean.BodyBean.RowsBean) intent.getSerializableExtra("MSG_BEAN");
        SystemMsgDetailActivity detail = open(SystemMsgDetailActivity.class, intent);
        assertEquals("平台公告：消息中心上线", text(detail, R.id.tool_bar_title));
        assertEquals("平台公告：消息中心上线", text(detail, R.id.tv_title));
        // The time is the message's createdTime in milliseconds, formatted with
        // DateUtils.MESSAGE_YMD_SDF.
        assertEquals(DateUtils.MESSAGE_YMD_SDF.format(new java.util.Date(msg.getCreatedTime())), text(detail, R.id.tv_time));
        // The body goes into a WebView, so it is read from the data of the shadow's last
        // loadDataWithBaseURL call, not from text on screen.
        String html = shadowOf((WebView) detail.findViewById(R.id.tv_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<p>订单、问诊和提现的通知都会出现在消息中心。</p>"));
    }
}
