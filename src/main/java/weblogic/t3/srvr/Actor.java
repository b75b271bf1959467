package weblogic.t3.srvr;

/**
 * Takes part in a Callback: it is handed the callback when added, and calls
 * its done() when finished.
 */
public interface Actor {
    void setCallback(Callback callback);
}
