/*
 * Shows a doctor's profile and lets the doctor edit it, with server calls made through
 * PersonalInfoPresenter, which reports back through the public Succeed methods. Each onResume
 * fetches the logged-in user, and getLoginUserSucceed fills the views and caches headUrl and
 * doctorBean. Later edits reuse that cache so the fields they leave alone are resent unchanged.
 * Edits come from input dialogs or from child screens whose results reach onActivityResult. A
 * successful update triggers another fetch. The avatar flow runs from showImageChoice through
 * permission checks to camera or gallery, then upload, then an info update carrying the new URL.
 */
package com.solnemex.zhongyi.doctor.activity.info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.DoctorInfoBean;
import com.solnemex.zhongyi.doctor.bean.DoctorMajorsBean;
import com.solnemex.zhongyi.doctor.bean.DoctorUpdataInfoBean;
import com.solnemex.zhongyi.doctor.bean.HospitalBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.PostBean;
import com.solnemex.zhongyi.doctor.bean.UpdateInfoBean;
import com.solnemex.zhongyi.doctor.bean.UploadBean;
import com.solnemex.zhongyi.doctor.model.UpDataModel;
import com.solnemex.zhongyi.doctor.net.OkgoCallback;
import com.solnemex.zhongyi.doctor.presenter.info.PersonalInfoPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.ImageUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.solnemex.zhongyi.doctor.util.okgo.CommonUtils;
import com.solnemex.zhongyi.doctor.view.GlideCircleTransform;
import com.solnemex.zhongyi.doctor.view.SelectDialog;
import com.solnemex.zhongyi.doctor.view.chooseview.OptionsPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends BaseActivity with the presenter type, so getP() returns the PersonalInfoPresenter built
 * in newP.
 */
public class PersonalInfoActivity extends BaseActivity<PersonalInfoPresenter> {

