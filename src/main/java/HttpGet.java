import java.io.IOException;

/*
 * The GET Method
 *
 * A GET method retreives whatever information (in the form of an 
 * entitiy) is identified by the Request-URI.  If the Request-URI 
 * refers to a data-producing process, it is the produced data 
 * which shall be returned as the entity in the response and not 
 * the source text of the process, unless that text happens to be 
 * the output of the process.
 */
public class HttpGet extends HttpMethod  {

/*
 * The GET request line is formated as:
 *
 * GET <URI> HTTP/1.0
 *
 */

  HttpGet(String Url,
          String RequestHeader)
  throws IOException
  {
    // GET passes an empty body, so nothing follows the blank line that ends the headers.
    super(Url, RequestHeader, "");
  }

  /**
   * This word starts the request line, as in GET /a.html HTTP/1.0.
   */
  public String MethodTag() {
    return "GET";
  }
}
