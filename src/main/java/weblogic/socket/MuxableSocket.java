package weblogic.socket;

/**
 * A socket that the socket muxer reads from.
 */
public interface MuxableSocket {
}
