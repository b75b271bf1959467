/*
 * Checks that Callback counts its actors: addActor gives each Worker the same Callback, and the
 * task runs exactly once, only after the third done().
 */
package weblogic.t3.srvr;

import org.junit.Test;
import static org.junit.Assert.*;

public class CallbackTest {

    static class Task implements Runnable {
        int runs;
        public void run() { runs++; }
    }

    static class Worker implements Actor {
        Callback callback;
        public void setCallback(Callback callback) { this.callback = callback; }
    }

    @Test
    public void runsTheTaskOnceAfterTheLastActorIsDone() {
        Task task = new Task();
        Callback cb = new Callback(task);
        Worker[] workers = {new Worker(), new Worker(), new Worker()};
        for (int i = 0; i < workers.length; i++) {
            cb.addActor(workers[i]);
            assertSame(cb, workers[i].callback);
        }
        workers[0].callback.done();
        workers[1].callback.done();
        // Two of three done() calls must not run the task.
        assertEquals(0, task.runs);
        workers[2].callback.done();
        assertEquals(1, task.runs);
    }
}
