import java.io.IOException;

public class HttpPost extends HttpMethod {

  HttpPost(String Url,
           String RequestHeader,
           String RequestBody)
  throws IOException
  {
    // The body is written as given after the blank line; any headers it needs must come in
    // RequestHeader.
    super(Url, RequestHeader, RequestBody);
  }

  public String MethodTag() {
    return "POST";
  }
}
