/*
 * Stand-in for the mail server that receives the contact form's email, which cannot be had here:
 * a small SMTP server on 127.0.0.1 that takes each message (HELO/EHLO, MAIL, RCPT, DATA, QUIT),
 * keeps it whole in messages and prints it.
 *
 * Run: java stubs/server/standin/SmtpServer.java 2525
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SmtpServer implements Runnable {
    public final ServerSocket socket;
    public final List<String> messages = new CopyOnWriteArrayList<>();

    public SmtpServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "smtp");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            // Clients are served one after another on this one thread, so a second connection
            // waits until the first ends.
            try (Socket client = socket.accept()) {
                serve(client);
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    void serve(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        PrintWriter out = new PrintWriter(client.getOutputStream(), true);
        out.print("220 localhost SMTP stand-in\r\n");
        out.flush();
        String line;
        while ((line = in.readLine()) != null) {
            String command = line.length() < 4 ? line.toUpperCase() : line.substring(0, 4).toUpperCase();
            // Commands pass in any order and their arguments go unchecked, so DATA with no MAIL or
            // RCPT first still gets 354; a standard server replies with an error.
            if (command.equals("DATA")) {
                out.print("354 End data with <CR><LF>.<CR><LF>\r\n");
                out.flush();
                StringBuilder message = new StringBuilder();
                while ((line = in.readLine()) != null && !line.equals(".")) {
                    // A leading dot was doubled by the sender.
                    message.append(line.startsWith(".") ? line.substring(1) : line).append("\n");
                }
                messages.add(message.toString());
                System.out.println("== Message received:\n" + message);
                out.print("250 OK\r\n");
            } else if (command.equals("QUIT")) {
                out.print("221 Bye\r\n");
                out.flush();
                return;
            } else if (command.equals("HELO") || command.equals("EHLO") || command.equals("MAIL")
                    || command.equals("RCPT") || command.equals("RSET") || command.equals("NOOP")) {
                out.print("250 OK\r\n");
            } else {
                out.print("502 Command not implemented\r\n");
            }
            out.flush();
        }
    }

    public static void main(String[] args) throws Exception {
        SmtpServer server = new SmtpServer(args.length > 0 ? Integer.parseInt(args[0]) : 2525);
        System.out.println("SMTP server on 127.0.0.1:" + server.socket.getLocalPort());
        Thread.currentThread().join();
    }
}
