// Stand-in for an ELM327 OBD adapter (a device, see README "Stand-ins"): its text protocol on a
// stream, a Bluetooth socket's or a TCP connection's on 127.0.0.1, in front of the car stand-in's
// CAN bus. Only the commands this app sends are known; anything else is answered "?".
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Elm327 {

    private static final String VERSION = "ELM327 v1.5";
    private static final String DESCRIPTION = "OBDII to RS232 Interpreter";
    private static final String PROMPT = "\r\r>";

    private final Car car;
    private boolean echo;
    private boolean autoFormat;
    private boolean userProtocol;
    private int header;
    private int receiveFilter;
    private int flowControlHeader;
    private int[] flowControlData;

    public Elm327(Car car) {
        this.car = car;
        reset();
    }

    private void reset() {
        echo = true;
        autoFormat = true;
        userProtocol = false;
        header = 0x7DF;
        receiveFilter = -1;
        flowControlHeader = -1;
        flowControlData = new int[]{0x30, 0x00, 0x00};
    }

    /** The full reply to one command line, up to and including the prompt. */
    public synchronized String answer(String line) {
        String command = line.trim().toUpperCase().replace(" ", "");
        String echoed = echo ? line + "\r" : "";
        String reply = command.startsWith("AT") ? at(command.substring(2)) : data(command);
        return echoed + reply + PROMPT;
    }

    private String at(String command) {
        if (command.equals("Z")) {
            reset();
            return "\r\r" + VERSION;
        }
        if (command.equals("I")) return VERSION;
        if (command.equals("@1")) return DESCRIPTION;
        if (command.startsWith("FCSH")) {
            flowControlHeader = Integer.parseInt(command.substring(4), 16);
        } else if (command.startsWith("FCSD")) {
            flowControlData = hex(command.substring(4));
        } else if (command.startsWith("CRA")) {
            receiveFilter = Integer.parseInt(command.substring(3), 16);
        } else if (command.startsWith("CAF")) {
            autoFormat = command.endsWith("1");
        } else if (command.startsWith("SH")) {
            header = Integer.parseInt(command.substring(2), 16);
        } else if (command.startsWith("SP")) {
            userProtocol = command.endsWith("B");
        } else if (command.startsWith("E")) {
            echo = command.endsWith("1");
        } else if (!command.matches("FCSM\\d|PB[0-9A-F]{4}|AT\\d|ST[0-9A-F]{2}|AL|L\\d|H\\d|S\\d")) {
            return "?";
        }
        return "OK";
    }

    private String data(String command) {
        int[] bytes = hex(command);
        if (bytes == null || bytes.length == 0) return "?";
        int[] frame = bytes;
        if (autoFormat && !userProtocol) {
            frame = new int[bytes.length + 1];
            frame[0] = bytes.length;
            System.arraycopy(bytes, 0, frame, 1, bytes.length);
        }
        List<String> rows = new ArrayList<>();
        receive(car.send(header, frame), rows);
        return rows.isEmpty() ? "NO DATA" : String.join("\r", rows);
    }

    private void receive(List<Car.Frame> frames, List<String> rows) {
        for (Car.Frame frame : frames) {
            if (receiveFilter >= 0 && frame.id != receiveFilter) continue;
            boolean isoTp = !userProtocol;
            if (isoTp && frame.data.length >= 4 && frame.data[1] == 0x7F && frame.data[3] == 0x78) {
                continue;  // "response pending": the adapter keeps waiting for the answer
            }
            rows.add(row(frame.data));
            if (isoTp && (frame.data[0] >> 4) == 0x1) {
                // A first frame: the adapter sends the flow control and collects the rest.
                int id = flowControlHeader >= 0 ? flowControlHeader : header;
                int[] control = new int[8];
                System.arraycopy(flowControlData, 0, control, 0, Math.min(8, flowControlData.length));
                receive(car.send(id, control), rows);
            }
        }
    }

    private static String row(int[] data) {
        StringBuilder row = new StringBuilder();
        for (int b : data) {
            if (row.length() > 0) row.append(' ');
            row.append(String.format("%02X", b));
        }
        return row.toString();
    }

    private static int[] hex(String text) {
        if (text.length() % 2 != 0 || !text.matches("[0-9A-F]*")) return null;
        int[] bytes = new int[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Reads command lines (ended by \r) and writes each reply, until the stream ends. */
    public void serve(InputStream in, OutputStream out) {
        StringBuilder line = new StringBuilder();
        try {
            for (int c = in.read(); c != -1; c = in.read()) {
                if (c == '\r') {
                    out.write(answer(line.toString()).getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    line.setLength(0);
                } else if (c != '\n') {
                    line.append((char) c);
                }
            }
        } catch (IOException ended) {
            // The other side closed the connection.
        }
    }

    /** Serves a stream pair, e.g. a Bluetooth socket's, on a background thread. */
    public static Thread attach(Car car, InputStream in, OutputStream out) {
        Thread thread = new Thread(() -> new Elm327(car).serve(in, out), "elm327");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    /** A WiFi adapter: listens on 127.0.0.1 (port 0 takes a free one), one ELM327 per connection. */
    public static ServerSocket listen(Car car, int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    attach(car, socket.getInputStream(), socket.getOutputStream());
                } catch (IOException closed) {
                    return;
                }
            }
        }, "elm327-wifi");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

}
