// Stand-in for felHR85's UsbSerial library (com.felhr.usbserial): the serial port's receive side.
// read() gives the next byte the device sent, or -1 once the timeout passes with nothing received.
package com.felhr.usbserial;

import java.io.InputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SerialInputStream extends InputStream {

    private final BlockingQueue<Integer> received = new LinkedBlockingQueue<>();

    private int timeout;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public int read() {
        try {
            Integer next = timeout > 0 ? received.poll(timeout, TimeUnit.MILLISECONDS) : received.take();
            return next == null ? -1 : next;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    void receive(byte[] data) {
        for (byte b : data) {
            received.add(b & 0xFF);
        }
    }
}
