/*
 * Renders a chat conversation in a RecyclerView, picking a "mine" or an "other" row layout for
 * each message by comparing the sender id with the stored user id. getItemViewType picks the type
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder then fills the time
 * header, the avatar and one of four bodies: prescription notice, image, voice or plain text.
 * Clicking a voice row starts a CountDownTimer that cycles that row's voice icon. voiceTimer and
 * voiceHolder record the single active animation, which cancelVoiceTimer stops and resets before
 * another starts or before that row is rebound. Clicks and long clicks are then passed on to the
 * listener from getRecItemClick.
 */
package com.solnemex.zhongyi.doctor.adapter.patient;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.MessageBean;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.util.SharePreferenceUtil;
import com.solnemex.zhongyi.doctor.view.GlideCircleTransform;
import com.solnemex.zhongyi.doctor.view.GlideRoundTransform;

public class ChatAdapter extends SimpleRecAdapter<MessageBean.BodyBean.RowsBean, RecyclerView.ViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row inflated in
     * onCreateViewHolder.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Set by the constructor. All Glide loads below use this adapter's own context.
     */
    private Context context;
    /**
     * The one running voice-icon animation, or null; it is replaced on each voice click and
     * cleared by cancelVoiceTimer.
     */
    private CountDownTimer voiceTimer;
    /**
     * The row whose icon voiceTimer is animating, kept so onBindViewHolder can stop that animation
     * when RecyclerView reuses the row for another message.
     */
    private RecyclerView.ViewHolder voiceHolder;
    /**
     * Written only by setPrimaryItem and returned by getPrimaryItem; nothing else in this class
     * reads it.
     */
    private View mCurrentView;

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentView = (View) object;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return null;
    }

    public ChatAdapter(Context context) {
        super(context);
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The branch below always overwrites this starting value.
        ITEM_TYPE itemType = ITEM_TYPE.ITEM_TYPE_MINE;
        // A sender id equal to the logged-in user id from SharePreferenceUtil gives MINE (ordinal
        // 0); any other sender gives OTHER (ordinal 1). RecyclerView hands this int back to
        // onCreateViewHolder.
        if (data.get(position).getFrom().getId() == SharePreferenceUtil.getUserId()) {
            itemType = ITEM_TYPE.ITEM_TYPE_MINE;
        } else {
            itemType = ITEM_TYPE.ITEM_TYPE_OTHER;
        }
        return itemType.ordinal();
    }


    /**
     * The constant order defines the view-type ints, 0 and 1, and both getItemViewType and
     * onCreateViewHolder derive their numbers from it.
     */
    enum ITEM_TYPE {
        ITEM_TYPE_MINE,
        ITEM_TYPE_OTHER
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than MINE's ordinal gets the other layout. Rows are inflated with
        // attachToRoot false because RecyclerView attaches them itself.
        if (viewType == ITEM_TYPE.ITEM_TYPE_MINE.ordinal()) {
            return new MineViewHolder(mLayoutInflater.inflate(R.layout.item_chat_mine, parent, false));
        } else {
            return new OtherViewHolder(mLayoutInflater.inflate(R.layout.item_chat_other, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MessageBean.BodyBean.RowsBean rowsBean = data.get(position);
        // A row that is still animating must stop its timer before it shows a new message, or the
        // remaining ticks would draw voice frames over that message.
        if (holder == voiceHolder) {
            cancelVoiceTimer();
        }
        if (holder instanceof MineViewHolder) {
            final MineViewHolder mineHolder = (MineViewHolder) holder;
            // The line count is known only after layout, so gravity is set in a posted runnable:
            // multi-line text is left-aligned and a single line is centered.
            mineHolder.tvMsgMine.post(new Runnable() {
                @Override
                public void run() {
                    if (mineHolder.tvMsgMine.getLineCount() > 1) {
                        mineHolder.tvMsgMine.setGravity(Gravity.LEFT);
                    } else {
                        mineHolder.tvMsgMine.setGravity(Gravity.CENTER);
                    }
                }
            });
            // clientId is formatted as a timestamp down to the minute, and the same string form is
            // compared with the previous message below.
            String time = DateUtils.FormatHM(rowsBean.getMsgbody().getClientId() + "", DateUtils.YMDHM_SDF);
            // The first message has no predecessor, so it always shows its header.
            if (position == 0) {
                mineHolder.tvMineTime.setVisibility(View.VISIBLE);
                mineHolder.tvMineTime.setText(time);
            }
            // the time header is hidden when the previous message falls in the same minute
            if (position > 0) {
                if (DateUtils.FormatHM(rowsBean.getMsgbody().getClientId() + "", DateUtils.YMDHM_SDF).equals(DateUtils.FormatHM(data.get(position - 1).getMsgbody().getClientId() + "", DateUtils.YMDHM_SDF))) {
                    mineHolder.tvMineTime.setVisibility(View.GONE);
                } else {
                    mineHolder.tvMineTime.setVisibility(View.VISIBLE);
                    mineHolder.tvMineTime.setText(time);
                }
            }
            // The avatar is cropped to a circle, and the touxiang1 drawable shows while loading
            // and on failure.
            Glide.with(context)
                    .load(rowsBean.getFrom().getHeadUrl())
                    .transform(new GlideCircleTransform(context)) //在这里添加转换
                    .error(R.drawable.touxiang1)
                    .placeholder(R.drawable.touxiang1)
                    .dontAnimate()
                    .dontAnimate()
                    .into(mineHolder.ivHeadMine);
            // Every branch sets the visibility of all four body views, because a recycled holder
            // keeps whatever the previous message set.
            if ("PRESCRIPTION".equals(rowsBean.getMsgbody().getType())) {
                mineHolder.ivVoiceMine.setVisibility(View.GONE);
                mineHolder.ivMsgMine.setVisibility(View.GONE);
                mineHolder.tvVoiceMineTime.setVisibility(View.GONE);
                mineHolder.tvMsgMine.setVisibility(View.VISIBLE);
                mineHolder.tvMsgMine.setText("系统提示：\n您已为患者开出了药方\n请点击查看");
            } else if ("IMAGE".equals(rowsBean.getMsgbody().getType())) {
                mineHolder.ivVoiceMine.setVisibility(View.GONE);
                mineHolder.ivMsgMine.setVisibility(View.VISIBLE);
                mineHolder.tvVoiceMineTime.setVisibility(View.GONE);
                mineHolder.tvMsgMine.setVisibility(View.GONE);
                // The first request only fills the disk cache with the original image; the second
                // draws it with rounded corners of radius 5, reading from that cache.
                Glide.with(context)
                        .load(rowsBean.getMsgbody().getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存原始数据
                        .preload();
                Glide.with(context)
                        .load(rowsBean.getMsgbody().getUrl())
                        .transform(new GlideRoundTransform(context, 5)) //在这里添加转换
                        .error(R.drawable.ic_error)
                        .placeholder(R.drawable.ic_error)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(mineHolder.ivMsgMine);
            } else if ("VOICE".equals(rowsBean.getMsgbody().getType())) {
                // For voice, the text view stays visible but empty, while the icon and the
                // duration label are shown.
                mineHolder.tvMsgMine.setText("");
                mineHolder.ivVoiceMine.setVisibility(View.VISIBLE);
                mineHolder.tvVoiceMineTime.setVisibility(View.VISIBLE);
                mineHolder.ivMsgMine.setVisibility(View.GONE);
                mineHolder.tvMsgMine.setVisibility(View.VISIBLE);
                // The length is in milliseconds and uses integer division, so 3500 shows "3''" and
                // anything under 1000 shows "0''".
                mineHolder.tvVoiceMineTime.setText(rowsBean.getMsgbody().getVoiceLength() / 1000 + "''");
            } else {
                mineHolder.ivVoiceMine.setVisibility(View.GONE);
                mineHolder.ivMsgMine.setVisibility(View.GONE);
                mineHolder.tvVoiceMineTime.setVisibility(View.GONE);
                mineHolder.tvMsgMine.setVisibility(View.VISIBLE);
                mineHolder.tvMsgMine.setText(rowsBean.getMsgbody().getContent());
            }
        } else {
            if (holder instanceof OtherViewHolder) {
                final OtherViewHolder otherHolder = (OtherViewHolder) holder;
                otherHolder.tvMsgOther.post(new Runnable() {
                    @Override
                    public void run() {
                        if (otherHolder.tvMsgOther.getLineCount() > 1) {
                            otherHolder.tvMsgOther.setGravity(Gravity.LEFT);
                        } else {
                            otherHolder.tvMsgOther.setGravity(Gravity.CENTER);
                        }
                    }
                });
                String time = DateUtils.FormatHM(rowsBean.getMsgbody().getClientId() + "", DateUtils.YMDHM_SDF);
                if (position == 0) {
                    otherHolder.tvOtherTime.setVisibility(View.VISIBLE);
                    otherHolder.tvOtherTime.setText(time);
                }
                if (position > 0) {
                    if (DateUtils.FormatHM(rowsBean.getMsgbody().getClientId() + "", DateUtils.YMDHM_SDF).equals(DateUtils.FormatHM(data.get(position - 1).getMsgbody().getClientId() + "", DateUtils.YMDHM_SDF))) {
                        otherHolder.tvOtherTime.setVisibility(View.GONE);
                    } else {
                        otherHolder.tvOtherTime.setVisibility(View.VISIBLE);
                        otherHolder.tvOtherTime.setText(time);
                    }
                }
                Glide.with(context)
                        .load(rowsBean.getFrom().getHeadUrl())
                        .transform(new GlideCircleTransform(context)) //在这里添加转换
                        .error(R.drawable.touxiang1)
                        .placeholder(R.drawable.touxiang1)
                        .dontAnimate()
                        .into(otherHolder.ivHeadOther);
                // Content is set here for every type; the prescription and voice branches then
                // overwrite it.
                otherHolder.tvMsgOther.setText(rowsBean.getMsgbody().getContent());
                if ("PRESCRIPTION".equals(rowsBean.getMsgbody().getType())) {
                    otherHolder.ivVoiceOther.setVisibility(View.GONE);
                    otherHolder.ivMsgOther.setVisibility(View.GONE);
                    otherHolder.tvVoiceTimeOther.setVisibility(View.GONE);
                    otherHolder.tvMsgOther.setVisibility(View.VISIBLE);
                    otherHolder.tvMsgOther.setText("系统提示：\n您已为患者开出了药方\n请点击查看");
                } else if ("IMAGE".equals(rowsBean.getMsgbody().getType())) {
                    otherHolder.ivVoiceOther.setVisibility(View.GONE);
                    otherHolder.ivMsgOther.setVisibility(View.VISIBLE);
                    otherHolder.tvVoiceTimeOther.setVisibility(View.GONE);
                    otherHolder.tvMsgOther.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(rowsBean.getMsgbody().getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存原始数据
                            .preload();
                    Glide.with(context)
                            .load(rowsBean.getMsgbody().getUrl())
                            .transform(new GlideRoundTransform(context, 5)) //在这里添加转换
                            .error(R.drawable.ic_error)
                            .dontAnimate()
                            .placeholder(R.drawable.ic_error)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(otherHolder.ivMsgOther);
                } else if ("VOICE".equals(rowsBean.getMsgbody().getType())) {
                    otherHolder.tvMsgOther.setText("");
                    otherHolder.ivVoiceOther.setVisibility(View.VISIBLE);
                    otherHolder.ivMsgOther.setVisibility(View.GONE);
                    otherHolder.tvVoiceTimeOther.setVisibility(View.VISIBLE);
                    otherHolder.tvMsgOther.setVisibility(View.VISIBLE);
                    otherHolder.tvVoiceTimeOther.setText(rowsBean.getMsgbody().getVoiceLength() / 1000 + "''");
                } else {
                    otherHolder.ivVoiceOther.setVisibility(View.GONE);
                    otherHolder.ivMsgOther.setVisibility(View.GONE);
                    otherHolder.tvVoiceTimeOther.setVisibility(View.GONE);
                    otherHolder.tvMsgOther.setVisibility(View.VISIBLE);
                    otherHolder.tvMsgOther.setText(rowsBean.getMsgbody().getContent());
                }
            }
        }
        // The listener captures rowsBean and position as they were at this bind; each rebind
        // installs a new listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("VOICE".equals(rowsBean.getMsgbody().getType())) {
                    // cycles the voice icon frames while the clip plays
                    final int[] frameIndex = new int[1];
                    final int[] otherVoices = {R.mipmap.ic_voice_other0, R.mipmap.ic_voice_other1, R.mipmap.ic_voice_other3};
                    final int[] myVoices = {R.mipmap.ic_voice_my0, R.mipmap.ic_voice_my1, R.mipmap.ic_voice_my3};
                    // The cancel must come first: cancelVoiceTimer resets the previous row's icon
                    // and sets voiceHolder to null, so assigning voiceHolder before it would be
                    // lost.
                    cancelVoiceTimer();
                    voiceHolder = holder;
                    // The holder's own view type, not the message data, decides which icon set and
                    // which ImageView the timer animates.
                    if (holder.getItemViewType() == ITEM_TYPE.ITEM_TYPE_MINE.ordinal()) {
                        // Runs for the voice length in milliseconds and ticks every 200 ms,
                        // cycling three frames by index mod 3. A 2000 ms clip gives about 10
                        // ticks. Each click replaces the previous timer.
                        voiceTimer = new CountDownTimer(rowsBean.getMsgbody().getVoiceLength(), 200) {
                            public void onTick(long millisUntilFinished) {
                                changeBg(myVoices[frameIndex[0] % 3], ((MineViewHolder) holder).ivVoiceMine);
                                frameIndex[0]++;
                            }

                            public void onFinish() {
                                // Leaves the icon on ic_voice_my3, the last entry of myVoices.
                                changeBg(R.mipmap.ic_voice_my3, ((MineViewHolder) holder).ivVoiceMine);
                            }
                        }.start();
                    } else {
                        voiceTimer = new CountDownTimer(rowsBean.getMsgbody().getVoiceLength(), 200) {
                            public void onTick(long millisUntilFinished) {
                                changeBg(otherVoices[frameIndex[0] % 3], ((OtherViewHolder) holder).ivVoiceOther);
                                frameIndex[0]++;
                            }

                            public void onFinish() {
                                // Leaves the icon on ic_voice_other3, the last entry of
                                // otherVoices.
                                changeBg(R.mipmap.ic_voice_other3, ((OtherViewHolder) holder).ivVoiceOther);
                            }
                        }.start();
                    }
                }
                // Passed on for every message type, voice included, after any animation has
                // started; the third argument is always 0.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, rowsBean, 0, holder);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemLongClick(position, rowsBean, 0, holder);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    /**
     * Swaps one icon frame; the voice timers call it on each tick and at the finish.
     */
    public void changeBg(int res, ImageView iv) {
        iv.setImageResource(res);
    }

    /**
     * Called when the animating holder is rebound and before each new voice click; if no timer is
     * running, it only clears voiceHolder.
     */
    private void cancelVoiceTimer() {
        if (voiceTimer != null) {
            // cancel() alone does not invoke onFinish, hence the explicit call that follows.
            voiceTimer.cancel();
            // Puts the icon back on its resting frame, as the end of the clip does.
            voiceTimer.onFinish();
            voiceTimer = null;
        }
        voiceHolder = null;
    }

    /**
     * Holds the views of item_chat_mine; ButterKnife.bind in the constructor fills the annotated
     * fields through ChatAdapter$MineViewHolder_ViewBinding.
     */
    public static class MineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head_mine)
        ImageView ivHeadMine;
        @BindView(R.id.tv_msg_mine)
        TextView tvMsgMine;
        @BindView(R.id.iv_msg_mine)
        ImageView ivMsgMine;
        @BindView(R.id.tv_voice_time)
        TextView tvVoiceMineTime;
        @BindView(R.id.iv_voide_mine)
        ImageView ivVoiceMine;
        @BindView(R.id.tv_mine_time)
        TextView tvMineTime;

        public MineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of item_chat_other, filled by ButterKnife.bind through
     * ChatAdapter$OtherViewHolder_ViewBinding.
     */
    public static class OtherViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head_other)
        ImageView ivHeadOther;
        @BindView(R.id.tv_msg_other)
        TextView tvMsgOther;
        @BindView(R.id.iv_msg_other)
        ImageView ivMsgOther;
        @BindView(R.id.tv_voice_time_other)
        TextView tvVoiceTimeOther;
        @BindView(R.id.iv_voide_other)
        ImageView ivVoiceOther;
        @BindView(R.id.tv_other_time)
        TextView tvOtherTime;

        public OtherViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
