/*
 * Feeds a RecyclerView list of patient conversations, one row per PatientMessageBean row held in
 * the inherited data list. For each position, onBindViewHolder fills the row from the bean and
 * attaches click handlers. These report back through the single OnItemClickListeren the owner
 * registers: one callback opens the entry and one deletes it. IndexHolder gets its view fields
 * from ButterKnife when it is constructed, out of the layout named by getLayoutId.
 */
package com.solnemex.zhongyi.doctor.adapter.patient;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.solnemex.zhongyi.doctor.R;
import com.solnemex.zhongyi.doctor.bean.PatientMessageBean;
import com.solnemex.zhongyi.doctor.util.DateUtils;
import com.solnemex.zhongyi.doctor.view.GlideCircleTransform;

public class PatientAdapter extends SimpleRecAdapter<PatientMessageBean.BodyBean.RowsBean,PatientAdapter.IndexHolder> {

  private OnItemClickListeren onItemClickListeren;

  public PatientAdapter(Context context) {
    super(context);
  }

  /**
   * Reads the inherited list directly, so data must be non-null before the list asks for its size.
   */
  @Override public int getItemCount() {
    return data.size();
  }

  @Override public IndexHolder newViewHolder(View view) {
    return new IndexHolder(view);
  }

  @Override public void onBindViewHolder(IndexHolder holder, final int position) {
    // A null entry skips every view update below, so a recycled row keeps the text and image it
    // showed before, yet it still gets click handlers that pass null.
    final PatientMessageBean.BodyBean.RowsBean resultBean = data.get(position);
    if (resultBean != null) {
      Glide.with(context)
          .load(resultBean.getUserHeaderImg())
          .placeholder(R.drawable.touxiang1)
          .error(R.drawable.touxiang1)
          .transform(new GlideCircleTransform(context))
          .crossFade()
          .into(holder.ivHeadImage);
      holder.tvName.setText(resultBean.getUserName());
      // TextUtils.isEmpty treats null and "" alike, so a missing time clears the date instead of
      // reaching the formatter.
      if (TextUtils.isEmpty(resultBean.getLastMessageTime())) {
        holder.tvDate.setText("");
      }else{
        holder.tvDate.setText(DateUtils.FormatHM(resultBean.getLastMessageTime(), DateUtils.YMD_SDF));
      }
      // Any nonzero count shows the badge with the count as its text, e.g. 3 shows "3". Zero hides
      // it with GONE, so it takes no room in the row.
      if (resultBean.getNewMsgCount() != 0) {
        holder.rcUnreadMessage.setVisibility(View.VISIBLE);
        holder.rcUnreadMessage.setText(resultBean.getNewMsgCount() + "");
      } else {
        holder.rcUnreadMessage.setVisibility(View.GONE);
      }
    }
    // Handlers are replaced on every bind so a recycled row stops reporting the item it held
    // before. The listener is checked at click time, so it may be set after rows are bound.
    holder.tvDel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (onItemClickListeren != null) {
          onItemClickListeren.onDelClickListener(resultBean, position);
        }
      }
    });
    holder.llMainBox.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (onItemClickListeren != null) {
          onItemClickListeren.onItemClick(resultBean);
        }
      }
    });
  }

  public void setOnItemClickListeren(OnItemClickListeren onItemClickListeren) {
    this.onItemClickListeren = onItemClickListeren;
  }

  @Override public int getLayoutId() {
    return R.layout.ask_appointment;
  }

  public static class IndexHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_headImage) ImageView ivHeadImage;
    @BindView(R.id.rc_unread_message) TextView rcUnreadMessage;
    @BindView(R.id.ll_left) FrameLayout llLeft;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_new_message) TextView tvNewMessage;
    @BindView(R.id.ll_center) LinearLayout llCenter;
    @BindView(R.id.tv_del) TextView tvDel;
    @BindView(R.id.ll_mainBox) RelativeLayout llMainBox;

    public IndexHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public interface OnItemClickListeren{
    void onItemClick(PatientMessageBean.BodyBean.RowsBean resultBean);
    void onDelClickListener(PatientMessageBean.BodyBean.RowsBean resultBean,int position);
  }
}
