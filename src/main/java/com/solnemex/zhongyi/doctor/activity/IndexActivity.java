package com.solnemex.zhongyi.doctor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;

import com.bumptech.glide.Glide;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.check.CheckPrescriptionActivity;
import com.solnemex.zhongyi.doctor.activity.code.CodeActivity;
import com.solnemex.zhongyi.doctor.activity.index.ServiceActivity;
import com.solnemex.zhongyi.doctor.activity.info.PersonalInfoActivity;
import com.solnemex.zhongyi.doctor.activity.login.AuditUnpassActivity;
import com.solnemex.zhongyi.doctor.activity.login.DoctorCertificActivity;
import com.solnemex.zhongyi.doctor.activity.look.ManagerLookActivity;
import com.solnemex.zhongyi.doctor.activity.message.MessageActivity;
import com.solnemex.zhongyi.doctor.activity.net.NetSeeDoctorActivity;
import com.solnemex.zhongyi.doctor.activity.patient.PatientManagerActivity;
import com.solnemex.zhongyi.doctor.activity.setting.SettingActivity;
import com.solnemex.zhongyi.doctor.activity.template.PrescriptionTemplateActivity;
import com.solnemex.zhongyi.doctor.activity.visits.ManagerVisitsActivity;
import com.solnemex.zhongyi.doctor.activity.wallet.MoneyManageActivity;
import com.solnemex.zhongyi.doctor.adapter.ModelAdapter;
import com.solnemex.zhongyi.doctor.app.Constants;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.IntBean;
import com.solnemex.zhongyi.doctor.bean.LoginUserBean;
import com.solnemex.zhongyi.doctor.bean.ModelBean;
import com.solnemex.zhongyi.doctor.bean.StringBean;
import com.solnemex.zhongyi.doctor.even.JpushEven;
import com.solnemex.zhongyi.doctor.presenter.index.IndexPresenter;
import com.solnemex.zhongyi.doctor.util.BadgeUtil;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.NotificationsUtils;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.util.ShowUtil;
import com.solnemex.zhongyi.doctor.util.StringUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.solnemex.zhongyi.doctor.view.IsOkDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;

