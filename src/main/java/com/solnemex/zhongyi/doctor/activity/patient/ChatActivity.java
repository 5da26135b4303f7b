/*
 * Runs the chat screen for one conversation: it shows paged message history, sends text, image,
 * photo, voice and prescription messages, and plays or saves received media. Each network step
 * goes through ChatPresenter, whose results come back through getMessageListSucceed,
 * sendMessageSucceed, uploadFileSucceed and setConversationSucceed. Images and recordings are
 * first uploaded with a type tag ("img" or "voice"); uploadFileSucceed then sends a message
 * carrying the returned URL, and each successful send reloads page 0. Opening the page reports
 * START and back reports EXIT, and the page only finishes once EXIT is confirmed. State shared
 * across callbacks includes pageNo, mMediaPlayer, powerMenu, imageUrl and pictureFile.
 */
package com.solnemex.zhongyi.doctor.activity.patient;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.bumptech.glide.Glide;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.activity.template.AddTemplateActivity;
import com.solnemex.zhongyi.doctor.adapter.patient.ChatAdapter;
import com.solnemex.zhongyi.doctor.adapter.patient.ChatTypeAdapter;
import com.solnemex.zhongyi.doctor.base.BaseActivity;
import com.solnemex.zhongyi.doctor.bean.ChatTypeBean;
import com.solnemex.zhongyi.doctor.bean.CreateAskBean;
import com.solnemex.zhongyi.doctor.bean.MessageBean;
import com.solnemex.zhongyi.doctor.bean.SendBean;
import com.solnemex.zhongyi.doctor.bean.UploadBean;
import com.solnemex.zhongyi.doctor.enums.OrderType;
import com.solnemex.zhongyi.doctor.enums.PrescriptionType;
import com.solnemex.zhongyi.doctor.presenter.patient.ChatPresenter;
import com.solnemex.zhongyi.doctor.util.FileUtil;
import com.solnemex.zhongyi.doctor.util.GoToActivityUtil;
import com.solnemex.zhongyi.doctor.util.ImageUtil;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.util.ToastUtil;
import com.solnemex.zhongyi.doctor.util.voice.AudioRecordFunc;
import com.solnemex.zhongyi.doctor.util.voice.Hxl_HT_DownWordFile;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.x;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity<ChatPresenter> {
    private String tag = "TIMUserConfig_CA";
    /**
     * The annotated views are filled by ButterKnife.bind in onCreate and stay null until that call
     * has run.
     */
    @BindView(R.id.toolbar_chat)
    Toolbar toolBar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView toolBarRight;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_content_bottom)
    RecyclerView rvContentBottom;
    @BindView(R.id.ll_photo)
    TextView llPhoto;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_bq)
    ImageView ivBq;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.iv_chat_tip)
    ImageView ivChatTip;
    @BindView(R.id.header)
    MaterialHeader header;

    /**
     * Conversation id read from the "ID" extra; it is sent as a string to every message-list load
     * and as an int to every send.
     */
    private int conversationId;
    private ChatAdapter chatAdapter;
    private ChatTypeAdapter chatTypeAdapter;
    //默认
    List<ChatTypeBean> chatTypeBeans = new ArrayList<>();
    //默认标题
    private String[] chatTypeName = {"拍照", "图片"};
    //默认图片
    private int[] chatTypeImg = {R.mipmap.icon_chat_take, R.mipmap.ic_chat_ohoto};
    //临时文件
    private File pictureFile;
    private String takePhotoName;
    /**
     * Used both as the camera permission request code and as the request code that
     * onActivityResult checks for the captured photo.
     */
    private static final int TAKE_PHOTO = 5;
    /**
     * Only a permission request code for recording; its grant just shows a toast, so the user has
     * to press the speak button again.
     */
    private static final int VOICE = 6;

    /**
     * Zero-based page index for history. It goes up by one on each pull-to-refresh and is reset to
     * 0 by a successful send and by any incoming IM message.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    private String pictureUrl;
    private String voiceUrl;
    private String imageUrl;
    private int userId;
    /**
     * Scratch list used to build the merged list when an older page arrives; it is cleared before
     * each merge.
     */
    private List<MessageBean.BodyBean.RowsBean> chatLists = new ArrayList<>();
    /**
     * Shared recorder instance; ACTION_DOWN starts it and ACTION_UP stops it, and its file and
     * record time are read later when uploading and sending.
     */
    private AudioRecordFunc mRecord = AudioRecordFunc.getInstance();
    private CreateAskBean createAskBean;
    private Dialog mDialog;
    /**
     * Stream type chosen for the current voice playback from the stored speaker flag.
     */
    private int playType;
    MediaPlayer mMediaPlayer;
    private boolean isLouad = false;
    /**
     * Toggled by iv_voice: true shows the hold-to-speak button and hides the text field, false
     * does the reverse.
     */
    private boolean isSpeak = false;
    private String userName;
    private TIMMessageListener messageListener;
    /**
     * Optional callback told the adapter position of a voice item when its playback completes.
     */
    private OnPlsyFinishListener onPlsyFinishListener;

    /**
     * Stores the playback-finished callback; it can be replaced or cleared with null at any time.
     */
    public void setOnPlsyFinishListener(OnPlsyFinishListener onPlsyFinishListener) {
        this.onPlsyFinishListener = onPlsyFinishListener;
    }

    /**
     * 弹出菜单
     */
    PowerMenu powerMenu;
    /**
     * 图片菜单
     */
    private OnMenuItemClickListener<PowerMenuItem> onMenuImageItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
        // Handles the "save image" menu. It selects and dismisses the menu in the powerMenu field,
        // then downloads imageUrl, which has to be set before the menu is built.
        @Override
        public void onItemClick(int position, PowerMenuItem item) {
            Log.e("SHAN", "position = " + position);
            powerMenu.setSelected(position);
            powerMenu.dismiss();
            // isGrantExternalRW returns false as soon as it asks for permission. Request code 1
            // has no branch in onRequestPermissionsResult, so after granting, the user must choose
            // save again.
            if (isGrantExternalRW(ChatActivity.this)) {
                // The file name is the current time in milliseconds plus ".png", so repeated saves
                // of the same image create separate files.
                FileUtil.downFile(imageUrl, System.currentTimeMillis() + ".png",
                        "中医相册", ChatActivity.this, new Hxl_HT_DownWordFile() {
                            @Override
                            public void downWordFile(long percent) {
                            }
                        });
            } else {
                Toast.makeText(ChatActivity.this, "请先打开读写权限", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * 语音菜单
     */
    private OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
        // Handles the single item of the voice menu: it shows the item's title and then flips the
        // stored speaker flag that the next playback reads.
        @Override
        public void onItemClick(int position, PowerMenuItem item) {
            Toast.makeText(getBaseContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
            powerMenu.setSelected(position);
            powerMenu.dismiss();
            SharePreferenceUtil.setIsLouad(!SharePreferenceUtil.getIsLouad());
        }
    };


    @Override
    public void initData(Bundle savedInstanceState) {
        // The chat tip is shown only while the first-chat flag is set, and the flag is cleared
        // right away, so the tip shows on a single entry.
        if (SharePreferenceUtil.getIsFirstChat()) {
            SharePreferenceUtil.setIsFiretChat(false);
            ivChatTip.setVisibility(View.VISIBLE);
        } else {
            ivChatTip.setVisibility(View.GONE);
        }
        // xUtils is initialised with the application on every entry to this page.
        x.Ext.init(getApplication());
        // These keys match what toChatActivity puts in the intent. Without extras, the ids stay 0
        // and the title is null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            conversationId = bundle.getInt("ID");
            userId = bundle.getInt("USERID");
            userName = bundle.getString("USER_NAME");
        }
        toolBarTitle.setText(userName);
        setToolBar(toolBar);
        toolBarRight.setVisibility(View.VISIBLE);
        toolBarRight.setText("开处方");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvChat.setLayoutManager(linearLayoutManager);
        chatAdapter = new ChatAdapter(this);
        rvChat.setAdapter(chatAdapter);
        // Starting state is text input: keyboard icon, speak button hidden. This agrees with
        // isSpeak starting as false.
        ivVoice.setImageResource(R.mipmap.ic_keybord);
        tvSpeak.setVisibility(View.GONE);
        etInput.setVisibility(View.VISIBLE);
        // A tap dispatches on the message type string: "VOICE" plays, "IMAGE" opens the zoom
        // dialog, "PRESCRIPTION" opens the detail page. Other types do nothing.
        chatAdapter.setRecItemClick(new RecyclerItemCallback<MessageBean.BodyBean.RowsBean, RecyclerView.ViewHolder>() {
            @Override
            public void onItemClick(int position, MessageBean.BodyBean.RowsBean model, int tag, RecyclerView.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                switch (model.getMsgbody().getType()) {
                    case "VOICE":
                        try {
                            Log.e("SHAN", "model.getMsgbody().getUrl() = " + model.getMsgbody().getUrl());
                            // Any earlier player is stopped and released before a new one is made,
                            // so only one voice plays at a time.
                            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                                mMediaPlayer.stop();
                            }
                            if (mMediaPlayer != null) {
                                mMediaPlayer.release();
                            }
                            mMediaPlayer = new MediaPlayer();
                            String url = model.getMsgbody().getUrl();
                            // File name is the text after the last slash; for a URL ending in
                            // "/v/123.amr" it is "123.amr". A URL without a slash gives
                            // lastIndexOf -1, so the whole URL is used.
                            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                            // The local copy under external storage "/voice/" is played only when
                            // FileUtil reports the file exists and storage permission is held.
                            // Otherwise the remote URL is streamed.
                            if (FileUtil.fileIsExists(fileName) && isGrantExternalRW(ChatActivity.this)) {
                                Log.e("SHAN", "我播放了本地文件" + Environment.getExternalStorageDirectory().toString() + "/voice/" + fileName);
                                mMediaPlayer.setDataSource(Environment.getExternalStorageDirectory().toString() + "/voice/" + fileName);
                            } else {
                                Log.e("SHAN", "我播放了网络文件" + model.getMsgbody().getUrl());
                                mMediaPlayer.setDataSource(model.getMsgbody().getUrl());
                            }
                            Log.e("SHAN", "SharePreferenceUtil.getIsLouad() = " + SharePreferenceUtil.getIsLouad());
                            // A stored flag of true routes audio to STREAM_VOICE_CALL and false
                            // routes it to STREAM_MUSIC. The long-press menu on a voice item flips
                            // this flag.
                            if (SharePreferenceUtil.getIsLouad()) {
                                playType = AudioManager.STREAM_VOICE_CALL;
                            } else {
                                playType = AudioManager.STREAM_MUSIC;
                            }
                            // The voice-call stream volume is set to its maximum whichever stream
                            // was chosen, with flags 0 so no volume UI is shown.
                            AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                            mAudioManager.setStreamVolume(
                                    AudioManager.STREAM_VOICE_CALL,
                                    mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                                    0);
                            mMediaPlayer.setAudioStreamType(playType);
                            // Preparation is asynchronous, and playback starts only in the
                            // prepared callback.
                            mMediaPlayer.prepareAsync();
                            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mMediaPlayer.start();
                                }
                            });
                        } catch (IOException e) {
                            Log.e("SHAN", e.getMessage());
                            ToastUtil.ShowShort(ChatActivity.this, e.getMessage());
                            e.printStackTrace();
                        }
                        // mMediaPlayer is assigned before anything in the try can throw, so these
                        // listeners are attached even after an IOException was caught.
                        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                                ToastUtil.ShowShort(ChatActivity.this, "what = " + what);
                                return false;
                            }
                        });
                        // On completion, the position of the tapped item is passed to
                        // onPlsyFinishListener if one is set.
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (onPlsyFinishListener != null) {
                                    onPlsyFinishListener.onPlayFinish(position);
                                }
                            }
                        });
                        break;
                    case "IMAGE":
                        showBigImageView(model.getMsgbody().getUrl());
                        break;
                    case "PRESCRIPTION":
                        Bundle args = new Bundle();
                        // For prescription messages, the message content is used as the "id" extra
                        // of the detail page.
                        args.putString("id", model.getMsgbody().getContent());
                        GoToActivityUtil.toNextActivity(ChatActivity.this, PrescriptionDetailActivity.class,args);
                        break;
                }
            }

            @Override
            public void onItemLongClick(int position, MessageBean.BodyBean.RowsBean model, int tag, RecyclerView.ViewHolder holder) {
                super.onItemLongClick(position, model, tag, holder);
                switch (model.getMsgbody().getType()) {
                    case "VOICE":
                        String loadTpye;
                        // The menu label comes from the current speaker flag; choosing it flips
                        // that flag through onMenuItemClickListener.
                        if (SharePreferenceUtil.getIsLouad()) {
                            loadTpye = "使用扬声器模式";
                        } else {
                            loadTpye = "使用听筒模式";
                        }
                        powerMenu = new PowerMenu.Builder(context)
                                .addItem(new PowerMenuItem(loadTpye, false))
                                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                                .setMenuRadius(10f)
                                .setMenuShadow(10f)
                                .setTextColor(context.getResources().getColor(R.color.gray_44))
                                .setSelectedTextColor(Color.WHITE)
                                .setMenuColor(Color.WHITE)
                                .setSelectedMenuColor(context.getResources().getColor(R.color.colorPrimary))
                                .setOnMenuItemClickListener(onMenuItemClickListener)
                                .build();
                        // The menu anchors to the item's view from the layout manager when it
                        // returns one.
                        if (rvChat.getLayoutManager().findViewByPosition(position) != null) {
                            powerMenu.showAsDropDown(rvChat.getLayoutManager().findViewByPosition(position));
                        } else {
                            // As a fallback, the child index is the adapter position minus the
                            // first visible position; for position 12 with item 10 first visible,
                            // child 2 is used.
                            powerMenu.showAsDropDown(rvChat.getChildAt(position -
                                    ((LinearLayoutManager) rvChat.getLayoutManager()).findFirstVisibleItemPosition()));
                        }
                        break;
                    case "IMAGE":
                        // imageUrl must be set before the menu is shown, because
                        // onMenuImageItemClickListener saves whatever it holds at click time.
                        imageUrl = model.getMsgbody().getUrl();
                        powerMenu = new PowerMenu.Builder(context)
                                .addItem(new PowerMenuItem("保存到相册", false))
                                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                                .setMenuRadius(10f)
                                .setMenuShadow(10f)
                                .setTextColor(context.getResources().getColor(R.color.gray_44))
                                .setSelectedTextColor(Color.WHITE)
                                .setMenuColor(Color.WHITE)
                                .setSelectedMenuColor(context.getResources().getColor(R.color.colorPrimary))
                                .setOnMenuItemClickListener(onMenuImageItemClickListener)
                                .build();
                        if (rvChat.getLayoutManager().findViewByPosition(position) != null) {
                            powerMenu.showAsDropDown(rvChat.getLayoutManager().findViewByPosition(position));
                        } else {
                            powerMenu.showAsDropDown(rvChat.getChildAt(position -
                                    ((LinearLayoutManager) rvChat.getLayoutManager()).findFirstVisibleItemPosition()));
                        }
                        break;
                }
            }
        });
        // The IM listener is registered before the conversation is marked START and page 0 is
        // requested, so messages arriving during the first load also trigger a reload.
        initMessageListener();
        initListener();
