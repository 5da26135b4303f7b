/*
 * Shows one prescription case record as a vertical stack of labelled sections in llArtiContent. An
 * extras id of -1 renders a fixed sample case; any other id is requested from the presenter, and
 * getPrescriptionDetailSucceed renders the loaded record through initLayout. Each section is a row
 * inflated from a small layout, with a label taken from names and wrapped in 【】, and label colours
 * group the sections into red, blue and orange. A record whose type is TEMPLATE gets the full set
 * of structured sections, while any other record gets only the patient line and its custom
 * content.
 */
package com.solnemex.zhongyi.doctor.activity.check;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.PrescriptionDetailBean;
import com.solnemex.zhongyi.doctor.presenter.check.PrescriptionDetailPresenter;
import com.solnemex.zhongyi.doctor.util.DateUtils;

public class PrescriptionInfoActivity extends BaseActivity<PrescriptionDetailPresenter> {
  @BindView(R.id.tool_bar_title) TextView toolBarTitle;
  @BindView(R.id.tool_bar_right) TextView toolBarRight;
  @BindView(R.id.toolbar_prescription_info) Toolbar toolBar;
  @BindView(R.id.ll_artiContent) LinearLayout llArtiContent;
  @BindView(R.id.nda_main) LinearLayout ndaMain;

  private int prescriptionId;
  private String type;

