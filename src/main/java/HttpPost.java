import java.io.IOException;

/*
 * The POST Method
 *
 * POST is used for using an HTML form to edit a document and 
 * adding news comments to a newsgroup.
 */
public class HttpPost extends HttpMethod {

/*
 * The POST byte stream is formated as:
 *
 * POST <URI> HTTP/1.0
 * [[header]]
 *
 * [[body]]
 *
 */

  HttpPost(String Url,
           String RequestHeader,
           String RequestBody)
  throws IOException
  {
    // The body is written as given after the blank line; any headers it needs must come in
    // RequestHeader: nothing here adds Content-Type or Content-Length.
    super(Url, RequestHeader, RequestBody);
  }

  public String MethodTag() {
    return "POST";
  }
}
