/*
 * Shows prescription case lists under three tabs and offers a menu for starting new ones. initData
 * builds three PrescriptionListFragment instances, for ALL, NEW and BEST, and chackTab swaps the
 * chosen one into fl_content while recoloring the three tab labels. The RImage button opens a
 * PowerMenu whose item position decides the next screen: PrescriptionInfoActivity with id -1, or
 * AddPrescriptionActivity with type "model" or "custom". AddPrescriptionActivity reads that type
 * to choose its form. LButton closes the screen.
 */
package com.solnemex.zhongyi.doctor.activity.check;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.enums.CheckPrescriptionType;
import com.solnemex.zhongyi.doctor.fragment.check.PrescriptionListFragment;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看处方列表
 */

public class CheckPrescriptionActivity extends BaseActivity {

    @BindView(R.id.tv_title_all)
    TextView tvTitleAll;
    @BindView(R.id.tv_title_new)
    TextView tvTitleNew;
    @BindView(R.id.tv_title_nice)
    TextView tvTitleNice;
    @BindView(R.id.ll_texts)
    LinearLayout llTexts;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.RImage)
    ImageView RImage;
    @BindView(R.id.rl_title_tb)
    RelativeLayout rlTitleTb;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * A fresh transaction is started on every chackTab call and committed at its end.
     */
    private FragmentTransaction transaction;
    /**
     * The three fragments are created once in initData and reused, so returning to a tab puts back
     * the same instance.
     */
    private PrescriptionListFragment allFragment;
    private PrescriptionListFragment newFragment;
    private PrescriptionListFragment niceFragment;
    private List<PrescriptionListFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.consult_doctor_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RImage.setImageResource(R.drawable.release);
        RImage.setVisibility(View.VISIBLE);
        LButton.setVisibility(View.VISIBLE);
        allFragment = PrescriptionListFragment.newInstance(CheckPrescriptionType.ALL);
        newFragment = PrescriptionListFragment.newInstance(CheckPrescriptionType.NEW);
        niceFragment = PrescriptionListFragment.newInstance(CheckPrescriptionType.BEST);
        // The screen opens on the All tab.
        chackTab(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public Object newP() {
        return null;
    }


    /**
     * Position 0, 1 or 2 selects the All, New or Nice tab. The selected label gets red text on
     * white and the other two get white text on red. replace removes whatever fragment fl_content
     * held. Any other position commits an empty transaction and leaves the colors unchanged.
     */
    private void chackTab(int position) {
        transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                tvTitleAll.setTextColor(getResources().getColor(R.color.m_red));
                tvTitleAll.setBackgroundColor(getResources().getColor(R.color.white));
                tvTitleNew.setTextColor(getResources().getColor(R.color.white));
                tvTitleNew.setBackgroundColor(getResources().getColor(R.color.m_red));
                tvTitleNice.setTextColor(getResources().getColor(R.color.white));
                tvTitleNice.setBackgroundColor(getResources().getColor(R.color.m_red));

                transaction.replace(R.id.fl_content, allFragment);
                break;
            case 1:
                tvTitleNew.setTextColor(getResources().getColor(R.color.m_red));
                tvTitleNew.setBackgroundColor(getResources().getColor(R.color.white));
                tvTitleAll.setTextColor(getResources().getColor(R.color.white));
                tvTitleAll.setBackgroundColor(getResources().getColor(R.color.m_red));
                tvTitleNice.setTextColor(getResources().getColor(R.color.white));
                tvTitleNice.setBackgroundColor(getResources().getColor(R.color.m_red));

                transaction.replace(R.id.fl_content, newFragment);

                break;
            case 2:
                tvTitleNice.setTextColor(getResources().getColor(R.color.m_red));
                tvTitleNice.setBackgroundColor(getResources().getColor(R.color.white));
                tvTitleNew.setTextColor(getResources().getColor(R.color.white));
                tvTitleNew.setBackgroundColor(getResources().getColor(R.color.m_red));
                tvTitleAll.setTextColor(getResources().getColor(R.color.white));
                tvTitleAll.setBackgroundColor(getResources().getColor(R.color.m_red));

                transaction.replace(R.id.fl_content, niceFragment);
                break;

        }

        // commit schedules the swap on the fragment manager rather than running it at once.
        transaction.commit();
    }

    @OnClick({R.id.tv_title_all, R.id.tv_title_new, R.id.tv_title_nice, R.id.RImage, R.id.LButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_all:
                chackTab(0);
                break;
            case R.id.tv_title_new:
                chackTab(1);

                break;
            case R.id.tv_title_nice:
                chackTab(2);

                break;
            case R.id.RImage:
                // A new menu is built on every tap. Its item order fixes the positions the
                // listener switches on: 0 for the sample, 1 for the template form, 2 for the
                // custom form.
                powerMenu = new PowerMenu.Builder(context)
                        .addItem(new PowerMenuItem("范文", false))
                        .addItem(new PowerMenuItem("模板验方验案", false))
                        .addItem(new PowerMenuItem("自主验方验案", false))
                        .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                        .setMenuRadius(10f)
                        .setMenuShadow(10f)
                        .setTextColor(context.getResources().getColor(R.color.gray_44))
                        .setSelectedTextColor(Color.WHITE)
                        .setMenuColor(Color.WHITE)
                        .setSelectedMenuColor(context.getResources().getColor(R.color.colorPrimary))
                        .setOnMenuItemClickListener(onMenuItemClickListener)
                        .build();
                powerMenu.showAsDropDown(RImage);
                break;
            case R.id.LButton:
                finish();
                break;
        }
    }

    /**
     * The most recently built menu. It is assigned before showAsDropDown, so the listener can read
     * it whenever an item is tapped.
     */
    PowerMenu powerMenu;
    private OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
        @Override
        public void onItemClick(int position, PowerMenuItem item) {
            // The menu marks the tapped row and closes before the next screen starts.
            powerMenu.setSelected(position); // 选中的项目会被着色
            powerMenu.dismiss();
            switch (position) {
                case 0:
                    Bundle bundle = new Bundle();
                    // Carries id -1 rather than a real record id.
                    bundle.putInt("id", -1);
                    GoToActivityUtil.toNextActivity(CheckPrescriptionActivity.this, PrescriptionInfoActivity.class, bundle);
                    break;
                case 1:
                    Bundle bundle1 = new Bundle();
                    // Stored with putSerializable, but the value is a String, so
                    // AddPrescriptionActivity can read it back with getString.
                    bundle1.putSerializable("type", "model");
                    GoToActivityUtil.toNextActivity(CheckPrescriptionActivity.this, AddPrescriptionActivity.class, bundle1);
                    break;
                case 2:
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("type", "custom");
                    GoToActivityUtil.toNextActivity(CheckPrescriptionActivity.this, AddPrescriptionActivity.class, bundle2);
                    break;
            }
        }
    };
}
