// Stand-in for the Robotell USB-CAN adapter (a device, see README "Stand-ins"), plugged into the
// car stand-in: it reads the 21-byte serial frames the host writes (AA AA, id, data, length, flags,
// checksum, 55 55), acknowledges its configuration frames, puts CAN frames on the car's bus and
// frames each reply the same way (control bytes in a reply escaped with A5).
package standin;

import android.hardware.usb.UsbDevice;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class RobotellAdapter {

    public static final int VENDOR_ID = 6790;

    private static final int HEAD = 0xAA;
    private static final int TAIL = 0x55;
    private static final int ESCAPE = 0xA5;
    private static final int CONFIG = 0xFF;

    private final Car car;
    private final List<Integer> received = new ArrayList<>();

    private RobotellAdapter(Car car) {
        this.car = car;
    }

    /** The adapter behind a USB device, or null when the device is no Robotell adapter. */
    public static RobotellAdapter plugged(UsbDevice device) {
        return device != null && device.getVendorId() == VENDOR_ID ? new RobotellAdapter(Car.get()) : null;
    }

    /** Takes bytes the host wrote; gives the bytes the adapter sends back. */
    public synchronized byte[] write(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte b : bytes) received.add(b & 0xFF);
        int[] body;
        while ((body = nextFrame()) != null) {
            if (body[13] == CONFIG) {
                frame(out, body);  // configuration, acknowledged as it came
                continue;
            }
            int id = body[0] | (body[1] << 8) | (body[2] << 16) | (body[3] << 24);
            int length = Math.min(8, body[12]);
            int[] data = new int[length];
            System.arraycopy(body, 4, data, 0, length);
            for (Car.Frame reply : car.send(id, data)) {
                int[] replyBody = new int[16];
                replyBody[0] = reply.id & 0xFF;
                replyBody[1] = (reply.id >> 8) & 0xFF;
                System.arraycopy(reply.data, 0, replyBody, 4, reply.data.length);
                replyBody[12] = reply.data.length;
                frame(out, replyBody);
            }
        }
        return out.toByteArray();
    }

    /**
     * The 16 body bytes of the next complete frame the host wrote, or null. The host writes each
     * control byte in the body and checksum twice.
     */
    private int[] nextFrame() {
        while (received.size() >= 2 && !(received.get(0) == HEAD && received.get(1) == HEAD)) {
            received.remove(0);
        }
        int[] body = new int[17];
        int position = 2;
        for (int i = 0; i < body.length; i++) {
            if (position >= received.size()) return null;
            int b = received.get(position++);
            if ((b == HEAD || b == TAIL || b == ESCAPE) && i < 16) {
                if (position >= received.size()) return null;
                if (received.get(position) == b) position++;
            } else if (i == 16 && (b == HEAD || b == TAIL || b == ESCAPE)
                    && position < received.size() && received.get(position) == b) {
                position++;
            }
            body[i] = b;
        }
        if (position + 2 > received.size()) return null;
        received.subList(0, position + 2).clear();
        int[] frame = new int[16];
        System.arraycopy(body, 0, frame, 0, 16);
        return frame;
    }

    private static void frame(ByteArrayOutputStream out, int[] body) {
        out.write(HEAD);
        out.write(HEAD);
        int sum = 0;
        for (int b : body) {
            escaped(out, b);
            sum += b;
        }
        escaped(out, sum & 0xFF);
        out.write(TAIL);
        out.write(TAIL);
    }

    private static void escaped(ByteArrayOutputStream out, int b) {
        if (b == HEAD || b == TAIL || b == ESCAPE) out.write(ESCAPE);
        out.write(b);
    }
}
