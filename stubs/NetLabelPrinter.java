/*
 * Stand-in for a network label printer taking raw jobs on a TCP port (what a CUPS raw queue with
 * device socket://127.0.0.1:9100 sends to). Every byte received on one connection, until the peer
 * closes it, is one job, stored in the output folder as job-0001.prn, job-0002.prn, ... in arrival
 * order. A job is first written as .job-NNNN.tmp and renamed when complete, so a reader never sees
 * a half file.
 * Start:  java -cp <classes> NetLabelPrinter <output folder> [port, default 9100]   (runs until killed)
 * Tests:  try (Closeable p = NetLabelPrinter.start(folder, port)) { ... }   (accept loop in a daemon thread)
 * Listens on 127.0.0.1 only.
 */
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;

public class NetLabelPrinter {

    public static void main(String[] args) throws Exception {
        start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 9100);
        Thread.currentThread().join();
    }

    /** Listens on 127.0.0.1:port and stores jobs in folder; closing the result stops it. */
    public static Closeable start(Path folder, int port) throws IOException {
        Files.createDirectories(folder);
        AtomicInteger count = new AtomicInteger();
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept(); InputStream in = socket.getInputStream()) {
                    String name = String.format("%04d", count.incrementAndGet());
                    Path tmp = folder.resolve(".job-" + name + ".tmp");
                    Files.copy(in, tmp, StandardCopyOption.REPLACE_EXISTING);
                    Files.move(tmp, folder.resolve("job-" + name + ".prn"), StandardCopyOption.ATOMIC_MOVE);
                } catch (IOException e) {
                    if (!server.isClosed()) System.err.println("NetLabelPrinter: " + e);
                }
            }
        }, "NetLabelPrinter");
        t.setDaemon(true);
        t.start();
        return server;
    }
}
