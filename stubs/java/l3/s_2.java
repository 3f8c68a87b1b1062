// Stands in for an internal class of the tasks library (play-services-tasks), not served in this
// form: a task's failure listener, read under its lock when the task fails.
package l3;

import com.google.android.gms.tasks.OnFailureListener;

public final class s_2 {
    public final Object r = new Object();
    public OnFailureListener s;
}
