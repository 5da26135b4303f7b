package com.solnemex.zhongyi.doctor.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.solnemex.zhongyi.doctor.R;

/**
 * Drives a resend button. It is unclickable and shows the remaining seconds while ticking, and is
 * clickable again on finish.
 */
public class CountDownTimerUtils extends CountDownTimer
{

   private TextView mTextView;

   /**
    * @param millisInFuture
    *            The number of millis in the future from the call to {@link #start()}
    *            until the countdown is done and {@link #onFinish()} is called.
    * @param countDownInterval
    *            The interval along the way to receive {@link #onTick(long)} callbacks.
    */
   public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval)
   {
      super(millisInFuture, countDownInterval);
      mTextView = textView;
   }

   @Override
   public void onTick(long millisUntilFinished)
   {
      mTextView.setClickable(false);
      // Integer division floors, so 59999 ms shows as "59".
      mTextView.setText(millisUntilFinished / 1000 + "秒后可重新发送");
      mTextView.setBackgroundResource(R.color.unable_m_red);
      SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
      // The span colours the first two characters. For a two-digit count that is the number; for
      // "9秒后…" it is "9秒".
      ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
      /**
      * public void setSpan(Object what, int start, int end, int flags) {
         * 主要是start跟end，如"Hello world!"这句话，我们要给"Hello"上局部color的化，start = 0；end = "Hello".length() 即 end = 5；
         * 如果我们要给"world!"这单词上色，则start = "Hello ".length();即 start = 6；end = str.length()；
         * 这里的end为"Hello world!".length()=12；或者 end = start + "world!".length();
       * 而flags有四种情况：
       * 1.Spanned.SPAN_INCLUSIVE_EXCLUSIVE   //前面包括，后面不包括
       * 2.Spanned.SPAN_INCLUSIVE_INCLUSIVE   //前后都包括
       * 3.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE   //前后都不包括
       * 4.Spanned.SPAN_EXCLUSIVE_INCLUSIVE   //前面不包括，后面包括
      */
      spannableString.setSpan(foregroundColorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      mTextView.setText(spannableString);
   }

   @Override
   public void onFinish()
   {
      mTextView.setText("重新获取验证码");
      mTextView.setClickable(true);
      // Restores the text, clickability and colour that onTick changed.
      mTextView.setBackgroundResource(R.color.m_red);
   }
}