public class IndexActivity extends BaseActivity<IndexPresenter> {
    @BindView(R.id.nmonwy_total)
    TextView nmonwyTotal;//总收入
    @BindView(R.id.num_finish_look)
    TextView numFinishLook;//在线诊疗完成数
    @BindView(R.id.num_finish_visits)
    TextView numFinishVisits;//上门问诊完成数
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.LButton)//左城市
    ImageView LButton;
    @BindView(R.id.RImage)//右消息
    ImageView RImage;
    @BindView(R.id.tv_city)//城市
            TextView tvCity;
    @BindView(R.id.tilte_layout_tab)
    RelativeLayout tilteLayoutTab;
    @BindView(R.id.msg_num)
    TextView msgNum;
    @BindView(R.id.item_name_one)
    TextView itemNameOne;
    @BindView(R.id.item_name_three)
    TextView itemNameThree;
    @BindView(R.id.main_item_number_two)
    TextView mainItemNumberTwo;
    @BindView(R.id.main_tab_layout)
    LinearLayout mainTabLayout;
    @BindView(R.id.rv_model)
    RecyclerView rvModel;
    @BindView(R.id.dl_content)
    DrawerLayout dlContent;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.iv_index_tip)
    ImageView ivIndexTip;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_tel_kefu)
    TextView tvTelKefu;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    private boolean haveDoctor;
    String cityName;

    private ModelAdapter modelAdapter;
    private List<ModelBean> modelBeanList = new ArrayList<>();
    String[] modleNames;
    int[] modelIco = new int[]{R.drawable.ic_cz, R.drawable.ic_kb, R.drawable.ic_zx, R.drawable.ic_yfya,
            R.drawable.ic_cfmb, R.drawable.ic_brgl, R.drawable.ic_wdqb, R.drawable.ic_persondata, R.drawable.icon10};


    /*jpush*/
    private OnJpushReceiverListener onJpushReceiverListener;
    private String KefuPhone;
    private boolean isAuditing = false;//医生信息是否审核中
    private int modelPos = -1;

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so the first tile tap after returning here always re-checks the
        // doctor status through getLoginUser.
        haveDoctor = false;
        getP().getNewMsgNum(false);//进页面获取未读通知
        getP().getNewMsgNum(true);//进页面获取未读通知
        getP().getNewSysMsgNum();//获取系统消息未读数
        initModelData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The flag is cleared at once, so the tip shows only on the first visit, even if it was
        // never tapped away.
        if (SharePreferenceUtil.getIsFirstIndex()) {
            SharePreferenceUtil.setIsFirstIndex(false);
            ivIndexTip.setVisibility(View.VISIBLE);
        } else {
            ivIndexTip.setVisibility(View.GONE);
        }
        modleNames=getResources().getStringArray(R.array.models);
        // Three columns, so the 9 tiles form three rows.
        rvModel.setLayoutManager(new GridLayoutManager(this, 3));
        modelAdapter = new ModelAdapter(this);
        rvModel.setAdapter(modelAdapter);
        // The tiles must exist before register(): a sticky push delivered there marks one of them.
        initModelData();
        // Paired with unregister in onDestroy; EventBus would otherwise keep this activity alive.
        EventBus.getDefault().register(this);
        modelAdapter.setOnModelClickListeren(new ModelAdapter.OnModelClickListeren() {
            @Override
            public void onMonclickListener(int position) {
                // Remember the tapped tile so getLoginUserSucceed can open it after the doctor
                // status comes back from the server.
                modelPos = position;
                switch (position) {
                    case 0://上门问诊
                        // Tiles open directly only once a doctor record is known and not under
                        // audit. Otherwise the login user is fetched again and getLoginUserSucceed
                        // decides where to go.
                        if (haveDoctor && !isAuditing) {
                            GoToActivityUtil.toNextActivity(IndexActivity.this, ManagerVisitsActivity.class);
                        } else {
                            getP().getLoginUser();
                        }
                        break;
                    case 1://在线诊室
                        if (haveDoctor && !isAuditing) {
                            GoToActivityUtil.toNextActivity(IndexActivity.this, ManagerLookActivity.class);
                        } else {
                            getP().getLoginUser();
                        }
                        break;
                    case 2://名医会诊
                        if (haveDoctor && !isAuditing) {
                            GoToActivityUtil.toNextActivity(IndexActivity.this, NetSeeDoctorActivity.class);
                        } else {
                            getP().getLoginUser();
                        }
                        break;
                    case 3://在线处方
                        if (haveDoctor && !isAuditing) {
                            GoToActivityUtil.toNextActivity(IndexActivity.this, CheckPrescriptionActivity.class);
                        } else {
                            getP().getLoginUser();
                        }
                        break;
                    case 4://处方模板
                        if (haveDoctor && !isAuditing) {
                            GoToActivityUtil.toNextActivity(IndexActivity.this, PrescriptionTemplateActivity.class);
                        } else {
                            getP().getLoginUser();
                        }
                        break;
                    case 5://患者管理
                        if (haveDoctor && !isAuditing) {
                            GoToActivityUtil.toNextActivity(IndexActivity.this, PatientManagerActivity.class);
                        } else {
                            getP().getLoginUser();
                        }
                        break;
                    case 6://我的钱包
                        if (haveDoctor && !isAuditing) {
                            GoToActivityUtil.toNextActivity(IndexActivity.this, MoneyManageActivity.class);
                        } else {
                            getP().getLoginUser();
                        }
                        break;
                    case 7://个人信息
                        if (haveDoctor && !isAuditing) {
                            GoToActivityUtil.toNextActivity(IndexActivity.this, PersonalInfoActivity.class);
                        } else {
                            getP().getLoginUser();
                        }
                        break;
                    case 8:
                        if (haveDoctor && !isAuditing) {
                            GoToActivityUtil.toNextActivity(IndexActivity.this, CodeActivity.class);
                        } else {
                            getP().getLoginUser();
                        }
                        break;
                }
            }

        });
        // The initial fetch runs with modelPos at -1, so it only sets the doctor state and stats;
        // no tile opens.
        getP().getLoginUser();
        getP().getServicePhone();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Location lookup runs off the main thread. Results reach the UI only through handler,
        // which posts to the main thread.
        new Thread() {
            public void run() {
                IndexActivity.this.dingWei();
            }
        }.start();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        boolean notificationEnabled = NotificationsUtils.isNotificationEnabled(
                getApplicationContext(), manager);
        // Without notification permission push messages are not shown, so the user is offered the
        // app's settings page.
        if (!notificationEnabled) {
            new IsOkDialog(context, "您还没有开启通知权限，会导致您无法收到推送消息，请前往个人中心设置").setBtName("确定", "取消")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getAppDetailSettingIntent();
                        }
                    }).show();
        }
    }

    /***
     * 跳转获取权限
     */
    private void getAppDetailSettingIntent() {
        Intent intent = new Intent();
        // Needed so the settings screen starts as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later open the app's system detail page through a package URI; older versions
        // use the legacy InstalledAppDetails screen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

    //获取经纬度
    private LocationManager locationManager;

    public void dingWei() {
        Log.e("SHAN", "我开始定位了");
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            // Either fine or coarse permission is enough to read a location; only coarse is
            // requested. Request code 1 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            //权限已授予
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // point[0] is latitude and point[1] longitude; handleMessage passes them to
                // Geocoder in that order.
                double[] point = new double[]{latitude, longitude};
                Message message = handler.obtainMessage();
                message.obj = point;
                handler.sendMessage(message);
            }
        }
    }

    private double latitude = 0.0;
    private double longitude = 0.0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            double[] point = (double[]) msg.obj;
            XLog.e("SHAN", "经度：" + point[0] + "\t纬度:" + point[1]);
            Geocoder geocoder = new Geocoder(getApplicationContext());

            //根据经纬度获取地址信息
            List<Address> addressList = null;
            try {
                addressList = geocoder.getFromLocation(point[0], point[1], 1);

            } catch (IOException e) {
                e.printStackTrace();
            }

            // At most one address is asked for, so the loop keeps that one result's locality.
            if (addressList != null && addressList.size() > 0) {
                for (int i = 0; i < addressList.size(); i++) {
                    Address address = addressList.get(i);
                    cityName = address.getLocality();
                }
            }
            // If no address was found, the previous city text stays in cityName; on the first
            // lookup that is null.
            tvCity.setText(cityName);
            //默认城市ID
            SharePreferenceUtil.setCityId("");
        }
    };
    private void initModelData() {
        modelBeanList.clear();
        // Tile order must match the click switch in initData and the positions passed to
        // onJpushReceiver (0, 1, 2, 6). modelIco holds 9 icons, so the models array must not have
        // more entries. Relies on modleNames already being loaded by initData.
        for (int i = 0; i < modleNames.length; i++) {
            if (i == 0) {
                // Only tiles 0, 1, 2 and 6 carry an unread dot, read from the flags the push
                // handler and the unread counts set. All other tiles always get false.
                modelBeanList.add(new ModelBean(modleNames[i], modelIco[i], 0, rvModel, SharePreferenceUtil.getIsReadVisit()));
            } else if (i == 1) {
                modelBeanList.add(new ModelBean(modleNames[i], modelIco[i], 0, rvModel, SharePreferenceUtil.getIsReadBook()));
            } else if (i == 2) {
                modelBeanList.add(new ModelBean(modleNames[i], modelIco[i], 0, rvModel, SharePreferenceUtil.getIsReadNet()));
            } else if (i == 6) {
                modelBeanList.add(new ModelBean(modleNames[i], modelIco[i], 0, rvModel, SharePreferenceUtil.getIsReadWallet()));
            } else {
                modelBeanList.add(new ModelBean(modleNames[i], modelIco[i], 0, rvModel, false));
            }
        }
        modelAdapter.setData(modelBeanList);
    }

    /**
     * Sticky, so a push event posted before this activity registered is still delivered on
     * registration. Runs on the main thread because it rebuilds the tile list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(JpushEven even) {
        Log.e("SHAN", "我收到推送类型了" + even.getType());
        String jpushType = even.getType();
        EventBus.getDefault().removeStickyEvent(even);
        // Kept globally so other screens can see the type of the last push.
        Constants.jpushType = jpushType;
        if ("ASK_ORDER".equals(jpushType) || "ASK_NEW_MSG".equals(jpushType)) {
            //名医会诊通知
            SharePreferenceUtil.setIsReadNet(true);
            if (onJpushReceiverListener != null) {
                onJpushReceiverListener.onJpushReceiver(2);
            }
            initModelData();
            getP().getNewMsgNum(true);
        } else if ("VISIT_ORDER".equals(jpushType)) {
            //上门/陪同问诊通知
            SharePreferenceUtil.setIsReadVisit(true);
            if (onJpushReceiverListener != null) {
                onJpushReceiverListener.onJpushReceiver(0);
            }
            initModelData();
        } else if ("MEDICINE_ORDER".equals(jpushType) || "PHOTO_ORDER".equals(jpushType)) {
            //这两类通知不做处理
        } else if ("SYS_MSG".equals(jpushType)) {
            /**系统通知*/
            getP().getNewSysMsgNum();
            getP().getNewMsgNum(true);
        } else if ("CASH_APPLY".equals(jpushType)) {
            /**收到提现申请通知*/
            SharePreferenceUtil.setIsReadWallet(true);
            if (onJpushReceiverListener != null) {
                onJpushReceiverListener.onJpushReceiver(6);
            }
        } else if ("BOOK_ORDER".equals(jpushType)) {
            /**预约问诊通知*/
            SharePreferenceUtil.setIsReadBook(true);
            if (onJpushReceiverListener != null) {
                onJpushReceiverListener.onJpushReceiver(1);
            }
            initModelData();
        }
    }

    @Override
    public IndexPresenter newP() {
        return new IndexPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_layout1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate, so the layout from getLayoutId must be set up by
        // then.
        ButterKnife.bind(this);
    }

    /**
     * 获取客服电话
     *
     * @param bean
     */
    public void getServicePhoneSucceed(StringBean bean) {
        KefuPhone = bean.getBody();
    }

    /**
     * 获取登陆用户信息
     *
     * @param bean
     */
    public void getLoginUserSucceed(LoginUserBean bean) {
        // Income is shown only when an account is present; otherwise the previous amount stays on
        // screen.
        if (bean.getBody() != null) {
            if (bean.getBody().getAccount() != null) {
                nmonwyTotal.setText(StringUtil.getTwoDigit(bean.getBody().getAccount().getIncomeAmount()) + "");//金额
            }
        } else {
            // An empty body says nothing of the doctor, so the doctor state and stats stay as
            // they are.
            return;
        }
        // No doctor record means certification has not been submitted, so the doctor certification
        // screen opens and the stats below are left untouched.
        if (bean.getBody().getDoctor() == null) {
            haveDoctor = false;
            GoToActivityUtil.toNextActivity(this, DoctorCertificActivity.class);
            return;
        } else {
            LoginUserBean.BodyBean.DoctorBean doctor = bean.getBody().getDoctor();
            haveDoctor = true;
            switch (doctor.getStatus()) {
                // A rejected audit sends the doctor back to resubmit; no tile opens.
                case "AUDIT_NOT_PASS":
                    isAuditing = true;
                    ToastUtil.ShowShort(IndexActivity.this, "您的医生信息审核未通过，请重新提交");
                    GoToActivityUtil.toNextActivity(this, AuditUnpassActivity.class);
                    break;
                case "UNAUDITED":
                    // Set here and never cleared in this class, so tiles keep going through
                    // getLoginUser while this activity lives.
                    isAuditing = true;
                    ToastUtil.ShowShort(IndexActivity.this, "您的医生信息正在审核中，请耐心等待");
                    break;
                default:
                    // Reached only after a tile tap sent the user through getLoginUser, so the
                    // tapped tile opens once the doctor status is confirmed. With modelPos still
                    // -1, as on the first call from initData, no case matches and nothing opens.
                    switch (modelPos) {
                        case 0://上门问诊
                            Bundle b1 = new Bundle();
                            if ("REFUSE_VISIT".equals(SharePreferenceUtil.getVisitOrderType())
                                    || "USER_CANCEL".equals(SharePreferenceUtil.getVisitOrderType()) ||
                                    "DOCTOR_CANCEL".equals(SharePreferenceUtil.getVisitOrderType()) ||
                                    "OVER_TIME".equals(SharePreferenceUtil.getVisitOrderType())) {
                                // The extra key is spelled "postion"; ManagerVisitsActivity must
                                // read the same spelling. Cancelled, refused or timed-out visit
                                // orders open on tab 3, all others on tab 0.
                                b1.putInt("postion", 3);
                            }else {
                                b1.putInt("postion", 0);
                            }
                            GoToActivityUtil.toNextActivity(this, ManagerVisitsActivity.class,b1);
                            break;
                        case 1://在线诊室
                            Bundle b2 = new Bundle();
                            if ("REFUSE_BOOK".equals(SharePreferenceUtil.getLookOrderType())
                                    || "CANCEL_USER".equals(SharePreferenceUtil.getLookOrderType()) ||
                                    "CANCEL_DOCTOR".equals(SharePreferenceUtil.getLookOrderType()) ) {
                                // Same "postion" key for ManagerLookActivity: refused or cancelled
                                // bookings open tab 3, anything else tab 0.
                                b2.putInt("postion", 3);
                            }else {
                                b2.putInt("postion", 0);
                            }
                            GoToActivityUtil.toNextActivity(this, ManagerLookActivity.class,b2);
                            break;
                        case 2://名医会诊
                            GoToActivityUtil.toNextActivity(this, NetSeeDoctorActivity.class);
                            break;
                        case 3://在线处方
                            GoToActivityUtil.toNextActivity(this, CheckPrescriptionActivity.class);
                            break;
                        case 4://处方模板
                            GoToActivityUtil.toNextActivity(this, PrescriptionTemplateActivity.class);
                            break;
                        case 5://患者管理
                            GoToActivityUtil.toNextActivity(this, PatientManagerActivity.class);
                            break;
                        case 6://我的钱包
                            GoToActivityUtil.toNextActivity(this, MoneyManageActivity.class);
                            break;
                        case 7://个人信息
                            GoToActivityUtil.toNextActivity(this, PersonalInfoActivity.class);
                            break;
                        case 8:
                            GoToActivityUtil.toNextActivity(this, CodeActivity.class);
                            break;
                    }

                    break;
            }
            numFinishVisits.setText(doctor.getUserStats().getVisitAmount() + "");
            mainItemNumberTwo.setText(doctor.getUserStats().getBookDoctorAmount() + "");

        }
    }

    /**
     * 获取新消息数量
     */
    public void getNewMsgNumSucceed(IntBean bean, boolean withSysMsg) {
        // Called twice per resume, with withSysMsg false and true. Either reply overwrites the
        // consultation unread flag, so the later reply wins. Only the true call updates the
        // launcher badge.
        int num = bean.getBody();
        if (num > 0) {//说明有未读通知
            SharePreferenceUtil.setIsReadNet(true);
            if (withSysMsg) {
                BadgeUtil.setBadgeCount(this, num, R.mipmap.ic_launcher);//角标
            }
        } else {
            if (withSysMsg) {
                BadgeUtil.resetBadgeCount(this, R.mipmap.ic_launcher);
            }
            SharePreferenceUtil.setIsReadNet(false);
        }
        initModelData();
    }

    /**
     * 获取未读消息
     *
     * @param bean
     */
    public void getNewSysMsgNumSucceed(IntBean bean) {
        int num = bean.getBody();
        if (num > 0) {
            // A pending system message also lights the consultation tile dot. That dot is drawn at
            // the next initModelData.
            SharePreferenceUtil.setIsReadNet(true);
            msgNum.setText(num + "");
            msgNum.setVisibility(View.VISIBLE);
            ShowUtil.setMargins(tvMessage, 0, 0, 0, 0);
        } else {
            // INVISIBLE keeps the badge's space; the negative right margin pulls the message label
            // over it.
            msgNum.setVisibility(View.INVISIBLE);
            ShowUtil.setMargins(tvMessage, 0, 0, -25, 0);
        }
    }

    @OnClick({R.id.iv_service, R.id.tv_setting, R.id.tv_message, R.id.tv_tel_kefu, R.id.iv_index_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_index_tip:
                ivIndexTip.setVisibility(View.GONE);
                break;
            case R.id.iv_service://显示客服
                GoToActivityUtil.toNextActivity(IndexActivity.this, ServiceActivity.class);
                break;
            case R.id.tv_setting://设置
                GoToActivityUtil.toNextActivity(IndexActivity.this, SettingActivity.class);
                break;
            case R.id.tv_message://消息通知
                GoToActivityUtil.toNextActivity(IndexActivity.this, MessageActivity.class);
                break;
            case R.id.tv_tel_kefu://拨打电话
                // ACTION_DIAL only opens the dialer with the number filled in and needs no call
                // permission.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + KefuPhone)));
                break;
        }
    }

    /**
     * 显示大图
     */
    private void showBigImageView(String filePath) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo_entry, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        PhotoView largeImage = (PhotoView) view.findViewById(R.id.large_image);
        Glide.with(context).load(filePath).error(R.drawable.ic_error).into(largeImage);
        dialog.setView(view);
        dialog.show();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must run to undo the registration in initData, or sticky push events keep reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 comes from dingWei. On grant the location is read again, this time on the
        // main thread.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dingWei();
            }
        }
    }

    public void setOnJpushReceiverListener(OnJpushReceiverListener onJpushReceiverListener) {
        this.onJpushReceiverListener = onJpushReceiverListener;
    }

    //jpush
    public interface OnJpushReceiverListener {
        void onJpushReceiver(int position);
    }
}
