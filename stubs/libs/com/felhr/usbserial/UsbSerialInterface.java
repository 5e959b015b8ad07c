// Stand-in for felHR85's UsbSerial library (com.felhr.usbserial), which the registry does not
// serve: only the members this project calls. See README, "Stand-ins".
package com.felhr.usbserial;

public interface UsbSerialInterface {
    int DATA_BITS_8 = 8;
    int PARITY_NONE = 0;
}
