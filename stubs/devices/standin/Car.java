// Stand-in for the car (a device, see README "Stand-ins"): its ECUs on the CAN bus, answering
// VW TP2.0 (KWP2000) and UDS (ISO-TP) requests from a simulated drive. Every reply is computed
// from the request and from values that follow the time since the car was created.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Car {

    /** A CAN frame: its 11-bit id and its data bytes. */
    public static final class Frame {
        public final int id;
        public final int[] data;

        Frame(int id, int... data) {
            this.id = id;
            this.data = data;
        }
    }

    private static final int TP20_SETUP_ID = 0x200;
    private static final int TP20_RECEIVE_ID = 0x300;
    private static final int PAD = 0xAA;
    private static final int[] TIMING = {0xA1, 0x0F, 0x8A, 0xFF, 0x4A, 0xFF};

    /** A measuring block of a TP2.0 group: formula k and the operand x; y carries the value. */
    private static final class Block {
        final String signal;
        final int k;
        final int x;

        Block(String signal, int k, int x) {
            this.signal = signal;
            this.k = k;
            this.x = x;
        }
    }

    /** A UDS data identifier: the value's bytes (1 or 2), its scale and offset. */
    private static final class Did {
        final String signal;
        final int size;
        final double scale;
        final double offset;

        Did(String signal, int size, double scale, double offset) {
            this.signal = signal;
            this.size = size;
            this.scale = scale;
            this.offset = offset;
        }
    }

    private static final class Ecu {
        final String name;
        final int tp20Address;    // 0 when the ECU has no TP2.0
        final int tp20ChannelId;  // the id the tester sends on once the channel is open
        final int udsRequestId;   // 0 when the ECU has no UDS
        final int udsResponseId;
        final Map<Integer, Block[]> groups = new HashMap<>();
        final Map<Integer, Did> dids = new LinkedHashMap<>();
        final Map<Integer, String> texts = new HashMap<>();
        final List<int[]> dtcs = new ArrayList<>();  // 3 bytes each, the last byte 0 for TP2.0
        int tp20Sequence;

        Ecu(String name, int tp20Address, int tp20ChannelId, int udsRequestId, int udsResponseId) {
            this.name = name;
            this.tp20Address = tp20Address;
            this.tp20ChannelId = tp20ChannelId;
            this.udsRequestId = udsRequestId;
            this.udsResponseId = udsResponseId;
        }
    }

    private static final Car INSTANCE = new Car();

    private final long start = System.currentTimeMillis();
    private final List<Ecu> ecus = new ArrayList<>();
    private final Map<Integer, Ecu> channels = new HashMap<>();
    private final Map<Integer, Deque<Frame>> heldFrames = new HashMap<>();

    /** The car the USB adapter stand-in is plugged into. */
    public static Car get() {
        return INSTANCE;
    }

    public Car() {
        Ecu dashboard = ecu("Instruments", 0x17, 0x742, 0x714, 0x77E);
        dashboard.groups.put(1, new Block[]{
                new Block("speed", 7, 100), new Block("fuel_level", 8, 10),
                new Block("outdoor", 5, 10), new Block("power_reserve", 54, 0)});
        dashboard.groups.put(2, new Block[]{
                new Block("avg_fuel_consumption", 8, 1), new Block("oil_temp", 5, 10),
                new Block("coolant", 5, 10), new Block("rpm", 1, 200)});
        dashboard.groups.put(3, new Block[]{new Block("battery_voltage", 6, 100)});
        dashboard.dids.put(0xF40D, new Did("speed", 1, 1, 0));
        dashboard.dids.put(0x2206, new Did("fuel_level", 1, 1, 0));
        dashboard.dids.put(0xF446, new Did("outdoor", 1, 1, -40));
        dashboard.dids.put(0x2260, new Did("power_reserve", 2, 1, 0));
        dashboard.dids.put(0x2261, new Did("avg_fuel_consumption", 2, 0.1, 0));
        dashboard.dids.put(0xF45C, new Did("oil_temp", 1, 1, -40));
        dashboard.dids.put(0xF405, new Did("coolant", 1, 1, -40));
        dashboard.dids.put(0xF40C, new Did("rpm", 2, 0.25, 0));
        dashboard.dids.put(0xF442, new Did("battery_voltage", 2, 0.001, 0));
        dashboard.texts.put(0xF19E, "EV_DashBoardVDD");
        dashboard.texts.put(0xF190, "WVWZZZ1KZAW000001");

        Ecu engine = ecu("Engine", 0x01, 0x740, 0x7E0, 0x7E8);
        engine.groups.put(1, new Block[]{
                new Block("rpm", 1, 200), new Block("coolant", 5, 10),
                new Block("battery_voltage", 6, 100), new Block("input_air_temp", 5, 10)});
        engine.groups.put(2, new Block[]{
                new Block("fact_boost", 54, 0), new Block("preset_boost", 54, 0),
                new Block("fuel_pressure", 8, 10), new Block("oil_temp", 5, 10),
                new Block("oil_level_fact", 37, 0), new Block("oil_level_warning", 37, 0)});
        engine.dids.put(0xF40C, new Did("rpm", 2, 0.25, 0));
        engine.dids.put(0xF405, new Did("coolant", 1, 1, -40));
        engine.dids.put(0xF442, new Did("battery_voltage", 2, 0.001, 0));
        engine.dids.put(0xF40F, new Did("input_air_temp", 1, 1, -40));
        engine.dids.put(0x11F0, new Did("fact_boost", 2, 1, 0));
        engine.dids.put(0x11F1, new Did("preset_boost", 2, 1, 0));
        engine.dids.put(0x22D1, new Did("fuel_pressure", 2, 0.1, 0));
        engine.dids.put(0xF45C, new Did("oil_temp", 1, 1, -40));
        engine.dids.put(0x2296, new Did("oil_level_fact", 1, 1, 0));
        engine.dids.put(0x2297, new Did("oil_level_warning", 1, 1, 0));
        engine.texts.put(0xF19E, "EV_ECM18TFS01104E906");
        engine.texts.put(0xF190, "WVWZZZ1KZAW000001");
        engine.dtcs.add(new int[]{0x03, 0x01, 0x00});
        engine.dtcs.add(new int[]{0x01, 0x71, 0x00});
        engine.dtcs.add(new int[]{0x04, 0x20, 0x00});

        Ecu transmission = ecu("DSG", 0x02, 0x741, 0, 0);
        transmission.groups.put(1, new Block[]{
                new Block("gearbox_oil_temp", 5, 10), new Block("clutch_temp", 5, 10),
                new Block("speed", 7, 100), new Block("rpm", 1, 200)});

        Ecu steering = ecu("Power steering", 0x09, 0x743, 0, 0);
        steering.groups.put(7, new Block[]{new Block("steering_angle", 9, 25)});

        Ecu fwd = ecu("Haldex", 0, 0, 0x70F, 0x779);
        fwd.dids.put(0x2240, new Did("haldex_lock", 1, 1, 0));
        fwd.dids.put(0x2241, new Did("haldex_oil_temp", 1, 1, -40));
        fwd.texts.put(0xF19E, "EV_AllWheelDrive");
    }

    private Ecu ecu(String name, int tp20Address, int tp20ChannelId, int udsRequestId, int udsResponseId) {
        Ecu ecu = new Ecu(name, tp20Address, tp20ChannelId, udsRequestId, udsResponseId);
        ecus.add(ecu);
        return ecu;
    }

    /** The value of a signal now, in the units the app shows. */
    public double value(String signal) {
        double t = (System.currentTimeMillis() - start) / 1000.0;
        switch (signal) {
            case "speed": return 60 + 40 * Math.sin(t / 8);
            case "rpm": return 2200 + 1200 * Math.sin(t / 5);
            case "coolant": return 90;
            case "oil_temp": return 97;
            case "outdoor": return 18;
            case "input_air_temp": return 32;
            case "fuel_level": return 38;
            case "power_reserve": return 520;
            case "avg_fuel_consumption": return 7.8;
            case "battery_voltage": return 14.1;
            case "fact_boost": return 1600 + 300 * Math.sin(t / 5);
            case "preset_boost": return 1800;
            case "fuel_pressure": return 50;
            case "oil_level_fact": return 70;
            case "oil_level_warning": return 40;
            case "gearbox_oil_temp": return 75;
            case "clutch_temp": return 80;
            case "haldex_lock": return 20;
            case "haldex_oil_temp": return 45;
            case "steering_angle": return 12.5;
            default: throw new IllegalArgumentException(signal);
        }
    }

    /** Puts a frame on the bus; gives the frames the ECUs answer with, in order. */
    public synchronized List<Frame> send(int id, int[] data) {
        List<Frame> replies = new ArrayList<>();
        if (data.length == 0) {
            return replies;
        }
        if (id == TP20_SETUP_ID) {
            openChannel(data, replies);
        } else if (channels.containsKey(id)) {
            tp20(channels.get(id), data, replies);
        } else {
            for (Ecu ecu : ecus) {
                if (ecu.udsRequestId == id) {
                    isoTp(ecu, data, replies);
                }
            }
        }
        return replies;
    }

    // VW TP2.0

    private void openChannel(int[] data, List<Frame> replies) {
        if (data.length < 7 || data[1] != 0xC0) return;
        for (Ecu ecu : ecus) {
            if (ecu.tp20Address != 0 && ecu.tp20Address == data[0]) {
                channels.put(ecu.tp20ChannelId, ecu);
                ecu.tp20Sequence = 0;
                int tx = ecu.tp20ChannelId;
                // The reply always names 0x300 as the id the ECU answers on and ignores the
                // receive id the tester offered in its setup request (data[4] and data[5]). A real
                // VW TP2.0 ECU answers on the id the tester asked for, so a tester that listens
                // elsewhere would hear nothing here.
                replies.add(new Frame(TP20_SETUP_ID + ecu.tp20Address, 0x00, 0xD0, 0x00, 0x03, tx & 0xFF, tx >> 8, 0x01));
            }
        }
    }

    private void tp20(Ecu ecu, int[] data, List<Frame> replies) {
        int opcode = data[0];
        if (opcode == 0xA0 || opcode == 0xA3) {
            replies.add(new Frame(TP20_RECEIVE_ID, TIMING));
        } else if (opcode == 0xA8) {
            channels.remove(ecu.tp20ChannelId);
            replies.add(new Frame(TP20_RECEIVE_ID, 0xA8));
        } else if ((opcode >> 4) <= 0x3 && data.length >= 4) {
            // A data packet: the ECU acknowledges it when asked to, then answers the KWP request.
            if ((opcode >> 4) <= 0x1) {
                replies.add(new Frame(TP20_RECEIVE_ID, 0xB0 | ((opcode + 1) & 0x0F)));
            }
            // Every data packet is answered as one whole request, even a packet whose high nibble
            // (0x0 or 0x2) says more packets follow. A real TP2.0 peer gathers packets until the
            // last one before it handles the KWP request, so a request longer than one packet is
            // misread here.
            int length = (data[1] << 8) | data[2];
            int[] request = Arrays.copyOfRange(data, 3, Math.min(data.length, 3 + length));
            sendTp20Packets(ecu, kwp(ecu, request), replies);
        }
    }

    private void sendTp20Packets(Ecu ecu, int[] payload, List<Frame> replies) {
        List<Integer> bytes = new ArrayList<>();
        bytes.add(payload.length >> 8);
        bytes.add(payload.length & 0xFF);
        for (int b : payload) bytes.add(b);
        for (int offset = 0; offset < bytes.size(); offset += 7) {
            boolean last = offset + 7 >= bytes.size();
            List<Integer> chunk = bytes.subList(offset, Math.min(bytes.size(), offset + 7));
            int[] frame = new int[chunk.size() + 1];
            frame[0] = (last ? 0x10 : 0x20) | ecu.tp20Sequence;
            for (int i = 0; i < chunk.size(); i++) frame[i + 1] = chunk.get(i);
            ecu.tp20Sequence = (ecu.tp20Sequence + 1) & 0x0F;
            replies.add(new Frame(TP20_RECEIVE_ID, frame));
        }
    }

    private int[] kwp(Ecu ecu, int[] request) {
        int service = request[0];
        switch (service) {
            case 0x10:
                return new int[]{0x50, request.length > 1 ? request[1] : 0x89};
            case 0x21: {
                Block[] blocks = ecu.groups.get(request[1]);
                if (blocks == null) return negative(service, 0x31);
                int[] reply = new int[2 + 8 * 3];
                reply[0] = 0x61;
                reply[1] = request[1];
                for (int i = 0; i < blocks.length; i++) {
                    int[] triple = encode(blocks[i]);
                    System.arraycopy(triple, 0, reply, 2 + 3 * i, 3);
                }
                return reply;
            }
            case 0x18: {
                int[] reply = new int[2 + 3 * ecu.dtcs.size()];
                reply[0] = 0x58;
                reply[1] = ecu.dtcs.size();
                for (int i = 0; i < ecu.dtcs.size(); i++) {
                    reply[2 + 3 * i] = ecu.dtcs.get(i)[0];
                    reply[3 + 3 * i] = ecu.dtcs.get(i)[1];
                    reply[4 + 3 * i] = 0x2C;
                }
                return reply;
            }
            case 0x12:
                return extendedRecord(new int[]{0x52, 0x00}, Arrays.copyOfRange(request, 3, 5),
                        new int[]{0x05, 0x28, 0x02, 0x01, 0x01, 0x00, 0x2C});
            case 0x14:
                ecu.dtcs.clear();
                return new int[]{0x54, 0xFF, 0x00};
            case 0x22:
                return identification(ecu, request);
            default:
                return negative(service, 0x11);
        }
    }

    private int[] encode(Block block) {
        double v = value(block.signal);
        int x = block.x;
        int y;
        switch (block.k) {
            case 1: y = (int) Math.round(v / (0.2 * x)); break;
            case 5: y = (int) Math.round(v / (0.1 * x)) + 100; break;
            case 6: y = (int) Math.round(v / (0.001 * x)); break;
            case 7: y = (int) Math.round(v / (0.01 * x)); break;
            case 8: y = (int) Math.round(v / (0.1 * x)); break;
            case 9: y = (int) Math.round(v / (0.02 * x)) + 127; break;
            case 54: x = (int) Math.round(v) >> 8; y = (int) Math.round(v) & 0xFF; break;
            default: y = (int) Math.round(v);
        }
        return new int[]{block.k, x & 0xFF, Math.max(0, Math.min(255, y))};
    }

    // UDS over ISO-TP

    private void isoTp(Ecu ecu, int[] data, List<Frame> replies) {
        int pci = data[0] >> 4;
        if (pci == 0x3) {
            // Any flow control frame releases every held consecutive frame at once, and its block
            // size and separation time bytes are ignored. Under ISO 15765-2, a non-zero block size
            // limits how many frames follow before the next flow control, and the separation time
            // spaces them out.
            Deque<Frame> held = heldFrames.remove(ecu.udsRequestId);
            if (held != null) replies.addAll(held);
            return;
        }
        if (pci != 0x0 || data.length < 2) return;
        int[] request = Arrays.copyOfRange(data, 1, Math.min(data.length, 1 + (data[0] & 0x0F)));
        if (request[0] == 0x19 && request.length > 1 && request[1] == 0x02) {
            // Reading the fault memory takes a moment: the ECU says so first.
            replies.add(single(ecu, negative(0x19, 0x78)));
        }
        int[] payload = uds(ecu, request);
        if (payload.length <= 7) {
            replies.add(single(ecu, payload));
            return;
        }
        int[] first = new int[8];
        first[0] = 0x10 | (payload.length >> 8);
        first[1] = payload.length & 0xFF;
        System.arraycopy(payload, 0, first, 2, 6);
        replies.add(new Frame(ecu.udsResponseId, first));
        Deque<Frame> held = new ArrayDeque<>();
        int sequence = 1;
        for (int offset = 6; offset < payload.length; offset += 7, sequence = (sequence + 1) & 0x0F) {
            int[] frame = new int[8];
            Arrays.fill(frame, PAD);
            frame[0] = 0x20 | sequence;
            System.arraycopy(payload, offset, frame, 1, Math.min(7, payload.length - offset));
            held.add(new Frame(ecu.udsResponseId, frame));
        }
        heldFrames.put(ecu.udsRequestId, held);
    }

    private Frame single(Ecu ecu, int[] payload) {
        int[] frame = new int[8];
        Arrays.fill(frame, PAD);
        frame[0] = payload.length;
        System.arraycopy(payload, 0, frame, 1, payload.length);
        return new Frame(ecu.udsResponseId, frame);
    }

    private int[] uds(Ecu ecu, int[] request) {
        int service = request[0];
        switch (service) {
            case 0x10:
                return new int[]{0x50, request.length > 1 ? request[1] : 0x01, 0x00, 0x32, 0x01, 0xF4};
            case 0x22: {
                if (request.length < 3) return negative(service, 0x13);
                int did = (request[1] << 8) | request[2];
                Did value = ecu.dids.get(did);
                if (value == null) return identification(ecu, request);
                long raw = Math.round((value(value.signal) - value.offset) / value.scale);
                return value.size == 1
                        ? new int[]{0x62, request[1], request[2], (int) (raw & 0xFF)}
                        : new int[]{0x62, request[1], request[2], (int) ((raw >> 8) & 0xFF), (int) (raw & 0xFF)};
            }
            case 0x19:
                if (request.length > 1 && request[1] == 0x02) {
                    int[] reply = new int[3 + 4 * ecu.dtcs.size()];
                    reply[0] = 0x59;
                    reply[1] = 0x02;
                    reply[2] = 0xFF;
                    for (int i = 0; i < ecu.dtcs.size(); i++) {
                        System.arraycopy(ecu.dtcs.get(i), 0, reply, 3 + 4 * i, 3);
                        reply[6 + 4 * i] = 0x2F;
                    }
                    return reply;
                }
                if (request.length > 5 && request[1] == 0x06) {
                    return extendedRecord(new int[]{0x59, 0x06}, Arrays.copyOfRange(request, 2, 5),
                            new int[]{0x05, 0x2F, 0x02, 0x01, 0x02, 0x03, 0x01, 0x00, 0x2C});
                }
                return negative(service, 0x12);
            case 0x14:
                ecu.dtcs.clear();
                return new int[]{0x54};
            default:
                return negative(service, 0x11);
        }
    }

    /** The record of one trouble code: its counters and status, ending with the mileage (65580 km). */
    private static int[] extendedRecord(int[] head, int[] dtc, int[] record) {
        int[] reply = new int[20];
        System.arraycopy(head, 0, reply, 0, head.length);
        System.arraycopy(dtc, 0, reply, head.length, dtc.length);
        System.arraycopy(record, 0, reply, head.length + dtc.length, record.length);
        return reply;
    }

    /** A text identifier (22 F1 xx): ASCII after the echoed identifier. */
    private int[] identification(Ecu ecu, int[] request) {
        if (request.length < 3) return negative(0x22, 0x13);
        String text = ecu.texts.get((request[1] << 8) | request[2]);
        if (text == null) return negative(0x22, 0x31);
        byte[] ascii = text.getBytes(StandardCharsets.US_ASCII);
        int[] reply = new int[3 + ascii.length];
        reply[0] = 0x62;
        reply[1] = request[1];
        reply[2] = request[2];
        for (int i = 0; i < ascii.length; i++) reply[3 + i] = ascii[i];
        return reply;
    }

    private static int[] negative(int service, int code) {
        return new int[]{0x7F, service, code};
    }
}
