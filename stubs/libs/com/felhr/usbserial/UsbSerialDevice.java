// Stand-in for felHR85's UsbSerial library (com.felhr.usbserial), which the registry does not
// serve: a serial port on a USB device, with only the members this project calls. What the port
// writes reaches the device plugged in; a Robotell adapter is the stand-in in stubs/devices (see
// README, "Stand-ins").
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import standin.RobotellAdapter;

public class UsbSerialDevice implements UsbSerialInterface {

    private final UsbDeviceConnection connection;
    private final RobotellAdapter adapter;
    private final SerialInputStream inputStream = new SerialInputStream();
    private boolean open;
    private int baudRate;
    private int dataBits;
    private int parity;

    protected UsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        this.connection = connection;
        this.adapter = RobotellAdapter.plugged(device);
    }

    public static boolean isSupported(UsbDevice device) {
        return device != null;
    }

    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        return new UsbSerialDevice(device, connection);
    }

    public boolean syncOpen() {
        open = connection != null;
        return open;
    }

    public void syncClose() {
        open = false;
    }

    public void close() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    public void setParity(int parity) {
        this.parity = parity;
    }

    /**
     * Writes the bytes to the device; gives the count written, or -1 when the port is closed.
     */
    public int syncWrite(byte[] buffer, int timeout) {
        if (!open) {
            return -1;
        }
        if (adapter != null) {
            inputStream.receive(adapter.write(buffer));
        }
        return buffer.length;
    }

    public SerialInputStream getInputStream() {
        return inputStream;
    }
}
