/*
 * Opens the completion dialog when tvDesc is tapped. AppointmentDetailActivity attaches it for a
 * SIMPLE order in WAIT with more than an hour left. A tap builds a new dialog_appoint_comple
 * dialog and three new button listeners. Yes sends a complete update with an empty reason for the
 * captured appointment id through the activity's presenter, and the success callback reloads the
 * page. Close and no only dismiss the dialog.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointList;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateDetailReq;

class CompleteDialogListenerD implements View.OnClickListener {

    /**
     * Captured at construction in showDetail. A later draw attaches a new listener carrying the
     * newer detail.
     */
    private final MyAppointList                    detail;
    private final AppointmentDetailActivity activity;

    public CompleteDialogListenerD(AppointmentDetailActivity activity, MyAppointList detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        //弹出一个dialog来显示
        final CustomDialog dialog = new CustomDialog(activity.context, R.style.ActionSheetDialogStyle, R.layout.dialog_appoint_comple, "share");
        TextView yes = dialog.findViewById(R.id.tv_yes);
        TextView no = dialog.findViewById(R.id.tv_no);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new CloseListener(dialog));

        yes.setOnClickListener(new ConfirmListener(dialog));

        no.setOnClickListener(new CancelListener(dialog));

        dialog.show();
    }

    /**
     * Static because it needs nothing but the dialog. ConfirmListener is inner to reach activity
     * and detail.
     */
    static class CloseListener implements View.OnClickListener {

        final CustomDialog                 dialog;

        CloseListener(CustomDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }

    class ConfirmListener implements View.OnClickListener {

        final CustomDialog                 dialog;

        ConfirmListener(CustomDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            activity.presenter.updateDetail(new UpdateDetailReq("", detail.id, "complete"));
            dialog.dismiss();
        }
    }

    class CancelListener implements View.OnClickListener {

        final CustomDialog                 dialog;

        CancelListener(CustomDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }
}
