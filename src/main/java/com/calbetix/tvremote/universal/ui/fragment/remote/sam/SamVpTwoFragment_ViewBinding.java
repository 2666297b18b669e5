/*
 * Wires the twelve keypad views of a SamVpTwoFragment layout (ten digits, ttx and pre-ch) to the
 * fragment's numberClick handler, and removes that wiring again. The constructor finds each view
 * by id in source, keeps it in a field and gives it a debouncing click listener that passes the
 * clicked view to fragment.numberClick. Because every button shares one handler, the fragment has
 * to tell buttons apart by the view it receives. unbind may run only once after construction; it
 * detaches each listener and drops each reference.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class SamVpTwoFragment_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and nulled by unbind, which uses a null value here to detect a second
    * unbind.
    */
   public SamVpTwoFragment fragment;
   public View button1;
   public View button2;
   public View button3;
   public View button4;
   public View button5;
   public View button6;
   public View button7;
   public View button8;
   public View button9;
   public View button0;
   public View buttonTtx;
   public View buttonPreCh;

   @UiThread
   public SamVpTwoFragment_ViewBinding(final SamVpTwoFragment fragment, View source) {
      this.fragment = fragment;
      // findRequiredView throws if source has no view with this id, so a layout missing any of the
      // twelve keys fails at bind time rather than on a click; the string only names the target in
      // that error.
      View view = Utils.findRequiredView(source, R.id.tv_sam_remote_1, "method 'numberClick'");
      this.button1 = view;
      // The debouncing listener drops a click that arrives while an earlier one is still being
      // handled, so a fast double tap sends one numberClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               fragment.numberClick(v);
            }
         });
      view = Utils.findRequiredView(source, R.id.tv_sam_remote_2, "method 'numberClick'");
      this.button2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               fragment.numberClick(v);
            }
         });
      view = Utils.findRequiredView(source, R.id.tv_sam_remote_3, "method 'numberClick'");
      this.button3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               fragment.numberClick(v);
            }
         });
      view = Utils.findRequiredView(source, R.id.tv_sam_remote_4, "method 'numberClick'");
      this.button4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               fragment.numberClick(v);
            }
         });
      view = Utils.findRequiredView(source, R.id.tv_sam_remote_5, "method 'numberClick'");
      this.button5 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               fragment.numberClick(v);
            }
         });
      view = Utils.findRequiredView(source, R.id.tv_sam_remote_6, "method 'numberClick'");
      this.button6 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               fragment.numberClick(v);
            }
         });
      view = Utils.findRequiredView(source, R.id.tv_sam_remote_7, "method 'numberClick'");
      this.button7 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               fragment.numberClick(v);
            }
         });
      view = Utils.findRequiredView(source, R.id.tv_sam_remote_8, "method 'numberClick'");
      this.button8 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               fragment.numberClick(v);
            }
         });
      view = Utils.findRequiredView(source, R.id.tv_sam_remote_9, "method 'numberClick'");
      this.button9 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               fragment.numberClick(v);
            }
         });
      view = Utils.findRequiredView(source, R.id.tv_sam_remote_0, "method 'numberClick'");
      this.button0 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               fragment.numberClick(v);
            }
         });
      // The teletext and previous-channel keys go through the same numberClick as the digits, so
      // that handler must cover these ids too.
      view = Utils.findRequiredView(source, R.id.tv_sam_remote_ttx, "method 'numberClick'");
      this.buttonTtx = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               fragment.numberClick(v);
            }
         });
      view = Utils.findRequiredView(source, R.id.tv_sam_remote_pre_ch, "method 'numberClick'");
      this.buttonPreCh = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               fragment.numberClick(v);
            }
         });
   }

   @Override
   @CallSuper
   public void unbind() {
      // A second unbind throws instead of silently passing, because by then every field below is
      // already null.
      if (this.fragment == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.fragment = null;
      // Clearing the listener releases the anonymous listener, which captures the fragment, so the
      // view no longer keeps the fragment reachable.
      this.button1.setOnClickListener(null);
      this.button1 = null;
      this.button2.setOnClickListener(null);
      this.button2 = null;
      this.button3.setOnClickListener(null);
      this.button3 = null;
      this.button4.setOnClickListener(null);
      this.button4 = null;
      this.button5.setOnClickListener(null);
      this.button5 = null;
      this.button6.setOnClickListener(null);
      this.button6 = null;
      this.button7.setOnClickListener(null);
      this.button7 = null;
      this.button8.setOnClickListener(null);
      this.button8 = null;
      this.button9.setOnClickListener(null);
      this.button9 = null;
      this.button0.setOnClickListener(null);
      this.button0 = null;
      this.buttonTtx.setOnClickListener(null);
      this.buttonTtx = null;
      this.buttonPreCh.setOnClickListener(null);
      this.buttonPreCh = null;
   }
}
