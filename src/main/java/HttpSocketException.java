/*
 * Records the server, port and message of a failed HttpSocket connection.
 */
import java.net.SocketException;

public class HttpSocketException extends SocketException {
  String server;
  int port;
  String msg;

  public HttpSocketException(String aServer,
  int aPort,
  String aMsg)
  {
    server = aServer;
    port = aPort;
    msg = aMsg;
  }
}
