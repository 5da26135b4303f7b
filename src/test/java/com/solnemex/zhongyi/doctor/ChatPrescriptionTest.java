package com.solnemex.zhongyi.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.skydoves.powermenu.PowerMenuItem;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnemex.zhongyi.doctor.activity.net.NetSeeDoctorActivity;
import com.solnemex.zhongyi.doctor.activity.patient.ChatActivity;
import com.solnemex.zhongyi.doctor.activity.patient.PatientManagerActivity;
import com.solnemex.zhongyi.doctor.activity.patient.PrescriptionDetailActivity;
import com.solnemex.zhongyi.doctor.activity.patient.PrescriptionHistoryActivity;
import com.solnemex.zhongyi.doctor.activity.patient.PrescriptionInfoActivity;
import com.solnemex.zhongyi.doctor.activity.template.PrescriptionTemplateActivity;
import com.solnemex.zhongyi.doctor.activity.template.AddTemplateActivity;
import com.solnemex.zhongyi.doctor.adapter.patient.ChatAdapter;
import com.solnemex.zhongyi.doctor.adapter.patient.PatientAdapter;
import com.solnemex.zhongyi.doctor.adapter.patient.PrescriptionAdapter;
import com.solnemex.zhongyi.doctor.bean.CommitAskOrderBean;
import com.solnemex.zhongyi.doctor.bean.CreateAskBean;
import com.solnemex.zhongyi.doctor.bean.MessageBean;
import com.solnemex.zhongyi.doctor.bean.TemplateDetailBean;
import com.solnemex.zhongyi.doctor.bean.TemplateListBean;
import com.solnemex.zhongyi.doctor.enums.OrderType;
import com.solnemex.zhongyi.doctor.enums.PrescriptionType;
import com.solnemex.zhongyi.doctor.util.StringUtil;
import com.solnemex.zhongyi.doctor.bean.PatientMessageBean;
import com.solnemex.zhongyi.doctor.net.HttpRequest;

