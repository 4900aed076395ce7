/*
 * Wires AddBankCardActivity to its layout. The constructor finds each needed view by id, casts it
 * into the activity's field, and attaches debounced click listeners that call the matching
 * handler. It keeps its own references to the five clickable views so unbind can detach their
 * listeners later. unbind clears every field it set and works only once; a second call throws
 * IllegalStateException.
 */
package com.sellalin.user.ui.account.mywallet.bindcard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    private AddBankCardActivity target;
    private View viewBindCode;
    private View viewBankScan;
    private View viewBindCard;
    private View viewBack;
    private View viewSelectBank;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        // Otherwise the required lookups below fail and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted string names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
        target.edBankName = Utils.findRequiredViewAsType(source, R.id.ed_bank_name, "field 'edBankName'", TextView.class);
        target.edBankSfz = Utils.findRequiredViewAsType(source, R.id.ed_bank_sfz, "field 'edBankSfz'", EditText.class);
        target.edBankNo = Utils.findRequiredViewAsType(source, R.id.ed_bank_no, "field 'edBankNo'", EditText.class);
        target.edBankKhy = Utils.findRequiredViewAsType(source, R.id.ed_bank_khy, "field 'edBankKhy'", EditText.class);
        target.edBankPhone = Utils.findRequiredViewAsType(source, R.id.ed_bank_phone, "field 'edBankPhone'", EditText.class);
        target.edBankCode = Utils.findRequiredViewAsType(source, R.id.ed_bank_code, "field 'edBankCode'", EditText.class);
        View view;
        // tv_band_code is both a field and a click target. It is looked up once as a plain View,
        // cast into the field, and kept in viewBindCode for unbind.
        view = Utils.findRequiredView(source, R.id.tv_band_code, "field 'tvBandCode' and method 'btBindCode'");
        target.tvBandCode = Utils.castView(view, R.id.tv_band_code, "field 'tvBandCode'", TextView.class);
        viewBindCode = view;
        // The debouncing listener ignores further clicks until it re-enables itself on a later
        // main-thread pass. A quick double tap therefore calls btBindCode only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBindCode();
            }
        });
        // The remaining four targets only need click handlers, so no activity field is assigned
        // for them.
        view = Utils.findRequiredView(source, R.id.iv_bank_scan, "method 'btBankScan'");
        viewBankScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBankScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_card, "method 'btBindCard'");
        viewBindCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBindCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_bank, "method 'btSelectBank'");
        viewSelectBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btSelectBank();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBack();
            }
        });
    }

    /**
     * Nulling target first makes any second call hit the guard. Fields and listeners are then
     * cleared so neither the activity nor the views stay referenced from here.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddBankCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvBankType = null;
        target.edBankName = null;
        target.edBankSfz = null;
        target.edBankNo = null;
        target.edBankKhy = null;
        target.edBankPhone = null;
        target.edBankCode = null;
        target.tvBandCode = null;

        // Each listener is removed before its reference is dropped, so a click that arrives later
        // can no longer call into the unbound activity.
        viewBindCode.setOnClickListener(null);
        viewBindCode = null;
        viewBankScan.setOnClickListener(null);
        viewBankScan = null;
        viewBindCard.setOnClickListener(null);
        viewBindCard = null;
        viewSelectBank.setOnClickListener(null);
        viewSelectBank = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
