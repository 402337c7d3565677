/*
 * Encodes name-value pairs as an application/x-www-form-urlencoded body, name=value joined by &,
 * with each name and value passed through UrlEncoding.
 */
import netscape.util.Hashtable;

/*
 * Return message for application/x-www-form-urlencoded
 */

public
class HttpPostEncoder
{
  /**
   * Pairs follow the order of the name array; empty names and names with no value in the table are
   * skipped, and a repeated name appears again, e.g. names a, a with a mapped to 1 give a=1&a=1.
   */
  public
  String Encode(Hashtable nv_pairs, String[] name)
  {
    String post_msg = "";
    UrlEncoding urlenc = new UrlEncoding();
    for (int i = 0; i < name.length; i++) {
      if (name[i].length() > 0) {
        String value = (String)nv_pairs.get(name[i]);
        if (value != null) {
          if (post_msg.length() == 0) {
          post_msg += 
          urlenc.Encode(name[i])
          + "=" + urlenc.Encode(value);
          }
          else {
            post_msg += "&" +
            urlenc.Encode(name[i])
            + "=" + urlenc.Encode(value);
          }
        }
      }
    }
    return post_msg;
  }

  public
  String Encode(Hashtable nv_pairs)
  {
    String post_msg = "";
    UrlEncoding urlenc = new UrlEncoding();
    Object[] key = nv_pairs.keysArray();
    // Order follows the table's keysArray(); each key must be a String.
    for (int i = 0; i < nv_pairs.count(); i++) {
      String name = (String)key[i];
      if (name.length() > 0) {
        String value = (String)nv_pairs.get(name);
        if (value != null) {
          if (post_msg.length() == 0) {
            post_msg += 
            urlenc.Encode(name)
            + "=" + urlenc.Encode(value);
          }
          else {
            post_msg += "&" +
            urlenc.Encode(name)
            + "=" + urlenc.Encode(value);
          }
        }
      }
    }
    return post_msg;
  }
}
