import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * HttpSocket is tcp socket level interface for HTTP
 * request and response.
 *
 */

public class HttpSocket {

	private String crlf = "\r\n";

	// Size of the byte buffer used for writing requests and
	// reading the response header.

	int		maxbuf = 1024 * 4;

	// Headers end with "\r\n\r\n", although some servers
	// return "\n\n".

	byte[]		bbuffer;

	Socket          socket;
	InputStream	is;
	String          response_header;
	int		response_status;	// HTTP status code
	String          response_body;

	/**
	 * HttpSocket connection.
	 *
	 * @param		server The name of the remote server,
	 *			a dotted IP address or a host name.
	 * @param		port   The web port to connect to, in case
	 *				   this is not port 80.
         * @exception	HttpSocketException.
         * @see             HttpSocketException.
	 */

        public HttpSocket(String server, int port)
	throws HttpSocketException
	{
	     try {
		    socket = new Socket(server, port);
		    bbuffer = new byte [maxbuf];
	     } catch(IOException e) {
		throw new HttpSocketException(server, port, e.getMessage());
             }
	}

	/**
	 * Write a character string to the socket output stream.
	 *
	 * @param		character string to be written to the socket
	 *			output stream.
         * @exception	IOException.
	 */

	public void writeString(String s) throws IOException {
		// This getBytes overload keeps only the low eight bits of each char, one byte per char;
		// chars above 255 lose their high byte.
		byte[] b = new byte[s.length()];
		s.getBytes(0, s.length(), b, 0);
		socket.getOutputStream().write(b, 0, b.length);
	}

	/**
	 * Appends one line to bbuffer at offset next, whatever buffer is passed, storing at most left
	 * bytes. Returns the count stored including any '\n', and 0 when left is 0 or the stream has
	 * ended.
	 */
	public int readLine(byte[] buffer, int left, int next) throws IOException {
		int c, i = 0;

                // Loop through, testing the number of bytes read against
                // the number free in the buffer, and a ``newline'' marker.
                // Updating stats for the convenience of the calling method.

		c = (left > 0)? is.read() : -1;
		while ((c != -1) &&
                       ((left - i) > 0)) {
                  bbuffer[next + i++] = (byte)c;
		  if (c == '\n') { break;}
		  c = is.read();
               }
		return i;
	}

	public String getResponseHeader() throws IOException {

		// Cached, so later calls return the same string without reading.
		if (response_header != null) { return response_header;}

		if (is == null) {
		  is = socket.getInputStream();
		}

		// The whole header must fit in the 4096-byte bbuffer. Once left reaches 0, readLine
		// returns 0 and the header stops there.
		int left = maxbuf;
		int n = 0, headerlen = 0;

                // The header ends at an empty line, "\r\n" or "\n".
                // Read in lines until such a line is found.

		while ((n = readLine(bbuffer, left, headerlen)) > 0) {
		  // The blank line is read from the stream but left out of headerlen. The string ends
		  // before it, and the stream is left at the body.
		  if (
                      (((bbuffer[headerlen  ]) == '\r') &&
                       ((bbuffer[headerlen+1]) == '\n'))
                      ||
                      ((bbuffer[headerlen  ]) == '\n')
                     )
                  {
                    break;
                  }
		  left -= n;
		  headerlen += n;
		}
		// This constructor makes each byte one char with a zero high byte.
		response_header = new String(bbuffer, 0, 0, headerlen);
		return response_header;
	}

	/**
	 * Get the HTTP response status code from the response header.
	 *
         * @exception	IOException, NumberFormatException.
	 */

	public int getResponseStatus()
	throws IOException, NumberFormatException
	{
		// Both prefixes are 9 chars, so http10.length() serves either, and "HTTP/1.1 302 Found"
		// gives 302. Any other start throws IOException; a non-digit code throws
		// NumberFormatException.
		String http10 = "HTTP/1.0 ";
		String http11 = "HTTP/1.1 ";
		String status_token;
		int start;

		if (response_header == null) {
                  getResponseHeader();
                }
		if (response_header != null) {
		  start = response_header.indexOf(http10);
		  if (start == 0) {}
                  else {
                    start = response_header.indexOf(http11);
                  }
		  if (start == 0) {
		    start += http10.length();
		    status_token = response_header.substring(start,start+3);
		    response_status = (new Integer(status_token)).intValue();
		    return response_status;
		  } else {
			throw new IOException();
		  }
		}
		return response_status;
	}

	/**
	 * Accessor method for the web socket's input stream.
         * Used to get the body string.
	 *
	 */

	public InputStream getInputStream() throws IOException {
		return this.socket.getInputStream();
	}

	/**
	 * Get the return location.
	 * Parse the response header for the Location: field.
	 *
	 */

	public String getLocation() {
		String location_tag = "Location:";
		String location = null;
		int end, start;

		// Needs the header read first. The match is case-sensitive, the value keeps the space
		// after the colon, and a line not ending in CRLF gives null. "Location: /x\r\n" gives "
		// /x".
		start = response_header.indexOf(location_tag);
		if (start >= 0) {
		  start += location_tag.length();
		  end = response_header.indexOf(crlf,start);
                  if (end > 0) {
                    location =
                      response_header.substring(start, end);
                  }
		}
		return location;
	}

	/**
	 * Get response string.
         * Repeated calls should have no effect
	 *
         * @exception	IOException
	 */

	public String getResponseString() throws IOException {

                // Reads in 1024-byte chunks; this local shadows the 4096 field.
                int maxbuf = 1024;
                byte[] b = new byte[maxbuf];
                int n = 0;

                // The body is cached. Reading stops when read returns 0 or -1 at the end of the
                // stream.
                if (response_body != null) { return response_body;}
                response_body = "";

		n = getInputStream().read(b, 0, maxbuf);
		while (n > 0) {
                  response_body += new String(b, 0, 0, n);
		  n = getInputStream().read(b, 0, maxbuf);
                }
		return response_body;
	}

	/**
	 * Print out the remote host's response.
	 *
         * @exception	IOException
	 */

	public void printResponse() throws IOException {

                int maxbuf = 1024;
		int n = 0;
                byte[] b = new byte[maxbuf];
                String chunk;

                // A cached body is printed first; response_body then holds only what this call
                // reads, nothing once the socket has been closed after the body.
                if (response_body != null) {
                   System.out.print(response_body);
                }

                response_body = "";

		n = socket.isClosed() ? -1 : getInputStream().read(b, 0, maxbuf);
		while (n > 0) {
		  chunk = new String(b, 0, 0, n);
		  response_body += chunk;
		  System.out.print(chunk);
		  n = getInputStream().read(b, 0, maxbuf);
                }
                System.out.println("");
	}
}
