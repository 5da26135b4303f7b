/*
 * Robolectric tests drive the doctor app's wallet and profile screens against AppServer, then
 * check both what the screens show and what the API returns afterwards. Each test logs a seeded
 * doctor in and builds screens with open. It follows each launch with follow, which asserts the
 * started intent's target class and builds that screen from the same intent, so its extras carry
 * over. Results from child screens are handed back by hand with returnResult, since the two
 * activities are built separately. Labels are read once AppServer.waitFor conditions hold, and
 * server state is read back through blocking calls on the ApiService from HttpRequest.
 */
package com.solnemex.zhongyi.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solnemex.zhongyi.doctor.activity.info.AddIllnessActivity;
import com.solnemex.zhongyi.doctor.activity.info.DoctorMajorActivity;
import com.solnemex.zhongyi.doctor.activity.info.EditIntroduceActivity;
import com.solnemex.zhongyi.doctor.activity.info.GoodIllnessActivity;
import com.solnemex.zhongyi.doctor.activity.info.PersonalInfoActivity;
import com.solnemex.zhongyi.doctor.activity.info.PostActivity;
import com.solnemex.zhongyi.doctor.activity.login.ForgetPwdActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.AddBankCardActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.BankCardInfoActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.MoneyManageActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.MyBankCardActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.MyWalletActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.PayPwdActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.WithDrawalDetailActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.WithdrawalActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.WithdrawalCardActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.WithdrawalListActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.WithdrawalSucceedActivity;
import com.solnemex.zhongyi.doctor.bean.CashListBean;
import com.solnemex.zhongyi.doctor.bean.IncomeDetailBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.WalletDetailBean;
import com.solnemex.zhongyi.doctor.net.ApiService;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

