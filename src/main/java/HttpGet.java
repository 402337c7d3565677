import java.io.IOException;

public class HttpGet extends HttpMethod  {

  HttpGet(String Url,
          String RequestHeader)
  throws IOException
  {
    // GET passes an empty body, so nothing follows the blank line that ends the headers.
    super(Url, RequestHeader, "");
  }

  public String MethodTag() {
    return "GET";
  }
}
