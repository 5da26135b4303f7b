/*
 * Checks how the app handles JPush custom messages under Robolectric, using a seeded account
 * logged in through AppServer. Each push goes through `push`, which broadcasts the SDK's intent,
 * runs the main looper and reads back the posted notification. `tap` sends that notification's
 * content intent, checks which screens were started and builds the target screen with `open`.
 * Every screen built this way is recorded in `opened`, which serves two purposes: EventBus
 * subscriber errors are attributed only to those screens, and `tearDown` destroys them. The single
 * test covers the background case first, then each message type with the home screen open.
 */
package com.solnemex.zhongyi.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solnemex.zhongyi.doctor.activity.IndexActivity;
import com.solnemex.zhongyi.doctor.activity.look.ManagerLookActivity;
import com.solnemex.zhongyi.doctor.activity.message.MessageActivity;
import com.solnemex.zhongyi.doctor.activity.net.NetSeeDoctorActivity;
import com.solnemex.zhongyi.doctor.activity.template.PrescriptionTemplateActivity;
import com.solnemex.zhongyi.doctor.activity.visits.ManagerVisitsActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.MoneyManageActivity;
import com.solnemex.zhongyi.doctor.net.HttpRequest;
import com.solnemex.zhongyi.doctor.service.BadgeIntentService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers built by `open`; read by `onSubscriberError` to filter errors and by `tearDown`
     * to destroy the screens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Collected in order of arrival; the test expects it to be empty at the end.
     */
    private final List<Throwable> subscriberErrors = new ArrayList<>();

    /** Errors EventBus caught in this test's screens (screens left open by other tests are not ours). */
    @Subscribe
    public void onSubscriberError(SubscriberExceptionEvent e) {
        // A controller listed twice would record the same error twice.
        for (ActivityController<?> c : opened) {
            if (c.get() == e.causingSubscriber) {
                subscriberErrors.add(e.throwable);
            }
        }
    }

    @Before
    public void setUp() {
        AppServer.login("13800001944", "123456"); // seeded for this test: one unread system message
        // Registering makes `onSubscriberError` receive SubscriberExceptionEvent posts for the
        // whole test; `tearDown` unregisters it.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Takes each screen down so it stops reacting to later broadcasts and events.
            c.pause().stop().destroy();
        }
        // The background push is kept as a sticky event; without this, a leftover one could reach
        // the next test's home screen.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    /** What the JPush SDK broadcasts for a custom message. */
    private Notification push(String type, String bizStatus, String title, String content) {
        // Matches JPush's receiver filter through the package category and an explicit package;
        // the extras JSON carries `type` and `bizStatus` as the receiver's routing keys.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, title).putExtra(JPushInterface.EXTRA_MESSAGE, content)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"bizStatus\":\"" + bizStatus + "\"}"));
        // The broadcast is only delivered, and the notification only posted, once the main looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Takes the newest notification, so earlier pushes in the same test are ignored. If none
        // was posted, this throws.
        Notification n = all.get(all.size() - 1);
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(content, n.extras.getString(Notification.EXTRA_TEXT));
        return n;
    }

    /** Taps the notification: NotificationReceiver starts home, then the type's screen, which is opened. */
    private Activity tap(Notification n, Class<? extends Activity> screen) throws Exception {
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The queue was drained just before, so only screens started by this send are seen below.
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The shadow queue hands back the type's screen first, then the home screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(IndexActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Builds the screen from the started intent so that its extras (such as `postion`) reach
        // it.
        return open(screen, next);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        // Recorded before `setup` so errors raised during creation are already attributed to this
        // screen.
        opened.add(c);
        c.setup();
        AppServer.waitFor(() -> true);
        return c.get();
    }

    /**
     * Reports whether the red dot (`num_model`) shows on the home grid's tile at adapter position
     * `tile`.
     */
    private static boolean dot(IndexActivity home, int tile) {
        RecyclerView rv = home.findViewById(R.id.rv_model);
        // Robolectric does not lay views out by itself. Measuring and laying out at 900×900
        // creates the view holders; a tile that is not laid out yields a null holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 900, 900);
        return rv.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.num_model).getVisibility() == View.VISIBLE;
    }

    /**
     * Covers two phases: a push arriving with no screen open, then a push for each type while home
     * is open.
     */
    @Test
    public void j44_pushShowsNotificationDotOrCountAndTapOpensItsScreen() throws Exception {
        // App in the background: the push is kept (sticky) until home opens from the tap.
        ShadowBuild.setManufacturer("Xiaomi");
        // The manufacturer is set to Xiaomi before this push, and the test then expects a
        // BadgeIntentService start.
        Notification n = push("VISIT_ORDER", "REFUSE_VISIT", "上门订单", "患者的上门订单已拒绝");
        // The expected badge number is read straight from the server's unread count. A badge
        // intent without `badgeCount` yields -1 and fails the check.
        int unread = HttpRequest.getApiService().getNewMsgNum(true).blockingFirst().getBody();
        AppServer.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent badge = shadowOf(app).getNextStartedService();
        assertEquals(BadgeIntentService.class.getName(), badge.getComponent().getClassName());
        assertEquals(unread, badge.getIntExtra("badgeCount", -1));
        // Sent directly rather than through `tap`, because here only the home screen is built; the
        // visits screen is checked through its intent alone.
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent visits = shadowOf(app).getNextStartedActivity();
        assertEquals(ManagerVisitsActivity.class.getName(), visits.getComponent().getClassName());
        // The visits screen must receive `postion` = 3 for this `REFUSE_VISIT` push.
        assertEquals(3, visits.getIntExtra("postion", -1));
        // The second queued start is home, built through `open` so `tearDown` destroys it.
        IndexActivity home = open(IndexActivity.class, shadowOf(app).getNextStartedActivity());

        // Home open: each type lights its tile or the message count, and its tap opens its screen.
        assertFalse(dot(home, 1));
        n = push("BOOK_ORDER", "WAIT_SEE_DOCTOR", "预约订单", "您有新的预约");
        assertTrue(dot(home, 1));
        // A booking push lights tile 1 and opens the look screen with `postion` 0.
        assertEquals(0, tap(n, ManagerLookActivity.class).getIntent().getIntExtra("postion", -1));

        assertFalse(dot(home, 6));
        n = push("CASH_APPLY", "", "提现申请", "提现申请已提交");
        assertTrue(dot(home, 6));
        tap(n, MoneyManageActivity.class);

        n = push("SYS_MSG", "", "系统消息", "您有一条系统消息");
        // A system message lights no tile. Instead, home's `msg_num` text must come to equal the
        // server's unread system count.
        int sys = HttpRequest.getApiService().getNewSysMsgNum().blockingFirst().getBody();
        AppServer.waitFor(() -> ((TextView) home.findViewById(R.id.msg_num)).getText().toString().equals("" + sys));
        tap(n, MessageActivity.class);

        n = push("ASK_ORDER", "", "名医会诊", "您有新的问诊");
        assertTrue(dot(home, 2));
        tap(n, NetSeeDoctorActivity.class);

        // Both order types open the prescription template screen, without any extras.
        for (String type : new String[]{"MEDICINE_ORDER", "PHOTO_ORDER"}) {
            n = push(type, "", "处方", "处方已支付");
            assertNull(tap(n, PrescriptionTemplateActivity.class).getIntent().getExtras());
        }
        // Compared as a string so that a failure message lists the caught errors.
        assertEquals("[]", subscriberErrors.toString());
    }
}
