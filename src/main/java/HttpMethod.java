import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/*
 * HttpMethod
 *
 * Supports Abstracted Class for HttpGet
 * and HttpPost.
 */

public abstract
class HttpMethod
{

  private String protocol_version = "HTTP/1.0";
  private String crlf = "\r\n";

  URL url;
  int port;
  HttpSocket http_socket;
  String response_header;
  String response_body;
  int response_status;
  InputStream response_stream;
  /**
   * Caps the redirects followed at three. The count lives on the object and is shared by the
   * recursive calls.
   */
  int redirect_count = 3;
  String base_ref;
  String request_header;
  String request_body;

  public
  HttpMethod(String input_url,
             String input_request_header,
             String input_request_body)
  throws IOException
  {
    _HttpMethod(input_url,
                input_request_header,
                input_request_body);
  }

  private
  void _HttpMethod(String input_url,
                   String input_request_header,
                   String input_request_body)
  throws IOException
  {
    url = new URL(input_url);
    // Only http URLs without an explicit port get 80; every other case keeps getPort()'s value.
    if ((url.getPort() == -1) &&
        url.getProtocol().equals("http"))
    {
      port = 80;
    }
    else {
      port = url.getPort();
    }

    request_header = input_request_header;
    request_body = input_request_body;

    // Rebuilt on every redirect, so it names the last URL requested.
    base_ref = "<base href=\""+input_url+"\">\n";

    // Order is request line, caller's headers, one CRLF, then body. request_header must end each
    // of its own lines, since the CRLF here is the blank line ending the header block.
    http_socket = new HttpSocket(url.getHost(), port);
    http_socket.writeString(Request(url.getFile()));
    if (request_header != null) {
      http_socket.writeString(request_header);
    }
    http_socket.writeString(crlf);
    if (request_body != null) {
      http_socket.writeString(request_body);
    }
    // The header is read first, because the status is parsed from it.
    response_header = http_socket.getResponseHeader();
    // Throws IOException when the header does not start with "HTTP/1.0 " or "HTTP/1.1 ".
    response_status = http_socket.getResponseStatus();
    response_stream = http_socket.getInputStream();

    switch (http_socket.getResponseStatus()) {
      case 301:
      case 302:
        // 301 Moved Permanently
        // 302 Moved Temporarily
        String location =
        http_socket.getLocation();
        if (location != null) {
          if (redirect_count > 0) {
            redirect_count--;
            // A redirect reruns the whole request with the same header and body, at the location
            // taken relative to this URL. It closes this socket and overwrites every field,
            // socket included, with the new response.
            http_socket.socket.close();
            _HttpMethod(new URL(url, location).toString(),
            request_header,
            request_body);
          }
        }
        break;
    }
  }

  // constructor that sends no request
  HttpMethod(String Url,
             String RequestHeader,
             InputStream RequestBody)
  {
  }

  public abstract String MethodTag();

  /**
   * For uri "/a?b=1" a GET gives "GET /a?b=1 HTTP/1.0\n".
   */
  public String Request(String uri) {
    return MethodTag() + " " + uri + " " + protocol_version + "\n";
  }

  public String getRequestHeader() {
    return request_header;
  }

  public String getRequestBody() {
    return request_body;
  }

  int getResponseStatus() {
    return response_status;
  }

  String getResponseHeader() {
    return response_header;
  }

  InputStream getResponseStream() {
    return response_stream;
  }

  public URL getUrl() {
    return url;
  }

  public String getResponseBody() throws IOException {
    // The body is read from the socket once, on the first call, and then cached; the socket is
    // closed once it has been read.
    if (response_header != null && response_body == null) {
      response_body = http_socket.getResponseString();
      http_socket.socket.close();
    }
    return response_body;
  }

  public String getBaseRef() {
    return base_ref;
  }

  public boolean BasicAuthenticationRequired() {
    return (getResponseStatus() == 401);
  }

  public void printResponse() throws IOException {
    http_socket.printResponse();
    http_socket.socket.close();
  }
}
