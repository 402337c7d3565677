import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public class HttpSocket {
  private String crlf = "\r\n";

  /**
   * A response header longer than this buffer is cut off.
   */
  int maxbuf = 4096;			// buffer for reading in.
  byte bbuffer[];
  Socket socket;
  InputStream is;
  String response_header;
  int response_status;			// HTTP status code
  String response_body;

  public HttpSocket(String server, int port)
       throws HttpSocketException {
    try {
      socket = new Socket(server, port);
      bbuffer = new byte[maxbuf];
    } catch (IOException e) {
      throw new HttpSocketException(server, port, e.getMessage());
    }
  }


  public void writeString(String s) throws IOException {
    byte buf[] = bbuffer;
    // Long strings use a temporary array so the shared buffer keeps its size, and each char is cut
    // to its low byte.
    if (s.length() > buf.length)
      buf = new byte[s.length()];
    s.getBytes(0, s.length(), buf, 0);
    socket.getOutputStream().write(buf, 0, s.length());
  }

  /**
   * Reads one line, including its '\n', at offset next and at most left bytes, and returns the
   * count. It returns 0 when left is 0 or the stream is at its end.
   */
  public int readLine(byte[] buffer, int left, int next) throws IOException {
    int i = 0;
    int c = -1;

    if (left > 0)
      c = (int) is.read();

    while (c != -1 && (left - i) > 0 ) {
      bbuffer[next + i++] = (byte) c;
      if (c == '\n')
        break;
      c = (byte) is.read();
    }
    return i;
  }

  public String getResponseHeader() throws java.io.IOException {
    int n = 0;
    int headerlen = 0;
    int left;

    if (response_header != null)
      return response_header;

    if (is == null)
      is = socket.getInputStream();

    left = maxbuf;

    // read lines up to the blank line ending the header
    while ((n = readLine(bbuffer, left, headerlen)) > 0 ) {
      // A line starting with CR LF or LF is the blank line. It is not counted in headerlen, so the
      // header excludes it.
      if (bbuffer[headerlen] == '\r' && bbuffer[headerlen+1] == '\n') {
        break;
      } else if (bbuffer[headerlen] == '\n') {
        break;			// it is simply return.
      } 
      left      -= n;
      headerlen += n;
    }
    // The high byte 0 maps each byte to a char from 0 to 255.
    response_header = new String(bbuffer, 0, 0, headerlen);
    return response_header;
  }

  public int getResponseStatus() throws IOException, NumberFormatException {
    String http10 = "HTTP/1.0 ";
    String http11 = "HTTP/1.1 ";


    if (response_header == null)
      getResponseHeader();

    if (response_header != null) {
      // The status line must open the header, so HTTP/1.1 302 Found gives 302. Both prefixes are 9
      // chars long, so the 1.0 length serves both.
      int start = response_header.indexOf(http10);

      if (start != 0)
        start = response_header.indexOf(http11);

      if (start != 0)
        throw new IOException();

      start += http10.length();

      String status_token = response_header.substring(start, start + 3);

      // Three characters that are not digits throw NumberFormatException.
      return response_status = (new Integer(status_token)).intValue();
    }

    return response_status;
  }

  public InputStream getInputStream() throws IOException {
    return socket.getInputStream();
  }

  public String getLocation() {
    String location_tag = "Location:";
    String location = null;
    // Needs the header already read. The value runs up to CR LF and keeps any space after the
    // colon.
    int start = response_header.indexOf(location_tag);

    if (start >= 0) {
      start += location_tag.length();

      int end = response_header.indexOf(crlf, start);

      if (end > 0)
        location = response_header.substring(start, end);
    }

    return location;

  }

  /**
   * Reads to end of stream in 1024-byte chunks, and a read of 0 also ends it. The body is cached
   * after the first call.
   */
  public String getResponseString () throws java.io.IOException {
    int maxbuf = 1024;
    int n;
    byte b[] = new byte[maxbuf];

    if (response_body != null)			// Already grabbed it.
      return response_body;

    response_body = "";

    n = getInputStream().read(b, 0, maxbuf);
    while (n > 0) { 			// -1 is EOF.

      response_body += (new String(b, 0, 0, n));

      n = getInputStream().read(b, 0, maxbuf);
    }
    return response_body;
  }

  public void printResponse () throws java.io.IOException {
    int total = 0;
    int maxbuf = 1024;
    int n;
    byte b[] = new byte[maxbuf];

    // A cached body is printed first, then it is replaced by whatever is still left on the stream.
    if (response_body != null)			// Already grabbed it.
      System.out.print(response_body);

    response_body = "";

    n = getInputStream().read(b, 0, maxbuf);
    while (n > 0) { 			// -1 is EOF.
      total += n;

      String response_seg = new String(b, 0, 0, n);

      response_body += response_seg;

      System.out.print(response_seg);

      n = getInputStream().read(b, 0, maxbuf);
    }
    System.out.println("");
  }
}
