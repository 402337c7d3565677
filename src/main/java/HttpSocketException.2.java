import java.net.SocketException;

public class HttpSocketException extends SocketException {
  String server;
  int port;
  String msg;
  public HttpSocketException(String aServer, int aPort, String aMsg) {
    // Details are kept in fields rather than in the message, so getMessage() returns null.
    super();
    server=aServer;
    port = aPort;
    msg = aMsg;
  }
}
