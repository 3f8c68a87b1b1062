/*
 * Defines a final BaseTask, built from a TaskHost, whose onSetup hook does nothing.
 */
package app.measurement;

public final class EmptyTask extends BaseTask
{
    public EmptyTask(TaskHost taskHost)
    {
        super(taskHost);
    }
    
    @Override
    public final void onSetup() {}
    
}
