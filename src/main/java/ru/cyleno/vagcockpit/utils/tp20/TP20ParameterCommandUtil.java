package ru.cyleno.vagcockpit.utils.tp20;

public class TP20ParameterCommandUtil {
    // Combines high and low byte into a signed 16-bit value and scales it
    public static double get81Result(int highByte, int lowByte) {
        // Bytes must be 0-255; the short cast makes 0xFF,0xFF give -1, about -0.044.
        return (short) (highByte << 8 | lowByte) / 22.85;
    }
}
