/*
 * Confirm handler for an amount dialog on the post detail screen. It parses the typed number,
 * rejects anything not above zero with a toast, and otherwise passes the amount and a 0 or 1 type
 * flag from the radio group to onConfirm.
 */
package io.legado.app.ui.main.community;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;
import android.widget.RadioGroup;

import io.legado.app.utils.ToastUtils;

public final class NumberInputDialogListener implements DialogInterface.OnClickListener {
    public final EditText amountInput;
    public final CommunityPostDetailActivity activity;
    public final kotlin.jvm.functions.Function2<Long, Integer, ?> onConfirm;
    public final RadioGroup typeGroup;

    public NumberInputDialogListener(EditText editText, CommunityPostDetailActivity communityPostDetailActivity, kotlin.jvm.functions.Function2<Long, Integer, ?> onConfirm, RadioGroup radioGroup) {
        this.amountInput = editText;
        this.activity = communityPostDetailActivity;
        this.onConfirm = onConfirm;
        this.typeGroup = radioGroup;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int state = CommunityPostDetailActivity.defaultValue;
        Editable text = this.amountInput.getText();
        // A null text becomes the string "null" and non-numeric input fails to parse, so both end
        // as 0 and take the toast path; e.g. "12" gives 12, while "-5" parses but is rejected
        // below.
        Long longOrNull = kotlin.text.StringsKt.toLongOrNull(String.valueOf(text != null ? text.toString() : null));
        long longValue = longOrNull != null ? longOrNull.longValue() : 0L;
        if (longValue <= 0) {
            ToastUtils.INSTANCE.show(this.activity, "请输入有效数量");
        } else {
            // Only a checked button whose view id is 2 yields 1; any other id, including -1 when
            // nothing is checked, yields 0.
            this.onConfirm.invoke(Long.valueOf(longValue), Integer.valueOf(this.typeGroup.getCheckedRadioButtonId() != 2 ? 0 : 1));
        }
    }
}
