/*
 * A loading dialog whose content is a layout with an image playing the loading animation from
 * resources. The user cannot cancel it, so the caller must call dismiss.
 */
package com.solnemex.zhongyi.doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnemex.zhongyi.doctor.R;

/***
 * 加载框
 */
public class LoadingView extends Dialog {
    /**
     * Used to inflate the layout and load the animation in onCreate.
     */
    Context context;
    private Animation hyperspaceJumpAnimation;
    private ImageView spaceshipImage;

    public LoadingView(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingView(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated with no parent; only the view with id dialog_view becomes the content.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        LinearLayout dialog_view = (LinearLayout) view.findViewById(R.id.dialog_view);
        spaceshipImage = (ImageView) view.findViewById(R.id.img);
        //加载动画
        hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        // Back press does not close it; only dismiss does.
        setCancelable(false);
        // The content fills the window in both directions.
        setContentView(dialog_view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    }
}
