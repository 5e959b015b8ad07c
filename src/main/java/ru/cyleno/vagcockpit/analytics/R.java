package ru.cyleno.vagcockpit.analytics;

public final class R {
    private R() {}
}
