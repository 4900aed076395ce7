/*
 * Wires an AppointmentDetailActivity to its layout: the constructor looks up each required view by
 * id, casts it into the activity's matching field, and attaches click listeners that call btBack,
 * btHead and btContact. It keeps the three clicked views so unbind can detach their listeners,
 * then nulls every field it set on the activity. Binding must happen after the layout is in place,
 * because each lookup is required and fails when the id is absent.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

/**
 * 预约详情
 */
public class AppointmentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private AppointmentDetailActivity target;

    /**
     * Clickable views kept only so unbind can clear their listeners; contactView has no matching
     * activity field.
     */
    private View backView;
    private View contactView;
    private View headView;

    @UiThread
    public AppointmentDetailActivity_ViewBinding(AppointmentDetailActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentDetailActivity_ViewBinding(final AppointmentDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the description when the id is missing, so a
        // layout that drops ll_back breaks binding here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'btBack'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        backView = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double
        // tap calls btBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBack();
            }
        });
        // Views without click handlers are found and cast in one call; a view of the wrong type
        // fails here rather than later in the activity.
        target.tvConsultationDec = Utils.findRequiredViewAsType(source, R.id.tv_consultation_desc, "field 'tvConsultationDec'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'btHead'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btHead();
            }
        });
        target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", TextView.class);
        target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'ivOrderType'", ImageView.class);
        target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvConsultationTime = Utils.findRequiredViewAsType(source, R.id.tv_consultation_time, "field 'tvConsultationTime'", TextView.class);
        // llDjsTime2 is bound as a RelativeLayout, unlike the other ll-prefixed fields, so the
        // layout element and the activity's field must both be of that type.
        target.llDjsTime2 = Utils.findRequiredViewAsType(source, R.id.ll_djs_time2, "field 'llDjsTime2'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llPayDjs = Utils.findRequiredViewAsType(source, R.id.ll_pay_djs, "field 'llPayDjs'", LinearLayout.class);
        target.llRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
        target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'llOrderNo'", LinearLayout.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
        // Several fields take ids whose names differ from theirs: ivPoint gets iv_point3,
        // ivProgress gets iv_progress4, tvDesc gets tv_desc_4, and tvMiddles2 and tvMiddles get
        // tv_seconds2 and tv_seconds; renaming either side must keep this mapping.
        target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point3, "field 'ivPoint'", ImageView.class);
        target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress4, "field 'ivProgress'", ImageView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_4, "field 'tvDesc'", TextView.class);
        target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.llBz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'llBz'", LinearLayout.class);
        target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
        target.tvMinutes2 = Utils.findRequiredViewAsType(source, R.id.tv_minutes2, "field 'tvMinutes2'", TextView.class);
        target.tvMiddles2 = Utils.findRequiredViewAsType(source, R.id.tv_seconds2, "field 'tvMiddles2'", TextView.class);
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
        target.tvMiddles = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvMiddles'", TextView.class);
        target.ivProgress3 = Utils.findRequiredViewAsType(source, R.id.iv_progress3, "field 'ivProgress3'", ImageView.class);
        // iv_contact is looked up only for its click handler; the activity keeps no field for it,
        // so the description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_contact, "method 'btContact'");
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btContact();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears the field first so a second call hits the exception, while the local
        // copy still reaches the activity's fields.
        AppointmentDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added to binding needs a
        // matching line in this list.
        target.ll_back = null;
        target.tvConsultationDec = null;
        target.ivHead = null;
        target.tvOld = null;
        target.tvAppointTime = null;
        target.tvOrderType = null;
        target.ivOrderType = null;
        target.tvOrderPay = null;
        target.tvOrderNo = null;
        target.tvPayTime = null;
        target.tvConsultationTime = null;
        target.llDjsTime2 = null;
        target.tvName = null;
        target.llPayDjs = null;
        target.llRefuse = null;
        target.tvRefuse = null;
        target.llPay = null;
        target.llOrderNo = null;
        target.llPayTime = null;
        target.ivPoint = null;
        target.ivProgress = null;
        target.tvEnd = null;
        target.tvDesc = null;
        target.tvOver = null;
        target.tvCancel = null;
        target.tvPay = null;
        target.llBz = null;
        target.tvBz = null;
        target.tvMinutes2 = null;
        target.tvMiddles2 = null;
        target.tvMinutes = null;
        target.tvMiddles = null;
        target.ivProgress3 = null;

        // Removing the listeners drops the references from these views to the anonymous listeners,
        // which hold the activity.
        backView.setOnClickListener(null);
        backView = null;
        headView.setOnClickListener(null);
        headView = null;
        contactView.setOnClickListener(null);
        contactView = null;
    }
}