import cn.droidlover.xdroidmvp.net.XApi;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatPrescriptionTest {

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots per authority for the JVM; each test has its own storage folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        AppServer.login("13800000001", "123456");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debouncer re-arm before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- helpers

    static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    static String shown(View v) {
        return String.join("|", texts(v, new ArrayList<>()));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 2000);
    }

    /** The row view of the list showing this text (laid out first). */
    static View row(RecyclerView rv, String text) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shown(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + shown(rv));
    }

    /** The history row of this prescription sheet. */
    static View rowOf(RecyclerView rv, int id) {
        List<TemplateListBean.BodyBean.RowsBean> rows = ((PrescriptionAdapter) rv.getAdapter()).getDataSource();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getId() == id) {
                rv.scrollToPosition(i);
                layout(rv);
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + id);
    }

    /** ChatActivity is one instance per task, so a prescription started from a history or template screen reaches the open chat. */
    static void assertSingleInstance() {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), ChatActivity.class), 0);
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static boolean listShows(RecyclerView rv, String text) {
        layout(rv);
        return shown(rv).contains(text);
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks a row of the drug or spec popup the editor shows. */
    static void pick(String text) {
        AppServer.waitFor(() -> {
            layout(popup());
            return shown(popup().findViewById(R.id.xrcl_content)).contains(text);
        });
        row(popup().findViewById(R.id.xrcl_content), text).performClick();
    }

    /** Searches a drug by name, picks it and its spec, types the quantity and adds it. */
    static void addDrug(Activity a, String name, String spec, String qty) {
        type(a, R.id.et_name, name);
        pick(name);
        click(a.findViewById(R.id.tv_size));
        pick(spec);
        type(a, R.id.et_size, qty);
        click(a.findViewById(R.id.iv_add));
    }

    /** A drug the search doesn't know, added by hand through the popup's entry. */
    static void addOwnDrug(Activity a, String name, String num, String spec) {
        type(a, R.id.et_name, name);
        AppServer.waitFor(() -> popup().findViewById(R.id.tv_add_drug).getVisibility() == View.VISIBLE);
        popup().findViewById(R.id.tv_add_drug).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText(name);
        ((EditText) d.findViewById(R.id.et_num)).setText(num);
        ((EditText) d.findViewById(R.id.et_size)).setText(spec);
        d.findViewById(R.id.tv_finish).performClick();
    }

    static void fillCooking(Activity a) {
        type(a, R.id.tv_first_start, "3");
        type(a, R.id.tv_first_two, "1");
        type(a, R.id.tv_second_one, "2");
        type(a, R.id.tv_second_two, "1");
        type(a, R.id.et_eat_way, "每日一剂，早晚温服");
        type(a, R.id.et_bz, "忌辛辣");
    }

    static List<String> chips(Activity a) {
        List<String> out = new ArrayList<>();
        ViewGroup fl = a.findViewById(R.id.fl_medicine);
        for (int i = 0; i < fl.getChildCount(); i++) {
            out.add(shown(fl.getChildAt(i)));
        }
        return out;
    }

    /** What the server holds at this path, read through the app's logged-in client. */
    static String serverJson(String path) throws Exception {
        OkHttpClient client = (OkHttpClient) XApi.getInstance().getRetrofit(System.getProperty("zhongyi.api.base"), true).callFactory();
        return client.newCall(new Request.Builder().url(System.getProperty("zhongyi.api.base") + path).build()).execute().body().string();
    }

    static void pullDown(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** The next screen started for this class (other starts, e.g. for a result, are skipped). */
    static Intent next(Activity a, Class<?> to) {
        AppServer.waitFor(() -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            if (i != null && !to.getName().equals(i.getComponent().getClassName())) {
                shadowOf(a).getNextStartedActivity();
                return false;
            }
            return i != null;
        });
        return shadowOf(a).getNextStartedActivity();
    }

    static ActivityController<ChatActivity> openChat(int conversation, int user, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("ID", conversation).putExtra("USERID", user).putExtra("USER_NAME", name);
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        AppServer.waitFor(() -> chatRows(c.get()).size() > 0);
        return c;
    }

    static List<MessageBean.BodyBean.RowsBean> chatRows(ChatActivity chat) {
        RecyclerView rv = chat.findViewById(R.id.rv_chat);
        return ((ChatAdapter) rv.getAdapter()).getDataSource();
    }

    static MessageBean.BodyBean.RowsBean lastRow(ChatActivity chat) {
        List<MessageBean.BodyBean.RowsBean> rows = chatRows(chat);
        return rows.get(rows.size() - 1);
    }

    static MessageBean.BodyBean.RowsBean newestOnServer(int conversation) {
        return HttpRequest.getApiService().getMessageList("" + conversation, 0, 1).blockingFirst().getBody().getRows().get(0);
    }

    /** The chat shows, and the server holds, the prescription message of this new ask order. */
    static void awaitPrescription(ChatActivity chat, CreateAskBean order) {
        String id = order.getBody().getItemList().get(0).getOrderId() + "";
        AppServer.waitFor(() -> "PRESCRIPTION".equals(lastRow(chat).getMsgbody().getType()) && id.equals(lastRow(chat).getMsgbody().getContent()));
        assertEquals(id, newestOnServer(36).getMsgbody().getContent());
    }

    static double askFee() {
        return HttpRequest.getApiService().getLoginUser().blockingFirst().getBody().getDoctor().getAskFee();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void j23_onlineConsultationSwitchFeeAndConversations() {
        AppServer.login("13800000005", "123456");
        NetSeeDoctorActivity a = Robolectric.buildActivity(NetSeeDoctorActivity.class).setup().get();
        RecyclerView rcv = a.findViewById(R.id.rcv);
        AppServer.waitFor(() -> text(a, R.id.tv_zjmoney).equals("20.0元") && shown(rcv).contains("陈磊"));
        assertEquals("已开启就诊", text(a, R.id.tv_statu));

        a.findViewById(R.id.tv_switch).performClick();
        AppServer.waitFor(() -> text(a, R.id.tv_statu).equals("已关闭就诊"));
        assertFalse(HttpRequest.getApiService().getLoginUser().blockingFirst().getBody().getDoctor().isAskFlag());
        a.findViewById(R.id.tv_switch).performClick();
        AppServer.waitFor(() -> text(a, R.id.tv_statu).equals("已开启就诊"));

        a.findViewById(R.id.layout_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_dialog_content)).setText("25");
        input.findViewById(R.id.tv_dialog_ok).performClick();
        AppServer.waitFor(() -> text(a, R.id.tv_zjmoney).equals("25.0元"));
        assertEquals(25.0, askFee(), 0.001);
        a.findViewById(R.id.layout_input).performClick();
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_dialog_content)).setText("20");
        input.findViewById(R.id.tv_dialog_ok).performClick();
        AppServer.waitFor(() -> text(a, R.id.tv_zjmoney).equals("20.0元"));

        row(rcv, "陈磊").findViewById(R.id.ll_mainBox).performClick();
        Intent chat = next(a, ChatActivity.class);
        assertEquals(34, chat.getIntExtra("ID", 0));
        assertEquals(2004, chat.getIntExtra("USERID", 0));
    }

    @Test
    public void j24_patientsListsConversationsWithBadgesDeletesAndOpensChat() {
        PatientManagerActivity a = Robolectric.buildActivity(PatientManagerActivity.class).setup().get();
        RecyclerView rcv = a.findViewById(R.id.rcv);
        AppServer.waitFor(() -> listShows(rcv, "李建国"));
        assertEquals("2", ((TextView) row(rcv, "李建国").findViewById(R.id.rc_unread_message)).getText().toString());
        assertEquals(View.GONE, row(rcv, "陈磊").findViewById(R.id.rc_unread_message).getVisibility());

        row(rcv, "王芳").findViewById(R.id.ll_mainBox).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("王芳", chat.getStringExtra("USER_NAME"));

        List<PatientMessageBean.BodyBean.RowsBean> rows = ((PatientAdapter) rcv.getAdapter()).getDataSource();
        int before = rows.size(), at = 0;
        while (rows.get(at).getId() != 38) {
            at++;
        }
        layout(rcv);
        rcv.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        AppServer.waitFor(() -> rcv.getAdapter().getItemCount() == before - 1);
        assertTrue(HttpRequest.getApiService().getConversations("DOCTOR", 0, 100).blockingFirst().getBody().getRows()
                .stream().noneMatch(r -> r.getId() == 38));
    }

    @Test
    public void j25_chatLoadsHistorySendsTextAndExits() {
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        ChatActivity chat = c.get();
        assertEquals("王芳", text(chat, R.id.tool_bar_title));
        assertEquals("开处方", text(chat, R.id.tool_bar_right));
        assertEquals("VOICE", chatRows(chat).get(0).getMsgbody().getType());

        type(chat, R.id.et_input, "每天睡前泡脚二十分钟");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_send).getVisibility());
        chat.findViewById(R.id.tv_send).performClick();
        AppServer.waitFor(() -> "每天睡前泡脚二十分钟".equals(lastRow(chat).getMsgbody().getContent()));
        assertEquals("", text(chat, R.id.et_input));
        assertEquals(1001, lastRow(chat).getFrom().getId());
        assertEquals("每天睡前泡脚二十分钟", newestOnServer(36).getMsgbody().getContent());

        chat.onBackPressed();
        AppServer.waitFor(chat::isFinishing);
        c.destroy();
    }

    @Test
    public void j28_incomingImMessageReloadsTheChat() {
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        AppServer.get().patientSays(36, "医生，我今天好多了");
        TIMManager.getInstance().deliver(Collections.singletonList(new TIMMessage()));
        AppServer.waitFor(() -> "医生，我今天好多了".equals(lastRow(c.get()).getMsgbody().getContent()));
        assertEquals(2003, lastRow(c.get()).getFrom().getId());
        c.destroy();
    }

    @Test
    public void j26_voiceIsRecordedUploadedSentPlayedAndSwitchedToEarpiece() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        SharePreferenceUtil.setIsLouad(false);
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        ChatActivity chat = c.get();
        chat.findViewById(R.id.iv_voice).performClick();
        View speak = chat.findViewById(R.id.tv_speak);
        assertEquals(View.VISIBLE, speak.getVisibility());
        touch(speak, MotionEvent.ACTION_DOWN);
        Thread.sleep(1300);
        touch(speak, MotionEvent.ACTION_UP);
        AppServer.waitFor(() -> "VOICE".equals(lastRow(chat).getMsgbody().getType()) && lastRow(chat).getFrom().getId() == 1001);
        MessageBean.BodyBean.RowsBean voice = newestOnServer(36);
        assertTrue(voice.getMsgbody().getVoiceLength() > 1000);
        byte[] wav = new OkHttpClient().newCall(new Request.Builder().url(voice.getMsgbody().getUrl()).build()).execute().body().bytes();
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));

        RecyclerView rv = chat.findViewById(R.id.rv_chat);
        layout(rv);
        View bubble = rv.getChildAt(rv.getChildCount() - 1);
        bubble.performClick();
        AppServer.waitFor(() -> players.size() == 1 && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(AudioManager.STREAM_MUSIC, shadowOf(players.get(0)).getTheAudioStreamType());

        bubble.performLongClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("使用听筒模式", menu.getAdapter().getItem(0).toString().isEmpty() ? "" : ((PowerMenuItem) menu.getAdapter().getItem(0)).getTitle());
        menu.performItemClick(null, 0, 0);
        assertEquals("使用听筒模式", toast());
        bubble.performClick();
        AppServer.waitFor(() -> players.size() == 2 && shadowOf(players.get(1)).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(AudioManager.STREAM_VOICE_CALL, shadowOf(players.get(1)).getTheAudioStreamType());
        c.destroy();
    }

    @Test
    public void voiceShorterThanASecondIsNotSent() {
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        long newest = newestOnServer(36).getMsgbody().getClientId();
        c.get().findViewById(R.id.iv_voice).performClick();
        touch(c.get().findViewById(R.id.tv_speak), MotionEvent.ACTION_DOWN);
        touch(c.get().findViewById(R.id.tv_speak), MotionEvent.ACTION_UP);
        assertEquals("您的录音时间太短", toast());
        assertEquals(newest, newestOnServer(36).getMsgbody().getClientId());
        c.destroy();
    }

    @Test
    public void j27_photoFromCameraAndGalleryIsUploadedShownLargeAndSaved() throws Exception {
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        ChatActivity chat = c.get();
        chat.findViewById(R.id.iv_more).performClick();
        RecyclerView grid = chat.findViewById(R.id.rv_content_bottom);
        row(grid, "拍照").performClick();
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        try (OutputStream out = chat.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppServer.waitFor(() -> "IMAGE".equals(lastRow(chat).getMsgbody().getType()) && lastRow(chat).getFrom().getId() == 1001);
        String cameraUrl = lastRow(chat).getMsgbody().getUrl();

        chat.findViewById(R.id.iv_more).performClick();
        row(grid, "图片").performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = new File(chat.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppServer.waitFor(() -> !cameraUrl.equals(lastRow(chat).getMsgbody().getUrl()) && "IMAGE".equals(lastRow(chat).getMsgbody().getType()));
        assertEquals(lastRow(chat).getMsgbody().getUrl(), newestOnServer(36).getMsgbody().getUrl());

        RecyclerView rv = chat.findViewById(R.id.rv_chat);
        layout(rv);
        View bubble = rv.getChildAt(rv.getChildCount() - 1);
        bubble.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.large_image));
        bubble.performLongClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0);
        File album = new File(Environment.getExternalStorageDirectory(), "中医相册");
        AppServer.waitFor(() -> album.listFiles() != null && album.listFiles().length == 1 && album.listFiles()[0].length() > 0);
        c.destroy();
    }

    @Test
    public void chatPagesOlderMessagesAgainAfterANewMessage() {
        ActivityController<ChatActivity> c = openChat(37, 2002, "李建国");
        ChatActivity chat = c.get();
        assertEquals(10, chatRows(chat).size());
        assertEquals("第3条", chatRows(chat).get(0).getMsgbody().getContent());
        assertEquals("第12条", lastRow(chat).getMsgbody().getContent());
        pullOlder(chat);
        AppServer.waitFor(() -> chatRows(chat).size() == 12);
        assertEquals("第1条", chatRows(chat).get(0).getMsgbody().getContent());
        pullOlder(chat);
        AppServer.waitFor(() -> !((SmartRefreshLayout) chat.findViewById(R.id.refresh)).isRefreshing());
        assertEquals(12, chatRows(chat).size());

        TIMManager.getInstance().deliver(Collections.singletonList(new TIMMessage()));
        AppServer.waitFor(() -> chatRows(chat).size() == 10);
        pullOlder(chat);
        AppServer.waitFor(() -> chatRows(chat).size() == 12);
        c.destroy();
    }

    @Test
    public void j31_j30_prescribeFromChatSendsTheOrderWhichOpensItsDetail() throws Exception {
        double askFee = askFee();
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        ChatActivity chat = c.get();
        click(chat.findViewById(R.id.tool_bar_right));
        ShadowActivity.IntentForResult open = shadowOf(chat).getNextStartedActivityForResult();
        AddTemplateActivity a = Robolectric.buildActivity(AddTemplateActivity.class, open.intent).setup().get();
        AppServer.waitFor(() -> text(a, R.id.tv_fee_ask).equals(askFee + "元"));
        assertEquals("历史处方", text(a, R.id.tool_bar_right));

        addDrug(a, "当归", "克", "10");
        addDrug(a, "六味地黄丸", "盒(360丸)", "1");
        assertEquals("31.5元", text(a, R.id.tv_fee_drug));
        assertEquals((31.5 + askFee) + "元", text(a, R.id.tv_all_fee));
        click(a.findViewById(R.id.iv_add_num));
        assertEquals("35.0元", text(a, R.id.tv_fee_drug));
        addOwnDrug(a, "阿胶", "2", "盒");
        assertEquals(List.of("当归10克", "六味地黄丸1盒(360丸)", "阿胶2盒"), chips(a));
        click(a.findViewById(R.id.iv_add_num));
        assertEquals("38.5元", text(a, R.id.tv_fee_drug));
        click(a.findViewById(R.id.tv_meself));
        fillCooking(a);
        click(a.findViewById(R.id.tv_submit));
        AppServer.waitFor(a::isFinishing);
        assertEquals(2, shadowOf(a).getResultCode());

        shadowOf(chat).receiveResult(open.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        awaitPrescription(chat, ((CreateAskBean) shadowOf(a).getResultIntent().getSerializableExtra("data")));
        String orderId = lastRow(chat).getMsgbody().getContent();
        CommitAskOrderBean.BodyBean order = HttpRequest.getApiService().getAskOrderDetail(orderId).blockingFirst().getBody();
        assertEquals(38.5, order.getItemList().get(1).getItem().getGoodsAmount(), 0.001);
        assertEquals(3, order.getItemList().get(1).getItem().getDose());
        String med = serverJson("portal/medicineorders/" + order.getItemList().get(1).getItemId());
        assertTrue(med, med.contains("阿胶") && med.contains("\"cookingByUser\":true") && med.contains("\"buyerUserId\":2003"));

        RecyclerView rv = chat.findViewById(R.id.rv_chat);
        layout(rv);
        View bubble = rv.getChildAt(rv.getChildCount() - 1);
        assertTrue(shown(bubble).contains("您已为患者开出了药方"));
        bubble.performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(PrescriptionDetailActivity.class.getName(), detail.getComponent().getClassName());
        PrescriptionDetailActivity d = Robolectric.buildActivity(PrescriptionDetailActivity.class, detail).setup().get();
        AppServer.waitFor(() -> text(d, R.id.order_num).equals(order.getOrderNo()));
        assertEquals("待支付", text(d, R.id.order_state));
        assertTrue(text(d, R.id.tv_content_tcm).startsWith("包数：3包"));
        String drugs = shown(d.findViewById(R.id.rv_dury)) + shown(d.findViewById(R.id.rv_chineseMedicine));
        assertTrue(drugs, drugs.contains("当归") && drugs.contains("六味地黄丸"));
        c.destroy();
    }

    @Test
    public void j29_historySheetOpensItsDetailAndUseSendsItToTheOpenChat() {
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        click(c.get().findViewById(R.id.tool_bar_right));
        AddTemplateActivity open = Robolectric.buildActivity(AddTemplateActivity.class,
                shadowOf(c.get()).getNextStartedActivityForResult().intent).setup().get();
        click(open.findViewById(R.id.tool_bar_right));
        PrescriptionHistoryActivity h = Robolectric.buildActivity(PrescriptionHistoryActivity.class, next(open, PrescriptionHistoryActivity.class)).setup().get();
        assertEquals("历史处方单", text(h, R.id.tool_bar_title));
        RecyclerView rv = h.findViewById(R.id.rv_content);
        AppServer.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        View sheet = rowOf(rv, 701);
        assertTrue(shown(sheet), shown(sheet).contains("王明德|") && shown(sheet).contains("4种中药"));

        click(sheet.findViewById(R.id.tv_detail));
        PrescriptionInfoActivity info = Robolectric.buildActivity(PrescriptionInfoActivity.class, next(h, PrescriptionInfoActivity.class)).setup().get();
        TemplateDetailBean.BodyBean sheet701 = HttpRequest.getApiService().getTemplateDetail(701).blockingFirst().getBody();
        AppServer.waitFor(() -> text(info, R.id.tv_content).equals("7包中药"));
        assertEquals(sheet701.getGoodsAmount() + "元", text(info, R.id.tv_fee));
        assertEquals("头煎药：3碗水煎成1碗水", text(info, R.id.tv_first_cook));
        assertTrue(shown(info.findViewById(R.id.rv_drug)).contains("酸枣仁"));

        click(sheet.findViewById(R.id.tv_use));
        AddTemplateActivity use = Robolectric.buildActivity(AddTemplateActivity.class, next(h, AddTemplateActivity.class)).setup().get();
        AppServer.waitFor(() -> chips(use).size() == 4);
        assertEquals(StringUtil.getTwoDigit(sheet701.getGoodsAmount()) + "元", text(use, R.id.tv_fee_drug));
        assertEquals("7", text(use, R.id.zy_number));
        click(use.findViewById(R.id.tv_submit));
        Intent toChat = next(use, ChatActivity.class);
        assertSingleInstance();
        c.newIntent(toChat);
        awaitPrescription(c.get(), (CreateAskBean) toChat.getSerializableExtra("data"));
        c.destroy();
    }

    @Test
    public void j32_templatesNewEditDeleteAndUseInAPrescription() {
        ActivityController<PrescriptionTemplateActivity> lc = Robolectric.buildActivity(PrescriptionTemplateActivity.class).setup();
        PrescriptionTemplateActivity list = lc.get();
        RecyclerView rcv = list.findViewById(R.id.rcv);
        AppServer.waitFor(() -> listShows(rcv, "安神助眠方"));
        click(list.findViewById(R.id.iv_edit));
        AddTemplateActivity add = Robolectric.buildActivity(AddTemplateActivity.class, next(list, AddTemplateActivity.class)).setup().get();
        assertEquals("添加模板", text(add, R.id.tool_bar_title));
        type(add, R.id.ed_title, "养血方");
        addDrug(add, "黄芪", "克", "12");
        assertEquals(List.of("黄芪12克"), chips(add));
        fillCooking(add);
        click(add.findViewById(R.id.tool_bar_right));
        AppServer.waitFor(add::isFinishing);
        lc.pause().resume();
        AppServer.waitFor(() -> listShows(rcv, "养血方"));

        click(row(rcv, "养血方").findViewById(R.id.tv_detail));
        AddTemplateActivity edit = Robolectric.buildActivity(AddTemplateActivity.class, next(list, AddTemplateActivity.class)).setup().get();
        AppServer.waitFor(() -> chips(edit).equals(List.of("黄芪12克")));
        assertEquals("养血方", text(edit, R.id.ed_title));
        type(edit, R.id.ed_title, "养血益气方");
        addDrug(edit, "白术", "克", "9");
        click(edit.findViewById(R.id.tool_bar_right));
        AppServer.waitFor(edit::isFinishing);
        lc.pause().resume();
        AppServer.waitFor(() -> listShows(rcv, "养血益气方|中药种类：2种"));

        click(row(rcv, "养血益气方").findViewById(R.id.tv_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        AppServer.waitFor(() -> !listShows(rcv, "养血益气方") && listShows(rcv, "安神助眠方"));

        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        click(c.get().findViewById(R.id.tool_bar_right));
        AddTemplateActivity open = Robolectric.buildActivity(AddTemplateActivity.class,
                shadowOf(c.get()).getNextStartedActivityForResult().intent).setup().get();
        click(open.findViewById(R.id.tv_template));
        PrescriptionTemplateActivity pickList = Robolectric.buildActivity(PrescriptionTemplateActivity.class, next(open, PrescriptionTemplateActivity.class)).setup().get();
        RecyclerView pickRows = pickList.findViewById(R.id.rcv);
        AppServer.waitFor(() -> listShows(pickRows, "健脾益气方"));
        View use = row(pickRows, "健脾益气方").findViewById(R.id.tv_delete);
        assertEquals("使用", ((TextView) use).getText().toString());
        click(use);
        AddTemplateActivity fromTemplate = Robolectric.buildActivity(AddTemplateActivity.class, next(pickList, AddTemplateActivity.class)).setup().get();
        AppServer.waitFor(() -> chips(fromTemplate).size() > 0);
        click(fromTemplate.findViewById(R.id.tv_submit));
        Intent toChat = next(fromTemplate, ChatActivity.class);
        c.newIntent(toChat);
        awaitPrescription(c.get(), (CreateAskBean) toChat.getSerializableExtra("data"));
        c.destroy();
    }

    @Test
    public void feesFollowDosesAndOrderTypeWhenTemplateChipsChange() {
        TemplateDetailBean.BodyBean t = HttpRequest.getApiService().getTemplateDetail(712).blockingFirst().getBody();
        double tcm = 0, patent = 0, firstPatent = -1;
        for (TemplateDetailBean.BodyBean.DetailListBean d : t.getDetailList()) {
            if ("TraditionalChineseMedicine".equals(d.getDrugType())) {
                tcm += d.getTotalAmount();
            } else {
                patent += d.getTotalAmount();
            }
        }
        Bundle extras = new Bundle();
        extras.putSerializable("PRESCRIPTION_TYPE", PrescriptionType.OPEN);
        extras.putSerializable("ORDER_TYPE", OrderType.VISIT);
        extras.putInt("visitId", 301);
        extras.putInt("id", 712);
        AddTemplateActivity a = Robolectric.buildActivity(AddTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddTemplateActivity.class).putExtras(extras)).setup().get();
        AppServer.waitFor(() -> chips(a).size() == t.getDetailList().size());
        assertEquals(View.GONE, a.findViewById(R.id.rl_ask).getVisibility());
        int dose = t.getDose();
        assertEquals(StringUtil.getTwoDigit(tcm * dose + patent) + "元", text(a, R.id.tv_fee_drug));
        click(a.findViewById(R.id.iv_add_num));
        assertEquals(StringUtil.getTwoDigit(tcm * (dose + 1) + patent) + "元", text(a, R.id.tv_fee_drug));
        assertEquals(text(a, R.id.tv_fee_drug), text(a, R.id.tv_all_fee));

        // delete the patent chip: only the patent sum shrinks
        int at = chips(a).size() - 1;
        while (!"ChinesePatentMedicine".equals(t.getDetailList().get(at).getDrugType())) {
            at--;
        }
        String gone = chips(a).get(at);
        ((ViewGroup) a.findViewById(R.id.fl_medicine)).getChildAt(at).findViewById(R.id.iv_del).performClick();
        double left = patent - t.getDetailList().get(at).getTotalAmount();
        assertEquals(StringUtil.getTwoDigit(tcm * (dose + 1) + left) + "元", text(a, R.id.tv_fee_drug));
        assertFalse(chips(a).contains(gone));
        // then the first chip: the chip and the drug removed are the ones tapped
        String first = chips(a).get(0);
        ((ViewGroup) a.findViewById(R.id.fl_medicine)).getChildAt(0).findViewById(R.id.iv_del).performClick();
        assertFalse(chips(a).contains(first));
        assertEquals(t.getDetailList().size() - 2, chips(a).size());
    }

    @Test
    public void chipDeletionsKeepChipsListAndFeesTogether() {
        Bundle extras = new Bundle();
        extras.putSerializable("PRESCRIPTION_TYPE", PrescriptionType.OPEN);
        extras.putSerializable("ORDER_TYPE", OrderType.VISIT);
        extras.putInt("visitId", 301);
        AddTemplateActivity a = Robolectric.buildActivity(AddTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddTemplateActivity.class).putExtras(extras)).setup().get();
        addDrug(a, "党参", "克", "10");
        addDrug(a, "逍遥丸", "盒(200丸)", "1");
        addOwnDrug(a, "阿胶", "1", "盒");
        addOwnDrug(a, "枸杞", "2", "袋");
        ViewGroup fl = a.findViewById(R.id.fl_medicine);
        fl.getChildAt(3).findViewById(R.id.iv_del).performClick();
        assertEquals(List.of("党参10克", "逍遥丸1盒(200丸)", "阿胶1盒"), chips(a));
        fl.getChildAt(0).findViewById(R.id.iv_del).performClick();
        fl.getChildAt(0).findViewById(R.id.iv_del).performClick();
        assertEquals(List.of("阿胶1盒"), chips(a));
        assertEquals("0.0元", text(a, R.id.tv_fee_drug));
        fl.getChildAt(0).findViewById(R.id.iv_del).performClick();
        assertEquals(0, chips(a).size());
        click(a.findViewById(R.id.tv_submit));
        assertEquals("请先输入药材清单", toast());
    }

    @Test
    public void drugEntryValidatesEachStepAndDosesStayAtLeastOne() {
        Bundle extras = new Bundle();
        extras.putSerializable("PRESCRIPTION_TYPE", PrescriptionType.OPEN);
        extras.putSerializable("ORDER_TYPE", OrderType.ASK);
        extras.putInt("buyerUserId", 2003);
        AddTemplateActivity a = Robolectric.buildActivity(AddTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddTemplateActivity.class).putExtras(extras)).setup().get();
        View add = a.findViewById(R.id.iv_add);
        click(add);
        assertEquals("请先选择药材", toast());
        click(a.findViewById(R.id.tv_size));
        assertEquals("请先选择药品", toast());
        type(a, R.id.et_name, "柴胡");
        pick("柴胡");
        click(add);
        assertEquals("请先输入药材数量", toast());
        type(a, R.id.et_size, "0");
        click(add);
        assertEquals("请先输入大于0的药材数量", toast());
        type(a, R.id.et_size, "10");
        click(add);
        assertEquals("请先输入药品规格", toast());
        click(a.findViewById(R.id.tv_size));
        pick("克");
        click(add);
        assertEquals(List.of("柴胡10克"), chips(a));

        click(a.findViewById(R.id.iv_sub_num));
        assertEquals("已经是最低数目了，不能再减了", toast());
        assertEquals("1", text(a, R.id.zy_number));

        click(a.findViewById(R.id.tv_submit));
        assertEquals("请先输入头煎药所需水的碗数", toast());
        assertTrue(a.findViewById(R.id.tv_submit).isClickable());
    }

    static void pullOlder(ChatActivity chat) {
        RecyclerView rv = chat.findViewById(R.id.rv_chat);
        rv.scrollToPosition(0);
        View refresh = chat.findViewById(R.id.refresh);
        layout(refresh);
        pullDown(refresh);
    }

    static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }
}