  /**
   * Labels are used by position: 0 the doctor, 1 the patient line, 2 medical history, 3 check
   * content, 4 confirm content, 5 treatment method, 6 prescription, 7 after-treatment, 8 custom
   * content.
   */
  private String[] names = { "验案", "病例", "病史", "检查", "辩证", "治法", "处方", "服后", "内容" };
  /**
   * These hold colour resource ids, not colour values; setView resolves them through
   * getResources().getColor.
   */
  private int red = R.color.m_red;
  private int blue = R.color.m_blue_bg;
  private int orange = R.color.m_orange2;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ButterKnife.bind(this);
  }

  @Override public int getLayoutId() {
    return R.layout.new_detalis_activity;
  }

  @Override public void initData(Bundle savedInstanceState) {
    setToolBar(toolBar);

    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      // Bundle.getInt returns 0 when the key is absent, and prescriptionId also stays 0 when there
      // are no extras, so either case requests id 0 instead of showing the sample.
      prescriptionId = extras.getInt("id");
    }

    // An id of -1 shows the built-in sample case instead of loading one
    if (prescriptionId == -1) {
      showExample();
    } else {
      // The loaded record is rendered later, when getPrescriptionDetailSucceed receives it.
      getP().getPrescriptionDetail(prescriptionId);
    }
  }

  /**
   * Fills the same sections as a TEMPLATE record, but with fixed text, and appends them without
   * first clearing llArtiContent.
   */
  private void showExample() {
    toolBarTitle.setText("范文");
    setView(names[0], "XXX医生", red);
    setView2(names[1], names[2],
        "方先生，男，40岁，初诊：2016年2月2日",
        "患者自述腹痛、泄泻时作时止，反复两个月左右，于2016元旦期间暴饮冰冻啤酒，饮食不节，损及胃肠，以后经常泄泻，每日五次左右，若稍受凉或食油腻食品后则泄泻次数增多，甚至每日十多次。腹部常有不适感，下腹隐痛，嗳气，腹胀肠鸣。曾经两家医院检查，诊断为“过敏性结肠炎”治疗均未见效。近来上述症状加剧，反复发作，逐渐消瘦，神疲乏力，睡眠不佳，梦多易醒，伴腰酸耳鸣。");
    setView(names[3], "形体消瘦，面色无华，精神不振，语言低微，舌质暗淡，白苔满布，脉虚细无力，重按则空。", blue);
    setView(names[4], "脾肾阳虚。", blue);
    setView(names[5], "温肾健脾。", blue);
    setView(names[6], "制附片24g   上肉桂12g   炒党参60g   炒白术60g   炒干姜24g   春砂仁30g   炒淮山60g   炒芡实60g   乌贼骨60g   以上中药研粉和匀，每日早晚各15g（两匙），砂糖开水调服。",
        orange);
    setView(names[7], "患者半月后再复诊欲调养脾胃时，泄泻已止，之前不适症状已消失。", orange);
  }

  @Override public PrescriptionDetailPresenter newP() {
    return new PrescriptionDetailPresenter();
  }

  /**
   * Inflating with a null parent means layout_ attributes on the item's root are not applied;
   * addView gives the row default params. Example: setView(names[4], "脾肾阳虚。", blue) adds the label
   * 【辩证】 in blue above that text. The "" + prefix turns null content into the text "null".
   */
  private void setView(String s, String s1, int i) {
    View v = View.inflate(context, R.layout.new_deta_item, null);
    TextView name = (TextView) v.findViewById(R.id.tv_detaName);
    TextView content = (TextView) v.findViewById(R.id.tv_detaContent);
    name.setText("【" + s + "】");
    name.setTextColor(context.getResources().getColor(i));
    content.setText("" + s1);
    llArtiContent.addView(v);
  }

  /**
   * Puts two label and content pairs in one row. Its labels keep the layout's own colour, and
   * content is set directly, so a null value shows as empty text.
   */
  private void setView2(String s, String s2, String content1, String content2) {
    View v = View.inflate(context, R.layout.new_deta_item2, null);
    TextView name1 = (TextView) v.findViewById(R.id.tv_detaName);
    TextView content1TV = (TextView) v.findViewById(R.id.tv_detaContent);
    name1.setText("【" + s + "】");
    content1TV.setText(content1);
    TextView name2 = (TextView) v.findViewById(R.id.tv_detaName2);
    TextView content2TV = (TextView) v.findViewById(R.id.tv_detaContent2);
    name2.setText("【" + s2 + "】");
    content2TV.setText(content2);
    llArtiContent.addView(v);
  }

  /**
   * Any gender other than "MAN", including null, is shown as 女.
   */
  private void initLayout(PrescriptionDetailBean.BodyBean bodyBean) {
    toolBarTitle.setText(bodyBean.getTitle());

    String sex;
    if ("MAN".equals(bodyBean.getGender())) {
      sex = "男";
    } else {
      sex = "女";
    }

    // Clearing first makes a repeated callback replace the sections instead of appending
    // duplicates.
    llArtiContent.removeAllViews();
    setView(names[0], "" + bodyBean.getDoctorUserName(), red);

    if ("TEMPLATE".equals(bodyBean.getType())) {
      // The patient line joins patient, sex, age and the visit time with spaces; seeTime is made a
      // string first and then formatted by DateUtils.FormatHM with the YMD_SDF pattern.
      setView2(names[1], names[2],
          bodyBean.getPatient() + " " + sex + " " + bodyBean.getAge() + " " + DateUtils.FormatHM("" + bodyBean.getSeeTime(), DateUtils.YMD_SDF),
          bodyBean.getMedicalHistory());
      setView(names[3], bodyBean.getCheckContent(), blue);
      setView(names[4], bodyBean.getConfirmContent(), blue);
      setView(names[5], bodyBean.getTreatMethod(), blue);

      setView(names[6], bodyBean.getPrescription(), orange);
      setView(names[7], bodyBean.getAfterTreat(), orange);
    } else {
      // Non-template records show the patient line as a single blue row, followed by the custom
      // content under names[8].
      setView(names[1],
          bodyBean.getPatient() + " " + sex + " " + bodyBean.getAge() + " " + DateUtils.FormatHM("" + bodyBean.getSeeTime(), DateUtils.YMD_SDF),
          blue);
      setView(names[8], bodyBean.getCustomContent(), blue);
    }
  }

  /**
   * Presenter callback. bean must be non-null because its getBody() result is read right away.
   */
  public void getPrescriptionDetailSucceed(PrescriptionDetailBean bean) {
    // A null body makes initLayout fail on its first call, getTitle.
    PrescriptionDetailBean.BodyBean body = bean.getBody();

    initLayout(body);
  }

}