//        首次进入对话
        getP().setConversation(conversationId, "START");
        getP().getMessageList("" + conversationId, pageNo, pageSize);
        initChatType();
    }

    /**
     * Back does not finish the page directly. It reports EXIT, and finish runs in
     * setConversationSucceed once EXIT comes back.
     */
    @Override
    public void onBackPressed() {
        getP().setConversation(conversationId, "EXIT");
    }

    /**
     * Unregisters the IM listener so incoming messages no longer reload a destroyed page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // messageListener is null only if initData never ran.
        if (messageListener != null) {
            TIMManager.getInstance().removeMessageListener(messageListener);
        }
        // The player is stopped if it is still playing, and released at destroy time.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scroll to the last item waits 100 ms, so the list has laid out before it scrolls.
        rvChat.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }, 100);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which the next line reads.
        setIntent(intent);
        // A CreateAskBean under "data" sends a PRESCRIPTION message whose content is the first
        // item's order id as a string.
        createAskBean = (CreateAskBean) getIntent().getExtras().getSerializable("data");
        if (createAskBean != null) {
            getP().sendMessage(conversationId, "PRESCRIPTION", System.currentTimeMillis(), "" + userId,
                    (createAskBean).getBody().getItemList().get(0).getOrderId() + "", "", "", "", "");
        }
    }

    /**
     * 显示大图
     *
     * @param imgUrl
     */
    private void showBigImageView(final String imgUrl) {
        final View imgEntryView = LayoutInflater.from(context).inflate(R.layout.dialog_photo_entry, null);// 加载自定义的布局文件
        // The dialog holds a zoomable PhotoView. Glide loads the URL into it and shows ic_error if
        // loading fails.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        PhotoView imgView = (PhotoView) imgEntryView.findViewById(R.id.large_image);
        //设置图片
        Glide.with(context)
                .load(imgUrl)
                .error(R.drawable.ic_error)
                .into(imgView);
        // The view is attached before show, so the dialog opens with the image layout.
        dialog.setView(imgEntryView);
        dialog.show();
        // The photo tap listener does nothing. Closing happens only through the click on the root
        // layout below.
        imgView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
            }
        });
        // 点击大图布局，使大图消失
        imgEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel closes the dialog and drops the inflated view with it.
                dialog.cancel();
            }
        });
        // A long press on the enlarged image opens the same save menu, centred on the dialog
        // layout.
        imgView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The URL shown in the dialog becomes the save target for
                // onMenuImageItemClickListener.
                imageUrl = imgUrl;
                powerMenu = new PowerMenu.Builder(context)
                        .addItem(new PowerMenuItem("保存到相册", false))
                        .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                        .setMenuRadius(10f)
                        .setMenuShadow(10f)
                        .setTextColor(context.getResources().getColor(R.color.gray_44))
                        .setSelectedTextColor(Color.WHITE)
                        .setMenuColor(Color.WHITE)
                        .setSelectedMenuColor(context.getResources().getColor(R.color.colorPrimary))
                        .setOnMenuItemClickListener(onMenuImageItemClickListener)
                        .build();
                if (powerMenu != null) {
                    powerMenu.showAtCenter(imgEntryView);
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    /**
     * 初始化底部聊天栏目
     */
    private void initChatType() {
        // chatTypeImg and chatTypeName are parallel arrays. The loop is bounded by the image
        // array, so the name array must be at least as long.
        for (int i = 0; i < chatTypeImg.length; i++) {
            chatTypeBeans.add(new ChatTypeBean(chatTypeImg[i], chatTypeName[i]));
        }
        // Grid of 4 columns; with the two default entries, only one row is filled.
        rvContentBottom.setLayoutManager(new GridLayoutManager(this, 4));
        chatTypeAdapter = new ChatTypeAdapter(this);
        rvContentBottom.setAdapter(chatTypeAdapter);
        chatTypeAdapter.setData(chatTypeBeans);
        // A position maps to an action by list order: 0 is the camera and 1 is the gallery,
        // matching the arrays above.
        chatTypeAdapter.setRecItemClick(new RecyclerItemCallback<ChatTypeBean, ChatTypeAdapter.IndexHolder>() {
            @Override
            public void onItemClick(int position, ChatTypeBean model, int tag, ChatTypeAdapter.IndexHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The extra panel is hidden whichever entry is picked.
                llBottom.setVisibility(View.GONE);
                switch (position) {
//                    拍照
                    case 0:
                        // The camera is used only when external storage is mounted.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Only CAMERA is checked, but CAMERA and READ_EXTERNAL_STORAGE are
                                // both requested. The photo is then taken in
                                // onRequestPermissionsResult only if both are granted.
                                if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,}, TAKE_PHOTO);
                                    return;
                                }
                            }
                            // The returned file is kept in pictureFile, which is saved across
                            // recreation, so onActivityResult can upload it.
                            pictureFile = ImageUtil.PHOTO.takePhoto(context, "com.solnemex.zhongyi.doctor.fileprovider", TAKE_PHOTO);
                        } else {
                            Toast.makeText(context, "sdcard不可用", Toast.LENGTH_SHORT).show();
                        }
                        break;
//                        图片
                    case 1:
                        // Below Android M no runtime check is made and the gallery opens at once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                // 0x100 is the permission request code here; onActivityResult also
                                // treats 0x100 as the gallery result.
                                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0x100);
                                return;
                            }
                        }
                        ImageUtil.getPhotoFromPhotoGallery(context);
                        break;

                }
            }
        });

    }


    /**
     * 初始化事件监听
     */
    private void initListener() {
        /**
         * 监听键盘弹起，键盘弹出时将列表滚动到最后一条
         */
        rvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A lower bottom edge than before means the list shrank. That happens when the
                // keyboard opens, so the list jumps to the last item.
                if (bottom < oldBottom) {
                    //键盘弹出
                    rvChat.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                        }
                    }, 100);

                }
            }
        });
        //关闭上拉加载更多
        refresh.setEnableLoadmore(false);
        // Pull-down loads the next page index; in getMessageListSucceed, pages after 0 are placed
        // before the rows already shown.
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // pageNo is incremented before the request, so pulling from page 0 asks for page
                // 1.
                pageNo++;
                getP().getMessageList("" + conversationId, pageNo, pageSize);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text shows and re-enables the send button in place of the more
                // button; empty text swaps them back.
                if (!TextUtils.isEmpty(editable.toString())) {
                    tvSend.setEnabled(true);
                    tvSend.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.GONE);
                } else {
                    tvSend.setVisibility(View.GONE);
                    ivMore.setVisibility(View.VISIBLE);
                }
            }
        });
        // Hold-to-speak: press starts recording and the dialog, release stops them and uploads if
        // the recording is long enough. Returning true consumes every event.
        tvSpeak.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
