/*
 * Same shape as FirstStepAdapter: runFirst and runSecond are final and only forward to doFirst and
 * doSecond.
 */
package pl.com.evdavex.starlines.game;

public abstract class SecondStepAdapter implements StepListener 
{
    abstract void doFirst();
    abstract void doSecond();

    @Override
    public final void runFirst()
    {
        doFirst();
    }

    @Override
    public final void runSecond()
    {
        doSecond();
    }
}
