/*
 * Lets the user pick time slots on each of seven weekday pages and a per-slot patient count, for
 * either visit time or book time as chosen by the intent's type extra. initViewPager builds one
 * VisitFragment per header position, passing the header's weekday value minus one. The presenter
 * loads saved slots and calls back getVisitTimeSucceed, which routes each day's times to the
 * fragment whose weekday matches. On confirm, onViewClicked validates the count, gathers every
 * fragment's selections, groups slot positions per weekday and sends them as Gson JSON. On
 * success, setVisitTimeSucceed reloads the data.
 */
package com.solnemex.zhongyi.doctor.activity.visits;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnemex.zhongyi.doctor.HomeAdapter;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.SetVisitsBean;
import com.solnemex.zhongyi.doctor.bean.VisitDataBean;
import com.solnemex.zhongyi.doctor.bean.VisitTimeBean;
import com.solnemex.zhongyi.doctor.bean.VisitsTimeBean;
import com.solnemex.zhongyi.doctor.enums.SetTimeType;
import com.solnemex.zhongyi.doctor.fragment.visits.VisitFragment;
import com.solnemex.zhongyi.doctor.presenter.visits.VisitsDataSettingPresenter;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.solnemex.zhongyi.doctor.view.NoSorllVewViewPager;
import com.solnemex.zhongyi.doctor.view.cenderview.TimeChooseView;
import com.solnemex.zhongyi.doctor.view.cenderview.bean.DateBaen;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class VisitsDataSettingActivity extends BaseActivity<VisitsDataSettingPresenter> {
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.toolbar_setting_visits)
    Toolbar toolBar;
    @BindView(R.id.tv_timeHint)
    TextView tvTimeHint;
    @BindView(R.id.et_looknum)
    EditText etLooknum;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.vp)
    NoSorllVewViewPager vp;
    /**
     * The seven pages in header order, so page index i matches header position i.
     */
    private List<Fragment> fragments;
    private VisitFragment visitFragment1;
    private VisitFragment visitFragment2;
    private VisitFragment visitFragment3;
    private VisitFragment visitFragment4;
    private VisitFragment visitFragment5;
    private VisitFragment visitFragment6;
    private VisitFragment visitFragment7;
    @BindView(R.id.head_data)
    TimeChooseView headData;
    /**
     * Every selected slot across all seven pages, used only to check that at least one slot is
     * chosen.
     */
    List<VisitTimeBean> choicList = new ArrayList<>();
    /**
     * Upload payload: one entry per weekday that has selections, rebuilt on each confirm press.
     */
    List<VisitDataBean> visitDataBeans = new ArrayList<>();
    /**
     * choiceList1 to choiceList7 hold the selections of visitFragment1 to visitFragment7, which
     * belong to header positions 0 to 6.
     */
    List<VisitTimeBean> choiceList1 = new ArrayList<>();
    List<VisitTimeBean> choiceList2 = new ArrayList<>();
    List<VisitTimeBean> choiceList3 = new ArrayList<>();
    List<VisitTimeBean> choiceList4 = new ArrayList<>();
    List<VisitTimeBean> choiceList5 = new ArrayList<>();
    List<VisitTimeBean> choiceList6 = new ArrayList<>();
    List<VisitTimeBean> choiceList7 = new ArrayList<>();
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_book_time)
    ImageView ivBookTime;
    // 判断是设置看病时间还是出诊时间
    private SetTimeType type;
    // 头部控件每个position对应的星期值（减一）
    List<Integer> weeks = new ArrayList<>();

    @Override
    public VisitsDataSettingPresenter newP() {
        return new VisitsDataSettingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no extras, type stays null, so neither branch below runs: no title, no fetch, and a
        // later confirm validates but sends nothing.
        Bundle bundle = getIntent().getExtras();
        // 判断是设置看病时间还是出诊时间
        if (null != bundle) {
            type = (SetTimeType) bundle.getSerializable("TIME_SET_TYPE");
        }
        // The pages must exist before the fetch is started, because its callback writes the loaded
        // slots into these fragments.
        initViewPager();
        if (type == SetTimeType.VISIT_TIME) {
            toolBarTitle.setText("出诊时间设置");
            getP().getVisitTime();
            ivBookTime.setImageResource(R.drawable.bg_visit_setting);
            // The flag is cleared as soon as the guide image is shown, so it appears only on the
            // first opening for each type, even if it is never tapped away.
            if (SharePreferenceUtil.getIsFirstVisitTime()) {
                SharePreferenceUtil.setIsFirstVisitTime(false);
                ivBookTime.setVisibility(View.VISIBLE);
            }
        } else if (type == SetTimeType.BOOK_TIME) {
            toolBarTitle.setText("看病时间设置");
            getP().getBookTime();
            ivBookTime.setImageResource(R.drawable.bg_seek_setting);
            if (SharePreferenceUtil.getIsFirstLookTime()) {
                SharePreferenceUtil.setIsFirstLookTime(false);
                ivBookTime.setVisibility(View.VISIBLE);
            }
        }
        setToolBar(toolBar);
        initWeeks();
    }

    /**
     * Caches the header's weekday minus one for positions 0 to 6, the same value each fragment was
     * built with, so weeks.get(n) identifies visitFragment(n+1); weekGetFragmentPostion depends on
     * this list being filled.
     */
    private void initWeeks() {
        for (int i = 0; i < 7; i++) {
            weeks.add(headData.getpostiondata(i).getWeek() - 1);
        }
    }

    /**
     * Empties the working lists so a second confirm press does not add to the selections gathered
     * by the first.
     */
    private void listClear() {
        choicList.clear();
        visitDataBeans.clear();
        choiceList1.clear();
        choiceList2.clear();
        choiceList3.clear();
        choiceList4.clear();
        choiceList5.clear();
        choiceList6.clear();
        choiceList7.clear();
    }

    private void initViewPager() {
        // Each fragment is created with its header position's weekday minus one, so a page and its
        // header cell describe the same day.
        fragments = new ArrayList<>();
        // 通过头部控件来初始化每个fragment
        visitFragment1 = VisitFragment.newInatance(headData.getpostiondata(0).getWeek() - 1);
        visitFragment2 = VisitFragment.newInatance(headData.getpostiondata(1).getWeek() - 1);
        visitFragment3 = VisitFragment.newInatance(headData.getpostiondata(2).getWeek() - 1);
        visitFragment4 = VisitFragment.newInatance(headData.getpostiondata(3).getWeek() - 1);
        visitFragment5 = VisitFragment.newInatance(headData.getpostiondata(4).getWeek() - 1);
        visitFragment6 = VisitFragment.newInatance(headData.getpostiondata(5).getWeek() - 1);
        visitFragment7 = VisitFragment.newInatance(headData.getpostiondata(6).getWeek() - 1);

        fragments.add(visitFragment1);
        fragments.add(visitFragment2);
        fragments.add(visitFragment3);
        fragments.add(visitFragment4);
        fragments.add(visitFragment5);
        fragments.add(visitFragment6);
        fragments.add(visitFragment7);
        HomeAdapter adapter = new HomeAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // Keeps all seven pages alive, so getChoiceData and setChoiceData reach every fragment,
        // not only those next to the visible page.
        vp.setOffscreenPageLimit(7);

        // A header tap at position p shows page p; this works because the pages were added in
        // header order.
        headData.setOnClickTimeListener(new TimeChooseView.OnClickTimeListener() {
            @Override
            public void onClick(int position, DateBaen baen) {
                vp.setCurrentItem(position);
            }
        });
    }

    public void setVisitTimeSucceed(SetVisitsBean bean) {
        // After a successful save, the data is fetched again so the pages show what the server now
        // holds.
        if (type == SetTimeType.VISIT_TIME) {
            ToastUtil.ShowShort(this, "出诊时间设置成功");
            getP().getVisitTime();
        } else if (type == SetTimeType.BOOK_TIME) {
            ToastUtil.ShowShort(this, "看病时间设置成功");
            getP().getBookTime();
        }
    }

    // 根据星期值找到对应的fragment，未匹配时返回最后一个
    private VisitFragment weekGetFragmentPostion(int week) {
        // The server week is compared with the cached values; int against Integer unboxes, so
        // values are compared. For example, if weeks were [2,3,4,5,6,0,1], week 0 would select
        // visitFragment6.
        if (week == weeks.get(0)) {
            return visitFragment1;
        } else if (week == weeks.get(1)) {
            return visitFragment2;
        } else if (week == weeks.get(2)) {
            return visitFragment3;
        } else if (week == weeks.get(3)) {
            return visitFragment4;
        } else if (week == weeks.get(4)) {
            return visitFragment5;
        } else if (week == weeks.get(5)) {
            return visitFragment6;
        } else {
            return visitFragment7;
        }
    }

    public void getVisitTimeSucceed(VisitsTimeBean bean) {
        // A null or empty body changes nothing, and the count field keeps its current text.
        if ((bean.getBody() != null) && (bean.getBody().size() > 0)) {
            for (int i = 0; i < bean.getBody().size(); i++) {
                // Each body entry's times go to the page for that entry's weekday; a weekday not
                // in weeks falls to visitFragment7.
                weekGetFragmentPostion(bean.getBody().get(i).getWeek()).setChoiceData(bean.getBody().get(i).getTime());
            }
            // The count is taken from the first entry only, so every day is shown with that one
            // value.
            etLooknum.setText(bean.getBody().get(0).getMaxnum() + "");

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_date_new1;
    }

    @OnClick({R.id.tv_ok, R.id.iv_book_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Clearing first keeps earlier presses, including ones that failed validation,
                // from leaking into this submission.
                listClear();
                // Rejects an empty field and "0"; the upper bound is checked next.
                if ("0".equals(etLooknum.getText().toString().trim()) || TextUtils.isEmpty(etLooknum.getText().toString())) {
                    ToastUtil.ImageToastMessger(this, "请先设置看病名额", R.mipmap.icon_un_happy);
                    return;
                } else {
                    // Counts above 10 are refused, with a message that depends on type; 10 itself
                    // is accepted.
                    if (Integer.parseInt(etLooknum.getText().toString()) > 10) {
                        if (type == SetTimeType.VISIT_TIME) {
                            ToastUtil.ImageToastMessger(this, "您输入的半个小时的出诊量大于最大值10，请重新输入", R.mipmap.icon_un_happy);
                        } else if (type == SetTimeType.BOOK_TIME) {
                            ToastUtil.ImageToastMessger(this, "您输入的半个小时的看病量大于最大值10，请重新输入", R.mipmap.icon_un_happy);
                        }
                        return;
                    }
                }
                // 获取每一个fragment中的选择的时间
                choiceList1.addAll(visitFragment1.getChoiceData());
                choiceList2.addAll(visitFragment2.getChoiceData());
                choiceList3.addAll(visitFragment3.getChoiceData());
                choiceList4.addAll(visitFragment4.getChoiceData());
                choiceList5.addAll(visitFragment5.getChoiceData());
                choiceList6.addAll(visitFragment6.getChoiceData());
                choiceList7.addAll(visitFragment7.getChoiceData());

                // The merged list is used only to test that some day has a selection.
                choicList.addAll(choiceList1);
                choicList.addAll(choiceList2);
                choicList.addAll(choiceList3);
                choicList.addAll(choiceList4);
                choicList.addAll(choiceList5);
                choicList.addAll(choiceList6);
                choicList.addAll(choiceList7);

                // At least one slot on any day is required before anything is sent.
                if (null == choicList || choicList.size() == 0) {
                    ToastUtil.ShowShort(this, "请先选择出诊的时间段");
                    return;
                }
                // For each page with selections, the slot positions are collected, and the weekday
                // is taken from the first selected item. For example, slots at positions 2, 3 and
                // 5 with week 1 become VisitDataBean(1, [2,3,5]). Days with nothing selected are
                // left out, and entries follow page order.
                if (null != choiceList1 && choiceList1.size() > 0) {
                    List<Integer> choiceList = new ArrayList<>();
                    for (int i = 0; i < choiceList1.size(); i++) {
                        choiceList.add(choiceList1.get(i).getPostion());
                    }
                    visitDataBeans.add(new VisitDataBean(choiceList1.get(0).getWeek(), choiceList));
                }
                if (null != choiceList2 && choiceList2.size() > 0) {
                    List<Integer> choiceList = new ArrayList<>();
                    for (int i = 0; i < choiceList2.size(); i++) {
                        choiceList.add(choiceList2.get(i).getPostion());
                    }
                    visitDataBeans.add(new VisitDataBean(choiceList2.get(0).getWeek(), choiceList));
                }
                if (null != choiceList3 && choiceList3.size() > 0) {
                    List<Integer> choiceList = new ArrayList<>();
                    for (int i = 0; i < choiceList3.size(); i++) {
                        choiceList.add(choiceList3.get(i).getPostion());
                    }
                    visitDataBeans.add(new VisitDataBean(choiceList3.get(0).getWeek(), choiceList));
                }
                if (null != choiceList4 && choiceList4.size() > 0) {
                    List<Integer> choiceList = new ArrayList<>();
                    for (int i = 0; i < choiceList4.size(); i++) {
                        choiceList.add(choiceList4.get(i).getPostion());
                    }
                    visitDataBeans.add(new VisitDataBean(choiceList4.get(0).getWeek(), choiceList));
                }
                if (null != choiceList5 && choiceList5.size() > 0) {
                    List<Integer> choiceList = new ArrayList<>();
                    for (int i = 0; i < choiceList5.size(); i++) {
                        choiceList.add(choiceList5.get(i).getPostion());
                    }
                    visitDataBeans.add(new VisitDataBean(choiceList5.get(0).getWeek(), choiceList));
                }
                if (null != choiceList6 && choiceList6.size() > 0) {
                    List<Integer> choiceList = new ArrayList<>();
                    for (int i = 0; i < choiceList6.size(); i++) {
                        choiceList.add(choiceList6.get(i).getPostion());
                    }
                    visitDataBeans.add(new VisitDataBean(choiceList6.get(0).getWeek(), choiceList));
                }
                if (null != choiceList7 && choiceList7.size() > 0) {
                    List<Integer> choiceList = new ArrayList<>();
                    for (int i = 0; i < choiceList7.size(); i++) {
                        choiceList.add(choiceList7.get(i).getPostion());
                    }
                    visitDataBeans.add(new VisitDataBean(choiceList7.get(0).getWeek(), choiceList));
                }
                Gson gson = new Gson();
                // Serializes the list as a JSON array with one object per selected day; the field
                // names come from VisitDataBean.
                String data_json = gson.toJson(visitDataBeans);
                Log.e("SHAN", "data_json = " + data_json);
                if (type == SetTimeType.VISIT_TIME) {
                    // The count is sent as the raw field text, not the trimmed text checked above.
                    getP().setVisitTime(data_json, etLooknum.getText().toString());
                } else if (type == SetTimeType.BOOK_TIME) {
                    getP().setBookTime(data_json, etLooknum.getText().toString());
                }
                break;
            case R.id.iv_book_time:
                // Tapping the guide image hides it for the rest of this screen's life.
                ivBookTime.setVisibility(View.GONE);
                break;
        }
    }
}
