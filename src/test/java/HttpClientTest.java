/*
 * Runs HttpGet and HttpPost against Replies, a loopback server thread that serves scripted replies
 * in order and keeps each raw request it received. The tests then check the parsed status, header
 * and body, redirects, and refusals. Replies puts its own port in place of PORT, so absolute
 * Location headers point back to it. The last test calls UrlEncoding and HttpPostEncoder directly,
 * with no network.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Vector;
import netscape.util.Hashtable;
import org.junit.Test;

/** HttpGet and HttpPost against a server of the test's own, and the form encoding. */
public class HttpClientTest {

    /** Answers its n-th connection with the n-th reply ("PORT" is its port) and keeps the requests. */
    static class Replies extends Thread {
        /**
         * A free loopback port with a backlog of 50. It is bound as a field initializer, before
         * the constructor starts the thread, so url() works and a client that connects before
         * accept() is queued.
         */
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        String[] replies;
        /**
         * A Vector, so the server thread's appends and the test thread's reads are synchronized.
         * Each request is added before its reply is written, so a client that has the reply
         * already finds it here.
         */
        List<String> requests = new Vector<>();

        Replies(String... replies) throws IOException {
            this.replies = replies;
            // Daemon, so a server still waiting in accept() does not keep the JVM alive after the
            // tests.
            setDaemon(true);
            start();
        }

        String url(String path) {
            return "http://localhost:" + socket.getLocalPort() + path;
        }

        public void run() {
            try {
                // One connection is accepted per scripted reply. After the last reply the thread
                // ends.
                for (String reply : replies) {
                    try (Socket client = socket.accept()) {
                        InputStream in = client.getInputStream();
                        StringBuilder request = new StringBuilder();
                        int length = 0;
                        // readLine returns "" only at end of stream, so a closed connection ends
                        // the header loop as well.
                        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                            request.append(line);
                            // A blank line, "\r\n" or "\n", ends the header. It is appended before
                            // the break, which is why the expected requests end in "\r\n\r\n".
                            if (line.trim().isEmpty()) break;
                            // substring(15) drops the 15 characters of "Content-Length:". For the
                            // POST below this gives 7.
                            if (line.startsWith("Content-Length:")) length = Integer.parseInt(line.substring(15).trim());
                        }
                        // Reads exactly length bytes as the body, for example "a=1&b=2". Without a
                        // Content-Length the body is left empty.
                        for (int i = 0; i < length; i++) request.append((char)in.read());
                        requests.add(request.toString());
                        // ISO-8859-1 turns each character into exactly one byte.
                        client.getOutputStream().write(reply.replace("PORT", "" + socket.getLocalPort()).getBytes("ISO-8859-1"));
                    }
                }
            } catch (IOException e) {
                // The failure ends the server thread. The test only sees it as a client error or a
                // missing request.
                throw new RuntimeException(e);
            }
        }

