/*
 * Pairs a muxed socket and its descriptor with a native record pointer, shutdown and pending
 * flags, and activity timestamps. The pointer is released through NTSocketMuxer, and finalize()
 * calls delete() if nothing did so earlier.
 */
package weblogic.socket;

// Record of a muxed socket and its native I/O record. The native
// record is released once by delete(), which is synchronized.
final class IORecord 
{
    final int fd;
    int ptr;
    boolean isShutdown;
    boolean shouldBeDeleted;
    boolean ioPending;

    long lastCompleteMessageTime;
    long lastActive;
    boolean messagePending;
    MuxableSocket sock;

    IORecord(MuxableSocket sock, int fd, int ptr) {
	this.sock = sock;
	this.fd = fd;
	this.ptr = ptr;

	// Both timestamps start at construction time, so a new record counts as just active.
	this.lastCompleteMessageTime = System.currentTimeMillis();
	this.lastActive = System.currentTimeMillis();
	this.messagePending = false;
    }
    
    public synchronized void delete() {
	isShutdown = true;
	// A zero ptr means the native record is already gone, so a second delete(), such as the one
	// from finalize(), only sets isShutdown again.
	if (ptr != 0) {
	    NTSocketMuxer.deleteNativeRecord(ptr);
	    ptr = 0;
	}
    }

    protected void finalize() throws Throwable {
	this.delete();
    }

    public synchronized void setSocket(MuxableSocket sock) {
	this.sock = sock;
    }

    public String toString() {
	// Reports the age of the last complete message, for example 250 when it was recorded 250 ms
	// before this call.
	return (super.toString()
		+ " - fd: '" + fd + "', ptr: '" + Integer.toHexString(ptr)
		+ "', isShutdown: '" + isShutdown + "', shouldBeDeleted: '"
		+ shouldBeDeleted + "', lastCompleteMsg: '"
		+ (System.currentTimeMillis() - lastCompleteMessageTime)
		+ "' ms. ago");
    }
}
