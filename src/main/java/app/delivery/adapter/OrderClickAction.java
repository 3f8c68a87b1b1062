/*
 * Packs a click action as a Kotlin no-argument function whose behaviour depends on actionId. The
 * owner and the argument are typed as Object and cast only when the action is invoked. Callers
 * must pair each id with matching types: id 0 expects a CancelableOrderAdapter and a SubOrder, and
 * any other id expects a BaseFragmentActivity and a Fragment. A mismatched pairing throws
 * ClassCastException at tap time.
 */
package app.delivery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.BaseFragmentActivity;
import app.order.SubOrder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderClickAction extends Lambda<Unit> implements Function0<Unit> {
   public final int actionId;
   public final Object owner;
   public final Object argument;

   public OrderClickAction(Object owner, int actionId, Object argument) {
      // Declares arity 0 to the Kotlin Lambda base, matching Function0.
      super(0);
      this.actionId = actionId;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final Unit invoke() {
      // Action 0 reports a cancel click on an order row; any other action adds a fragment to the owner's view container.
      switch (this.actionId) {
         case 0:
            {
               ((CancelableOrderAdapter) this.owner).onCancelClick.invoke(((SubOrder) this.argument).getProductCode());
               return Unit.INSTANCE;
            }
         default:
            {
               BaseFragmentActivity fragment = (BaseFragmentActivity) this.owner;
               FragmentManager fragmentManager = fragment.getSupportFragmentManager();
               FragmentTransaction transaction = fragmentManager.beginTransaction();
               transaction.add(fragment.getFragmentContainer().getId(), (Fragment) this.argument, null);
               // commitAllowingStateLoss lets the add go through even after the activity has saved
               // its state, so the change can be lost if that saved state is later restored.
               transaction.commitAllowingStateLoss();
               FragmentManager manager = fragment.getSupportFragmentManager();
               // Runs the queued add at once, so the fragment is attached before invoke returns.
               manager.executePendingTransactions();
               return Unit.INSTANCE;
            }
      }
   }
}