//                    按下
                    case MotionEvent.ACTION_DOWN:
                        // Without RECORD_AUDIO, the press only asks for permission and returns, so
                        // no recording starts.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,}, VOICE);
                                return true;
                            }
                        }
                        XLog.e("SHAN", "手指按下，我开始录音了");
                        showRecordingDialog();
                        mRecord.startRecordAndFile(ChatActivity.this);
                        break;
                    case MotionEvent.ACTION_UP:
//                    抬起
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                return true;
                            }
                        }
                        // The release repeats the permission check, so stop is not called on a
                        // recording that never began.
                        mRecord.stopRecordAndFile();
                        XLog.e("SHAN", "手指离开，我结束录音了" + mRecord.getRecordFileSize());
                        dissmissRecordingDialog();
                        // A record time of 1000 or less, as reported by getRecordTime, only shows
                        // the too-short toast and uploads nothing.
                        if (mRecord.getRecordTime() > 1000) {
                            // The timer first fires after 1000 ms and then every 1000 ms until
                            // renameTo of the record file onto itself returns true. Only then is
                            // it cancelled and the upload started.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                public void run() {
                                    if (mRecord.getRecordFile().renameTo(mRecord.getRecordFile())) {
                                        timer.cancel();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Upload runs on the UI thread because the timer
                                                // task runs on the timer's own thread.
                                                getP().Upload(mRecord.getRecordFile(), "voice");
                                            }
                                        });
                                    }
                                }
                            }, 1000, 1000);
                        } else {
                            ToastUtil.ShowShort(ChatActivity.this, "您的录音时间太短");
                        }
                        break;
                }
                return true;
            }

        });

    }


    /**
     * Each call makes a new dialog and keeps it in mDialog, so dissmissRecordingDialog closes the
     * latest one.
     */
    public void showRecordingDialog() {
        mDialog = new Dialog(this, R.style.Theme_AudioDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_voice, null);
        mDialog.setContentView(v);
        mDialog.show();
    }

    /**
     * The checks let this run when no dialog was ever shown or it is already gone.
     */
    public void dissmissRecordingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Supplies the presenter that getP returns throughout this activity.
     */
    @Override
    public ChatPresenter newP() {
        return new ChatPresenter();
    }

    /**
     * 创建当前页面
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the views after super.onCreate. A saved pictureFile is restored so a
        // photo taken before recreation can still be uploaded.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            pictureFile = (File) savedInstanceState.getSerializable("pictureFile");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the pending photo file under the same key that onCreate reads back.
        super.onSaveInstanceState(outState);
        outState.putSerializable("pictureFile", pictureFile);
    }

    /**
     * 成功发送信息
     */
    public void sendMessageSucceed(SendBean result) {
        //清空文本
        etInput.setText("");
        // After a send, page 0 is reloaded, which also resets pull-to-refresh paging to the start.
        pageNo = 0;
        getP().getMessageList("" + conversationId, pageNo, pageSize);

    }

    /**
     * Only an "EXIT" action stops playback and finishes; other actions such as "START" are ignored
     * here.
     */
    public void setConversationSucceed(String action) {
        if ("EXIT".equals(action)) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            finish();
        }
    }

    /**
     * The type tag matches the one given to Upload: "img" comes from the camera and gallery,
     * "voice" from the recorder.
     */
    public void uploadFileSucceed(UploadBean result, String type) {
        if ("img".equals(type)) {
            pictureUrl = result.getUrl();
            // For images, the uploaded URL is passed in both the content and the URL positions of
            // sendMessage.
            getP().sendMessage(conversationId, "IMAGE", System.currentTimeMillis(),
                    "" + userId, pictureUrl, pictureUrl, "", "", "10");
        } else if ("voice".equals(type)) {
            voiceUrl = result.getUrl();
            XLog.e("SHAN", "语音文件" + result.getUrl());
            // For voice, the content is empty, and the recorder's last record time is sent as a
            // string together with the URL.
            getP().sendMessage(conversationId, "VOICE", System.currentTimeMillis(), "" + userId, "",
                    voiceUrl, "", "" + mRecord.getRecordTime(), "10");
        }

    }

    /**
     * Below Android M this always returns true. Otherwise only WRITE_EXTERNAL_STORAGE is checked;
     * when it is missing, read and write are requested with code 1 and false is returned without
     * waiting for the answer.
     */
    public static boolean isGrantExternalRW(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    /**
     * Voice files missing locally are downloaded first, then any refresh is finished, and then the
     * rows are reversed and shown. Page 0 replaces the list, and later pages go in front of it.
     */
    public void getMessageListSucceed(MessageBean result) {
        if (result.getBody() != null && result.getBody().getRows() != null) {
            for (int i = 0; i < result.getBody().getRows().size(); i++) {
                // Only VOICE rows with a non-empty URL are considered; the local file name is the
                // URL's last path segment.
                if ("VOICE".equals(result.getBody().getRows().get(i).getMsgbody().getType())
                        && !TextUtils.isEmpty(result.getBody().getRows().get(i).getMsgbody().getUrl())) {
                    String url = result.getBody().getRows().get(i).getMsgbody().getUrl();
                    String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                    if (!FileUtil.fileIsExists(fileName)) {
                        if (isGrantExternalRW(ChatActivity.this)) {
                            FileUtil.downFile(url, fileName, "voice", ChatActivity.this, new Hxl_HT_DownWordFile() {
                                @Override
                                public void downWordFile(long percent) {
                                }
                            });
                        } else {
                            Toast.makeText(ChatActivity.this, "请先打开读写权限", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
        // The refresh indicator is finished even when the body or rows are null.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (result.getBody() == null || result.getBody().getRows() == null) {
            return;
        }
        //翻转
        Collections.reverse(result.getBody().getRows());
        // Page 0 replaces all shown rows, turns pull-to-refresh back on and scrolls smoothly to
        // the last item.
        if (result.getBody().getPageNum() == 0) {
            refresh.setEnableRefresh(true);
            chatAdapter.setData(result.getBody().getRows());
            //选择最后一个位置
            if (chatAdapter.getItemCount() > 0) {
                //手动滚动最后一个位置
                rvChat.getLayoutManager().
                        smoothScrollToPosition(rvChat, null, chatAdapter.getItemCount() - 1);
            }
        } else {
            // Older rows go first and current rows after them; 10 shown rows plus a 10-row page 1
            // give 20 rows, with the new page on top.
            chatLists.clear();
            //集合add添加
            chatLists.addAll(result.getBody().getRows());
            chatLists.addAll(chatAdapter.getDataSource());
            chatAdapter.clearData();
            chatAdapter.setData(chatLists);
            // Pull-to-refresh is switched off once the returned page is the last zero-based page,
            // and it stays on otherwise.
            if (result.getBody().getPageNum() >= result.getBody().getTotalPage() - 1) {
                refresh.setEnableRefresh(false);
            } else {
                refresh.setEnableRefresh(true);
            }
        }
    }


    /**
     * 初始化监听
     */
    private void initMessageListener() {
        // Any new IM message resets paging and reloads page 0. Returning false does not mark the
        // messages as handled.
        messageListener = new TIMMessageListener() {//消息监听器
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                // Every incoming IM message reloads page 0 of this conversation, whoever sent it.
                pageNo = 0;
                getP().getMessageList("" + conversationId, 0, pageSize);
                return false;
            }
        };
        TIMManager.getInstance().addMessageListener(messageListener);
    }

    /**
     * Starts this page with the three extras that initData reads: "ID", "USERID" and "USER_NAME".
     */
    public static void toChatActivity(Activity activity, int conversationId, int userId, String userName) {
        Router.newIntent(activity)
                .to(ChatActivity.class)
                .putInt("ID", conversationId)
                .putInt("USERID", userId)
                .putString("USER_NAME", userName)
                .launch();

    }


    /**
     * iv_bq and ll_photo are bound here but have no case, so clicks on them do nothing.
     */
    @OnClick({R.id.iv_voice, R.id.iv_bq, R.id.iv_more, R.id.ll_photo, R.id.tv_send, R.id.tool_bar_right, R.id.iv_chat_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_voice:
                // Each tap flips between text input and the hold-to-speak button.
                isSpeak = !isSpeak;
                if (isSpeak) {
                    ivVoice.setImageResource(R.mipmap.ic_chat_voice);
                    tvSpeak.setVisibility(View.VISIBLE);
                    etInput.setVisibility(View.GONE);
                } else {
                    ivVoice.setImageResource(R.mipmap.ic_keybord);
                    tvSpeak.setVisibility(View.GONE);
                    etInput.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_chat_tip:
                ivChatTip.setVisibility(View.GONE);
                break;
            case R.id.tool_bar_right:
                //开处方
                Bundle bundle = new Bundle();
                bundle.putSerializable("PRESCRIPTION_TYPE", PrescriptionType.OPEN);
                bundle.putInt("buyerUserId", userId);
                bundle.putSerializable("ORDER_TYPE", OrderType.ASK);
                // Opens prescription creation for this user; the result comes back under request
                // code 0x001 in onActivityResult.
                GoToActivityUtil.toNextActivityForResult(ChatActivity.this, 0x001, AddTemplateActivity.class, bundle);
                break;
            case R.id.iv_more:
                // Toggles the panel that holds the camera and gallery grid.
                if (llBottom.getVisibility() == View.VISIBLE) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_send:
                // The button stays disabled until the text changes again; the field is cleared
                // only after a successful send.
                tvSend.setEnabled(false);
                getP().sendMessage(conversationId, "TEXT", System.currentTimeMillis(), "" + userId,
                        etInput.getText().toString(), "", "", "", "");
                break;
            default:
                break;
        }
    }

    /**
     * Receives the adapter position of a voice message whose playback has completed.
     */
    public interface OnPlsyFinishListener {
        void onPlayFinish(int position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A prescription result sends a PRESCRIPTION message only when the item list is non-empty,
        // and it uses only the first item's order id.
        if (requestCode == 0x001 && data != null) {
            CreateAskBean askBean = (CreateAskBean) data.getSerializableExtra("data");
            if (askBean.getBody().getItemList() != null && askBean.getBody().getItemList().size() > 0) {
                getP().sendMessage(conversationId, "PRESCRIPTION", System.currentTimeMillis(), "" + userId,
                        askBean.getBody().getItemList().get(0).getOrderId() + "", "", "", "", "");
            }

        }
        // Gallery result: the URI is turned into a file path, and the file is uploaded only if it
        // exists on disk.
        if (requestCode == 0x100 && resultCode == RESULT_OK) {
            String imagePath = ImageUtil.getRealPathFromUri(this, data.getData());
            File file = new File(imagePath);
            if (file.exists()) {
                getP().Upload(file, "img");
            } else {
                ToastUtil.ShowShort(this, "图片压缩失败");
            }
        } else if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            // pictureFile is the file returned by takePhoto, kept across a recreation.
            if (pictureFile.exists()) {
                // The photo is uploaded with the "img" tag, so uploadFileSucceed sends it as an
                // IMAGE message.
                getP().Upload(pictureFile, "img");
            } else {
                ToastUtil.ShowShort(this, "图片不存在");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the three request codes used here: TAKE_PHOTO, 0x100 and VOICE. Code 1 from
        // isGrantExternalRW has no branch.
        if (requestCode == TAKE_PHOTO) {
            // Both the camera and the storage grant are needed; with at least two results that are
            // both granted, the photo is taken right away.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                pictureFile = ImageUtil.PHOTO.takePhoto(this, "com.solnemex.zhongyi.doctor.fileprovider", TAKE_PHOTO);
            } else {
                showTs("您没有授予应用拍照权限");
            }
        } else if (requestCode == 0x100) {
            // A storage grant opens the gallery right away, without another tap.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageUtil.getPhotoFromPhotoGallery(this);
            } else {
                showTs("您没有授予读取手机存储权限");
            }
        } else if (requestCode == VOICE) {
            // The recording grant only shows a toast; recording starts on the next press.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showTs("您已经成功授予录音权限");
            } else {
                showTs("您没有授予录音权限");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }
}
