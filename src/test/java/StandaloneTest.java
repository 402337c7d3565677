/*
 * Starts StandaloneProbe in a child JVM with the same class path and checks its output and exit
 * code. The child's host lookups are made to fail, so it reaches no server.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** SearchInterface.main in a process of its own, with no server to be reached. */
public class StandaloneTest {

    @Test
    public void opensItsWindowWithTheNoticeAndEndsWhenItIsClosed() throws Exception {
        // An empty file given as jdk.net.hosts.file makes the child resolve names only from it, so
        // localhost does not resolve.
        File noHosts = File.createTempFile("hosts", "");
        noHosts.deleteOnExit();
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                                             "-Djdk.net.hosts.file=" + noHosts,
                                             "-cp", System.getProperty("java.class.path"), "StandaloneProbe")
            .redirectErrorStream(true).start();
        // Reading to the end of the stream drains the child's output, which keeps it from blocking
        // on a full pipe. The read returns when the child closes its output.
        String output = new String(process.getInputStream().readAllBytes());
        assertTrue(output, process.waitFor(60, TimeUnit.SECONDS));
        assertTrue(output, output.contains("shows: [No search collections available]"));
        // Exit code 0 comes only from main's own exit after the window closes.
        assertEquals(output, 0, process.exitValue());
    }
}
