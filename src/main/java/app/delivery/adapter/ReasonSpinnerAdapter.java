package app.delivery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garvatix.ceptesokcourier.R;

import java.util.List;

import app.order.NonDeliveryReasonDto;

/**
 * Spinner adapter that shows each return reason by its description.
 */
public final class ReasonSpinnerAdapter extends ArrayAdapter<NonDeliveryReasonDto> {

   public ReasonSpinnerAdapter(Context context, List<NonDeliveryReasonDto> reasons) {
      // ArrayAdapter given only a layout needs that layout's root to be a TextView.
      // showDescription casts to it.
      super(context, R.layout.support_simple_spinner_dropdown_item, reasons);
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // super fills the row with toString and may reuse convertView. The description then
      // overwrites that text.
      return showDescription(position, super.getView(position, convertView, parent));
   }

   @Override
   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      return showDescription(position, super.getDropDownView(position, convertView, parent));
   }

   // The row's text view gets the reason's description instead of the object's toString.
   private View showDescription(int position, View view) {
      ((TextView) view).setText(getItem(position).getDescription());
      // The same view is returned, so recycled rows keep working.
      return view;
   }
}
