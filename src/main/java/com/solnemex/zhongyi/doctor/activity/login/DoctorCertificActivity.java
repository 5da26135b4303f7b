/*
 * Runs the doctor certification screen. It loads the logged-in user's doctor profile through the
 * presenter and fills a form with it. The user then edits the hospital in a text dialog, and picks
 * post, city, major and good-at illnesses in child screens whose results come back in
 * onActivityResult. Three images (licence, ID front, ID back) are taken by camera or gallery and
 * each is uploaded through the presenter. Submitting sends the profile update, then logs in again
 * with the stored credentials, logs into IM and moves to the index screen.
 */
package com.solnemex.zhongyi.doctor.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.IndexActivity;
import com.solnemex.zhongyi.doctor.activity.info.DoctorMajorActivity;
import com.solnemex.zhongyi.doctor.activity.info.GoodIllnessActivity;
import com.solnemex.zhongyi.doctor.activity.info.PostActivity;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.DepartmentBean;
import com.solnemex.zhongyi.doctor.bean.HospitalBean;
import com.solnemex.zhongyi.doctor.bean.LoginBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.PostBean;
import com.solnemex.zhongyi.doctor.bean.SystemCityBean;
import com.solnemex.zhongyi.doctor.bean.UploadBean;
import com.solnemex.zhongyi.doctor.presenter.login.DoctorCertificPresenter;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.ImageUtil;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.solnemex.zhongyi.doctor.view.IputDialog;
import com.solnemex.zhongyi.doctor.view.SelectDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DoctorCertificActivity extends BaseActivity<DoctorCertificPresenter> {
    @BindView(R.id.iv_id_front)
    ImageView ivIdFront;
    @BindView(R.id.et_hospital)
    TextView etHospital;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.iv_certific)
    ImageView ivCertific;
    @BindView(R.id.iv_id_back)
    ImageView ivIdBack;
    @BindView(R.id.et_introduct)
    EditText etIntroduct;
    @BindView(R.id.et_job_name)
    TextView etJobName;
    @BindView(R.id.et_major_subject)
    EditText etMajorSubject;
    @BindView(R.id.et_good_subject)
    TextView etGoodSubject;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;

    @BindView(R.id.toolbar_certific)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;

    /**
     * Profile loaded by getLoginUserSucceed; stays null when the response has no doctor, and then
     * the form is left empty.
     */
    private LoginUserBean.BodyBean.DoctorBean doctorBean;
    private SelectDialog selectDialog;
    /**
     * Request codes tell results apart in onActivityResult; all values in this class differ (1, 2,
     * 5, 6, 7, 8, 9, 16 and 0x100), so each result matches at most one branch.
     */
    private int HOSPITAL_CODE = 16;
    private int POST_CODE = 9;
    private int DEPARMENT_CODE = 8;
    private int departmentId;
    private String departmentName;
    /**
     * Image slot the user last tapped ("doctor", "front" or "back"); saved in instance state so a
     * camera result after recreation still knows its slot.
     */
    private String photoType;
    private String uploadPhotoType;


    /**
     * Image URLs start from the profile and are replaced by upload URLs; commit refuses to send
     * while either ID side is empty, but the licence may stay empty.
     */
    private String idFrontPic;
    private String idBackPic;
    private String licencePic;
    private String takePhotoName;
    /**
     * Target file the camera writes into; kept across recreation because the camera app can cause
     * this activity to be rebuilt before the result arrives.
     */
    private File pictureFile;
    /**
     * Set to 0 when the hospital is typed by hand, so a typed name carries no picked hospital id.
     */
    private int hospitalId;

    private static final int TAKE_PHOTO = 5;
    private static final int INTRODUCE = 6;
    DepartmentBean.BodyBean.RowsBean deparmentBean;
    private int postId;
    private IputDialog mIputDialog;
    private static final int CHOICE_CITY = 7;
    /**
     * Static, so the values outlive this instance; onResume shows them joined (province "A" plus
     * city "B" gives "AB") whenever cityName is non-empty, and this class never assigns them.
     */
    public static String cityName;
    public static String provinceName;

    private int CERTIFIC = 1;
    private int MAJOR = 2;
    /**
     * Filled only from the picker results in onActivityResult; the profile load does not set
     * goodAtIllnessId or majorId, so commit sends them as null until the user picks again.
     */
    String goodAtIllness;
    String goodAtIllnessId;
    String majorName;
    String majorId;

    /**
     * City code sent on commit; comes from the profile or from the city picker result, and is
     * static like the names above.
     */
    public static String cityCode;

    @Override
    public DoctorCertificPresenter newP() {
        return new DoctorCertificPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolBarTitle.setText("医生认证");
        setToolBar(toolBar);

        // Asynchronous; the presenter calls getLoginUserSucceed with the response.
        getP().getLoginUser();
    }

    /**
     * Opens this screen from any activity through the router.
     */
    public static void toDoctorCertificActivity(Activity activity){
        Router.newIntent(activity)
                .to(DoctorCertificActivity.class)
                .launch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a non-empty static city name overwrites whatever
        // the profile or the city picker put in tvCity.
        if (!TextUtils.isEmpty(cityName)) {
            tvCity.setText(provinceName + cityName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the camera file and slot, so the TAKE_PHOTO branch of onActivityResult can
        // check and upload the right file.
        if (savedInstanceState != null) {
            pictureFile = (File) savedInstanceState.getSerializable("pictureFile");
            photoType = savedInstanceState.getString("photoType");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("pictureFile", pictureFile);
        outState.putString("photoType", photoType);
    }

    /**
     * Called by the presenter after an upload finishes; a type other than the three known slots
     * changes nothing.
     */
    public void uploadFileSucceed(UploadBean fileId) {
        // The image type is taken when the upload starts, so the URL goes to the image that was
        // uploaded.
        if ("doctor".equals(uploadPhotoType)) {
            licencePic = fileId.getUrl();
            Glide.with(this).load(fileId.getUrl()).error(R.drawable.ic_error).into(ivCertific);
        } else if ("front".equals(uploadPhotoType)) {
            idFrontPic = fileId.getUrl();
            Glide.with(this).load(idFrontPic).error(R.drawable.ic_error).into(ivIdFront);
        } else if ("back".equals(uploadPhotoType)) {
            idBackPic = fileId.getUrl();
            Glide.with(this).load(fileId.getUrl()).error(R.drawable.ic_error).into(ivIdBack);
        }
    }

    /**
     * Copies ids and URLs into fields that commit sends back unchanged unless the user edits them.
     */
    public void getLoginUserSucceed(LoginUserBean loginUserBean) {
        if (loginUserBean.getBody().getDoctor() != null) {
            doctorBean = loginUserBean.getBody().getDoctor();
            licencePic = doctorBean.getLicencePic();
            idFrontPic = doctorBean.getIdCardFront();
            idBackPic = doctorBean.getIdCardBack();
            departmentId = doctorBean.getDepartmentId();
            departmentName = doctorBean.getDepartmentName();
            postId = doctorBean.getPostId();
            hospitalId = doctorBean.getHospitalId();
            tvCity.setText(doctorBean.getCityName());
            cityCode = doctorBean.getCityCode();
            Glide.with(this).load(doctorBean.getIdCardBack()).error(R.drawable.ic_error).into(ivIdBack);
            Glide.with(this).load(doctorBean.getLicencePic()).error(R.drawable.ic_error).into(ivCertific);
            Glide.with(this).load(doctorBean.getIdCardFront()).error(R.drawable.ic_error).into(ivIdFront);
            etHospital.setText(doctorBean.getHospital());
            // Local name that hides the field; joins the major list with commas, so names A, B, C
            // give "A,B,C", and a null or empty list gives "".
            String majorName = "";
            if (doctorBean.getMajorList() != null) {
                for (int x = 0; x < doctorBean.getMajorList().size(); x++) {
                    if (x == doctorBean.getMajorList().size() - 1) {
                        majorName += doctorBean.getMajorList().get(x).getName();
                    } else {
                        majorName += doctorBean.getMajorList().get(x).getName() + ",";
                    }
                }
            }
            // The department view shows the joined major names, and commit sends this text, not
            // departmentName.
            tvDepartment.setText(majorName);
            etJobName.setText(doctorBean.getPost());
            etMajorSubject.setText(doctorBean.getMajor());
            etGoodSubject.setText(doctorBean.getGoodAtSubject());
            etIntroduct.setText(doctorBean.getIntroduction());
        }
    }


    /**
     * Called by the presenter after the profile update succeeds; logs in again with the stored
     * account and password, role "DOCTOR" and the push registration id, and the reply goes to
     * loginSucceed.
     */
    public void doctorInfoUpdateSucceed() {
        getP().toLogin(SharePreferenceUtil.getLoginAccount(), SharePreferenceUtil.getLoginPwd(), "DOCTOR", "", JPushInterface.getRegistrationID(getApplicationContext()));
    }

    private String tag = "TIMUserConfig";

    /**
     * The IM login is asynchronous and its callbacks only log, so the jump to IndexActivity
     * happens at once, without waiting for or depending on the IM result.
     */
    public void loginSucceed(LoginBean loginBean) {
        // 登录ID
        String id = "" + loginBean.getBody().getUserId();
        // 签名串
        String useSig = loginBean.getBody().getTximSign();
        TIMManager.getInstance().login(
                id, //用户帐号
                useSig, //用户签名
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        //错误码code和错误描述desc，可用于定位请求失败原因
                        Log.d(tag, "login failed. code: " + code + " errmsg: " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.d(tag, "IM登录成功");
                    }
                });
        GoToActivityUtil.toNextActivityAndFinish(this, IndexActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back leaves for IndexActivity, not just to the previous screen.
        GoToActivityUtil.toNextActivityAndFinish(this, IndexActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_certific;
    }

    @OnClick({R.id.iv_certific, R.id.ll_department, R.id.ll_city,
            R.id.iv_id_front, R.id.iv_id_back, R.id.tv_commit,R.id.et_job_name,R.id.et_hospital
    ,R.id.ll_good_at})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_hospital:
                // Free-text dialog for the hospital name; the hospital list screen is not used
                // here.
                mIputDialog = new IputDialog(this, IputDialog.EditType.string_15);
                mIputDialog._setTitle("请输入所在医院");
                mIputDialog.setOnClickListener(new IputDialog.OnDialogListener() {
                    @Override
                    public void onOK(int id, String value) {
                        // An empty entry is ignored, so the old name and id stay.
                        if (!TextUtils.isEmpty(value)) {
                            etHospital.setText(value);
                            // A typed name no longer matches any picked hospital, so its id is
                            // cleared.
                            hospitalId = 0;
                        }
                    }
                    @Override
                    public void onCancel() {

                    }
                });
                mIputDialog.show();
                break;
            case R.id.et_job_name:
                GoToActivityUtil.toNextActivityForResult(this, POST_CODE, PostActivity.class);
                break;
            case R.id.iv_certific:
                // The slot is set before the dialog opens, because the result comes back later
                // with no slot information of its own.
                photoType = "doctor";
                showImageChoice(this);
                break;
            case R.id.iv_id_front:
                photoType = "front";
                showImageChoice(this);
                break;
            case R.id.iv_id_back:
                photoType = "back";
                showImageChoice(this);
                break;
            case R.id.ll_city:
                GoToActivityUtil.toNextActivityForResult(this, CHOICE_CITY, SystemCityActivity.class);
                break;
            case R.id.ll_department:
                Bundle bundle = new Bundle();
                // Tells the major picker it was opened from certification; the good-at picker gets
                // the same flag.
                bundle.putString("type", "certific");
                Intent intent = new Intent(this, DoctorMajorActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, MAJOR);
                break;
            case R.id.tv_commit:
                // Checks run in order city, ID front, ID back, and the first failure shows a toast
                // and stops the submit.
                if (TextUtils.isEmpty(tvCity.getText().toString().trim())) {
                    ToastUtil.ShowShort(this, "请先选择所在城市");
                    return;
                }
                if (TextUtils.isEmpty(idFrontPic)) {
                    ToastUtil.ShowShort(this, "请先上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(idBackPic)) {
                    ToastUtil.ShowShort(this, "请先上传身份证反面");
                    return;
                }
                // Arguments are positional; ints go as strings (a typed hospital sends "0"), and
                // the presenter calls doctorInfoUpdateSucceed on success.
                getP().doctorInfoUpdate(departmentName, departmentId + "", etHospital.getText().toString(), hospitalId + "", etIntroduct.getText().toString(),
                        etJobName.getText().toString(),
                        "", "", tvDepartment.getText().toString(), etGoodSubject.getText().toString(), licencePic, cityCode, "false", "false", "false",
                        "", "", "", "", "", "", idBackPic, idFrontPic, "", "", "", goodAtIllnessId, tvCity
                                .getText().toString(), postId + "", majorId);
                break;
            case R.id.ll_good_at:
                Bundle bd = new Bundle();
                bd.putString("type", "certific");
                Intent intent1 = new Intent(this, GoodIllnessActivity.class);
                intent1.putExtras(bd);
                startActivityForResult(intent1, CERTIFIC);
                break;
            default:
                break;
        }
    }


    /**
     * Shows a two-item dialog: position 0 takes a photo, position 1 picks from the gallery.
     */
    private void showImageChoice(Activity context) {
        List<String> lis = new ArrayList<>();
        lis.add("拍照上传");
        lis.add("本地上传");
        selectDialog = new SelectDialog(context, R.style.dialog, new SelectDialog.
                SelectDialogListenerWithContext() {
            @Override
            public void onItemClick(Activity context, AdapterView<?> parent, View v, int position,
                                    long id) {
                switch (position) {
                    case 0:
                        //拍照上传
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            // From Android M on, a missing camera permission triggers a request
                            // for camera and storage together under TAKE_PHOTO.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && DoctorCertificActivity.this.context.checkSelfPermission(Manifest.permission
                                    .CAMERA) !=
                                    PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(DoctorCertificActivity.this.context, new String[]{
                                        Manifest.permission
                                                .CAMERA, Manifest
                                        .permission.READ_EXTERNAL_STORAGE}, TAKE_PHOTO);
                                // The photo is taken in onRequestPermissionsResult once granted.
                                return;
                            }
                            // The returned file is kept so the TAKE_PHOTO result can check it
                            // exists and upload it.
                            pictureFile = ImageUtil.PHOTO.takePhoto(context, "com.solnemex.zhongyi.doctor.fileprovider", TAKE_PHOTO);
                        } else {
                            Toast.makeText(context, "sdcard不可用", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        //本地上传
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && DoctorCertificActivity.this.context.checkSelfPermission(Manifest.permission
                                .READ_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(DoctorCertificActivity.this.context, new String[]{Manifest.permission
                                    .READ_EXTERNAL_STORAGE}, 0x100);
                            return;
                        }
                        ImageUtil.getPhotoFromPhotoGallery(context);
                        break;
                }
            }
        }, lis);
        selectDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; for the camera request that is CAMERA, so the
        // storage grant does not decide.
        if (requestCode == TAKE_PHOTO) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pictureFile = ImageUtil.PHOTO.takePhoto(this, "com.solnemex.zhongyi.doctor.fileprovider", TAKE_PHOTO);
            } else {
                showTs("您没有授予应用拍照权限");
            }
        } else if (requestCode == 0x100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageUtil.getPhotoFromPhotoGallery(this);
            } else {
                showTs("您没有授予读取手机存储权限");
            }
        }
    }

    /**
     * Closes the image choice dialog once an image result arrives, if it is still showing.
     */
    private void dialogDismiss() {
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first chain (good-at, major, post, hospital) needs only non-null data and ignores
        // resultCode.
        if (requestCode == CERTIFIC) {
            if (data != null) {
                goodAtIllness = data.getStringExtra("goodIllness");
                goodAtIllnessId = data.getStringExtra("goodIllnessId");
                etGoodSubject.setText(goodAtIllness);
            }
        }else if (requestCode == MAJOR) {
            if (data != null) {
                majorName = data.getStringExtra("major_name");
                majorId = data.getStringExtra("major_id");
                tvDepartment.setText(majorName);
            }
        }
        else if (requestCode == POST_CODE) {
            if (data != null) {
                // Prefers the full post bean; without it, the name and the POST_ID int are used,
                // and a missing POST_ID gives 0 from Bundle.getInt.
                String postName = data.getExtras().getString("POST_NAME");
                PostBean.BodyBean postBean = (PostBean.BodyBean) data.getExtras().getSerializable("POST_BEAN");
                if (postBean != null) {
                    postId = postBean.getId();
                    etJobName.setText(postBean.getName());
                } else {
                    etJobName.setText(postName);
                    postId = data.getExtras().getInt("POST_ID");
                }
            }
        } else if (requestCode == HOSPITAL_CODE) {
            if (data != null) {
                HospitalBean.BodyBean.RowsBean hospitalBean = (HospitalBean.BodyBean.RowsBean) data.getExtras()
                        .getSerializable("HOSPITAL_BEAN");
                if (hospitalBean != null) {
                    etHospital.setText(hospitalBean.getName());
                    hospitalId = hospitalBean.getId();
                }
            }
        }
        // A separate chain for the department, gallery, camera and city results; the image and
        // city branches run only on RESULT_OK.
        if (requestCode == DEPARMENT_CODE) {
            if (data != null) {
                deparmentBean = (DepartmentBean.BodyBean.RowsBean) data.getExtras().getSerializable("department");
                departmentId = deparmentBean.getId();
                departmentName = deparmentBean.getName();
                tvDepartment.setText(departmentName);
            }
        } else if (requestCode == 0x100 && resultCode == RESULT_OK) {
            dialogDismiss();
            // Turns the gallery Uri into a file path; the upload starts only if that file exists.
            String picPath = ImageUtil.getRealPathFromUri(this, data.getData());
            File file = new File(picPath);
            if (file.exists()) {
                // The slot is fixed here, when the upload starts, so a later tap on another image
                // does not redirect this upload.
                uploadPhotoType = photoType;
                getP().Upload(file);
            } else {
                ToastUtil.ShowShort(this, "图片不存在");
            }
        } else if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            dialogDismiss();
            // A camera result carries no file of its own, so the saved pictureFile is checked and
            // uploaded.
            if (pictureFile.exists()) {
                uploadPhotoType = photoType;
                getP().Upload(pictureFile);
            } else {
                ToastUtil.ShowShort(this, "图片压缩失败");
            }
        } else if (requestCode == CHOICE_CITY && resultCode == RESULT_OK) {
            // Shows only the city name and replaces the code that commit sends.
            SystemCityBean.BodyBean.RowsBean cityBean = (SystemCityBean.BodyBean.RowsBean) data.getSerializableExtra("CITY_BEAN");
            tvCity.setText(cityBean.getName());
            cityCode = cityBean.getCode();
        }
    }
}