        /**
         * Reads one byte at a time with no buffering, so the body bytes stay in the stream for the
         * Content-Length read. The returned line keeps its '\n'.
         */
        static String readLine(InputStream in) throws IOException {
            StringBuilder line = new StringBuilder();
            for (int c = in.read(); c != -1; c = in.read()) {
                line.append((char)c);
                if (c == '\n') break;
            }
            return line.toString();
        }
    }

    @Test
    public void getSendsItsRequestAndReadsStatusHeaderAndBody() throws Exception {
        Replies server = new Replies("HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\n\r\nhello\nworld");
        HttpGet get = new HttpGet(server.url("/a?b=1"), "X-A: 1\r\n");
        assertEquals(200, get.getResponseStatus());
        assertEquals("HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\n", get.getResponseHeader());
        assertEquals("hello\nworld", get.getResponseBody());
        // The request line ends in a bare "\n", the caller's extra header keeps its own "\r\n",
        // and a "\r\n" blank line follows.
        assertEquals("GET /a?b=1 HTTP/1.0\nX-A: 1\r\n\r\n", server.requests.get(0));
        assertTrue("the socket is closed once the body is read", get.http_socket.socket.isClosed());
    }

    @Test
    public void postSendsItsBodyAfterTheBlankLine() throws Exception {
        // The status and header end with "\n\n" instead of CRLF pairs, and the body must still be
        // found.
        Replies server = new Replies("HTTP/1.1 201 Created\n\ndone");
        HttpPost post = new HttpPost(server.url("/form"), "Content-Length: 7\r\n", "a=1&b=2");
        assertEquals(201, post.getResponseStatus());
        assertEquals("a header ended by a bare LF", "done", post.getResponseBody());
        assertEquals("POST /form HTTP/1.0\nContent-Length: 7\r\n\r\na=1&b=2", server.requests.get(0));
    }

    @Test
    public void redirectsAreFollowedAtMostThreeTimes() throws Exception {
        // The first redirect is absolute, through PORT. The second, "/c", is relative and is
        // resolved against the current URL. The third reply ends the chain with 200.
        Replies server = new Replies("HTTP/1.0 302 Found\r\nLocation: http://localhost:PORT/b\r\n\r\n",
                                     "HTTP/1.0 301 Moved\r\nLocation: /c\r\n\r\n",
                                     "HTTP/1.0 200 OK\r\n\r\nmoved");
        HttpGet get = new HttpGet(server.url("/a"), "");
        assertEquals(200, get.getResponseStatus());
        assertEquals("moved", get.getResponseBody());
        // getUrl reports the final URL after the redirects, not the one asked for.
        assertEquals("/c", get.getUrl().getPath());
        String loop = "HTTP/1.0 302 Found\r\nLocation: http://localhost:PORT/again\r\n\r\n";
        // Four 302 replies: the first request plus three follows uses them all, and the last 302
        // is returned as the status instead of being followed.
        Replies looping = new Replies(loop, loop, loop, loop);
        assertEquals(302, new HttpGet(looping.url("/a"), "").getResponseStatus());
        assertEquals(4, looping.requests.size());
    }

    @Test
    public void anUnknownStatusLineOrNoServerIsRefused() throws Exception {
        // "ICY" is not an HTTP status line, so the client refuses the reply with an IOException.
        Replies server = new Replies("ICY 200 OK\r\n\r\n");
        assertThrows(IOException.class, () -> new HttpGet(server.url("/"), ""));
        // A closed port, so the connection is refused and raises HttpSocketException.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        assertThrows(HttpSocketException.class, () -> new HttpGet("http://localhost:" + closed.getLocalPort() + "/", ""));
    }

    @Test
    public void printResponsePrintsTheBody() throws Exception {
        HttpGet get = new HttpGet(new Replies("HTTP/1.0 200 OK\r\n\r\nbody").url("/"), "");
        Runnable print = () -> {
            try {
                get.printResponse();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        };
        // printResponse prints the body plus a newline.
        assertEquals("body\n", Page.printed(print));
        assertEquals("body", get.getResponseBody());
        // After the body was read and the socket closed, printResponse still prints the kept body.
        assertEquals("printed again once the socket is closed", "body\n", Page.printed(print));
    }

    @Test
    public void formPairsAreEncodedAndDecoded() {
        UrlEncoding encoding = new UrlEncoding();
        // A space becomes +. &, /, + and é become %26, %2F, %2B and %E9 (é as one byte). * - . _ @
        // pass through unchanged.
        assertEquals("a+b%26c%2F%2B%E9*-._@", encoding.Encode("a b&c/+\u00e9*-._@"));
        // Decode also accepts lowercase hex digits, as in %2f.
        assertEquals("a b&c/+\u00e9", encoding.Decode("a+b%26c%2f%2B%E9"));
        assertEquals("a trailing % adds nothing", "ab", encoding.Decode("ab%"));
        // "%4" decodes to 0x40, '@', so a lone digit is read as the high half of the byte.
        assertEquals("a lone digit is the high nibble", "@", encoding.Decode("%4"));
        Hashtable pairs = new Hashtable();
        pairs.put("a", "1 2");
        pairs.put("b", "x");
        HttpPostEncoder encoder = new HttpPostEncoder();
        // Pairs follow the given key order. The empty key and the key not in the table are
        // skipped, and each value is form-encoded.
        assertEquals("a=1+2&b=x", encoder.Encode(pairs, new String[] {"a", "", "missing", "b"}));
        String any = encoder.Encode(pairs);
        // Without a key list the order follows the Hashtable's iteration, so either order is
        // accepted.
        assertTrue(any, any.equals("a=1+2&b=x") || any.equals("b=x&a=1+2"));
    }
}
