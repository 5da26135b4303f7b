/*
 * Robolectric tests that drive the doctor app's consultation, patient list, chat, prescription
 * editor and template screens against a running server reached through AppServer, then check both
 * the views and the server's state. setUp resets shared FileProvider state, mounts storage, grants
 * permissions and logs in, so every test starts as the same doctor with fresh folders. Each test
 * builds an activity, acts on its views, and blocks in AppServer.waitFor until the asynchronous
 * reply shows up. Then it reads the result back through HttpRequest's API service or the raw JSON.
 * The helpers flatten visible text into pipe-separated strings for matching, force layout so list
 * rows exist, and hand intents from one screen to the next by starting them by hand.
 */
package com.solnemex.zhongyi.doctor;

import static com.solnemex.zhongyi.doctor.AppServer.click;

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
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.net.XApi;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solnemex.zhongyi.doctor.activity.net.NetSeeDoctorActivity;
import com.solnemex.zhongyi.doctor.activity.patient.ChatActivity;
import com.solnemex.zhongyi.doctor.activity.patient.PatientManagerActivity;
import com.solnemex.zhongyi.doctor.activity.patient.PrescriptionDetailActivity;
import com.solnemex.zhongyi.doctor.activity.patient.PrescriptionHistoryActivity;
import com.solnemex.zhongyi.doctor.activity.patient.PrescriptionInfoActivity;
import com.solnemex.zhongyi.doctor.activity.template.AddTemplateActivity;
import com.solnemex.zhongyi.doctor.activity.template.PrescriptionTemplateActivity;
import com.solnemex.zhongyi.doctor.adapter.patient.ChatAdapter;
import com.solnemex.zhongyi.doctor.adapter.patient.PatientAdapter;
import com.solnemex.zhongyi.doctor.adapter.patient.PrescriptionAdapter;
import com.solnemex.zhongyi.doctor.bean.CommitAskOrderBean;
import com.solnemex.zhongyi.doctor.bean.CreateAskBean;
import com.solnemex.zhongyi.doctor.bean.MessageBean;
import com.solnemex.zhongyi.doctor.bean.PatientMessageBean;
import com.solnemex.zhongyi.doctor.bean.TemplateDetailBean;
import com.solnemex.zhongyi.doctor.bean.TemplateListBean;
import com.solnemex.zhongyi.doctor.enums.OrderType;
import com.solnemex.zhongyi.doctor.enums.PrescriptionType;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.util.StringUtil;
import com.solnemex.zhongyi.doctor.util.voice.AudioFileFunc;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Jobs J23–J32: consultation, patients, chat, prescriptions, templates (doctor 13800000001, chat 36 with 王芳). */
@RunWith(RobolectricTestRunner.class)
public class ChatPrescriptionTest {

