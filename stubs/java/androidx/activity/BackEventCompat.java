// Stands in for androidx.activity's back gesture event (BackEventCompat), which the served 1.2.4
// lacks; app.order.ui.EventHandler kind 1 only checks that one is given.
package androidx.activity;

public final class BackEventCompat {
}
