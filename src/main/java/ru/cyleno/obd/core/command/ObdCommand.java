package ru.cyleno.obd.core.command;

/**
 * A command the adapter answers itself (AT ...) or sends as it is written, with no reply parsing.
 */
public class ObdCommand extends Command {

    public ObdCommand(String command) {
        super(command);
    }
}