    @BindView(R.id.toolbar_personal)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_job_name)
    RelativeLayout rlJobName;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.rl_clinic)
    LinearLayout rlClinic;
    @BindView(R.id.rl_good_at)
    RelativeLayout rlGoodAt;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_good_at)
    TextView tvGoodAt;
    @BindView(R.id.tv_book_adress)
    TextView tvBookAdress;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_brief2)
    TextView tvBrief2;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_chackCard)
    LinearLayout llChackCard;
    @BindView(R.id.tv_clinic)
    TextView tvClinic;
    @BindView(R.id.tv_be_good_at1)
    TextView tvBeGoodAt1;

    /**
     * Option labels for the clinic picker, filled in inieDatas, which initData runs before the
     * picker is created.
     */
    private ArrayList<String> clinics = new ArrayList<>();

    private OptionsPopupWindow opwClinics;

    /**
     * Option labels for the job-title picker, filled the same way as clinics.
     */
    private ArrayList<String> jobNames = new ArrayList<>();

    private OptionsPopupWindow opwJobNames;
    /**
     * Current avatar URL, set from the fetched profile or from a finished upload. It is resent
     * with every basic-info update, so changing the name does not clear the avatar and changing
     * the avatar does not clear the name.
     */
    private String headUrl;
    /**
     * Request code shared by the camera permission request and the capture result, so both
     * onRequestPermissionsResult and onActivityResult branch on it.
     */
    private static final int TAKE_PHOTO = 5;
    /**
     * Request code for EditIntroduceActivity, distinct from the other codes so onActivityResult
     * can tell the results apart.
     */
    private static final int INTRODUCE = 6;
    /**
     * Target file of the camera capture. It is written into the saved instance state so that it
     * survives the activity being rebuilt while the camera is in front.
     */
    private File pictureFile;
    private SelectDialog selectDialog;
    /**
     * Profile cached by the last getLoginUserSucceed. It is null until then, or when the user has
     * no doctor record; in that case updates fall back to mostly blank arguments.
     */
    private LoginUserBean.BodyBean.DoctorBean doctorBean;
    private Uri uri;
    private String takePhotoName;
    /**
     * Request codes that onActivityResult matches for department, post and hospital results.
     */
    private int DEPARMENT_CODE = 8;
    private int POST_CODE = 9;
    private int HOSPITAL_CODE = 16;
    DoctorMajorsBean.BodyBean.RowsBean deparmentBean;
    private int departmentId;
    private String departmentName;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("个人信息");
        setToolBar(toolBar);
        // Fills the option lists first, because setPicker below receives them.
        inieDatas();
        opwClinics = new OptionsPopupWindow(this);
        opwClinics.setPicker(clinics);
        opwClinics.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the index of the chosen row in clinics, so picking row 1 shows the
                // second label. The empty-string prefix makes the value a String for setText.
                tvClinic.setText("" + clinics.get(options1));
            }
        });

        opwJobNames = new OptionsPopupWindow(this);
        opwJobNames.setPicker(jobNames);
        opwJobNames.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvJobName.setText("" + jobNames.get(options1));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume also refreshes the screen after returning from
        // DoctorMajorActivity or GoodIllnessActivity, which are started without waiting for a
        // result.
        getP().getLoginUser();
    }

    /**
     * Fixed labels for the two pickers. The lists are never cleared, so calling this again would
     * append duplicate rows.
     */
    private void inieDatas() {

        clinics.add("眼科");
        clinics.add("小儿科");
        clinics.add("呼吸内科");
        clinics.add("内分泌科");
        jobNames.add("专家");
        jobNames.add("医师");
        jobNames.add("教授");


    }

    @Override
    public PersonalInfoPresenter newP() {
        return new PersonalInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields; they stay null until this runs.
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Restores the capture file when the activity is rebuilt, so the TAKE_PHOTO result can
            // still find and upload it.
            pictureFile = (File) savedInstanceState.getSerializable("pictureFile");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("pictureFile", pictureFile);
    }

    /**
     * Presenter callback after doctorInfoUpdate. It refetches instead of patching views, so the
     * screen shows what the server stored.
     */
    public void doctorInfoUpdateSucceed(DoctorInfoBean user) {
        getP().getLoginUser();
    }

    public void getLoginUserSucceed(LoginUserBean body) {

        // Cached for later updateInfo calls, which must resend the current avatar URL.
        headUrl = body.getBody().getHeaderImg();

        // Loads the avatar clipped by GlideCircleTransform, with a bundled drawable shown if
        // loading fails.
        Glide.with(this).load(body.getBody().getHeaderImg()).transform(new GlideCircleTransform(context)).error(R.drawable.touxiang1)
                .into(ivHead);
        etName.setText(body.getBody().getUserName());
        // For a user without a doctor record, doctorBean keeps its previous value and the doctor
        // fields are left as they were.
        if (body.getBody().getDoctor() != null) {
            doctorBean = body.getBody().getDoctor();
            tvBrief2.setText(body.getBody().getDoctor().getIntroduction());
            tvHospital.setText(body.getBody().getDoctor().getHospital());
            tvJobName.setText(body.getBody().getDoctor().getPost());
            tvGoodAt.setText(body.getBody().getDoctor().getGoodAtSubject());
            tvBookAdress.setText(body.getBody().getDoctor().getSeeAddress());
            String loopthrough = "";
            if (doctorBean.getMajorList() != null) {
                for (int i = 0; i < doctorBean.getMajorList().size(); i++) {
                    if (i == doctorBean.getMajorList().size() - 1) {
                        loopthrough += doctorBean.getMajorList().get(i).getName();

                    } else {
                        loopthrough += doctorBean.getMajorList().get(i).getName() + ",";
                    }
                }
            }
            // The clinic label shows the profile's major string as stored.
            tvClinic.setText(doctorBean.getMajor());
        }

    }

    /**
     * Presenter callback after an avatar upload; the returned URL becomes headUrl before it is
     * sent on.
     */
    public void uploadFileSucceed(UploadBean body) {
        headUrl = body.getUrl();
        Glide.with(this).load(body.getUrl()).transform(new GlideCircleTransform(context)).error(R.drawable.touxiang1)
                .into(ivHead);
        // Saves the new avatar together with the name and introduction currently on screen, so
        // those are resent unchanged. updateInfoSucceed then refetches the profile.
        getP().updateInfo("", etName.getText().toString(), headUrl, "", tvBrief2.getText()
                .toString());
    }

    /**
     * Both update callbacks refetch the profile so the views match the saved state.
     */
    public void updateInfoSucceed(UpdateInfoBean body) {
        getP().getLoginUser();
    }

    public void updateDoctorInfoSucceed(DoctorUpdataInfoBean updateInfoBean) {
        getP().getLoginUser();
    }

    /**
     * 选择头像来源：拍照或本地图片
     */
    private void showImageChoice(final Activity activity) {
        // Row order matters: position 0 opens the camera and position 1 opens the gallery in
        // onItemClick below.
        List<String> nr = new ArrayList<>();
        nr.add("拍照上传");
        nr.add("本地上传");
        selectDialog = new SelectDialog(activity, R.style.dialog,
                new SelectDialog.SelectDialogListenerWithContext() {

                    @Override
                    public void onItemClick(Activity activity, AdapterView<?> adapterView, View v, int position, long id) {
                        switch (position) {
                            case 0: // 拍照上传
                                // 判断存储卡是否可以用，可用进行存储
                                if (Environment.getExternalStorageState().equals(
                                        Environment.MEDIA_MOUNTED)) {
                                    // checkSelfPermission on a Context exists only from API 23.
                                    // Older devices, which grant permissions at install, go
                                    // straight to capture.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (PersonalInfoActivity.this.context.checkSelfPermission(Manifest.permission
                                                .CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                            // Asks for camera and storage read together under
                                            // TAKE_PHOTO. onRequestPermissionsResult starts the
                                            // capture only if both are granted.
                                            ActivityCompat.requestPermissions(
                                                    PersonalInfoActivity.this.context,
                                                    new String[]{Manifest.permission
                                                            .CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                                                    TAKE_PHOTO);
                                            // Leaves the switch without capturing; the capture
                                            // starts from the permission callback instead.
                                            break;
                                        }
                                    }
                                    // Keeps the returned file so the TAKE_PHOTO result branch can
                                    // check that it exists and upload it.
                                    pictureFile = ImageUtil.PHOTO.takePhoto(activity, "com.solnemex.zhongyi.doctor.fileprovider", TAKE_PHOTO);
                                } else {
                                    // When external storage is not mounted, no capture is
                                    // attempted and a toast explains why.
                                    Toast.makeText(activity, "sdcard不可用", Toast.LENGTH_SHORT)
                                            .show();
                                }
                                break;
                            case 1: // 本地上传
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (PersonalInfoActivity.this.context.checkSelfPermission(Manifest.permission
                                            .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        // Uses request code 256, which onRequestPermissionsResult
                                        // also matches to open the gallery after a grant.
                                        ActivityCompat.requestPermissions(PersonalInfoActivity.this
                                                        .context,
                                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 256);
                                        break;
                                    }
                                }
                                // onActivityResult treats a RESULT_OK under code 256 as the
                                // gallery pick and uploads the chosen image.
                                ImageUtil.getPhotoFromPhotoGallery(activity);
                                break;
                        }
                    }
                }, nr);
        selectDialog.show();
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.rl_book_adress, R.id.rl_name, R.id.rl_job_name, R.id.rl_clinic,
            R.id.rl_hospital, R.id.rl_good_at, R.id.rl_head, R.id.rl_introduce, R.id.ll_chackCard})
    public void onViewClicked(View view) {
        // Each row either opens an input dialog whose OK sends the update at once, or starts
        // another screen. That screen's change arrives through its result or through the next
        // onResume refresh.
        switch (view.getId()) {
            case R.id.rl_name:
                com.solnemex.zhongyi.doctor.view.IputDialog dialog_name = new com.solnemex.zhongyi.doctor.view.IputDialog(this, com.solnemex.zhongyi.doctor.view.IputDialog.EditType.string_6);
                dialog_name._setTitle("请输入姓名");
                dialog_name.setOnClickListener(new com.solnemex.zhongyi.doctor.view.IputDialog.OnDialogListener() {
                    @Override
                    public void onOK(int id, String text) {
                        // Changes only the name; headUrl and the on-screen introduction are resent
                        // so the server keeps them.
                        getP().updateInfo("", text, headUrl, "", tvBrief2.getText()
                                .toString());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog_name.show();

                break;
            case R.id.rl_job_name:
                // Started for a result, so the chosen post comes back under POST_CODE.
                GoToActivityUtil.toNextActivityForResult(this, POST_CODE, PostActivity.class);
                break;
            case R.id.rl_clinic:
                // Started without a result; the onResume refetch shows any change made there.
                GoToActivityUtil.toNextActivity(this, DoctorMajorActivity.class);
                break;
            case R.id.rl_hospital:
                com.solnemex.zhongyi.doctor.view.IputDialog dialog_hospital = new com.solnemex.zhongyi.doctor.view.IputDialog(this, com.solnemex.zhongyi.doctor.view.IputDialog.EditType.string_15);
                dialog_hospital._setTitle("请输入所在医院");
                dialog_hospital.setOnClickListener(new com.solnemex.zhongyi.doctor.view.IputDialog.OnDialogListener() {
                    @Override
                    public void onOK(int id, String text) {
                        // With a cached profile, only the third argument, the hospital, takes the
                        // typed text, and every other field is copied from doctorBean. Numeric and
                        // boolean values are sent as strings by appending an empty string, for
                        // example true becomes "true".
                        if (doctorBean != null) {
                            getP().doctorInfoUpdate(doctorBean.getDepartmentName(), doctorBean.getDepartmentId() + "", text, doctorBean.getHospitalId() + "", doctorBean.getIntroduction(), doctorBean.getPost(), doctorBean.getTitle(), doctorBean.getTitleDetail(), doctorBean.getMajor(), doctorBean.getGoodAtSubject(), doctorBean.getLicencePic(),
                                    doctorBean.getCityCode(), doctorBean.isAskFlag() + "", doctorBean.isBookFlag() + "", doctorBean.isVisitFlag() + "", doctorBean.getAskFee() + "", doctorBean.getBookFee() + "", doctorBean.getVisitFee() + "", doctorBean.getSeeAddress(), doctorBean.getVisitStartAddress(), doctorBean.getConsultingRoom(), doctorBean.getIdCardBack(),
                                    doctorBean.getIdCardFront(), doctorBean.getIdCardHand(), doctorBean.getLat(), doctorBean.getLon(), "", doctorBean.getCityName(), doctorBean.getPostId() + "", "");
                        } else {
                            // Without a cached profile, the call carries 30 arguments: the typed
                            // hospital third and the other 29 empty.
                            getP().doctorInfoUpdate("", "", text,
                                    "", "", "", "", "", "", "", "", "",
                                    "", "", "", "", "", "", "", "", "",
                                    "", "", "", "", "", "", "", "", "");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog_hospital.show();
                break;
            case R.id.rl_good_at:
                GoToActivityUtil.toNextActivity(this, GoodIllnessActivity.class);
                break;
            case R.id.rl_head:
                showImageChoice(this);
                break;
            case R.id.rl_introduce:
                Bundle bundle = new Bundle();
                // Passes the current text under the key INTRODUCE; the edited text comes back
                // under the lowercase key introduce.
                bundle.putString("INTRODUCE", tvBrief2.getText().toString());
                GoToActivityUtil.toNextActivityForResult(this, INTRODUCE, EditIntroduceActivity.class, bundle);
                break;
            case R.id.rl_book_adress:
                com.solnemex.zhongyi.doctor.view.IputDialog dialog_book = new com.solnemex.zhongyi.doctor.view.IputDialog(this, com.solnemex.zhongyi.doctor.view.IputDialog.EditType.string_30);
                dialog_book._setTitle("请输入看病的地址");
                dialog_book.setOnClickListener(new com.solnemex.zhongyi.doctor.view.IputDialog.OnDialogListener() {
                    @Override
                    public void onOK(int id, String text) {
                        // An empty address is rejected with a toast and nothing is sent.
                        if (TextUtils.isEmpty(text)) {
                            showTs("请输入看病地址");
                            return;
                        }
                        // Same full resend as the hospital case, but the typed address replaces
                        // the nineteenth argument, seeAddress.
                        if (doctorBean != null) {
                            getP().doctorInfoUpdate(doctorBean.getDepartmentName(), doctorBean.getDepartmentId() + "", doctorBean.getHospital(), doctorBean.getHospitalId() + "", doctorBean.getIntroduction(), doctorBean.getPost(), doctorBean.getTitle(), doctorBean.getTitleDetail(), doctorBean.getMajor(), doctorBean.getGoodAtSubject(), doctorBean.getLicencePic(),
                                    doctorBean.getCityCode(), doctorBean.isAskFlag() + "", doctorBean.isBookFlag() + "", doctorBean.isVisitFlag() + "", doctorBean.getAskFee() + "", doctorBean.getBookFee() + "", doctorBean.getVisitFee() + "", text, doctorBean.getVisitStartAddress(), doctorBean.getConsultingRoom(), doctorBean.getIdCardBack(),
                                    doctorBean.getIdCardFront(), doctorBean.getIdCardHand(), doctorBean.getLat(), doctorBean.getLon(), "", doctorBean.getCityName(), doctorBean.getPostId() + "", "");
                        } else {
                            // Fallback of nine empty strings, then nine more, then the address as
                            // the nineteenth of 30 arguments.
                            getP().doctorInfoUpdate("", "", "", "", "", "", "", "", "",
                                    "", "", "", "", "", "", "", "", "", text,
                                    "", "", "", "", "", "", "", "", "", "", "");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog_book.show();
                break;
            case R.id.ll_chackCard:
                break;
        }
    }

    /**
     * Closes the avatar source dialog if it is on screen; it does nothing when the dialog was
     * never created or is already closed.
     */
    private void dialogDismiss() {
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart only by request code; some branches also require RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == DEPARMENT_CODE) {
            if (data != null) {
                deparmentBean = (DoctorMajorsBean.BodyBean.RowsBean) data.getExtras().getSerializable("department");
                departmentId = deparmentBean.getId();
                departmentName = deparmentBean.getName();
                if (doctorBean != null) {
                    // A returned department replaces the first two arguments, and the rest are
                    // copied from the cached profile.
                    getP().doctorInfoUpdate(departmentName, departmentId + "", doctorBean.getHospital(), doctorBean.getHospitalId() + "", doctorBean.getIntroduction(), doctorBean.getPost(), doctorBean.getTitle(), doctorBean.getTitleDetail(), doctorBean.getMajor(), doctorBean.getGoodAtSubject(), doctorBean.getLicencePic(),
                            doctorBean.getCityCode(), doctorBean.isAskFlag() + "", doctorBean.isBookFlag() + "", doctorBean.isVisitFlag() + "", doctorBean.getAskFee() + "", doctorBean.getBookFee() + "", doctorBean.getVisitFee() + "", doctorBean.getSeeAddress(), doctorBean.getVisitStartAddress(), doctorBean.getConsultingRoom(), doctorBean.getIdCardBack(),
                            doctorBean.getIdCardFront(), doctorBean.getIdCardHand(), doctorBean.getLat(), doctorBean.getLon(), "", doctorBean.getCityName(), doctorBean.getPostId() + "", "");
                } else {
                    // Without a cached profile, the department fills the first two positions,
                    // positions 13 to 15 are sent as false, and the rest are empty.
                    getP().doctorInfoUpdate(departmentName, departmentId + "",
                            "", "", "", "", "", "", "", "", "", "",
                            "false", "false", "false",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                }
            }
        } else if (requestCode == POST_CODE) {
            // A null intent, as when the user leaves PostActivity without choosing, sends nothing;
            // so does a missing cached profile.
            if (data != null && doctorBean != null) {
                PostBean.BodyBean postBean = (PostBean.BodyBean) data.getExtras().getSerializable("POST_BEAN");
                // Prefers the serialized post object; otherwise it reads the name and id from the
                // separate POST_NAME and POST_ID extras.
                if (postBean != null) {
                    // Uses the shorter nine-value updateDoctorInfo, copying department, hospital,
                    // introduction and address from the cache and leaving the last value empty.
                    getP().updateDoctorInfo(doctorBean.getDepartmentName(), doctorBean.getDepartmentId() + "", doctorBean.getHospital(), doctorBean.getHospitalId() + "",
                            postBean.getName(), postBean.getId() + "", doctorBean.getIntroduction(), doctorBean.getSeeAddress(), "");
                } else {
                    getP().updateDoctorInfo(doctorBean.getDepartmentName(), doctorBean.getDepartmentId() + "", doctorBean.getHospital(), doctorBean.getHospitalId() + "",
                            data.getStringExtra("POST_NAME"), data.getExtras().getInt("POST_ID") + "", doctorBean.getIntroduction(), doctorBean.getSeeAddress(), "");
                }
            }
        } else if (requestCode == HOSPITAL_CODE) {
            if (data != null) {
                HospitalBean.BodyBean.RowsBean hospitalBean = (HospitalBean.BodyBean.RowsBean) data.getExtras().getSerializable("HOSPITAL_BEAN");
                // Updates only when both the hospital object and the cached profile are present.
                // The hospital's name and id replace the third and fourth values.
                if (hospitalBean != null && doctorBean != null) {
                    getP().updateDoctorInfo(doctorBean.getDepartmentName(), doctorBean.getDepartmentId() + "", hospitalBean.getName(), hospitalBean.getId() + "",
                            doctorBean.getPost(), doctorBean.getPostId() + "", doctorBean.getIntroduction(), doctorBean.getSeeAddress(), "");
                }
            }

        } else if (requestCode == 256 && resultCode == RESULT_OK) {
            // Closes the source dialog now that a gallery image has come back.
            dialogDismiss();
            // Resolves the content URI to a file path so the image can be uploaded as a File. If
            // that path does not exist, a failure toast is shown instead of uploading.
            String realPathFromUri = ImageUtil.getRealPathFromUri(this, data.getData());
            File file = new File(realPathFromUri);
            if (file.exists()) {
                getP().Upload(file);
            } else {
                ToastUtil.ShowShort(this, "图片压缩失败");
            }
        } else if (requestCode == INTRODUCE && resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK return reaches here, so backing out of the editor leaves the
            // introduction unchanged.
            String introduce = data.getStringExtra("introduce");
            if (doctorBean != null) {
                // The introduction replaces the fifth argument; every other field is resent from
                // the cached profile so the server keeps it.
                getP().doctorInfoUpdate(doctorBean.getDepartmentName(), doctorBean.getDepartmentId() + "", doctorBean.getHospital(), doctorBean.getHospitalId() + "", introduce, doctorBean.getPost(), doctorBean.getTitle(), doctorBean.getTitleDetail(), doctorBean.getMajor(), doctorBean.getGoodAtSubject(), doctorBean.getLicencePic(),
                        doctorBean.getCityCode(), doctorBean.isAskFlag() + "", doctorBean.isBookFlag() + "", doctorBean.isVisitFlag() + "", doctorBean.getAskFee() + "", doctorBean.getBookFee() + "", doctorBean.getVisitFee() + "", doctorBean.getSeeAddress(), doctorBean.getVisitStartAddress(), doctorBean.getConsultingRoom(), doctorBean.getIdCardBack(),
                        doctorBean.getIdCardFront(), doctorBean.getIdCardHand(), doctorBean.getLat(), doctorBean.getLon(), "", doctorBean.getCityName(), doctorBean.getPostId() + "", "");
            } else {
                // Without a cached profile, only the fifth argument, the introduction, carries a
                // value; the other positions hold empty strings except one literal false.
                getP().doctorInfoUpdate("", "", "", "", introduce,
                        "", "", "", "", "", "", "", "",
                        "false",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
            }
        } else if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            // Closes the source dialog now that the camera has returned.
            dialogDismiss();
            // The file was chosen before the camera opened, so it exists here only if the capture
            // wrote to it.
            if (pictureFile.exists()) {
                getP().Upload(pictureFile);
            } else {
                ToastUtil.ShowShort(this, "图片压缩失败");
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == TAKE_PHOTO) {
            // Both grants are needed because two permissions were requested. An empty result
            // array, as from an interrupted request, counts as denied.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                pictureFile = ImageUtil.PHOTO.takePhoto(this, "com.solnemex.zhongyi.doctor.fileprovider", TAKE_PHOTO);
            } else {
                // Permission Denied
                showTs("您没有授予应用拍照权限");
            }
        } else if (requestCode == 256) {
            // Only one permission was requested under 256, so only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                ImageUtil.getPhotoFromPhotoGallery(this);
            } else {
                // Permission Denied
                showTs("您没有授予读取手机存储权限");
            }
        }
    }

    /**
     * Puts the nine update fields into a map under their server keys and converts it with
     * CommonUtils.getHttpParams. It then posts the result through UpDataModel directly rather than
     * through the presenter.
     */
    private void updataDoctorInfo(String departmentName, String departmentId, String hospital, String hospitalId, String post,
                                  String postId, String introduction, String seeAddress, String symptomIdList) {
        HashMap<String, Object> mMap = new HashMap<>();

        mMap.put("departmentName", departmentName);
        mMap.put("departmentId", departmentId);
        mMap.put("hospital", hospital);
        mMap.put("hospitalId", hospitalId);
        mMap.put("post", post);
        mMap.put("postId", postId);
        mMap.put("introduction", introduction);
        mMap.put("seeAddress", seeAddress);
        mMap.put("symptomIdList", symptomIdList);

        // The OkgoCallback hooks call showDialog when the request starts and dialogDismiss when it
        // completes.
        UpDataModel.UpDataDoctorInfo(CommonUtils.getHttpParams(mMap), null)
                .execute(new OkgoCallback<DoctorUpdataInfoBean>() {

                    @Override
                    public void onStart() {
                        showDialog();
                    }

                    @Override
                    public void onComplete() {
                        dialogDismiss();
                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onSuccess(DoctorUpdataInfoBean body) {

                    }
                });
    }
}
