/*
 * Holds a file descriptor and a byte count, and clear() zeroes both so the holder can be reused.
 */
package weblogic.socket;

final class GetData
{
    int fd;
    int numBytes;

    void clear()
    {
        fd = 0;
        numBytes = 0;
    }

    public String toString()
    {
        return("weblogic.socket.NTSocketMuxer$GetData - fd: '" + fd +
			"', numBytes: '" + numBytes + "'");
    }

}
