package com.solnemex.zhongyi.doctor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solnemex.zhongyi.doctor.activity.info.*;
import com.solnemex.zhongyi.doctor.activity.wallet.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class I10ScreensTmp {
    @Test
    public void shots() throws Exception {
        AppServer.login("13800001910", "123456");
        Class<?>[] cs = {MoneyManageActivity.class, MyWalletActivity.class, MyBankCardActivity.class, WithdrawalListActivity.class, PersonalInfoActivity.class, DoctorMajorActivity.class, GoodIllnessActivity.class, PostActivity.class, AddBankCardActivity.class};
        for (Class<?> c : cs) {
            Activity a = Robolectric.buildActivity(c.asSubclass(Activity.class)).setup().get();
            AppServer.waitFor(() -> true);
            Thread.sleep(700);
            AppServer.waitFor(() -> true);
            View root = a.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 540, 960);
            Bitmap b = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream o = new FileOutputStream("/work/build-i10/shots/" + c.getSimpleName() + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        }
    }
}
