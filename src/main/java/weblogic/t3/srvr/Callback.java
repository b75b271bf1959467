/*
 * Counts actors registered through addActor and runs the given runnable once done() calls bring
 * that count back to zero, on the thread that makes the last call.
 */
package weblogic.t3.srvr;

public final class Callback {
    private int         count;
    private Runnable    runnable;

    public Callback(Runnable runnable) {
        this.runnable = runnable;
    }

    public void addActor(Actor actor) {
        synchronized (this) {
            count++;
        }
        actor.setCallback(this);
    }

    public synchronized void done() {
        if (--count == 0) {
            runnable.run();
        }
    }
}
