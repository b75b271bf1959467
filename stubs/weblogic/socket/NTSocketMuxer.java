package weblogic.socket;

/**
 * Stand-in for the native I/O-completion socket muxer of Windows, whose
 * native library can't be had: only the call IORecord makes. Nothing
 * creates an IORecord, so the native method is never reached.
 */
final class NTSocketMuxer {

    static native void deleteNativeRecord(int ptr);
}