    /**
     * Runs before each test; the order matters because the login needs nothing from the earlier
     * steps, but the chat's photo and voice paths need the cleared roots, mounted storage and
     * granted permissions.
     */
    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots for the JVM, but each test has its own storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened by reflection and read with a null
        // receiver.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Without a mounted state the external storage directory cannot be written, which the
        // album save in the photo test needs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Granting these up front lets recording, camera and gallery flows run without a
        // permission prompt stopping them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Default doctor for every test; the online consultation test switches to another account
        // itself.
        AppServer.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // re-arms ButterKnife's click debouncer
    }

    // ---------------------------------------------------------------- helpers

    static String shown(View v) {
        // Walks the view tree depth first and keeps only views whose own visibility is VISIBLE; a
        // GONE or INVISIBLE group hides its whole subtree. Each non-empty TextView adds its text
        // and a '|', so a row with visible texts A and B gives "A|B|", and empty texts add
        // nothing.
        StringBuilder out = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && ((TextView) v).length() > 0) {
                out.append(((TextView) v).getText()).append('|');
            }
            // The instanceof test sits in the loop condition, so a plain view never enters the
            // loop and is never cast.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(shown(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if it is not in the activity.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, which fires the field's text watchers but sends no key events.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String toast() {
        // Text of the newest toast shown so far, so an assertion passes on a toast left by an
        // earlier step if the current step shows none.
        return ShadowToast.getTextOfLatestToast();
    }


    /**
     * Builds a one-finger event at x 10; a DOWN is at y 10 and any other action at y 400, so a
     * DOWN, MOVE, UP series is a 390-pixel downward drag. The event is not recycled after
     * dispatch.
     */
    static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10 + (action == MotionEvent.ACTION_DOWN ? 0 : 390), 0));
    }

    static View layout(View v) {
        // Measures and lays out at an exact 720 by 2000 pixels, so a RecyclerView attaches rows
        // for whatever fits in that height; rows below it are not created and cannot be found by
        // row or shown.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 2000);
        return v;
    }

    static boolean listShows(RecyclerView rv, String text) {
        // Substring check on the laid-out list's visible text, so "X" also matches a row showing
        // "XY".
        return shown(layout(rv)).contains(text);
    }

    /**
     * Returns the first attached row whose visible text contains the given text; the failure
     * message lists everything the list shows.
     */
    static View row(RecyclerView rv, String text) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shown(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + shown(rv));
    }

    static View lastRowView(RecyclerView rv) {
        // The last child currently attached after layout, which is the newest chat bubble only
        // when the list is showing its end.
        return ((ViewGroup) layout(rv)).getChildAt(rv.getChildCount() - 1);
    }

    static View popup() {
        // Content view of the most recent popup window the application has shown; it throws if
        // none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The next screen started for this class (other starts, e.g. for a result, are skipped). */
    static Intent next(Activity a, Class<?> to) {
        // Polls until the next started intent targets the wanted class; any intent for another
        // class is consumed and dropped, so it can't block the queue.
        AppServer.waitFor(() -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            if (i != null && !to.getName().equals(i.getComponent().getClassName())) {
                shadowOf(a).getNextStartedActivity();
                return false;
            }
            return i != null;
        });
        // Consumes the matched intent, so a second call waits for a new start.
        return shadowOf(a).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and makes the window visible, so views
        // are ready on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static ActivityController<ChatActivity> openChat(int conversation, int user, String name) {
        // The chat reads the conversation id, the other party's user id and a display name from
        // these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("ID", conversation).putExtra("USERID", user).putExtra("USER_NAME", name);
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // Returns only once the first page of messages is in the adapter, so last() and chatRows()
        // have rows to read.
        AppServer.waitFor(() -> chatRows(c.get()).size() > 0);
        return c;
    }

    static List<MessageBean.BodyBean.RowsBean> chatRows(ChatActivity chat) {
        // The adapter's backing list, read live, so a waitFor on it sees each reload.
        return ((ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat)).getAdapter()).getDataSource();
    }

    static MessageBean.BodyBean.RowsBean.MsgbodyBean last(ChatActivity chat) {
        // Message body of the last row in the adapter; throws if the list is empty.
        return chatRows(chat).get(chatRows(chat).size() - 1).getMsgbody();
    }

    static boolean lastIsMine(ChatActivity chat, String type) {
        // True when the last row has this message type and its sender id is 1001, the same user id
        // the template list query uses for the logged-in doctor.
        return type.equals(last(chat).getType()) && chatRows(chat).get(chatRows(chat).size() - 1).getFrom().getId() == 1001;
    }

    static MessageBean.BodyBean.RowsBean.MsgbodyBean newestOnServer(int conversation) {
        // Asks the server for page 0 with page size 1 and takes that single row, independent of
        // what the chat screen holds.
        return HttpRequest.getApiService().getMessageList("" + conversation, 0, 1).blockingFirst().getBody().getRows().get(0).getMsgbody();
    }

    /** The server's JSON at this path, read through the app's logged-in client. */
    static String serverJson(String path) throws Exception {
        // Base URL comes from a system property; base and path are joined as plain strings, so the
        // path must not start with a slash if the base ends with one.
        String base = System.getProperty("zhongyi.api.base");
        // Reuses the OkHttpClient behind the app's Retrofit instance so the request carries the
        // same login as the app; the cast assumes Retrofit's call factory is an OkHttpClient.
        OkHttpClient client = (OkHttpClient) XApi.getInstance().getRetrofit(base, true).callFactory();
        // Synchronous call on the test thread; the body is returned as text without checking the
        // status code.
        return client.newCall(new Request.Builder().url(base + path).build()).execute().body().string();
    }

    static double askFee() {
        // The logged-in doctor's consultation fee, read fresh from the server on each call so
        // waits can poll it.
        return HttpRequest.getApiService().getLoginUser().blockingFirst().getBody().getDoctor().getAskFee();
    }

    /** The editor the chat's 开处方 opens (for a result). */
    static ShadowActivity.IntentForResult prescribe(ChatActivity chat) {
        // Goes through AppServer.click rather than performClick, the same way other debounced
        // buttons in these tests are tapped.
        click(chat.findViewById(R.id.tool_bar_right));
        // Keeps the intent and request code, so the test can later start the editor with this
        // intent and hand its result back with receiveResult.
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    /**
     * Starts the editor directly with the extras it reads, without a chat; 2003 is the same user
     * id the chat tests open conversation 36 with, and an id of 0 leaves the editor empty.
     */
    static AddTemplateActivity editor(PrescriptionType type, OrderType order, int id) {
        Bundle extras = new Bundle();
        extras.putSerializable("PRESCRIPTION_TYPE", type);
        extras.putSerializable("ORDER_TYPE", order);
        extras.putInt("visitId", 301);
        extras.putInt("buyerUserId", 2003);
        extras.putInt("id", id);
        return start(AddTemplateActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddTemplateActivity.class).putExtras(extras));
    }

    /** Picks a row of the drug or spec popup the editor shows. */
    static void pick(String text) {
        // The drug and spec searches answer asynchronously, so the popup is re-laid out on each
        // poll until the text appears.
        AppServer.waitFor(() -> shown(layout(popup())).contains(text));
        // Clicks the matching row of the popup's list.
        row(popup().findViewById(R.id.xrcl_content), text).performClick();
    }

    static void addDrug(Activity a, String name, String spec, String qty) {
        // The steps must run in this order: the drug name must be picked from the search before
        // the spec button opens, and a quantity and spec must be set before the add button accepts
        // the drug.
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
        // Waits for the popup's manual-add entry to become visible once the search has answered
        // for this name.
        AppServer.waitFor(() -> popup().findViewById(R.id.tv_add_drug).getVisibility() == View.VISIBLE);
        popup().findViewById(R.id.tv_add_drug).performClick();
        // The dialog opened by the manual-add entry; its three fields take the name, amount and
        // unit shown on the chip, for example "阿胶" "2" "盒" becoming "阿胶2盒".
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText(name);
        ((EditText) d.findViewById(R.id.et_num)).setText(num);
        ((EditText) d.findViewById(R.id.et_size)).setText(spec);
        d.findViewById(R.id.tv_finish).performClick();
    }

    static void fillCooking(Activity a) {
        // Fields and values pair by index, so both arrays must stay the same length; the first two
        // values come back on the info screen as its first-boil water line.
        int[] ids = {R.id.tv_first_start, R.id.tv_first_two, R.id.tv_second_one, R.id.tv_second_two, R.id.et_eat_way, R.id.et_bz};
        for (int i = 0; i < ids.length; i++) {
            type(a, ids[i], new String[]{"3", "1", "2", "1", "每日一剂，早晚温服", "忌辛辣"}[i]);
        }
    }

    /**
     * One entry per chip in the medicine list, with the pipes of shown() stripped, so a chip
     * showing a name and an amount in separate texts reads as "当归12克".
     */
    static List<String> chips(Activity a) {
        List<String> out = new ArrayList<>();
        ViewGroup fl = a.findViewById(R.id.fl_medicine);
        for (int i = 0; i < fl.getChildCount(); i++) {
            out.add(shown(fl.getChildAt(i)).replace("|", ""));
        }
        return out;
    }

    /**
     * Taps the delete icon inside the chip at this index; later chips shift down one place, so
     * deleting index 0 twice removes the first two chips.
     */
    static void deleteChip(Activity a, int at) {
        ((ViewGroup) a.findViewById(R.id.fl_medicine)).getChildAt(at).findViewById(R.id.iv_del).performClick();
    }

    /** The chat shows, and the server holds, the prescription message of this new ask order. */
    static void awaitPrescription(ChatActivity chat, Intent withOrder) {
        // The new ask order id is the order id of the first item in the result's CreateAskBean,
        // compared as text with the message content.
        String id = ((CreateAskBean) withOrder.getSerializableExtra("data")).getBody().getItemList().get(0).getOrderId() + "";
        // The chat must end in a prescription message sent by this doctor whose content is that
        // order id.
        AppServer.waitFor(() -> lastIsMine(chat, "PRESCRIPTION") && id.equals(last(chat).getContent()));
        // The same id must also be the newest message stored on the server for conversation 36.
        assertEquals(id, newestOnServer(36).getContent());
    }

    /** ChatActivity is one instance per task, so a prescription made from history or a template reaches the open chat. */
    static void assertSingleTask() throws Exception {
        // Reads the launch mode from the app's manifest info, which decides whether starting
        // ChatActivity from another screen reuses the open chat.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), ChatActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void j23_onlineConsultationSwitchFeeAndConversations() {
        // This doctor's stored fee and switch state are what the checks below expect.
        AppServer.login("13800000005", "123456");
        NetSeeDoctorActivity a = start(NetSeeDoctorActivity.class, null);
        RecyclerView rcv = a.findViewById(R.id.rcv);
        // Both the fee text and the conversation list must have loaded before the switch is
        // touched.
        AppServer.waitFor(() -> text(a, R.id.tv_zjmoney).equals("20.0元") && listShows(rcv, "陈磊"));
        AppServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the switch's echo of the loaded state
        assertEquals("已开启就诊", text(a, R.id.tv_statu));
        // Turns consultation off, checks the server flag changed, then turns it back on so later
        // tests see the state they expect.
        a.findViewById(R.id.tv_switch).performClick();
        AppServer.waitFor(() -> text(a, R.id.tv_statu).equals("已关闭就诊"));
        assertFalse(HttpRequest.getApiService().getLoginUser().blockingFirst().getBody().getDoctor().isAskFlag());
        a.findViewById(R.id.tv_switch).performClick();
        AppServer.waitFor(() -> text(a, R.id.tv_statu).equals("已开启就诊"));

        for (String fee : new String[]{"25", "20"}) { // set, then put back
            click(a.findViewById(R.id.layout_input));
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.et_dialog_content)).setText(fee);
            input.findViewById(R.id.tv_dialog_ok).performClick();
            // Waits for both the label and the server; the label shows the fee as a double, so
            // "25" is expected as "25.0元".
            AppServer.waitFor(() -> text(a, R.id.tv_zjmoney).equals(fee + ".0元") && askFee() == Double.parseDouble(fee));
        }

        // Tapping a row's main box opens the chat with that conversation's id and the patient's
        // user id as extras.
        row(rcv, "陈磊").findViewById(R.id.ll_mainBox).performClick();
        Intent chat = next(a, ChatActivity.class);
        assertEquals(34, chat.getIntExtra("ID", 0));
        assertEquals(2004, chat.getIntExtra("USERID", 0));
    }

    @Test
    public void j24_patientsListsConversationsWithBadgesDeletesAndOpensChat() {
        PatientManagerActivity a = start(PatientManagerActivity.class, null);
        RecyclerView rcv = a.findViewById(R.id.rcv);
        AppServer.waitFor(() -> listShows(rcv, "李建国"));
        // The unread badge shows the count as text, and a row with nothing unread hides the badge
        // entirely.
        assertEquals("2", ((TextView) row(rcv, "李建国").findViewById(R.id.rc_unread_message)).getText().toString());
        assertEquals(View.GONE, row(rcv, "陈磊").findViewById(R.id.rc_unread_message).getVisibility());
        row(rcv, "王芳").findViewById(R.id.ll_mainBox).performClick();
        assertEquals("王芳", next(a, ChatActivity.class).getStringExtra("USER_NAME"));

        List<PatientMessageBean.BodyBean.RowsBean> rows = ((PatientAdapter) rcv.getAdapter()).getDataSource();
        // Finds the adapter position of conversation 38; the loop runs past the end with an
        // IndexOutOfBoundsException if the row is missing.
        int before = rows.size(), at = 0;
        while (rows.get(at).getId() != 38) {
            at++;
        }
        // Layout is needed so a view holder exists for that position; it must fall within the
        // 2000-pixel height.
        layout(rcv);
        rcv.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_del).performClick();
        // Deletion only goes through after the confirm dialog's OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // The list shrinks by exactly one row once the server answers.
        AppServer.waitFor(() -> rcv.getAdapter().getItemCount() == before - 1);
        // The server's first 100 doctor conversations no longer include id 38.
        assertTrue(HttpRequest.getApiService().getConversations("DOCTOR", 0, 100).blockingFirst().getBody().getRows()
                .stream().noneMatch(r -> r.getId() == 38));
    }

    @Test
    public void j25_chatLoadsHistorySendsTextAndExits() {
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        ChatActivity chat = c.get();
        assertEquals("王芳", text(chat, R.id.tool_bar_title));
        // The chat's toolbar right button is the prescribe entry used by prescribe().
        assertEquals("开处方", text(chat, R.id.tool_bar_right));
        type(chat, R.id.et_input, "每天睡前泡脚二十分钟");
        click(chat.findViewById(R.id.tv_send));
        AppServer.waitFor(() -> lastIsMine(chat, "TEXT") && "每天睡前泡脚二十分钟".equals(last(chat).getContent()));
        // A successful send clears the input box.
        assertEquals("", text(chat, R.id.et_input));
        assertEquals("每天睡前泡脚二十分钟", newestOnServer(36).getContent());
        chat.onBackPressed(); // sends EXIT, closes on the server's answer
        AppServer.waitFor(chat::isFinishing);
        // Destroying the controller ends the activity's lifecycle so it doesn't linger into the
        // next test.
        c.destroy();
    }

    @Test
    public void j26_voiceIsRecordedUploadedSentPlayedAndSwitchedToEarpiece() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Every data source reports a 1500 ms duration, so any player the chat creates can be
        // prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        // Collects each player in creation order, so the first playback is players[0] and the
        // replay after the mode switch is players[1].
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try { // as a device's read, which blocks while the bytes are recorded (SystemClock.sleep would only move Robolectric's clock)
                    // Sleeps for the time the requested bytes take at the sample rate with two
                    // bytes per sample; for example at 16000 samples a second, a 32000-byte read
                    // sleeps 1000 ms.
                    Thread.sleep(size * 1000L / (AudioFileFunc.AUDIO_SAMPLE_RATE * 2));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Always reports a full buffer, so the recorder sees continuous audio.
                return size;
            }
        });
        // Sets this stored flag to false before the chat opens; the first playback is then
        // expected on STREAM_MUSIC.
        SharePreferenceUtil.setIsLouad(false);
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        ChatActivity chat = c.get();
        click(chat.findViewById(R.id.iv_voice));
        View speak = chat.findViewById(R.id.tv_speak);
        touch(speak, MotionEvent.ACTION_DOWN);
        // Real time is needed because the recorder's reads sleep for real; 1300 ms is long enough
        // for the server to store more than 1000 ms of voice.
        Thread.sleep(1300);
        touch(speak, MotionEvent.ACTION_UP);
        AppServer.waitFor(() -> lastIsMine(chat, "VOICE"));
        assertTrue(newestOnServer(36).getVoiceLength() > 1000);
        // Downloads the uploaded file with a bare client and checks the first four bytes are the
        // RIFF header of a WAV file.
        byte[] wav = new OkHttpClient().newCall(new Request.Builder().url(last(chat).getUrl()).build()).execute().body().bytes();
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));

        View bubble = lastRowView(chat.findViewById(R.id.rv_chat));
        bubble.performClick();
        // The first tap on the voice bubble creates one player and starts it.
        AppServer.waitFor(() -> players.size() == 1 && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(AudioManager.STREAM_MUSIC, shadowOf(players.get(0)).getTheAudioStreamType());
        // The long press shows a popup list; item 0 switches playback to the earpiece and shows a
        // toast.
        bubble.performLongClick();
        ((ListView) popup()).performItemClick(null, 0, 0);
        assertEquals("使用听筒模式", toast());
        // The replay uses a new player, now on the voice-call stream.
        bubble.performClick();
        AppServer.waitFor(() -> players.size() == 2 && shadowOf(players.get(1)).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(AudioManager.STREAM_VOICE_CALL, shadowOf(players.get(1)).getTheAudioStreamType());
        c.destroy();
    }

    @Test
    public void voiceShorterThanASecondIsNotSent() {
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        // The newest stored message's client id, used to prove nothing new reached the server.
        long newest = newestOnServer(36).getClientId();
        click(c.get().findViewById(R.id.iv_voice));
        // DOWN and UP back to back give a recording far shorter than a second, which the chat
        // refuses with a toast.
        touch(c.get().findViewById(R.id.tv_speak), MotionEvent.ACTION_DOWN);
        touch(c.get().findViewById(R.id.tv_speak), MotionEvent.ACTION_UP);
        assertEquals("您的录音时间太短", toast());
        assertEquals(newest, newestOnServer(36).getClientId());
        c.destroy();
    }

    @Test
    public void j27_photoFromCameraAndGalleryIsUploadedShownLargeAndSaved() throws Exception {
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        ChatActivity chat = c.get();
        RecyclerView tiles = chat.findViewById(R.id.rv_content_bottom);
        // The more button shows the tile list that holds the camera and gallery entries.
        click(chat.findViewById(R.id.iv_more));
        row(tiles, "拍照").performClick();
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Plays the camera's part: writes a small JPEG to the output Uri the app put in the
        // capture intent.
        try (OutputStream out = chat.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A camera result carries no data intent; the app reads the photo from the output Uri it
        // supplied.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppServer.waitFor(() -> lastIsMine(chat, "IMAGE"));
        // Kept so the gallery upload can be told apart from the camera one by a different URL.
        String fromCamera = last(chat).getUrl();

        click(chat.findViewById(R.id.iv_more));
        row(tiles, "图片").performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The picked image sits in the app's cache and is returned as a file Uri in the result's
        // data.
        File picked = new File(chat.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Waits for a second image message whose URL differs from the camera photo's.
        AppServer.waitFor(() -> lastIsMine(chat, "IMAGE") && !fromCamera.equals(last(chat).getUrl()));
        assertEquals(last(chat).getUrl(), newestOnServer(36).getUrl());

        View bubble = lastRowView(chat.findViewById(R.id.rv_chat));
        bubble.performClick();
        // Tapping an image bubble opens a dialog that holds the large image view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.large_image));
        bubble.performLongClick();
        ((ListView) popup()).performItemClick(null, 0, 0); // 保存到相册
        File album = new File(Environment.getExternalStorageDirectory(), "中医相册");
        // Exactly one non-empty file must appear in this folder; the fresh storage each test gets
        // is what keeps earlier saves out of the count.
        AppServer.waitFor(() -> album.listFiles() != null && album.listFiles().length == 1 && album.listFiles()[0].length() > 0);
        c.destroy();
    }

    @Test
    public void j28_incomingImMessageReloadsTheChat() {
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        HttpRequest.getApiService().setAskConversation(36, "START").blockingFirst(); // inside: the message stays read
        // Stores a patient message for conversation 36 on the server.
        AppServer.get().patientSays(36, "医生，我今天好多了");
        // Delivers an empty message; the chat is expected to reload from the server, which is
        // where the stored text comes from.
        TIMManager.getInstance().deliver(Collections.singletonList(new TIMMessage()));
        AppServer.waitFor(() -> "医生，我今天好多了".equals(last(c.get()).getContent()));
        c.destroy();
    }

    @Test
    public void chatPagesOlderMessagesAgainAfterANewMessage() {
        ActivityController<ChatActivity> c = openChat(37, 2002, "李建国"); // 12 messages 第1条..第12条
        ChatActivity chat = c.get();
        // The first load holds the newest page of 10, messages 3 to 12, oldest first.
        assertEquals(10, chatRows(chat).size());
        assertEquals("第3条", chatRows(chat).get(0).getMsgbody().getContent());
        assertEquals("第12条", last(chat).getContent());
        pullOlder(chat);
        AppServer.waitFor(() -> chatRows(chat).size() == 12 && "第1条".equals(chatRows(chat).get(0).getMsgbody().getContent()));
        pullOlder(chat); // past the oldest page: nothing more
        // The pull must finish refreshing before the count is checked, or an unfinished load could
        // still add rows.
        AppServer.waitFor(() -> !((SmartRefreshLayout) chat.findViewById(R.id.refresh)).isRefreshing());
        assertEquals(12, chatRows(chat).size());

        // A new incoming message reloads the chat back to the newest page of 10.
        TIMManager.getInstance().deliver(Collections.singletonList(new TIMMessage()));
        AppServer.waitFor(() -> chatRows(chat).size() == 10);
        // Paging must start over after that reload, so one pull brings back both older messages.
        pullOlder(chat);
        AppServer.waitFor(() -> chatRows(chat).size() == 12);
        c.destroy();
    }

    static void pullOlder(ChatActivity chat) {
        ((RecyclerView) chat.findViewById(R.id.rv_chat)).scrollToPosition(0);
        // Layout gives the refresh layout a size, then DOWN, MOVE and UP make a 390-pixel downward
        // drag.
        View refresh = layout(chat.findViewById(R.id.refresh));
        touch(refresh, MotionEvent.ACTION_DOWN);
        touch(refresh, MotionEvent.ACTION_MOVE);
        touch(refresh, MotionEvent.ACTION_UP);
    }

    @Test
    public void j31_j30_prescribeFromChatSendsTheOrderWhichOpensItsDetail() throws Exception {
        // Read before the editor opens, since the editor shows the same fee as its ask charge.
        double askFee = askFee();
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        ChatActivity chat = c.get();
        ShadowActivity.IntentForResult open = prescribe(chat);
        // Starts the editor with the exact intent the chat launched, so it gets the chat's extras.
        AddTemplateActivity a = start(AddTemplateActivity.class, open.intent);
        AppServer.waitFor(() -> text(a, R.id.tv_fee_ask).equals(askFee + "元"));
        addDrug(a, "当归", "克", "12"); // 0.35 a gram, per dose: 4.2, which binary doubles make 4.1999…
        addDrug(a, "六味地黄丸", "盒(360丸)", "1"); // 28.0, once
        assertEquals("32.2元", text(a, R.id.tv_fee_drug));
        // The total is built by double addition and string concatenation, so with a fee of 20.0 it
        // expects "52.2元".
        assertEquals((32.2 + askFee) + "元", text(a, R.id.tv_all_fee));
        // Two doses: 4.2 × 2 + 28.0 = 36.4, since the boxed pills count once.
        click(a.findViewById(R.id.iv_add_num));
        assertEquals("36.4元", text(a, R.id.tv_fee_drug));
        // The hand-entered drug adds nothing to the fee, so a third dose gives 4.2 × 3 + 28.0 =
        // 40.6.
        addOwnDrug(a, "阿胶", "2", "盒");
        assertEquals(List.of("当归12克", "六味地黄丸1盒(360丸)", "阿胶2盒"), chips(a));
        click(a.findViewById(R.id.iv_add_num));
        assertEquals("40.6元", text(a, R.id.tv_fee_drug));
        // This choice is what makes the stored order carry cookingByUser true, checked below.
        click(a.findViewById(R.id.tv_meself));
        fillCooking(a);
        click(a.findViewById(R.id.tv_submit));
        AppServer.waitFor(a::isFinishing);

        // Robolectric doesn't pass results between activities built separately, so the editor's
        // result code and intent are handed to the chat by hand.
        shadowOf(chat).receiveResult(open.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        awaitPrescription(chat, shadowOf(a).getResultIntent());
        // The message content is the order id, so the server's order detail can be fetched with
        // it.
        CommitAskOrderBean.BodyBean order = HttpRequest.getApiService().getAskOrderDetail(last(chat).getContent()).blockingFirst().getBody();
        // The second item of the order holds the drugs, with the three-dose fee of 40.6.
        assertEquals(40.6, order.getItemList().get(1).getItem().getGoodsAmount(), 0.001);
        String med = serverJson("portal/medicineorders/" + order.getItemList().get(1).getItemId());
        // The raw medicine order must keep the hand-entered drug, the cooking choice and the dose
        // count of 3.
        assertTrue(med, med.contains("阿胶") && med.contains("\"cookingByUser\":true") && med.contains("\"dose\":3"));

        View bubble = lastRowView(chat.findViewById(R.id.rv_chat));
        assertTrue(shown(bubble).contains("您已为患者开出了药方"));
        bubble.performClick();
        // Tapping the prescription bubble starts the detail screen, which the test starts itself
        // from that intent.
        PrescriptionDetailActivity d = start(PrescriptionDetailActivity.class, next(chat, PrescriptionDetailActivity.class));
        AppServer.waitFor(() -> text(d, R.id.order_num).equals(order.getOrderNo()));
        assertEquals("待支付", text(d, R.id.order_state));
        // The dose count of 3 appears as the number of packs.
        assertTrue(text(d, R.id.tv_content_tcm).startsWith("包数：3包"));
        String drugs = shown(layout(d.findViewById(R.id.sv_content)));
        assertTrue(drugs, drugs.contains("当归|12克") && drugs.contains("六味地黄丸|1盒(360丸)"));
        c.destroy();
    }

    @Test
    public void j29_historySheetOpensItsDetailAndUseSendsItToTheOpenChat() throws Exception {
        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        AddTemplateActivity open = start(AddTemplateActivity.class, prescribe(c.get()).intent);
        click(open.findViewById(R.id.tool_bar_right)); // 历史处方
        PrescriptionHistoryActivity h = start(PrescriptionHistoryActivity.class, next(open, PrescriptionHistoryActivity.class));
        RecyclerView rv = h.findViewById(R.id.rv_content);
        AppServer.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        List<TemplateListBean.BodyBean.RowsBean> rows = ((PrescriptionAdapter) rv.getAdapter()).getDataSource();
        int at = 0;
        // Finds the sheet with id 701; the loop throws if the history doesn't include it.
        while (rows.get(at).getId() != 701) {
            at++;
        }
        // Scrolling then laying out makes sure a view holder exists for that position.
        rv.scrollToPosition(at);
        layout(rv);
        View sheet = rv.findViewHolderForAdapterPosition(at).itemView;
        assertTrue(shown(sheet), shown(sheet).contains("王明德|") && shown(sheet).contains("4种中药"));

        click(sheet.findViewById(R.id.tv_detail));
        PrescriptionInfoActivity info = start(PrescriptionInfoActivity.class, next(h, PrescriptionInfoActivity.class));
        // The sheet's goods amount from the server, compared below with both screens.
        double amount = HttpRequest.getApiService().getTemplateDetail(701).blockingFirst().getBody().getGoodsAmount();
        AppServer.waitFor(() -> text(info, R.id.tv_content).equals("7包中药"));
        // The info screen shows the raw double, while the editor formats it with
        // StringUtil.getTwoDigit.
        assertEquals(amount + "元", text(info, R.id.tv_fee));
        assertEquals("头煎药：3碗水煎成1碗水", text(info, R.id.tv_first_cook));
        assertTrue(shown(layout(info.findViewById(R.id.rv_drug))).contains("酸枣仁"));

        // The same sheet view is tapped again, this time on its use button.
        click(sheet.findViewById(R.id.tv_use));
        AddTemplateActivity use = start(AddTemplateActivity.class, next(h, AddTemplateActivity.class));
        AppServer.waitFor(() -> chips(use).size() == 4);
        assertEquals(StringUtil.getTwoDigit(amount) + "元", text(use, R.id.tv_fee_drug));
        assertEquals("7", text(use, R.id.zy_number));
        click(use.findViewById(R.id.tv_submit));
        // Submitting an editor opened from history starts ChatActivity directly instead of
        // returning a result.
        Intent toChat = next(use, ChatActivity.class);
        assertSingleTask();
        // Because ChatActivity is single-task, the system would pass this intent to the open chat;
        // newIntent does that on the test's controller.
        c.newIntent(toChat);
        awaitPrescription(c.get(), toChat);
        c.destroy();
    }

    @Test
    public void j32_templatesNewEditDeleteAndUseInAPrescription() throws Exception {
        ActivityController<PrescriptionTemplateActivity> lc = Robolectric.buildActivity(PrescriptionTemplateActivity.class).setup();
        RecyclerView rcv = lc.get().findViewById(R.id.rcv);
        AppServer.waitFor(() -> listShows(rcv, "安神助眠方"));
        // The edit icon on the template list opens an empty editor in add mode.
        click(lc.get().findViewById(R.id.iv_edit));
        AddTemplateActivity add = start(AddTemplateActivity.class, next(lc.get(), AddTemplateActivity.class));
        assertEquals("添加模板", text(add, R.id.tool_bar_title));
        type(add, R.id.ed_title, "养血方");
        addDrug(add, "黄芪", "克", "12"); // the first drug needs a number of doses
        addOwnDrug(add, "阿胶", "1", "盒");
        assertEquals(List.of("黄芪12克", "阿胶1盒"), chips(add));
        fillCooking(add);
        click(add.findViewById(R.id.tool_bar_right)); // 确定
        AppServer.waitFor(add::isFinishing);
        // Pause and resume make the template list show the new template, which the next wait
        // checks.
        lc.pause().resume();
        AppServer.waitFor(() -> listShows(rcv, "养血方"));
        // Finds the new template's id by name in the doctor's first 100 templates; get() throws if
        // it was not saved.
        int id = HttpRequest.getApiService().getTemplateList(1001, "true", "", "", "", 0, 100, false).blockingFirst().getBody()
                .getRows().stream().filter(r -> "养血方".equals(r.getTemplateName())).findFirst().get().getId();
        // A template's id also addresses its medicine order, whose JSON must keep the hand-entered
        // drug.
        assertTrue(serverJson("portal/medicineorders/" + id).contains("阿胶"));

        click(row(rcv, "养血方").findViewById(R.id.tv_detail));
        AddTemplateActivity edit = start(AddTemplateActivity.class, next(lc.get(), AddTemplateActivity.class));
        // The editor shows only the searched drug as a chip when it reopens this template.
        AppServer.waitFor(() -> chips(edit).equals(List.of("黄芪12克")));
        assertEquals("养血方", text(edit, R.id.ed_title));
        type(edit, R.id.ed_title, "养血益气方");
        addDrug(edit, "白术", "克", "9");
        click(edit.findViewById(R.id.tool_bar_right)); // 保存
        AppServer.waitFor(edit::isFinishing);
        lc.pause().resume();
        // After the edit the row shows the new title and two drug kinds.
        AppServer.waitFor(() -> listShows(rcv, "养血益气方|中药种类：2种"));
        assertTrue(serverJson("portal/medicineorders/" + id).contains("阿胶")); // the edit keeps the custom drug

        click(row(rcv, "养血益气方").findViewById(R.id.tv_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // Only the deleted template leaves; the seeded one must still be listed.
        AppServer.waitFor(() -> !listShows(rcv, "养血益气方") && listShows(rcv, "安神助眠方"));

        ActivityController<ChatActivity> c = openChat(36, 2003, "王芳");
        AddTemplateActivity open = start(AddTemplateActivity.class, prescribe(c.get()).intent);
        // Opened from a prescription editor, the template list works as a picker.
        click(open.findViewById(R.id.tv_template));
        PrescriptionTemplateActivity pickList = start(PrescriptionTemplateActivity.class, next(open, PrescriptionTemplateActivity.class));
        RecyclerView rows = pickList.findViewById(R.id.rcv);
        AppServer.waitFor(() -> listShows(rows, "健脾益气方"));
        TextView use = row(rows, "健脾益气方").findViewById(R.id.tv_delete);
        // In picker mode the delete slot is relabeled as the use button.
        assertEquals("使用", use.getText().toString());
        click(use);
        AddTemplateActivity fromTemplate = start(AddTemplateActivity.class, next(pickList, AddTemplateActivity.class));
        AppServer.waitFor(() -> chips(fromTemplate).size() > 0);
        click(fromTemplate.findViewById(R.id.tv_submit));
        // Submitting an editor filled from a template also starts ChatActivity directly.
        Intent toChat = next(fromTemplate, ChatActivity.class);
        assertSingleTask();
        c.newIntent(toChat);
        awaitPrescription(c.get(), toChat);
        c.destroy();
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void feesFollowDosesAndOrderTypeWhenTemplateChipsChange() {
        // Splits template 712's drug totals into herbal drugs, which scale with the dose count,
        // and the other drugs, which count once.
        TemplateDetailBean.BodyBean t = HttpRequest.getApiService().getTemplateDetail(712).blockingFirst().getBody();
        double tcm = 0, patent = 0;
        // Index of the last non-herbal drug; it stays -1 if the template has none, and
        // chips(a).get(-1) would then throw.
        int at = -1; // a patent medicine's chip
        for (int i = 0; i < t.getDetailList().size(); i++) {
            if ("TraditionalChineseMedicine".equals(t.getDetailList().get(i).getDrugType())) {
                tcm += t.getDetailList().get(i).getTotalAmount();
            } else {
                patent += t.getDetailList().get(i).getTotalAmount();
                at = i;
            }
        }
        // In visit mode the ask-fee row is hidden, so the total equals the drug fee.
        AddTemplateActivity a = editor(PrescriptionType.OPEN, OrderType.VISIT, 712);
        AppServer.waitFor(() -> chips(a).size() == t.getDetailList().size());
        assertEquals(View.GONE, a.findViewById(R.id.rl_ask).getVisibility());
        int dose = t.getDose();
        // Expected fee is herbal total × doses + other drugs; for example 10 × 2 + 28 gives 48.
        assertEquals(StringUtil.getTwoDigit(tcm * dose + patent) + "元", text(a, R.id.tv_fee_drug));
        click(a.findViewById(R.id.iv_add_num));
        assertEquals(StringUtil.getTwoDigit(tcm * (dose + 1) + patent) + "元", text(a, R.id.tv_fee_drug));
        assertEquals(text(a, R.id.tv_fee_drug), text(a, R.id.tv_all_fee));

        String gone = chips(a).get(at);
        deleteChip(a, at); // only the patent sum shrinks
        // Mirrors the deletion so the next expected fee drops only by that drug's total.
        patent -= t.getDetailList().get(at).getTotalAmount();
        assertEquals(StringUtil.getTwoDigit(tcm * (dose + 1) + patent) + "元", text(a, R.id.tv_fee_drug));
        assertFalse(chips(a).contains(gone));
        String first = chips(a).get(0);
        deleteChip(a, 0);
        assertFalse(chips(a).contains(first));
        // Two separate deletions leave exactly two chips fewer than the template had.
        assertEquals(t.getDetailList().size() - 2, chips(a).size());
    }

    @Test
    public void chipDeletionsRemoveTheTappedDrugAndItsFee() {
        // With id 0 the editor starts empty.
        AddTemplateActivity a = editor(PrescriptionType.OPEN, OrderType.VISIT, 0);
        addDrug(a, "党参", "克", "10");
        addDrug(a, "逍遥丸", "盒(200丸)", "1");
        addOwnDrug(a, "阿胶", "1", "盒");
        addOwnDrug(a, "枸杞", "2", "袋");
        // Index 3 is the last hand-entered drug, so the first three chips remain in order.
        deleteChip(a, 3);
        assertEquals(List.of("党参10克", "逍遥丸1盒(200丸)", "阿胶1盒"), chips(a));
        // Deleting index 0 twice removes the first two drugs, since the rest shift down.
        deleteChip(a, 0);
        deleteChip(a, 0);
        assertEquals(List.of("阿胶1盒"), chips(a));
        // With only a hand-entered drug left, the drug fee is zero.
        assertEquals("0.0元", text(a, R.id.tv_fee_drug));
        deleteChip(a, 0);
        click(a.findViewById(R.id.tv_submit));
        // Submitting with no chips is refused with a toast.
        assertEquals("请先输入药材清单", toast());
    }

    @Test
    public void drugEntryValidatesEachStepAndDosesStayAtLeastOne() {
        AddTemplateActivity a = editor(PrescriptionType.OPEN, OrderType.ASK, 0);
        View add = a.findViewById(R.id.iv_add);
        // Each step is refused with its own toast until the one before it is done: pick a drug,
        // enter an amount above 0, then pick a spec.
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
        type(a, R.id.zy_number, ""); // an empty dose count counts as one
        addDrug(a, "党参", "克", "10");
        assertEquals(List.of("柴胡10克", "党参10克"), chips(a));

        // The dose count can't go below one; the minus button only shows a toast.
        click(a.findViewById(R.id.iv_sub_num));
        assertEquals("已经是最低数目了，不能再减了", toast());
        assertEquals("1", text(a, R.id.zy_number));
        click(a.findViewById(R.id.tv_submit));
        // Cooking fields are checked on submit, starting with the first-boil water amount.
        assertEquals("请先输入头煎药所需水的碗数", toast());
        assertTrue(a.findViewById(R.id.tv_submit).isClickable()); // a second tap after filling in still submits
    }
}
