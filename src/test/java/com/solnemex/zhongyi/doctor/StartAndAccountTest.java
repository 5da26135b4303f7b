/*
 * Drives the start, login, registration, password reset, certification and review-routing screens
 * under Robolectric against AppServer's seeded accounts. Each test checks both what the UI shows
 * and what the server stored, the latter by calling `ApiService` directly. Screens are chained
 * through the shadow's started-activity queue: `next` or `screen` read that queue, and `open`
 * builds the activity an intent names. Permission-request intents, which carry no component, are
 * skipped along the way. Pickers, the camera and the gallery are played by `pick`, `camera` and
 * `gallery`, which hand results back through `receiveResult`. Tests log in either through
 * AppServer.login or by storing credentials with SharePreferenceUtil before a screen starts.
 */
package com.solnemex.zhongyi.doctor;

import static com.solnemex.zhongyi.doctor.AppServer.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.solnemex.zhongyi.doctor.activity.IndexActivity;
import com.solnemex.zhongyi.doctor.activity.SplashActivity;
import com.solnemex.zhongyi.doctor.activity.login.AuditUnpassActivity;
import com.solnemex.zhongyi.doctor.activity.login.DoctorCertificActivity;
import com.solnemex.zhongyi.doctor.activity.login.ForgetPwdActivity;
import com.solnemex.zhongyi.doctor.activity.login.LoginActivity;
import com.solnemex.zhongyi.doctor.activity.login.RegistActivity;
import com.solnemex.zhongyi.doctor.activity.setting.ArticleActivity;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.net.ApiService;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndAccountTest {

    @Before
    public void setUp() {
        AppServer.get();
    }

    static Intent next(Activity activity) {
        // Waits until a screen with a component has been started, then takes it off the queue.
        AppServer.waitFor(() -> screen(activity, false) != null);
        return screen(activity, true);
    }

    /** The next screen started (skipping permission requests), taken off the queue when `take`. */
    static Intent screen(Activity activity, boolean take) {
        // Intents without a component are treated as permission requests and dropped. They are
        // dropped even when `take` is false, so a peek still removes them.
        while (shadowOf(activity).peekNextStartedActivity() != null && shadowOf(activity).peekNextStartedActivity().getComponent() == null) {
            shadowOf(activity).getNextStartedActivity();
        }
        return take ? shadowOf(activity).getNextStartedActivity() : shadowOf(activity).peekNextStartedActivity();
    }

    static Intent confirmSplash() {
        // Each call builds a fresh splash, so the stored login at that moment decides where it
        // leads.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_dialog_ok));
        return next(splash);
    }

    static LoginActivity typeLogin(String phone, String pwd) {
        // A fresh login screen for each call; callers read the outcome afterwards through `next`,
        // toasts or the stored login.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_pass)).setText(pwd);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void j1_startShowsAgreementThenLoginOrAutoLogin() {
        // No stored login yet, so accepting the agreement leads to the login screen.
        assertEquals(LoginActivity.class.getName(), confirmSplash().getComponent().getClassName());

        // With credentials stored beforehand, the same accept leads straight to home.
        SharePreferenceUtil.setLoginInfo("13800000001", "123456", 1001);
        assertEquals(IndexActivity.class.getName(), confirmSplash().getComponent().getClassName());

        SplashActivity declined = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_no));
        // Declining the agreement finishes the splash.
        assertTrue(declined.isFinishing());
    }

    @Test
    public void j3_loginOpensHomeAndStoresLogin() {
        LoginActivity login = typeLogin("13800000001", "123456");
        assertEquals(IndexActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("13800000001", SharePreferenceUtil.getLoginAccount());
        assertEquals("123456", SharePreferenceUtil.getLoginPwd());
    }

    @Test
    public void j3_wrongPasswordShowsServerMessage() {
        LoginActivity login = typeLogin("13800000001", "000000");
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("密码"));
        // A refused login starts no screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    // ---- J2, J4–J7 ----

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The class is taken from the intent's component name. An intent without a component
            // throws a NullPointerException here.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitToast(String part) {
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(part));
    }

    static int loginCode(String phone, String pwd) {
        // Logs in through the API, not the UI; tests treat error code 0 as accepted and any other
        // value as refused.
        return HttpRequest.getApiService().toLogin("", phone, pwd, "DOCTOR", "", "").blockingFirst().getErrorCode();
    }

    static void register(String phone) {
        ApiService api = HttpRequest.getApiService();
        // Requests the code first so AppServer has a `register` code to hand back on the next
        // line. The account's password is always 123456.
        api.getRegiestCode(phone).blockingFirst();
        api.userRegiest(phone, AppServer.get().smsCode(phone, "register"), "123456", "123456", "DOCTOR").blockingFirst();
    }

    static String code(String phone, String purpose, boolean wrong) {
        String code = AppServer.get().smsCode(phone, purpose);
        // For a wrong code, returns whichever of 111111 and 222222 differs from the real one. For
        // example, a real code of 111111 gives 222222, and any other code gives 111111.
        return !wrong ? code : code.equals("111111") ? "222222" : "111111";
    }

    static RegistActivity registScreen(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Reaches the registration screen through the login screen's link. The code-send tap is
        // left for the caller to check, either by a countdown or by a toast.
        click(login.findViewById(R.id.tv_regist));
        RegistActivity regist = open(next(login));
        type(regist, R.id.ed_tel, phone);
        click(regist.findViewById(R.id.tv_validate_code2));
        return regist;
    }

    static void typeRegist(RegistActivity regist, String code, String pwd, String pwd2) {
        type(regist, R.id.ed_validate_code1, code);
        type(regist, R.id.ed_pass, pwd);
        type(regist, R.id.ed_pass2, pwd2);
        click(regist.findViewById(R.id.btn_commit));
    }

    static ForgetPwdActivity forgetScreen(Intent intent, String phone, String purpose, boolean wrongCode, String pwd, String pwd2) {
        ForgetPwdActivity forget = open(intent);
        type(forget, R.id.ed_tel, phone);
        click(forget.findViewById(R.id.tv_validate_code2));
        // Waits for the countdown so that the code has been issued before `code` reads it.
        AppServer.waitFor(() -> text(forget, R.id.tv_validate_code2).contains("秒后可重新发送"));
        // `purpose` selects which of AppServer's codes is read; with `wrongCode` the value
        // deliberately differs from it.
        type(forget, R.id.ed_validate_code1, code(phone, purpose, wrongCode));
        type(forget, R.id.ed_pass, pwd);
        type(forget, R.id.ed_pass2, pwd2);
        click(forget.findViewById(R.id.btn_commit));
        return forget;
    }

    /** Opens a picker from `from`, taps row `row` (then the picker's 确定 if `confirm`) and hands its result back. */
    static void pick(Activity from, int openId, int row, boolean confirm) {
        click(from.findViewById(openId));
        // Uses the queued start-for-result to get the exact intent the picker was launched with,
        // since `receiveResult` matches on that intent.
        ShadowActivity.IntentForResult started = forResult(from);
        Activity picker = open(started.intent);
        clickRow(picker.findViewById(R.id.rv_content), row);
        if (confirm) {
            click(picker.findViewById(R.id.tool_bar_right));
        }
        // The picker must have finished itself after the row tap, or after the confirm tap.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The next activity started for a result (skipping permission requests), taken off both queues. */
    static ShadowActivity.IntentForResult forResult(Activity a) {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // Permission requests carry no component and have an action ending in REQUEST_PERMISSIONS;
        // they are skipped.
        while (r != null && r.intent.getComponent() == null && r.intent.getAction().endsWith("REQUEST_PERMISSIONS")) {
            r = shadowOf(a).getNextStartedActivityForResult();
        }
        Intent plain;
        // A start for result is also recorded in the plain queue. This drains that queue up to the
        // matching entry so `next` does not return it later.
        do {
            plain = shadowOf(a).getNextStartedActivity();
        } while (plain != null && !plain.filterEquals(r.intent));
        return r;
    }

    static void clickRow(RecyclerView rv, int row) {
        // The picker fills its list asynchronously, so this waits until the row exists.
        AppServer.waitFor(() -> rv.getAdapter().getItemCount() > row);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // The 1080×1920 layout above is what makes the row's view holder exist, so it can be
        // clicked.
        click(rv.findViewHolderForAdapterPosition(row).itemView);
    }

    static File png() throws Exception {
        File f = File.createTempFile("photo", ".png");
        // An 8×8 RGB image written as PNG to a temporary file, used as the uploaded photo.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** Taps the image and picks 拍照上传 (0) or 本地上传 (1). */
    static void choose(Activity a, int imageId, int item) {
        click(a.findViewById(imageId));
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        // Uses `item` for both position and id, so 0 selects the camera and 1 selects the local
        // picker.
        list.performItemClick(null, item, item);
    }

    /** Plays the camera: writes a picture to the uri it was given and returns RESULT_OK. */
    static void camera(Activity a) throws Exception {
        ShadowActivity.IntentForResult capture = forResult(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri uri = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The app must give the camera a URI from its own FileProvider.
        assertEquals("com.solnemex.zhongyi.doctor.fileprovider", uri.getAuthority());
        try (OutputStream out = a.getContentResolver().openOutputStream(uri)) {
            out.write(Files.readAllBytes(png().toPath()));
        }
        // The camera's result carries no data; the picture is already at the URI.
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    static void gallery(Activity a) throws Exception {
        ShadowActivity.IntentForResult pickIntent = forResult(a);
        assertEquals(Intent.ACTION_PICK, pickIntent.intent.getAction());
        // The gallery result returns the picture as a file URI in its data.
        shadowOf(a).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
    }

    static void waitShown(Activity a, int imageId) {
        // A GlideBitmapDrawable in the view shows that the chosen picture was loaded.
        AppServer.waitFor(() -> ((ImageView) a.findViewById(imageId)).getDrawable() instanceof GlideBitmapDrawable);
    }

    static LoginUserBean.BodyBean.DoctorBean serverDoctor() {
        // Reads the logged-in account's doctor record; tests expect null when certification was
        // never submitted.
        return HttpRequest.getApiService().getLoginUser().blockingFirst().getBody().getDoctor();
    }

    static void grant(String... permissions) {
        // Granting on the application lets permission checks pass without a request dialog.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void j2_agreementAndPrivacyLinksShowServerText() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_User_agreement));
        ArticleActivity agreement = open(next(splash));
        AppServer.waitFor(() -> text(agreement, R.id.tv_content).contains("医师入驻服务协议"));
        assertEquals("用户协议", text(agreement, R.id.tool_bar_title));

        // The same dialog stays open after the first link, so the second link is tapped on it.
        click(dialog.findViewById(R.id.tv_Privacy_policy));
        ArticleActivity privacy = open(next(splash));
        AppServer.waitFor(() -> text(privacy, R.id.tv_content).contains("隐私政策："));
        assertEquals("隐私政策", text(privacy, R.id.tool_bar_title));

        // The registration screen's protocol link leads to the same agreement text.
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        click(regist.findViewById(R.id.tv_registration_protocol));
        ArticleActivity fromRegist = open(next(regist));
        AppServer.waitFor(() -> text(fromRegist, R.id.tv_content).contains("医师入驻服务协议"));
    }

    @Test
    public void j4_registerWithSmsCodeLogsInAndOpensCertification() {
        String phone = "13700000501";
        RegistActivity regist = registScreen(phone);
        AppServer.waitFor(() -> text(regist, R.id.tv_validate_code2).contains("秒后可重新发送"));
        typeRegist(regist, code(phone, "register", false), "abc123", "abc123");

        // A successful registration opens certification and finishes the registration screen.
        assertEquals(DoctorCertificActivity.class.getName(), next(regist).getComponent().getClassName());
        assertTrue(regist.isFinishing());
        assertEquals(phone, SharePreferenceUtil.getLoginAccount());
        assertEquals("abc123", SharePreferenceUtil.getLoginPwd());
        // The server must accept the new credentials.
        assertEquals(0, loginCode(phone, "abc123"));
    }

    @Test
    public void j4_registerRefusesTakenPhoneWrongCodeAndDifferentPasswords() {
        RegistActivity taken = registScreen("13800000001");
        waitToast("该手机号已注册");
        // For a phone that is already registered, the send-code view stays clickable, meaning no
        // countdown started.
        assertTrue(taken.findViewById(R.id.tv_validate_code2).isClickable());

        String phone = "13700000502";
        RegistActivity regist = registScreen(phone);
        // Waits until a code has been issued, so the wrong code is built against the real one.
        AppServer.waitFor(() -> AppServer.get().smsCode(phone, "register") != null);
        typeRegist(regist, code(phone, "register", true), "abc123", "abc123");
        waitToast("验证码错误");
        typeRegist(regist, code(phone, "register", false), "abc123", "abc124");
        // Read without waiting, since the mismatch toast is expected right after the tap.
        assertEquals("您两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        assertNull(screen(regist, false));
        // After all three refusals, no screen was started and the account does not exist.
        assertTrue(loginCode(phone, "abc123") != 0);
    }

    @Test
    public void j5_resetLoginPasswordWithSmsCodeThenLogIn() {
        String phone = "13700000503";
        register(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdActivity forget = forgetScreen(next(login), phone, "login_password", false, "654321", "654321");
        waitToast("密码重置成功");
        assertTrue(forget.isFinishing());
        assertEquals(IndexActivity.class.getName(), next(typeLogin(phone, "654321")).getComponent().getClassName());
    }

    @Test
    public void j5_resetRefusesWrongCodeAndDifferentPasswordsAndResetsCashPassword() {
        String phone = "13700000504";
        register(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class);
        // The same intent is reused for each attempt, and `open` builds a new screen every time.
        forgetScreen(intent, phone, "login_password", true, "654321", "654321");
        waitToast("验证码错误");
        forgetScreen(intent, phone, "login_password", false, "654321", "654322");
        waitToast("两次输入的密码不一致");
        // After both refusals, the original password still logs in.
        assertEquals(0, loginCode(phone, "123456"));

        // the withdrawal dialog's 忘记密码 (PassWordDialog) opens the cash mode for the logged-in doctor
        AppServer.login(phone, "123456");
        // With `type` set to `withdrawal`, the reset screen uses the `set_cash_password` code and
        // resets the withdrawal password of the doctor who is logged in.
        ForgetPwdActivity cash = forgetScreen(new Intent(intent).putExtra("type", "withdrawal"), phone, "set_cash_password", false, "135790", "135790");
        waitToast("提现密码重置成功");
        assertTrue(cash.isFinishing());
        assertTrue(HttpRequest.getApiService().checkCashPwd("135790").blockingFirst().isBody());
    }

    @Test
    public void j6_certifyWithPickersAndPhotosPutsDoctorUnderReview() throws Exception {
        String phone = "13700000505";
        register(phone);
        AppServer.login(phone, "123456");
        DoctorCertificActivity certific = Robolectric.buildActivity(DoctorCertificActivity.class).setup().get();
        // The city and job pickers return on the row tap alone; the department and good-at pickers
        // need their confirm button.
        pick(certific, R.id.ll_city, 0, false);
        pick(certific, R.id.ll_department, 0, true);
        pick(certific, R.id.ll_good_at, 0, true);
        pick(certific, R.id.et_job_name, 0, false);
        click(certific.findViewById(R.id.et_hospital));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_dialog_content)).setText("成都武侯中医医院");
        click(input.findViewById(R.id.tv_dialog_ok));
        type(certific, R.id.et_introduct, "擅长脾胃病。");

        // Storage is marked mounted before the photo choices.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the licence by camera: the first tap asks for the permission, granting it opens the camera
        choose(certific, R.id.iv_certific, 0);
        // The first camera choice only requests CAMERA. The test grants it and replays the
        // permission callback with request code 5, which opens the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(certific).getLastRequestedPermission().requestedPermissions[0]);
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        certific.onRequestPermissionsResult(5, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        camera(certific);
        waitShown(certific, R.id.iv_certific);
        // A local pick needs READ_EXTERNAL_STORAGE, which was granted above, so no request is
        // made.
        choose(certific, R.id.iv_id_front, 1);
        gallery(certific);
        waitShown(certific, R.id.iv_id_front);
        choose(certific, R.id.iv_id_back, 0);
        camera(certific);
        waitShown(certific, R.id.iv_id_back);

        click(certific.findViewById(R.id.tv_commit));
        assertEquals(IndexActivity.class.getName(), next(certific).getComponent().getClassName());
        LoginUserBean.BodyBean.DoctorBean doctor = serverDoctor();
        assertEquals("UNAUDITED", doctor.getStatus());
        assertEquals(text(certific, R.id.tv_city), doctor.getCityName());
        assertEquals("成都武侯中医医院", doctor.getHospital());
        assertEquals(text(certific, R.id.et_job_name), doctor.getPost());
        assertTrue(doctor.getPostId() > 0);
        assertEquals(text(certific, R.id.tv_department), doctor.getMajorList().get(0).getName());
        assertEquals(text(certific, R.id.et_good_subject), doctor.getGoodAtSubject());
        // Each photo must have been uploaded to a `/files/` path. The set size of 3 shows the
        // three paths are distinct.
        assertTrue(doctor.getLicencePic().contains("/files/") && doctor.getIdCardFront().contains("/files/") && doctor.getIdCardBack().contains("/files/"));
        assertEquals(3, new HashSet<>(Arrays.asList(doctor.getLicencePic(), doctor.getIdCardFront(), doctor.getIdCardBack())).size());
    }

    @Test
    public void j6_certificationNeedsCityAndBothIdPhotos() throws Exception {
        String phone = "13700000506";
        register(phone);
        AppServer.login(phone, "123456");
        DoctorCertificActivity certific = Robolectric.buildActivity(DoctorCertificActivity.class).setup().get();
        // Validation runs in order, city first, then the front ID photo, then the back, so each
        // tap reports the first missing item.
        click(certific.findViewById(R.id.tv_commit));
        assertEquals("请先选择所在城市", ShadowToast.getTextOfLatestToast());
        pick(certific, R.id.ll_city, 0, false);
        click(certific.findViewById(R.id.tv_commit));
        assertEquals("请先上传身份证正面", ShadowToast.getTextOfLatestToast());
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        choose(certific, R.id.iv_id_front, 1);
        gallery(certific);
        waitShown(certific, R.id.iv_id_front);
        click(certific.findViewById(R.id.tv_commit));
        assertEquals("请先上传身份证反面", ShadowToast.getTextOfLatestToast());
        // No refused submit reaches the server.
        assertNull(serverDoctor());
    }

    static IndexActivity home(String phone) {
        AppServer.login(phone, "123456");
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    @Test
    public void j7_reviewStatesRouteFromHome() {
        // Each account below is seeded in a different review state. This one routes home straight
        // to certification.
        assertEquals(DoctorCertificActivity.class.getName(), next(home("13800000004")).getComponent().getClassName());

        IndexActivity auditing = home("13800000002");
        waitToast("正在审核中");
        // Clears the first toast so that the tile tap must produce a new one.
        ShadowToast.reset();
        // While the account is under review, tile 6 shows only the toast and starts no screen.
        clickRow(auditing.findViewById(R.id.rv_model), 6);
        waitToast("正在审核中");
        assertNull(screen(auditing, false));

        IndexActivity rejected = home("13800000003");
        // A rejected account is routed from home to the review result, which shows the server's
        // rejection reason.
        AuditUnpassActivity unpass = open(next(rejected));
        assertEquals("您的医生信息审核未通过，请重新提交", ShadowToast.getTextOfLatestToast());
        AppServer.waitFor(() -> text(unpass, R.id.tv_reason).equals("失败原因：执业证书照片不清晰，请重新上传清晰完整的执业证书照片。"));
        click(unpass.findViewById(R.id.btn_commit));
        assertEquals(DoctorCertificActivity.class.getName(), next(unpass).getComponent().getClassName());
        // the tiles stay shut for a rejected doctor too: a tap leads back to the review result
        clickRow(rejected.findViewById(R.id.rv_model), 6);
        assertEquals(AuditUnpassActivity.class.getName(), next(rejected).getComponent().getClassName());
    }

    @Test
    public void j7_rejectedDoctorResubmitsKeepingStoredChoices() {
        AuditUnpassActivity unpass = open(next(home("13800001505")));
        click(unpass.findViewById(R.id.btn_commit));
        // The certification screen is prefilled from the stored record. The wait for the hospital
        // text ensures the prefill has arrived before submitting unchanged.
        DoctorCertificActivity certific = open(next(unpass));
        AppServer.waitFor(() -> text(certific, R.id.et_hospital).equals("成都锦江中医医院"));
        click(certific.findViewById(R.id.tv_commit));
        assertEquals(IndexActivity.class.getName(), next(certific).getComponent().getClassName());
        LoginUserBean.BodyBean.DoctorBean doctor = serverDoctor();
        assertEquals("UNAUDITED", doctor.getStatus());
        // The resubmitted record keeps the stored hospital, post, department and ID photo.
        assertEquals(5, doctor.getHospitalId());
        assertEquals(2, doctor.getPostId());
        assertEquals("中医内科学", doctor.getMajorList().get(0).getName());
        assertTrue(doctor.getIdCardFront().endsWith("/files/idcard-front-1505.png"));
    }
}
