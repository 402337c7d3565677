import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/*
 * HttpMethod
 *
 * Supports Abstracted Class for HttpGet
 * and HttpPost.
 */

abstract public class HttpMethod {
  private String protocol_version = "HTTP/1.0";
  private String crlf = "\r\n";
  URL url;
  int port;
  HttpSocket http_socket;
  String response_header;
  String response_body;
  int response_status;
  InputStream response_stream;
  int redirect_count = 3;
  String base_ref;
  String request_header;
  String request_body;

  public HttpMethod(String input_url, String input_request_header, String input_request_body) throws java.io.IOException {
    _HttpMethod(input_url, input_request_header, input_request_body);
  }

  private void _HttpMethod(String input_url, String input_request_header, String input_request_body)  throws java.io.IOException {
    url = new URL(input_url);

    // With no explicit port, http uses 80, while other protocols keep -1.
    if (url.getPort() == -1 && url.getProtocol().equals("http"))
      port = 80;
    else
      port = url.getPort();

    request_header = input_request_header;
    request_body = input_request_body;

    // After redirects this holds the last URL followed.
    base_ref = "<base href=\""+
      input_url + "\">\n";

    // send method tag
    http_socket = new HttpSocket(url.getHost(), port);
    // The order is fixed: request line, header, blank line, body. The header text must supply its
    // own line endings, and a null header still gets the blank line.
    http_socket.writeString(Request(url.getFile()));

    if (request_header != null)
      http_socket.writeString(request_header);

    http_socket.writeString(crlf);

    if (request_body != null)
      http_socket.writeString(request_body);

    // The header is read first, because the status is parsed from it.
    response_header =  http_socket.getResponseHeader();
    response_status = http_socket.getResponseStatus();
    response_stream =  http_socket.getInputStream();

    switch (http_socket.getResponseStatus()) {
      case 301:				// follow redirects
      case 302:
        String location = http_socket.getLocation();
        if (location != null && redirect_count > 0) {
          redirect_count--;
          // redirect_count belongs to this object, so at most three redirects are followed in
          // total, each on a new socket that replaces the fields above.
          _HttpMethod(location, request_header, request_body);
        }
        break;
      default:
        break;
    }
  }

  // constructor that sends no request
  HttpMethod(String Url, String RequestHeader, InputStream RequestBody) {
  }

  abstract public String MethodTag();
  
  public String Request (String uri) {
    return 
      MethodTag() +
      " " + uri +
      " " + protocol_version + "\n";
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

  /**
   * The body is read once on first request and cached afterwards.
   */
  public String getResponseBody() throws java.io.IOException {
    if (response_header != null && response_body == null)
      response_body = http_socket.getResponseString();
    return response_body;
  }

  public String getBaseRef() {
    return base_ref;
  }

  public boolean BasicAuthenticationRequired () {
    return getResponseStatus() == 401;
  }

  public void printResponse() throws java.io.IOException {
    http_socket.printResponse();
  }
}