/**
 * J35–J43 on doctors seeded for them: 13800001910 (card, cash password 246810; profile screens) and 13800001911 (no
 * cash password); 13800000001 is only read.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletProfileTest {

    private static final String WALLET = "13800001910";
    /**
     * Ids of the six one-character boxes of the cash password input, first to last; the password
     * dialog the wallet shows uses the same ids, so typePwd works on both.
     */
    private static final int[] PWD_BOXES = {R.id.et_p1, R.id.et_p2, R.id.et_p3, R.id.et_p4, R.id.et_p5, R.id.et_p6};

    @Before
    public void setUp() {
        // The result is discarded, so only what get() does inside AppServer counts before each
        // test.
        AppServer.get();
    }

    private static void login(String phone) {
        // Every seeded doctor logs in with the same password here, so tests differ only by phone.
        AppServer.login(phone, "123456");
    }

    private static ApiService api() {
        return HttpRequest.getApiService();
    }

    private static void click(View view) {
        AppServer.click(view);
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    private static <T extends Activity> T open(Class<T> type) {
        // A bare intent, so the screen starts with no extras.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so views exist and any
        // loading started in those callbacks has begun when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent the activity just started, checked to be for that screen. */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        // The intent comes from StartAndAccountTest.next; comparing the component's class name
        // fails the test when the activity launched a different screen.
        Intent intent = StartAndAccountTest.next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Builds the child from the very intent the parent sent, so whatever extras the parent
        // added reach it as in the app.
        return open(type, started(from, type));
    }

    /** Hands the finished child's result to the caller that started it. */
    private static void returnResult(Activity caller, Activity child) {
        // A child that has not called finish() is rejected, since its result would not be final
        // yet.
        assertTrue(child.isFinishing());
        // The child's own starting intent lets receiveResult match the startActivityForResult call
        // the caller made; the code and data are whatever setResult left in the child's shadow.
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView; EditText passes, being a
        // subclass.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(root(activity), id);
    }

    /**
     * setText fires the field's TextWatchers as typing would, but sends no key events.
     */
    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    private static void typePwd(View root, String six) {
        // One character per box, first to sixth: "135790" puts "1" in et_p1 and "0" in et_p6; six
        // must have at least six characters or substring throws.
        for (int i = 0; i < 6; i++) {
            type(root, PWD_BOXES[i], six.substring(i, i + 1));
        }
    }

    private static String toast() {
        // Idles the main looper first so toasts posted from callbacks are shown before reading.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // Toasts with a custom view holding tv_toast are read from that view; otherwise the plain
        // toast text from ShadowToast is used.
        View image = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return image != null ? ((TextView) image).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static void waitToast(String expected) {
        // Each try inside AppServer.waitFor idles the looper again and rereads the latest toast,
        // which suits toasts that appear only after a server reply.
        AppServer.waitFor(() -> expected.equals(toast()));
    }

    private static void layout(View view) {
        View root = view.getRootView();
        // Measures the whole window at a fixed 1080x1920 so RecyclerView lays out its rows;
        // without layout, findViewHolderForAdapterPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView rv, int pos) {
        layout(rv);
        // Only rows that fit in the 1920-pixel height get holders; a position further down gives
        // null and a NullPointerException here.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static int rows(RecyclerView rv) {
        // Zero while no adapter is set, so waits can poll before the screen attaches one.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Drags the list up past its end: load more. */
    private static void pullUp(SmartRefreshLayout refresh) {
        layout(refresh);
        // Down at y 400, moves to 300 and then 100, up at 100: a 300-pixel upward drag at x 100,
        // events 10 ms apart.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Events go to the refresh layout itself, not the list, so its own drag handling
            // decides whether to load more.
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], 100, i == 0 ? 400 : i == 1 ? 300 : 100, 0));
        }
    }

    /** The views of the dialog now showing that holds the view with this id. */
    private static View dialog(int id) {
        // Only the latest dialog is checked, and it must be showing and hold the id, so a dialog
        // left over from an earlier step does not count.
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Types into the IputDialog and taps 确定. */
    private static void input(String value) {
        // dialog() is called once per step so each step waits for the view it needs.
        type(dialog(R.id.et_dialog_content), R.id.et_dialog_content, value);
        click(dialog(R.id.tv_dialog_ok), R.id.tv_dialog_ok);
    }

    private static LoginUserBean.BodyBean.DoctorBean doctor() {
        // Reads the logged-in doctor fresh from the server on each call, so asserts see what was
        // saved rather than what a screen holds.
        return api().getLoginUser().blockingFirst().getBody().getDoctor();
    }

    private static WalletDetailBean.BodyBean wallet() {
        return api().getWalletDeatail().blockingFirst().getBody();
    }

    private static boolean cashPwd(String pwd) {
        // True when the server accepts pwd as the current cash password; used to prove that a
        // change took effect.
        return api().checkCashPwd(pwd).blockingFirst().isBody();
    }

    /** Opens the wallet and waits until it shows the balance the server holds. */
    private static MyWalletActivity openWallet() {
        // Java's default number text follows ￥, so a balance of 500.5 gives ￥500.5.
        String balance = "￥" + wallet().getAccountBalance();
        MyWalletActivity wallet = open(MyWalletActivity.class);
        // Waiting for this exact text, not just any text, keeps the label from being read before
        // the wallet's request returns.
        AppServer.waitFor(() -> text(wallet, R.id.tv_money).equals(balance));
        return wallet;
    }

    // ------------------------------------------------------------------ wallet

    @Test
    public void j35_feeManagementShowsAmountsAndIncomeTabs() {
        // A doctor that is only read, so the asserts compare against live server values rather
        // than fixed numbers.
        login("13800000001");
        WalletDetailBean.BodyBean w = wallet();
        // Used as the full income history; the counts below assume it fits in the 100 rows asked
        // for.
        List<IncomeDetailBean.BodyBean.RowsBean> all = api().getIncomeDetail("", 0, 100).blockingFirst().getBody().getRows();
        MoneyManageActivity money = open(MoneyManageActivity.class);
        AppServer.waitFor(() -> text(money, R.id.tv_cash_money).length() > 0);
        // String.valueOf gives the default number text, so the screen must print the raw value,
        // such as 500.0, not 500.00.
        assertEquals(String.valueOf(w.getAccountBalance()), text(money, R.id.tv_cash_money));
        assertEquals(String.valueOf(w.getIncomeAmount()), text(money, R.id.tv_mainMoeny));
        assertEquals(String.valueOf(w.getFrozenAmount()), text(money, R.id.tv_freeze_money));

        // getItem must hand back the fragments already attached, since getView() would be null on
        // a new one.
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) money.findViewById(R.id.vp_money)).getAdapter();
        View allTab = tabs.getItem(0).getView();
        RecyclerView allList = allTab.findViewById(R.id.rcv);
        // The first page holds 10 rows; the rest arrives only after pullUp.
        AppServer.waitFor(() -> rows(allList) == 10);
        pullUp(allTab.findViewById(R.id.refresh));
        // After loading more, the list matches the whole history fetched above.
        AppServer.waitFor(() -> rows(allList) == all.size());

        RecyclerView cashList = tabs.getItem(1).getView().findViewById(R.id.rcv);
        // Tab 1 is expected to list only the rows whose type starts with CASH_APPLY, counted from
        // the same history.
        long cash = all.stream().filter(r -> r.getType().startsWith("CASH_APPLY")).count();
        AppServer.waitFor(() -> rows(cashList) == cash);
        assertTrue(text(row(cashList, 0), R.id.tv_name).startsWith("提现"));

        ((TabLayout) money.findViewById(R.id.tb_money)).getTabAt(3).select();
        // Tab 3 is selected before it is read: a ViewPager keeps by default only the pages next to
        // the current one, so tab 1 already exists but tab 3 does not.
        RecyclerView bookList = tabs.getItem(3).getView().findViewById(R.id.rcv);
        long book = all.stream().filter(r -> r.getType().equals("BOOK")).count();
        AppServer.waitFor(() -> rows(bookList) == book);
        // BOOK rows are titled 看病.
        assertEquals("看病", text(row(bookList, 0), R.id.tv_name));
    }

    @Test
    public void j36_cashPasswordIsSetChangedAndResetBySms() {
        // This doctor has no cash password, so tv_passwrod leads straight to setting one, with no
        // dialog.
        login("13800001911");
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.tv_passwrod);
        PayPwdActivity set = follow(wallet, PayPwdActivity.class);
        typePwd(root(set), "135790");
        click(set, R.id.tv_next);
        // The first six characters only move the screen on to its confirm step.
        assertEquals("请再次输入取现密码", text(set, R.id.tv_hint));
        typePwd(root(set), "135790");
        click(set, R.id.tv_next);
        // Matching entries are saved, and the screen closes once the server replies.
        AppServer.waitFor(set::isFinishing);
        assertEquals("提现密码设置成功", toast());
        assertTrue(cashPwd("135790"));

        // A fresh wallet reloads and now knows a password exists, so the tap first asks for the
        // old one in a dialog.
        MyWalletActivity wallet2 = openWallet();
        click(wallet2, R.id.tv_passwrod);
        // The right old password, typed into the dialog's boxes, opens PayPwdActivity for the
        // change.
        typePwd(dialog(R.id.et_p1), "135790");
        PayPwdActivity change = follow(wallet2, PayPwdActivity.class);
        // Enter the new password, then confirm it.
        for (int i = 0; i < 2; i++) {
            typePwd(root(change), "112233");
            click(change, R.id.tv_next);
        }
        AppServer.waitFor(change::isFinishing);
        assertTrue(cashPwd("112233"));

        // wallet2 already knows a password is set, so the same dialog shows; its tv_forget link
        // leads to the SMS reset.
        click(wallet2, R.id.tv_passwrod);
        click(dialog(R.id.tv_forget), R.id.tv_forget);
        ForgetPwdActivity reset = follow(wallet2, ForgetPwdActivity.class);
        // The reset screen comes prefilled with the doctor's phone.
        assertEquals("13800001911", text(reset, R.id.ed_tel));
        click(reset, R.id.tv_validate_code2);
        // Polls until the server has issued a code for this phone with the set_cash_password
        // purpose, then types that code in.
        AppServer.waitFor(() -> AppServer.get().smsCode("13800001911", "set_cash_password") != null);
        type(root(reset), R.id.ed_validate_code1, AppServer.get().smsCode("13800001911", "set_cash_password"));
        type(root(reset), R.id.ed_pass, "445566");
        type(root(reset), R.id.ed_pass2, "445566");
        click(reset, R.id.btn_commit);
        AppServer.waitFor(reset::isFinishing);
        assertTrue(cashPwd("445566"));
    }

    @Test
    public void cashPasswordEntriesThatDifferOrAWrongOldOneChangeNothing() {
        login(WALLET);
        // The OLDPWD extra makes this a change away from 246810.
        PayPwdActivity set = open(PayPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayPwdActivity.class).putExtra("OLDPWD", "246810"));
        typePwd(root(set), "111111");
        click(set, R.id.tv_next);
        typePwd(root(set), "222222");
        click(set, R.id.tv_next);
        // A second entry that differs is refused with a toast, and the screen stays open.
        assertEquals("两次输入的密码不一致", toast());
        assertFalse(set.isFinishing());

        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.tv_passwrod);
        typePwd(dialog(R.id.et_p1), "000000");
        // A wrong old password only shows a toast, starts no screen and leaves 246810 in place.
        waitToast("您输入的取现密码错误！");
        assertNull(shadowOf(wallet).getNextStartedActivity());
        assertTrue(cashPwd("246810"));
    }

    /** From the wallet, 提现 opens the form with the balance; the card picked in the picker comes back to it. */
    private static WithdrawalActivity withdrawalWithCard() {
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.tv_getMoney);
        WithdrawalActivity form = follow(wallet, WithdrawalActivity.class);
        // ll_chackBank opens the card picker for a result.
        click(form, R.id.ll_chackBank);
        WithdrawalCardActivity picker = follow(form, WithdrawalCardActivity.class);
        RecyclerView cards = picker.findViewById(R.id.rv_card);
        AppServer.waitFor(() -> rows(cards) > 0);
        // The seeded card's row names its bank and the 0.6% fee rate.
        assertEquals("提现到中国银行手续费率0.6%", text(row(cards, 0), R.id.tv_sxf));
        click(row(cards, 0));
        // Tapping the row finishes the picker; its result is passed back by hand so the form shows
        // the bank.
        returnResult(form, picker);
        assertEquals("中国银行", text(form, R.id.tv_bankName));
        return form;
    }

    /** Types the amount, taps 提现 and returns the password dialog it opened, if any. */
    private static View submit(WithdrawalActivity form, String amount) {
        type(root(form), R.id.et_money, amount);
        // Resetting ShadowDialog first means a null return proves this tap opened no dialog,
        // rather than hiding one left from an earlier step.
        ShadowDialog.reset();
        click(form, R.id.tv_next);
        // Read straight after the click with no wait, so refusals must be decided on the spot and
        // the dialog must open at once when the input passes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    @Test
    public void j37_withdrawalTakesAmountAndFeeFromBalance() {
        login(WALLET);
        WalletDetailBean.BodyBean before = wallet();
        WithdrawalActivity form = withdrawalWithCard();
        View pwd = submit(form, "123");
        // The amount prints as a double, so 123 reads 123.0.
        assertEquals("￥ 123.0", text(pwd, R.id.tv_money));
        assertEquals("额外扣除0.73元手续费", text(pwd, R.id.tv_sxf)); // 0.738 cut to fen
        // Filling the dialog's last box submits the withdrawal; success starts
        // WithdrawalSucceedActivity and closes the form.
        typePwd(pwd, "246810");
        started(form, WithdrawalSucceedActivity.class);
        assertTrue(form.isFinishing());

        WalletDetailBean.BodyBean after = wallet();
        // The amount and the 0.73 fee both leave the balance, 123.73 in all, while only the 123
        // goes to frozen.
        assertEquals(before.getAccountBalance() - 123.73, after.getAccountBalance(), 0.001);
        assertEquals(before.getFrozenAmount() + 123, after.getFrozenAmount(), 0.001);
        // Reopening the wallet checks that the screen shows the reduced balance.
        openWallet();
        // The newest withdrawal comes first, still waiting to be paid out.
        CashListBean.BodyBean.RowsBean last = api().getCashList("", 0, 10).blockingFirst().getBody().getRows().get(0);
        assertEquals("WAIT", last.getStatus());
        assertEquals(123, last.getCashAmount(), 0.001);
    }

    @Test
    public void withdrawalRulesForCardAmountAndFee() {
        login(WALLET);
        // AMMOUNT sets the balance this form works with; 0.1 is kept for the fee case at the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtra("AMMOUNT", 0.1);
        WithdrawalActivity tiny = open(WithdrawalActivity.class, intent);
        // No card has been picked on this form, so the card check refuses first.
        assertNull(submit(tiny, "0.1"));
        assertEquals("请选择提现的银行卡", toast());

        WithdrawalActivity form = withdrawalWithCard();
        double balance = wallet().getAccountBalance();
        // Each pair is an input and its toast: empty text and a lone dot count as no amount, one
        // more than the balance is over the limit, and zero is refused as not above 0.
        String[][] refused = {{"", "请输入提现的金额"}, {".", "请输入提现的金额"},
                {String.valueOf(balance + 1), "您输入提现的金额超过了可提现范围"}, {"0", "提现金额必须是大于0"}};
        for (String[] r : refused) {
            assertNull(submit(form, r[0]));
            assertEquals(r[1], toast());
        }
        // 0.6% of 10 is 0.06: the minimum fee applies
        assertEquals("额外扣除0.1元手续费", text(submit(form, "10"), R.id.tv_sxf));
        // all of it: the fee (0.6%, cut to cents) comes off the amount
        click(form, R.id.tv_all);
        // tv_all fills et_money with the whole balance; that text is read back and submitted
        // unchanged.
        View whole = submit(form, text(form, R.id.et_money));
        // Keeps only digits and dots, so 额外扣除3.0元手续费 gives 3.0.
        double fee = Double.parseDouble(text(whole, R.id.tv_sxf).replaceAll("[^0-9.]", ""));
        // Fee is balance × 0.6 floored, over 100: a balance of 501.5 gives floor(300.9) = 300, so
        // 3.0.
        assertEquals(Math.floor(balance * 0.6) / 100, fee, 0.001);
        // substring(2) drops the ￥ and the space; the amount shown is the balance minus the fee,
        // within a cent.
        assertEquals(balance - fee, Double.parseDouble(text(whole, R.id.tv_money).substring(2)), 0.011);
        // Dialogs opened without a password take nothing from the balance.
        assertEquals(balance, wallet().getAccountBalance(), 0.001);

        click(tiny, R.id.ll_chackBank);
        // Fakes the picker's reply with result code 1 and only a bank name, without building the
        // picker.
        shadowOf(tiny).receiveResult(started(tiny, WithdrawalCardActivity.class), 1, new Intent().putExtra("bankName", "中国银行"));
        // a balance of 0.1: the minimum fee leaves nothing
        assertNull(submit(tiny, "0.1"));
        // The same 0.1 that failed the card check now gets past it to the fee check.
        assertEquals("您的金额不足以抵扣手续费", toast());
    }

    @Test
    public void j38_withdrawalHistoryListsAndOpensDetail() {
        login("13800000001");
        // The first page of 10 is what the history screen is expected to show.
        List<CashListBean.BodyBean.RowsBean> cash = api().getCashList("", 0, 10).blockingFirst().getBody().getRows();
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.tv_get_info);
        WithdrawalListActivity list = follow(wallet, WithdrawalListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_content);
        AppServer.waitFor(() -> rows(rv) == cash.size());
        // Amounts in this list use a different yen sign from the wallet balance's, followed by the
        // raw value.
        assertEquals("¥" + cash.get(0).getCashAmount(), text(row(rv, 0), R.id.tv_money));
        // The newest withdrawal is still pending, so it reads 提现中.
        assertEquals("提现中", text(row(rv, 0), R.id.tv_state));
        click(row(rv, 0));
        // The detail screen is built from the intent the list started, so it shows the tapped row.
        WithDrawalDetailActivity detail = follow(list, WithDrawalDetailActivity.class);
        assertEquals(cash.get(0).getCashAmount() + "元", text(detail, R.id.tv_money));
        assertEquals("提现中", text(detail, R.id.tv_state));
        assertEquals(cash.get(0).getBank(), text(detail, R.id.tv_bank));
    }

    @Test
    public void j39_bankCardIsAddedEditedAndDeleted() {
        login(WALLET);
        MyBankCardActivity cards = open(MyBankCardActivity.class);
        // The seeded doctor starts with one card.
        AppServer.waitFor(() -> rows(cards.findViewById(R.id.rcv_card)) == 1);
        click(cards, R.id.rl_addCar);
        AddBankCardActivity add = follow(cards, AddBankCardActivity.class);
        type(root(add), R.id.et_bank_type, "招商银行");
        type(root(add), R.id.et_name, "周文");
        click(add, R.id.tv_get_code);
        // The code exists only once the server has replied, so the test waits for the toast before
        // reading it.
        waitToast("验证码已经发送到您的手机，请注意查收");
        // The SMS code AppServer holds for this phone with the bank_card purpose.
        type(root(add), R.id.et_code, AppServer.get().smsCode(WALLET, "bank_card"));
        // a number that fails the check digit is not sent
        type(root(add), R.id.et_card_number, "6228481910000000001");
        click(add, R.id.tv_next);
        assertEquals("请填写正确的银行卡号", toast());
        // A different last digit makes the number pass, and the card is sent.
        type(root(add), R.id.et_card_number, "6228481910000000009");
        click(add, R.id.tv_next);
        AppServer.waitFor(add::isFinishing);

        // A new screen reloads the list, with the added card second.
        MyBankCardActivity cards2 = open(MyBankCardActivity.class);
        RecyclerView rv = cards2.findViewById(R.id.rcv_card);
        AppServer.waitFor(() -> rows(rv) == 2);
        assertEquals("6228481910000000009", text(row(rv, 1), R.id.tv_cardNumber));
        click(row(rv, 1), R.id.tv_edit);
        BankCardInfoActivity edit = follow(cards2, BankCardInfoActivity.class);
        assertEquals("招商银行", text(edit, R.id.et_bank_type));
        type(root(edit), R.id.et_bank_type, "招商银行南京分行");
        // tv_relieve saves the changed bank name and finishes the screen.
        click(edit, R.id.tv_relieve);
        AppServer.waitFor(edit::isFinishing);
        assertEquals("招商银行南京分行", api().getBankList(0, 10).blockingFirst().getBody().getRows().get(1).getBank());

        // cards2 is still showing, and rv shows the list after the edit; deleting asks for
        // confirmation first.
        click(row(rv, 1), R.id.tv_del);
        click(dialog(R.id.tv_dialog_ok), R.id.tv_dialog_ok);
        AppServer.waitFor(() -> rows(rv) == 1);
        // The server list is back to one card.
        assertEquals(1, api().getBankList(0, 10).blockingFirst().getBody().getRows().size());
    }

    // ------------------------------------------------------------------ profile

    private static PersonalInfoActivity openProfile() {
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        // tv_hospital fills once the profile request returns.
        AppServer.waitFor(() -> text(info, R.id.tv_hospital).length() > 0);
        return info;
    }

    @Test
    public void j40_profileNameHospitalAddressIntroductionAndAvatar() throws Exception {
        login(WALLET);
        PersonalInfoActivity info = openProfile();
        click(info, R.id.rl_name);
        // Each row opens the input dialog; its label changes only after the server accepts the
        // value.
        input("周文华");
        AppServer.waitFor(() -> text(info, R.id.et_name).equals("周文华"));
        click(info, R.id.rl_hospital);
        input("南京市中医院");
        AppServer.waitFor(() -> text(info, R.id.tv_hospital).equals("南京市中医院"));
        click(info, R.id.rl_book_adress);
        input("南京市鼓楼区中山路2号");
        AppServer.waitFor(() -> text(info, R.id.tv_book_adress).equals("南京市鼓楼区中山路2号"));

        click(info, R.id.rl_introduce);
        EditIntroduceActivity edit = follow(info, EditIntroduceActivity.class);
        // The editor opens with the doctor's current introduction.
        assertEquals("擅长调理失眠。", text(edit, R.id.et_introduct));
        type(root(edit), R.id.et_introduct, "擅长调理失眠与头痛。");
        click(edit, R.id.tv_save);
        // Saving finishes the editor with its result; the profile screen then sends the text.
        returnResult(info, edit);
        AppServer.waitFor(() -> text(info, R.id.tv_brief2).equals("擅长调理失眠与头痛。"));

        // Checks what the server saved rather than the labels.
        LoginUserBean.BodyBean user = api().getLoginUser().blockingFirst().getBody();
        assertEquals("周文华", user.getUserName());
        assertEquals("南京市中医院", user.getDoctor().getHospital());
        assertEquals("南京市鼓楼区中山路2号", user.getDoctor().getSeeAddress());
        assertEquals("擅长调理失眠与头痛。", user.getDoctor().getIntroduction());
        // editing the introduction leaves bookings off, as they were; the doctor stays approved
        assertFalse(user.getDoctor().isBookFlag());
        assertEquals("AUDIT_PASS", user.getDoctor().getStatus());
        assertTrue(user.getDoctor().isVisitFlag());

        // Granted up front so the gallery pick is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.rl_head);
        ((ListView) dialog(R.id.lv_select).findViewById(R.id.lv_select)).performItemClick(null, 1, 1);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A content uri that nothing serves, so compressing the image fails with a toast.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/404")));
        assertEquals("图片压缩失败", toast()); // a gallery item that can't be read
        // Written to a real file so the next picked uri points at something readable, unlike the
        // content uri above.
        File photo = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Done once the header image no longer ends with the old avatar path, meaning the upload
        // replaced it.
        AppServer.waitFor(() -> !api().getLoginUser().blockingFirst().getBody().getHeaderImg().endsWith("/files/avatar-1910.png"));
    }

    @Test
    public void j41_postIsPickedOrAdded() {
        login(WALLET);
        PersonalInfoActivity info = openProfile();
        click(info, R.id.rl_job_name);
        PostActivity posts = follow(info, PostActivity.class);
        // PostActivity loads no profile, so grid waits only for the list.
        RecyclerView rv = grid(posts);
        // Row 3 is 住院医师, which the server stores as post id 4.
        assertEquals("住院医师", text(row(rv, 3), R.id.tv_name));
        click(row(rv, 3));
        returnResult(info, posts);
        AppServer.waitFor(() -> text(info, R.id.tv_job_name).equals("住院医师"));
        assertEquals(4, doctor().getPostId());

        click(info, R.id.rl_job_name);
        PostActivity posts2 = follow(info, PostActivity.class);
        RecyclerView rv2 = grid(posts2);
        // The last tile adds a new post: it opens the input dialog, and saving the typed name
        // closes the picker.
        click(row(rv2, rows(rv2) - 1));
        input("特聘中医专家");
        AppServer.waitFor(posts2::isFinishing);
        returnResult(info, posts2);
        AppServer.waitFor(() -> text(info, R.id.tv_job_name).equals("特聘中医专家"));
        assertEquals("特聘中医专家", doctor().getPost());
    }

    private static void tap(RecyclerView grid, String name) {
        // Looks for the row by name; row() needs the row laid out, so a name beyond the visible
        // rows ends in a NullPointerException rather than this AssertionError.
        for (int i = 0; i < rows(grid); i++) {
            if (name.equals(text(row(grid, i), R.id.tv_name))) {
                click(row(grid, i));
                return;
            }
        }
        throw new AssertionError(name + " not in the grid");
    }

    /** The screen's list once its first page is in, and the doctor's profile where the screen loads it beside the list. */
    private static RecyclerView grid(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.rv_content);
        // Every screen but PostActivity loads the doctor's profile beside its list.
        boolean profile = !(screen instanceof PostActivity);
        // More than one row is needed so that the add tile alone does not count; for profile
        // screens the private doctorBean field, read by reflection, must also be set.
        AppServer.waitFor(() -> rows(grid) > 1 && (!profile || ReflectionHelpers.getField(screen, "doctorBean") != null));
        return grid;
    }

    /** Fills AddIllnessActivity, opened from the add tile, and submits it. */
    private static void addItem(Activity picker, RecyclerView grid, String name, String about) {
        // The last tile is the add tile.
        click(row(grid, rows(grid) - 1));
        AddIllnessActivity add = follow(picker, AddIllnessActivity.class);
        type(root(add), R.id.et_name, name);
        type(root(add), R.id.et_content, about);
        click(add, R.id.tv_commit);
        // Waits for the server to accept the item before the picker is used again.
        AppServer.waitFor(add::isFinishing);
    }

    @Test
    public void j42_majorsArePickedAndAdded() {
        login(WALLET);
        PersonalInfoActivity info = openProfile();
        click(info, R.id.rl_clinic);
        DoctorMajorActivity majors = follow(info, DoctorMajorActivity.class);
        RecyclerView grid = grid(majors);
        assertEquals("增加专业", text(row(grid, rows(grid) - 1), R.id.tv_add_content));
        addItem(majors, grid, "中医养生学", "养生保健");

        // A fresh picker reloads the list, so it includes the new major.
        click(info, R.id.rl_clinic);
        DoctorMajorActivity majors2 = follow(info, DoctorMajorActivity.class);
        RecyclerView grid2 = grid(majors2);
        tap(grid2, "方剂学");
        tap(grid2, "中医养生学");
        // tool_bar_right saves the chosen majors.
        click(majors2, R.id.tool_bar_right);
        waitToast("专业设置成功");
        // The saved names are joined with commas.
        assertEquals("方剂学,中医养生学", doctor().getMajor());
        assertEquals(2, doctor().getMajorList().size());
    }

    @Test
    public void j43_goodAtSymptomsArePickedAndAdded() {
        login(WALLET);
        PersonalInfoActivity info = openProfile();
        click(info, R.id.rl_good_at);
        GoodIllnessActivity good = follow(info, GoodIllnessActivity.class);
        RecyclerView grid = grid(good);
        // The first page holds 24 rows.
        AppServer.waitFor(() -> rows(grid) == 24);
        // the add tile follows the last page
        pullUp(good.findViewById(R.id.refresh));
        // More rows after loading more; the add tile is then last.
        AppServer.waitFor(() -> rows(grid) > 24);
        addItem(good, grid, "口干", "口中干燥少津");

        click(info, R.id.rl_good_at);
        GoodIllnessActivity good2 = follow(info, GoodIllnessActivity.class);
        RecyclerView grid2 = grid(good2);
        tap(grid2, "失眠");
        tap(grid2, "头痛");
        click(good2, R.id.tool_bar_right);
        waitToast("擅长病症设置成功");
        assertEquals("失眠,头痛", doctor().getGoodAtSubject());
        // The new symptom exists exactly once on the server.
        assertEquals(1, api().getSymptomList("口干", "", 0, 10).blockingFirst().getBody().getRows().size());
    }

    @Test
    public void pickersNeedAChoiceAndMajorsSaveWithoutACachedProfile() throws Exception {
        login(WALLET);
        DoctorMajorActivity majors = open(DoctorMajorActivity.class);
        RecyclerView grid = grid(majors);
        // Saving with nothing chosen is refused with a toast, in both pickers.
        click(majors, R.id.tool_bar_right);
        assertEquals("请先选择专业", toast());
        GoodIllnessActivity good = open(GoodIllnessActivity.class);
        grid(good);
        click(good, R.id.tool_bar_right);
        assertEquals("请先选择擅长的病症", toast());

        // 确定 before the profile has arrived: the chosen ids alone are sent
        Field cached = DoctorMajorActivity.class.getDeclaredField("doctorBean");
        // doctorBean is private, so reflection must open it.
        cached.setAccessible(true);
        // The profile must arrive before it is cleared, so that a late reply cannot set it again.
        AppServer.waitFor(() -> {
            try {
                return cached.get(majors) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The save below runs with no cached profile.
        cached.set(majors, null);
        tap(grid, "中医外科学");
        click(majors, R.id.tool_bar_right);
        waitToast("专业设置成功");
        // Only the one major chosen here is saved.
        assertEquals(1, doctor().getMajorList().size());
        assertEquals("中医外科学", doctor().getMajorList().get(0).getName());
    }
}
