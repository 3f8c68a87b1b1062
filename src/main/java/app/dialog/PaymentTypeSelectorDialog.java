/*
 * Lets the courier record how the customer paid the order total: all in cash, all by credit card,
 * or split between both. The spinner labels added in initViews back the adapter built in
 * bindListeners, so each spinner position is the case number onClick switches on. Two amount
 * fields appear only for the split option: onItemSelected toggles them, and each field's watcher
 * writes the remainder of totalAmount into the other field's hint. On approve, onClick checks the
 * selection and amounts, fills selectedPayments, hands that list to paymentSelectedListener and
 * dismisses. A failed check shows an error dialog and leaves this dialog open.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.fragment.BaseDialogFragment;
import app.order.DeliveryPartialPaymentItem;
import app.message.MessageDialog;
import app.message.MessageTypes;
import app.order.PaymentType;
import app.util.ViewUtils;
import kotlin.text.StringsKt;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.DialogPaymentTypeSelectorBinding;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class PaymentTypeSelectorDialog extends BaseDialogFragment<DialogPaymentTypeSelectorBinding>
        implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Amount the customer paid. It appears in the title, drives both remainder hints, becomes the
     * amount of a single-type payment, and is the target the split sum is compared against.
     */
    public BigDecimal totalAmount;
    /**
     * Spinner positions: 0 is the please-select prompt, 1 cash, 2 credit card, 3 both; onClick and
     * onItemSelected depend on this order.
     */
    public final ArrayList<String> paymentTypeLabels = new ArrayList<String>();
    public ArrayAdapter<String> paymentTypeAdapter;
    /**
     * Reused for every approve tap; the same list instance is passed to the listener.
     */
    public final ArrayList<DeliveryPartialPaymentItem> selectedPayments = new ArrayList<DeliveryPartialPaymentItem>();
    public PaymentSelectedListener paymentSelectedListener;

    @Override
    public final void initViews() {
        // Explicit indices keep each label at the position its switch case in onClick expects.
        paymentTypeLabels.add(0, getString(R.string.payment_dialog_message_please_select));
        paymentTypeLabels.add(1, getString(R.string.cash));
        paymentTypeLabels.add(2, getString(R.string.credit_card));
        paymentTypeLabels.add(3, getString(R.string.both));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void bindListeners() {
        setupDialog();
        paymentTypeAdapter = new ArrayAdapter<String>(requireContext(), R.layout.item_dropdown, paymentTypeLabels);
        binding.spPaymentType.setAdapter(paymentTypeAdapter);
        // BigDecimal string concatenation, e.g. a total of 125.50 gives "125.50 " followed by the
        // label text.
        binding.tvTitle.setText(totalAmount + " " + getString(R.string.paid_from_customer));
        binding.etCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or unparseable text counts as 0, e.g. total 100 and cash "30" puts the
                // hint "70.00" in the card field; clearing the field shows the full total.
                Double cashValue = StringsKt.toDoubleOrNull(String.valueOf(s));
                double cash = cashValue != null ? cashValue : 0.0;
                // A null totalAmount makes the hint 0.00 rather than failing.
                double remaining = totalAmount != null ? totalAmount.doubleValue() - cash : 0.0;
                String hintText = String.format("%.2f",remaining);
                binding.etCreditCard.setHint(hintText);
            }
        });
        binding.etCreditCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the cash watcher: the typed card amount sets the remainder hint on the
                // cash field.
                Double creditCardValue = StringsKt.toDoubleOrNull(String.valueOf(s));
                double creditCard = creditCardValue != null ? creditCardValue : 0.0;
                double remaining = totalAmount != null ? totalAmount.doubleValue() - creditCard : 0.0;
                String hintText = String.format("%.2f",remaining);
                binding.etCash.setHint(hintText);
            }
        });
    }

    @Override
    public final void bindViews() {
        ViewUtils.setClickListener(binding.btnCancel, this);
        ViewUtils.setClickListener(binding.btnApprove, this);
        // Selection changes only toggle the amount rows; nothing is reported until approve is
        // tapped.
        binding.spPaymentType.setOnItemSelectedListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == binding.btnCancel) {
            dismiss();
        } else if (v == binding.btnApprove) {
            // Cleared first so approve taps that follow a validation error never stack up
            // duplicate entries.
            selectedPayments.clear();
            MessageDialog errorMessageDialog;
            switch (binding.spPaymentType.getSelectedItemPosition()) {
                // Position 0 is the prompt, so approving without a real choice only shows an
                // error.
                case 0:
                    errorMessageDialog = new MessageDialog(this, getString(R.string.payment_dialog_message_need_to_choose_payment_type),
                            MessageTypes.Error.INSTANCE);
                    errorMessageDialog.show();
                    break;
                // The whole total becomes a single cash item; a null totalAmount yields a null
                // amount.
                case 1:
                    ViewUtils.hide(binding.llCash);
                    ViewUtils.hide(binding.llCreditCard);
                    selectedPayments.add(new DeliveryPartialPaymentItem(PaymentType.CASH_ON_DELIVERY,
                            totalAmount != null ? totalAmount.doubleValue() : null));
                    if (paymentSelectedListener != null) {
                        paymentSelectedListener.onPaymentsSelected(selectedPayments);
                    }
                    dismiss();
                    break;
                case 2:
                    ViewUtils.hide(binding.llCash);
                    ViewUtils.hide(binding.llCreditCard);
                    selectedPayments.add(new DeliveryPartialPaymentItem(PaymentType.CASH_ON_DELIVERY_BY_CREDIT_CARD,
                            totalAmount != null ? totalAmount.doubleValue() : null));
                    if (paymentSelectedListener != null) {
                        paymentSelectedListener.onPaymentsSelected(selectedPayments);
                    }
                    dismiss();
                    break;
                // Hints are not values: an empty field reads as 0 here even when its hint shows
                // the remainder, so both amounts must be typed.
                case 3:
                    ViewUtils.show(binding.llCash);
                    ViewUtils.show(binding.llCreditCard);
                    Double cashValue = StringsKt.toDoubleOrNull(String.valueOf(binding.etCash.getText()));
                    double cash = cashValue != null ? cashValue : 0.0;
                    Double creditCardValue = StringsKt.toDoubleOrNull(String.valueOf(binding.etCreditCard.getText()));
                    double creditCard = creditCardValue != null ? creditCardValue : 0.0;
                    // A split with one side at 0 is rejected, e.g. cash 100 and card empty for a
                    // total of 100.
                    if (cash == 0 || creditCard == 0) {
                        errorMessageDialog = new MessageDialog(this, getString(R.string.payment_dialog_message_payment_amount_cannot_be_zero),
                                MessageTypes.Error.INSTANCE);
                        errorMessageDialog.show();
                        return;
                    }
                    // Built from doubles, so the sum carries binary rounding. Cash 30.1 plus card
                    // 69.9 against 100 passes the 0.0001 tolerance, while 40 plus 50 against 100
                    // differs by 10 and shows the invalid-total error.
                    BigDecimal credit = new BigDecimal(cash);
                    BigDecimal creditCardAmount = new BigDecimal(creditCard);
                    BigDecimal total = credit.add(creditCardAmount);
                    BigDecimal error = new BigDecimal("0.0001");
                    // Both amounts must add up to the total within a small tolerance
                    boolean isNetAmountCorrect = (total.subtract(this.totalAmount).abs().compareTo(error) <= 0);
                    if (isNetAmountCorrect) {
                        // On success, two items are reported: cash first, then card.
                        selectedPayments.add(new DeliveryPartialPaymentItem(PaymentType.CASH_ON_DELIVERY, cash));
                        selectedPayments.add(new DeliveryPartialPaymentItem(PaymentType.CASH_ON_DELIVERY_BY_CREDIT_CARD, creditCard));
                        if (paymentSelectedListener != null) {
                            paymentSelectedListener.onPaymentsSelected(selectedPayments);
                        }
                        dismiss();
                    } else {
                        errorMessageDialog = new MessageDialog(this, getString(R.string.payment_dialog_message_invalid_total_amount),
                                MessageTypes.Error.INSTANCE);
                        errorMessageDialog.show();
                    }
                    break;
                // Reached for any position outside 0 to 3, such as AdapterView's -1 when nothing
                // is selected; the listener then receives the just-cleared, empty list.
                default:
                    ViewUtils.hide(binding.llCash);
                    ViewUtils.hide(binding.llCreditCard);
                    if (paymentSelectedListener != null) {
                        paymentSelectedListener.onPaymentsSelected(selectedPayments);
                    }
                    dismiss();
                    break;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Only position 3, both, needs the amount fields.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 3) {
            ViewUtils.show(binding.llCash);
            ViewUtils.show(binding.llCreditCard);
        } else {
            ViewUtils.hide(binding.llCash);
            ViewUtils.hide(binding.llCreditCard);
        }
    }
}
